/*
 * A bean for one designation: a numeric id, the position_name text and an int status, each with a
 * getter and setter that pass the value through unchanged.
 */
package com.cylara.vhndapp.Model;

public class DesinationModel {
    private int id;
    private String position_name;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
