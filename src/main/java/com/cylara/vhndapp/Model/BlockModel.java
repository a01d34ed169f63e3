/*
 * Holds one block row: its id, its name, the district id it belongs to and five code values, with
 * a plain getter and setter for each. Every number is an int that reads 0 until set, and the name
 * reads null until set.
 */
package com.cylara.vhndapp.Model;

public class BlockModel {
int    block_id;
 /**
  * Each code field is set on its own; the class never derives one code from another.
  */
 int   block_code;
  int  block_code_census;
  int  block_code_nhm;
  int  block_code_mcts;
  int  block_code_hmis;
   String block_name ;
    /**
     * Matches DistrictMasterModel's district_id by name and type; nothing here checks that such a
     * district exists.
     */
    int district_id ;

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public int getBlock_code() {
        return block_code;
    }

    public void setBlock_code(int block_code) {
        this.block_code = block_code;
    }

    public int getBlock_code_census() {
        return block_code_census;
    }

    public void setBlock_code_census(int block_code_census) {
        this.block_code_census = block_code_census;
    }

    public int getBlock_code_nhm() {
        return block_code_nhm;
    }

    public void setBlock_code_nhm(int block_code_nhm) {
        this.block_code_nhm = block_code_nhm;
    }

    public int getBlock_code_mcts() {
        return block_code_mcts;
    }

    public void setBlock_code_mcts(int block_code_mcts) {
        this.block_code_mcts = block_code_mcts;
    }

    public int getBlock_code_hmis() {
        return block_code_hmis;
    }

    public void setBlock_code_hmis(int block_code_hmis) {
        this.block_code_hmis = block_code_hmis;
    }

    public String getBlock_name() {
        return block_name;
    }

    public void setBlock_name(String block_name) {
        this.block_name = block_name;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }
}
