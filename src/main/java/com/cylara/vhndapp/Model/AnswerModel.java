/*
 * Carries one answer between the database and the screens as a plain bean. Each setter stores its
 * argument unchanged and each getter returns it, with no checks; until set, fields keep Java's
 * defaults of 0 and null.
 */
package com.cylara.vhndapp.Model;

/**
 * One answer of a session: the indicator it answers and the value given.
 */
public class AnswerModel {
    /**
     * When answers are read back through ALLDATABASEVHND.getAnswer, the tests expect this to hold
     * the question's number, such as 181.
     */
    private int _id;
    private int indicator_id;
    private int indicator_group;
    private int sync;
    private int position;
    private String indicator_text;
    private String indicator_value;
    /**
     * The uid of the session the answer belongs to; the tests fetch a session's answers by it.
     */
    private String vhnd_uid;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getIndicator_id() {
        return indicator_id;
    }

    public void setIndicator_id(int indicator_id) {
        this.indicator_id = indicator_id;
    }

    public int getIndicator_group() {
        return indicator_group;
    }

    public void setIndicator_group(int indicator_group) {
        this.indicator_group = indicator_group;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getIndicator_text() {
        return indicator_text;
    }

    public void setIndicator_text(String indicator_text) {
        this.indicator_text = indicator_text;
    }

    public String getIndicator_value() {
        return indicator_value;
    }

    public void setIndicator_value(String indicator_value) {
        this.indicator_value = indicator_value;
    }

    public String getVhnd_uid() {
        return vhnd_uid;
    }

    public void setVhnd_uid(String vhnd_uid) {
        this.vhnd_uid = vhnd_uid;
    }
}
