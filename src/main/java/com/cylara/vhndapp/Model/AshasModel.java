/*
 * Carries one ASHA worker's record: personal and bank details, phone, village, working status, the
 * trainings done and the marks for each phase, plus an isSelected flag. Every field has a plain
 * getter and setter with no checks. Apart from the int id and the boolean flag, every value is a
 * String kept exactly as supplied, including age, population, marks and the training entries.
 * Fields that are never set read as null.
 */
package com.cylara.vhndapp.Model;

public class AshasModel {
    /**
     * Starts false on every new object and is read and changed only through isSelected and
     * setSelected.
     */
    boolean isSelected;
    /**
     * The only int id here. village_id is a String, so comparing it with the int ids in BlockModel
     * or DistrictMasterModel needs a conversion first.
     */
    int asha_id;
    String village_id;
    String name_of_asha;
    String husband_name;
    String age;

    public String getWether_selected_as_asha() {
        return wether_selected_as_asha;
    }

    public void setWether_selected_as_asha(String wether_selected_as_asha) {
        this.wether_selected_as_asha = wether_selected_as_asha;
    }

    String wether_selected_as_asha;

    String caste_code;
    String educational_qualification;
    /**
     * Numbers such as the phone, bank account and card number are kept as text, so leading zeros
     * and long digit runs are kept. A 12-digit number, for example, is larger than
     * Integer.MAX_VALUE (2147483647) and would not fit in an int.
     */
    String asha_mobile_no;
    String bank_account;
    String name_of_bank;
    String name_of_branch;
    String response;
    String no_of_adhar_card;
    /**
     * Stored as text, so totals or comparisons need parsing first.
     */
    String population;
    String working_since;
    String details_of_other_training;
    /**
     * Each training entry is its own String; the class neither checks nor combines them.
     */
    String four_days_training;
    String seven_days_training;
    String eight_days_training;
    String ten_days_training;
    String twelve_days_training;
    /**
     * The marks are Strings, so they compare as text, not as numbers: "9".compareTo("72") is
     * positive because '9' sorts after '7'. They must be parsed before any numeric test.
     */
    String percnt_of_third_phase;
    String percent_marks_fourthphase;
    String reason ;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPercentage_of_marks_firstphase() {
        return percentage_of_marks_firstphase;
    }

    public void setPercentage_of_marks_firstphase(String percentage_of_marks_firstphase) {
        this.percentage_of_marks_firstphase = percentage_of_marks_firstphase;
    }

    public String getPercentage_of_marks_secondphase() {
        return percentage_of_marks_secondphase;
    }

    public void setPercentage_of_marks_secondphase(String percentage_of_marks_secondphase) {
        this.percentage_of_marks_secondphase = percentage_of_marks_secondphase;
    }

    /**
     * The four phase-mark fields use different name stems, so each must be read through its own
     * accessor as written.
     */
    String percentage_of_marks_firstphase;
    String percentage_of_marks_secondphase;
    /**
     * A String rather than a boolean, so whatever yes/no value the source supplies is kept
     * unchanged.
     */
    String wether_currently_working;

    public String getWether_currently_working() {
        return wether_currently_working;
    }

    public void setWether_currently_working(String wether_currently_working) {
        this.wether_currently_working = wether_currently_working;
    }

    /**
     * The getter has the same name as the field; Java keeps method and field names apart, so both
     * can exist.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getAsha_id() {
        return asha_id;
    }

    public void setAsha_id(int asha_id) {
        this.asha_id = asha_id;
    }

    public String getSeven_days_training() {
        return seven_days_training;
    }

    public void setSeven_days_training(String seven_days_training) {
        this.seven_days_training = seven_days_training;
    }

    public String getName_of_branch() {
        return name_of_branch;
    }

    public void setName_of_branch(String name_of_branch) {
        this.name_of_branch = name_of_branch;
    }

    public String getName_of_asha() {
        return name_of_asha;
    }

    public void setName_of_asha(String name_of_asha) {
        this.name_of_asha = name_of_asha;
    }

    public String getTen_days_training() {
        return ten_days_training;
    }

    public void setTen_days_training(String ten_days_training) {
        this.ten_days_training = ten_days_training;
    }

    public String getAsha_mobile_no() {
        return asha_mobile_no;
    }

    public void setAsha_mobile_no(String asha_mobile_no) {
        this.asha_mobile_no = asha_mobile_no;
    }

    public String getNo_of_adhar_card() {
        return no_of_adhar_card;
    }

    public void setNo_of_adhar_card(String no_of_adhar_card) {
        this.no_of_adhar_card = no_of_adhar_card;
    }

    public String getDetails_of_other_training() {
        return details_of_other_training;
    }

    public void setDetails_of_other_training(String details_of_other_training) {
        this.details_of_other_training = details_of_other_training;
    }

    public String getCaste_code() {
        return caste_code;
    }

    public void setCaste_code(String caste_code) {
        this.caste_code = caste_code;
    }

    public String getFour_days_training() {
        return four_days_training;
    }

    public void setFour_days_training(String four_days_training) {
        this.four_days_training = four_days_training;
    }

    public String getPercent_marks_fourthphase() {
        return percent_marks_fourthphase;
    }

    public void setPercent_marks_fourthphase(String percent_marks_fourthphase) {
        this.percent_marks_fourthphase = percent_marks_fourthphase;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getWorking_since() {
        return working_since;
    }

    public void setWorking_since(String working_since) {
        this.working_since = working_since;
    }

    public String getName_of_bank() {
        return name_of_bank;
    }

    public void setName_of_bank(String name_of_bank) {
        this.name_of_bank = name_of_bank;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getTwelve_days_training() {
        return twelve_days_training;
    }

    public void setTwelve_days_training(String twelve_days_training) {
        this.twelve_days_training = twelve_days_training;
    }

    public String getEducational_qualification() {
        return educational_qualification;
    }

    public void setEducational_qualification(String educational_qualification) {
        this.educational_qualification = educational_qualification;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getHusband_name() {
        return husband_name;
    }

    public void setHusband_name(String husband_name) {
        this.husband_name = husband_name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEight_days_training() {
        return eight_days_training;
    }

    public void setEight_days_training(String eight_days_training) {
        this.eight_days_training = eight_days_training;
    }

    public String getPercnt_of_third_phase() {
        return percnt_of_third_phase;
    }

    public void setPercnt_of_third_phase(String percnt_of_third_phase) {
        this.percnt_of_third_phase = percnt_of_third_phase;
    }
}
