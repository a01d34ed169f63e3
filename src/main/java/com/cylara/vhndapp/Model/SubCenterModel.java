/*
 * Holds one sub-centre record: an int id, three code strings, a name and the block it belongs to.
 * Each field has a plain getter and setter with no validation.
 */
package com.cylara.vhndapp.Model;

public class SubCenterModel {
    /**
     * subcenter_id reads 0 until set.
     */
    int subcenter_id;
    /**
     * The three codes are independent String fields; none is derived from or checked against
     * another.
     */
    String subcenter_code_hmis;
    String subcenter_code_mcts;
    String subcenter_code_nhm;
    String subcenter_name;
    /**
     * blockid is a String, while RegistrationModel and VHNDSESSIONMODEL hold block_id as an int,
     * so comparing them needs a conversion.
     */
    String blockid;

    public int getSubcenter_id() {
        return subcenter_id;
    }

    public void setSubcenter_id(int subcenter_id) {
        this.subcenter_id = subcenter_id;
    }

    public String getSubcenter_code_hmis() {
        return subcenter_code_hmis;
    }

    public void setSubcenter_code_hmis(String subcenter_code_hmis) {
        this.subcenter_code_hmis = subcenter_code_hmis;
    }

    public String getSubcenter_code_mcts() {
        return subcenter_code_mcts;
    }

    public void setSubcenter_code_mcts(String subcenter_code_mcts) {
        this.subcenter_code_mcts = subcenter_code_mcts;
    }

    public String getSubcenter_code_nhm() {
        return subcenter_code_nhm;
    }

    public void setSubcenter_code_nhm(String subcenter_code_nhm) {
        this.subcenter_code_nhm = subcenter_code_nhm;
    }

    public String getSubcenter_name() {
        return subcenter_name;
    }

    public void setSubcenter_name(String subcenter_name) {
        this.subcenter_name = subcenter_name;
    }

    public String getBlockid() {
        return blockid;
    }

    public void setBlockid(String blockid) {
        this.blockid = blockid;
    }

}
