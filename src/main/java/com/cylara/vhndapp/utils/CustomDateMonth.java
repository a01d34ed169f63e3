/*
 * Static helpers for month names, financial-year labels and current-time strings, using the
 * device's default locale and time zone.
 */
package com.cylara.vhndapp.utils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomDateMonth {

    // month is 1-based (1 = January)
    public static String getMonthName(int month) {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        // DateFormatSymbols returns 13 month slots with the last one empty, so only inputs 1 to 12
        // map to a name.
        int index = month - 1;
        if (index >= 0 && index <= 11 ) {
            return months[index];
        }else{
            return "wrong number";
        }

    }

    public static String getFinancialYear(int currentMonth, int years) {

        String financialYear = "";
        // January to March belong to the year that began the previous April. For years 2030, month
        // 2 gives "2029-30" and month 5 gives "2030-31".
        if (currentMonth <= 3) {
            financialYear = (years - 1) + "-" + (years % 100);
        } else {
            financialYear = years + "-" + ((years % 100) + 1);
        }

        return financialYear;
    }

    public static String getNow(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date();
        return sdf.format(currentTime);
    }

    public static String getNowDateOnly(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        return sdf.format(currentTime);
    }


}
