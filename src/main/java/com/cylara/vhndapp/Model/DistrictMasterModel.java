/*
 * Holds one district row: its id, its name, the state id it belongs to and five code values as
 * ints, with a plain getter and setter for each and no checks. Numbers read 0 until set and the
 * name reads null, so a 0 cannot be told apart from a value that was never set.
 */
package com.cylara.vhndapp.Model;

public class DistrictMasterModel {
   /**
    * Has the same name and type as BlockModel's district_id, so blocks can be grouped under a
    * district by comparing the two ints.
    */
   int district_id;
  int  district_code;
    int district_census_code;
   int district_code_nhm;
    int district_code_mcts;
   int district_code_hmis;
   String district_name;
    /**
     * Holds only the id; no state object is kept, so finding the state is up to the caller.
     */
    int state_id;

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public int getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(int district_code) {
        this.district_code = district_code;
    }

    public int getDistrict_census_code() {
        return district_census_code;
    }

    public void setDistrict_census_code(int district_census_code) {
        this.district_census_code = district_census_code;
    }

    public int getDistrict_code_nhm() {
        return district_code_nhm;
    }

    public void setDistrict_code_nhm(int district_code_nhm) {
        this.district_code_nhm = district_code_nhm;
    }

    public int getDistrict_code_mcts() {
        return district_code_mcts;
    }

    public void setDistrict_code_mcts(int district_code_mcts) {
        this.district_code_mcts = district_code_mcts;
    }

    public int getDistrict_code_hmis() {
        return district_code_hmis;
    }

    public void setDistrict_code_hmis(int district_code_hmis) {
        this.district_code_hmis = district_code_hmis;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }
}
