/*
 * Holds one question record: an int id and type, text, an option string, a group, created and
 * updated date strings, and a status string. Each field has a plain getter and setter with no
 * checks or conversion. QueationList fills these fields to build its fixed question set.
 */
package com.cylara.vhndapp.Model;

public class QuestionModel {
    int id;
    /**
     * The fields keep capitalised names while the accessors use the lower-case-first form; for
     * example, setIndicator_text writes Indicator_text.
     */
    String Indicator_text;
    int Indicator_type;
    /**
     * Holds a single string such as "Yes/No", as set by QueationList; nothing here splits it.
     */
    String Indicator_option;
    String Indicator_group;
    /**
     * Dates are plain strings, and no format is parsed or enforced here.
     */
    String Created_Date;
    String Updated_Date;
    String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndicator_text() {
        return Indicator_text;
    }

    public void setIndicator_text(String indicator_text) {
        Indicator_text = indicator_text;
    }

    public int getIndicator_type() {
        return Indicator_type;
    }

    public void setIndicator_type(int indicator_type) {
        Indicator_type = indicator_type;
    }

    public String getIndicator_option() {
        return Indicator_option;
    }

    public void setIndicator_option(String indicator_option) {
        Indicator_option = indicator_option;
    }

    public String getIndicator_group() {
        return Indicator_group;
    }

    public void setIndicator_group(String indicator_group) {
        Indicator_group = indicator_group;
    }

    public String getCreated_Date() {
        return Created_Date;
    }

    public void setCreated_Date(String created_Date) {
        Created_Date = created_Date;
    }

    public String getUpdated_Date() {
        return Updated_Date;
    }

    public void setUpdated_Date(String updated_Date) {
        Updated_Date = updated_Date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
