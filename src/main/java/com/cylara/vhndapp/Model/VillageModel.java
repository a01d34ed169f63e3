/*
 * Holds one village record: an int id, two code strings, a name, the sub-centre it belongs to and
 * a revenue id. Each field has a plain getter and setter.
 */
package com.cylara.vhndapp.Model;

public class VillageModel {
    /**
     * village_id reads 0 until set.
     */
    int village_id;
    String village_code_mcts;
    String village_code_nhm;
    String village_name;
    /**
     * sub_center_id is a String here but an int in SubCenterModel, so matching a village to its
     * sub-centre needs a conversion.
     */
    String sub_center_id;
    /**
     * villagerevenue_id is kept as text and is never parsed here.
     */
    String villagerevenue_id;

    public int getVillage_id() {
        return village_id;
    }

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }

    public String getVillage_code_mcts() {
        return village_code_mcts;
    }

    public void setVillage_code_mcts(String village_code_mcts) {
        this.village_code_mcts = village_code_mcts;
    }

    public String getVillage_code_nhm() {
        return village_code_nhm;
    }

    public void setVillage_code_nhm(String village_code_nhm) {
        this.village_code_nhm = village_code_nhm;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public String getSub_center_id() {
        return sub_center_id;
    }

    public void setSub_center_id(String sub_center_id) {
        this.sub_center_id = sub_center_id;
    }

    public String getVillagerevenue_id() {
        return villagerevenue_id;
    }

    public void setVillagerevenue_id(String villagerevenue_id) {
        this.villagerevenue_id = villagerevenue_id;
    }

}
