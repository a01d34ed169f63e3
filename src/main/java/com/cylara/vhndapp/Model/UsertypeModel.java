/*
 * Holds a user type as display text and a code. toString returns the text, so list widgets show it
 * as the label.
 */
package com.cylara.vhndapp.Model;

public class UsertypeModel {
    String usertext;
    String usercode;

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
     * Objects are equal when the text and the code both match. Two null codes count as equal, but
     * the other object's text must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UsertypeModel) {
            UsertypeModel usertyp = (UsertypeModel) obj;
            if (usertyp.getUsertext().equals(usertext)
                    && (usercode == null ? usertyp.getUsercode() == null : usercode.equals(usertyp.getUsercode()))) {
                return true;
            }
        }
        return false;
    }

}
