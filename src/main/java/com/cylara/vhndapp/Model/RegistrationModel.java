/*
 * Keeps the registration details for one user in a single shared instance. The static field is
 * created when the class loads, and getInstance always returns that same object. Because the
 * constructor is private, every caller reads and writes the same fields. Values set in one place
 * therefore stay visible everywhere else until they are overwritten.
 */
package com.cylara.vhndapp.Model;

public class RegistrationModel {
    /**
     * Created eagerly at class load, so getInstance never returns null and needs no locking to
     * construct the instance.
     */
    private static RegistrationModel myObj = new RegistrationModel();
    String username,mobile_number,email_id,user_password;
    /**
     * The int ids start at 0, which looks the same as an id that was never set.
     */
    int district_id,organization_id,sub_center_id,block_id,designation_id,user_group,user_status;

    /**
     * Private, so no second instance can be built outside this class.
     */
    private RegistrationModel() {
    }

    public static RegistrationModel getInstance() {
        return myObj;
    }

    public int getUser_group() {
        return user_group;
    }

    public void setUser_group(int user_group) {
        this.user_group = user_group;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public int getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(int organization_id) {
        this.organization_id = organization_id;
    }

    public int getDesignation_id() {
        return designation_id;
    }

    public void setDesignation_id(int designation_id) {
        this.designation_id = designation_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public int getSub_center_id() {
        return sub_center_id;
    }

    public void setSub_center_id(int sub_center_id) {
        this.sub_center_id = sub_center_id;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
