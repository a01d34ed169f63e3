package com.cylara.vhndapp.Common;

public class ValidationClass {

    // A mobile number is ten digits
    public static boolean isMobileNumberValidation(String mobile) {
        return mobile != null && mobile.matches("[0-9]{10}");
    }
}
