/*
 * Collects one response option through setters that store each argument unchanged; this class has
 * no getters. Id and type are ints, while option, group, status and both dates are plain strings,
 * so nothing is parsed here.
 */
package com.cylara.vhndapp.Model;

public class ResponseModel {
    private int id;
    private int response_type;
    private String response_option;
    private String response_grp;
    private String status;
    private String created_date;
    private String updated_date;

    public void setId(int id) {
        this.id = id;
    }

    public void setResponse_type(int response_type) {
        this.response_type = response_type;
    }

    public void setResponse_option(String response_option) {
        this.response_option = response_option;
    }

    public void setResponse_grp(String response_grp) {
        this.response_grp = response_grp;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }
}
