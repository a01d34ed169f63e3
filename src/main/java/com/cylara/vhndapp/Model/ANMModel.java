/*
 * Holds one ANM record as plain fields, each with a getter and setter, so a row can be filled
 * field by field and read back without any conversion. Apart from the int id, every value is a
 * String kept exactly as supplied, including age, joining date, phone numbers and the training
 * entries. Fields that are never set stay null.
 */
package com.cylara.vhndapp.Model;

public class ANMModel {
    /**
     * The only numeric field; it reads 0 until it is set.
     */
    int anm_id;
    String anm_name;
    String anm_date_of_joining;
    /**
     * Age and joining date are text, so no range or format check happens here.
     */
    String anm_age;
    String anm_caste;
    String anm_job_type;
    String anm_training_sba;
    String anm_training_imnci;
    String anm_training_ri;
    String anm_training_iycf;
    String anm_training_iucd;
    String anm_training_nssk;
    String anm_cug_mobile;
    String anm_mobile;

    public int getAnm_id() {
        return anm_id;
    }

    public void setAnm_id(int anm_id) {
        this.anm_id = anm_id;
    }

    public String getAnm_job_type() {
        return anm_job_type;
    }

    public void setAnm_job_type(String anm_job_type) {
        this.anm_job_type = anm_job_type;
    }

    public String getAnm_training_ri() {
        return anm_training_ri;
    }

    public void setAnm_training_ri(String anm_training_ri) {
        this.anm_training_ri = anm_training_ri;
    }

    public String getAnm_name() {
        return anm_name;
    }

    public void setAnm_name(String anm_name) {
        this.anm_name = anm_name;
    }

    public String getAnm_date_of_joining() {
        return anm_date_of_joining;
    }

    public void setAnm_date_of_joining(String anm_date_of_joining) {
        this.anm_date_of_joining = anm_date_of_joining;
    }

    public String getAnm_training_nssk() {
        return anm_training_nssk;
    }

    public void setAnm_training_nssk(String anm_training_nssk) {
        this.anm_training_nssk = anm_training_nssk;
    }

    public String getAnm_training_imnci() {
        return anm_training_imnci;
    }

    public void setAnm_training_imnci(String anm_training_imnci) {
        this.anm_training_imnci = anm_training_imnci;
    }

    public String getAnm_cug_mobile() {
        return anm_cug_mobile;
    }

    public void setAnm_cug_mobile(String anm_cug_mobile) {
        this.anm_cug_mobile = anm_cug_mobile;
    }

    public String getAnm_caste() {
        return anm_caste;
    }

    public void setAnm_caste(String anm_caste) {
        this.anm_caste = anm_caste;
    }

    public String getAnm_training_iucd() {
        return anm_training_iucd;
    }

    public void setAnm_training_iucd(String anm_training_iucd) {
        this.anm_training_iucd = anm_training_iucd;
    }

    public String getAnm_mobile() {
        return anm_mobile;
    }

    public void setAnm_mobile(String anm_mobile) {
        this.anm_mobile = anm_mobile;
    }

    /**
     * Unlike the other pairs, this getter and setter use different stems, so code that pairs
     * accessors by name must use getsubcenter_id and setAnm_subcenter_id separately.
     */
    public String getsubcenter_id() {
        return subcenter_id;
    }

    public void setAnm_subcenter_id(String subcenter_id) {
        this.subcenter_id = subcenter_id;
    }

    /**
     * Declared after its accessors, which Java allows. It is a String, unlike the int anm_id.
     */
    String subcenter_id;

    public String getAnm_age() {
        return anm_age;
    }

    public void setAnm_age(String anm_age) {
        this.anm_age = anm_age;
    }

    public String getAnm_training_sba() {
        return anm_training_sba;
    }

    public void setAnm_training_sba(String anm_training_sba) {
        this.anm_training_sba = anm_training_sba;
    }

    public String getAnm_training_iycf() {
        return anm_training_iycf;
    }

    public void setAnm_training_iycf(String anm_training_iycf) {
        this.anm_training_iycf = anm_training_iycf;
    }
}
