package com.cylara.vhndapp.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class Myutils {

    // Base64 of the UTF-8 text, as the login call sends it
    public static String EncodeStr(String str) {
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
    }
}
