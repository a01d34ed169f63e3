/*
 * Holds a user group as an id, a code and display text. toString returns only the text, so list
 * widgets that render items through toString show that label.
 */
package com.cylara.vhndapp.Model;

public class UsergroupModel {
    private String usercode,id;
    private String usertext;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsertext() {
        return usertext;
    }

    public void setUsertext(String usertext) {
        this.usertext = usertext;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    @Override
    public String toString() {
        return usertext;
    }

    /**
     * Objects are equal when both the text and the code match, and id is ignored. The other
     * object's usertext and usercode must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UsergroupModel) {
            UsergroupModel other = (UsergroupModel) obj;
            if (other.getUsertext().equals(usertext) && other.getUsercode().equals(usercode) ) {
                return true;
            }
        }
        return false;
    }

}
