/*
 * Holds one indicator question as a plain mutable record: its text, answer type, options, group,
 * ordering position and version, plus two answer flags that a UI can toggle. Every field is
 * package-private and has a matching getter and setter. Nothing is validated or derived, so each
 * value read back is exactly the last one set, or the Java default (0, false or null) if it was
 * never set.
 */
package com.cylara.vhndapp.Model;

public class IndicatorModel {

    /**
     * The int fields read 0 until set, so a position or _id of 0 cannot be told apart from an
     * unset one.
     */
    int _id, position, for_attendence;
    /**
     * Unlike QuestionModel, the type here is a String and the options are one String rather than a
     * list; any splitting of options is left to callers.
     */
    String indicator_type, indicator_options, indicator_group,
            indicator_text, indicator_status, validation, indicator_version;
    int status;
    /**
     * selected and noselected are separate flags with separate setters, and nothing here stops
     * them from both being true or both false.
     */
    boolean selected, noselected;
    /**
     * hide_yes is stored as a String and is never parsed or checked here.
     */
    String hide_yes;
    /**
     * hode_no pairs with hide_yes.
     */
    String hode_no;


    public String getIndicator_version() {
        return indicator_version;
    }

    public void setIndicator_version(String indicator_version) {
        this.indicator_version = indicator_version;
    }

    public String getIndicator_status() {
        return indicator_status;
    }

    public void setIndicator_status(String indicator_status) {
        this.indicator_status = indicator_status;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFor_attendence() {
        return for_attendence;
    }

    public void setFor_attendence(int for_attendence) {
        this.for_attendence = for_attendence;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getIndicator_type() {
        return indicator_type;
    }

    public void setIndicator_type(String indicator_type) {
        this.indicator_type = indicator_type;
    }

    public String getIndicator_options() {
        return indicator_options;
    }

    public void setIndicator_options(String indicator_options) {
        this.indicator_options = indicator_options;
    }

    public String getIndicator_group() {
        return indicator_group;
    }

    public void setIndicator_group(String indicator_group) {
        this.indicator_group = indicator_group;
    }

    public String getIndicator_text() {
        return indicator_text;
    }

    public void setIndicator_text(String indicator_text) {
        this.indicator_text = indicator_text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isNoselected() {
        return noselected;
    }

    public void setNoselected(boolean noselected) {
        this.noselected = noselected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getHide_yes() {
        return hide_yes;
    }

    public void setHide_yes(String hide_yes) {
        this.hide_yes = hide_yes;
    }

    public String getHode_no() {
        return hode_no;
    }

    public void setHode_no(String hode_no) {
        this.hode_no = hode_no;
    }
}
