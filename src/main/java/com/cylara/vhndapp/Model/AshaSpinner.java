/*
 * Pairs an ASHA id with a name for display in a list. toString returns the name, and two items are
 * equal only when both the id and the name match.
 */
package com.cylara.vhndapp.Model;

public class AshaSpinner {
    private int asha_id;
    private String name_of_asha;

    public int getAsha_id() {
        return asha_id;
    }

    public void setAsha_id(int asha_id) {
        this.asha_id = asha_id;
    }

    public String getName_of_asha() {
        return name_of_asha;
    }

    public void setName_of_asha(String name_of_asha) {
        this.name_of_asha = name_of_asha;
    }

    @Override
    public String toString() {
        return name_of_asha;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AshaSpinner) {
            AshaSpinner other = (AshaSpinner) obj;
            // Calls equals on the other item's name, so a null name there throws
            // NullPointerException.
            if (other.getName_of_asha().equals(name_of_asha) && other.getAsha_id() == asha_id) return true;
        }

        return false;
    }
}
