/*
 * Holds the server endpoints and shared string and number constants as static finals. They are
 * evaluated once when the class loads, so setting the vhnd.server property after that has no
 * effect.
 */
package com.cylara.vhndapp.Common;

public class ServiceURL {
    // The server's address; the system property vhnd.server points the app at another one
    public static final String SERVER = System.getProperty("vhnd.server", "http://203.0.113.10:8080");

   public static final String LOGINURL = SERVER + "/VHNDTestServices/Login";

   public static final String RegistraionURL = SERVER + "/VHNDTestServices/Registration";

   public static final String FORGOT_PASSWORD = SERVER + "/VHNDTestServices/vhndforgotpassword";

    /**
     * REQUESTOTP and VERIFYOTP point at the same endpoint and differ only in the requestType query
     * value.
     */
    public static final String REQUESTOTP = SERVER + "/VHNDTestServices/OTPAuthentication?requestType=requestOtp";

    public static final String VERIFYOTP = SERVER + "/VHNDTestServices/OTPAuthentication?requestType=verifyOtp";

    /**
     * SUBCENTER and MASTER_URL resolve to the same Services endpoint.
     */
    public static final String SUBCENTER = SERVER + "/VHNDTestServices/Services";

    public static final String MASTER_URL = SERVER + "/VHNDTestServices/Services";

    /**
     * SYSURL already ends in a question mark, so text appended to it is read as the query string.
     */
    public static final String SYSURL = SERVER + "/VHNDTestServices/SyncData?";

    public static final String GET_VERSION =SERVER + "/HWCTestService/profile";
    // Database Name
    public static final String DATABASENAME = "NEWVHNDDATABASE.db";
    public static final int DATABASEVERSION = 10;

    /**
     * Neither incentive URL is built from SERVER, so the vhnd.server property does not redirect
     * them.
     */
    public static final String DATA_SYNC_INCENTIVE = "http://portal.example/nhmd/data_entry/asha_apps.php";
    public static final String LOGIN_MASTER_INCENTIVE="http://portal.example/nhmd/data_entry/master_data_vhnd.php";

    public static final String BLOCKID="blockid";
    public static final String SUBCENTERNAME="subcentername";

    public static final String ANM = "anm";
    public static final String USERSUBCENTERID="subcenterID";

    public static final String LANGUAGE = "language";
    public static final String DISTRICTID = "district";
    public static final String INDICATOR_VERSION = "v1";


}
