/*
 * A bean for one organisation: a numeric id, the organization_name text and an int status, each
 * with a getter and setter that pass the value through unchanged.
 */
package com.cylara.vhndapp.Model;

public class OrganisationModel {
    private int id;
    private String organization_name;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
