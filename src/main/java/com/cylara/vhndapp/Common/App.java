package com.cylara.vhndapp.Common;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class App {

    // Today's date for the screens' date label
    public static String getDate() {
        return new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());
    }
}
