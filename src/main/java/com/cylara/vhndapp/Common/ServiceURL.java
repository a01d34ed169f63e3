package com.cylara.vhndapp.Common;

public class ServiceURL {
   public static final String LOGINURL = "http://203.0.113.10:8080/VHNDTestServices/Login";

   public static final String RegistraionURL = "http://203.0.113.10:8080/VHNDTestServices/Registration";

   public static final String FORGOT_PASSWORD = "http://203.0.113.10:8080/VHNDTestServices/vhndforgotpassword";

    public static final String REQUESTOTP = "http://203.0.113.10:8080/VHNDTestServices/OTPAuthentication?requestType=requestOtp";

    public static final String VERIFYOTP = "http://203.0.113.10:8080/VHNDTestServices/OTPAuthentication?requestType=verifyOtp";

    public static final String SUBCENTER = "http://203.0.113.10:8080/VHNDTestServices/Services";

    public static final String MASTER_URL = "http://203.0.113.10:8080/VHNDTestServices/Services";

    public static final String SYSURL = "http://203.0.113.10:8080/VHNDTestServices/SyncData?";

    public static final String GET_VERSION ="http://203.0.113.10:8080/HWCTestService/profile";
    // Database Name
    public static final String DATABASENAME = "NEWVHNDDATABASE.db";
    public static final int DATABASEVERSION = 10;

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
