/*
 * Keeps the signed-in user's profile, the login flags, the language choice, the push token, an
 * image path and the current VHND session in one private SharedPreferences file named "VHND", so
 * the values survive app restarts. Each instance opens that file in its constructor and reuses one
 * Editor. Every write method puts its values and commits them at once. Each getter reads its key
 * back with a fixed default: 0, "" or false, with "0" for the image and "hi" for the language.
 * SaveData and getUSerData move the profile as a unit and deleteSessionData resets it, while
 * VHNDSESSION, getSessionList and DeleteSession do the same for the session record.
 */
package com.cylara.vhndapp.Common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.cylara.vhndapp.Model.RegistrationModel;
import com.cylara.vhndapp.Model.VHNDSESSIONMODEL;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SessionManager {

    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_NAME = "name";
    public static final String SaveUserData = "userdata";
    /**
     * KEY_EMAIL and EMAIL hold the same string, so both name the one stored email entry.
     */
    public static final String KEY_EMAIL = "email";
    public static final String KEY_ANMREGISTER = "ANMREGISTER";
    public static final String KEY_ANMLOGIN = "ANMLOGIN";
    public static final String KEY_NONANMREGISTER = "NONANMREGISTER";
    public static final String KEY_NONANMLOGIN = "NONANMLOGIN";

    public static final String USERTYPE = "usertype";
    /**
     * MOBILENO holds the same key string that VHNDSESSION uses for the session's user id, not the
     * profile's MOBILENUMBER key.
     */
    public static final String MOBILENO = "mobilenumber";
    /**
     * LOGINNAME and USERNAME share the string "username", so they address the same stored value.
     */
    public static final String LOGINNAME = "username";
    public static final String EMAIL = "email";

    public static final String USERSTATUS = "user_status";
    public static final String USERPASSWORD = "user_password";
    public static final String ORGANISATIONID = "organization_id";
    public static final String DESINATIONID = "designation_id";
    public static final String DISTRICTID = "district_id";
    public static final String MOBILENUMBER = "mobile_number";
    public static final String SUBCENTER = "sub_center_id";
    public static final String BLOCKID = "block_id";
    public static final String FCMTOKEN = "fcmtoken";
    public static final String USERNAME = "username";

    SharedPreferences pref = null;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is opened private to this app.
     */
    int PRIVATE_MODE = 0;
    /**
     * Created once per instance and shared by every write method; each of them ends with commit(),
     * which writes to disk before returning.
     */
    SharedPreferences.Editor editor;

    private static final String PREF_NAME = "VHND";
    Context _context;


    /**
     * Instances built from any Context open the same "VHND" file, so a value committed through one
     * instance can be read through another in the same process.
     */
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public static final String DNAME = "districname"; //District Name
    public static final String BNAME = "blockname";
    public static final String SBNAME = "sbname";
    public static final String LANGUAGECHECK = "ischeck";

    /**
     * Writes the same USERTYPE key as userGroup and SaveData; getUsertType and getUsertGrp both
     * read it and return 0 until it is set.
     */
    public void setUSerType(int type) {
        editor.putInt(USERTYPE, type);
        editor.commit();
    }

    public int getUsertType() {
        return pref.getInt(USERTYPE, 0);
    }

    public void setEmail(String email) {
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public String getEmail() {
        return pref.getString(EMAIL, "");
    }

    //    User status
    public void USERSTATUS(int userstatus) {
        // The method has the same name as the key constant; Java keeps method and field names
        // apart, so USERSTATUS here is the String key.
        editor.putInt(USERSTATUS, userstatus);
        editor.commit();
    }

    public int getUSERSTATUS() {
        return pref.getInt(USERSTATUS, 0);
    }

    //    password
    public void USERPASSWORD(String password) {
        editor.putString(USERPASSWORD, password);
        editor.commit();
    }

    public String getUSERPASSWORD() {
        return pref.getString(USERPASSWORD, "");
    }


    //organisationid
    public void ORGANISATIONID(int organisationid) {
        editor.putInt(ORGANISATIONID, organisationid);
        editor.commit();
    }

    public int getORGANISATIONID() {
        return pref.getInt(ORGANISATIONID, 0);
    }

    //Designation Id
    public void DESINATIONID(int orgdesinationid) {
        editor.putInt(DESINATIONID, orgdesinationid);
        editor.commit();
    }

    public int getDESINATIONID() {
        return pref.getInt(DESINATIONID, 0);
    }

    //District Id
    public void DISTRICTID(int districtId) {
        editor.putInt(DISTRICTID, districtId);
        editor.commit();
    }

    public int getDISTRICTID() {
        return pref.getInt(DISTRICTID, 0);
    }
    //Mobile Number

    public void MOBILENUMBER(String mobile) {
        editor.putString(MOBILENUMBER, mobile);
        editor.commit();
    }

    public String getMOBILENUMBER() {
        return pref.getString(MOBILENUMBER, "");
    }
    //Sub center Id

    public void SUBCENTER(int subcentrid) {
        editor.putInt(SUBCENTER, subcentrid);
        editor.commit();
    }

    public int getSUBCENTER() {
        return pref.getInt(SUBCENTER, 0);
    }
    //BlockID

    public void BLOCKID(int blockid) {
        editor.putInt(BLOCKID, blockid);
        editor.commit();
    }

    public int getBLOCKID() {
        return pref.getInt(BLOCKID, 0);
    }

    //    LoginName
    public void LOGINNAME(String loginName) {
        editor.putString(LOGINNAME, loginName);
        editor.commit();
    }

    public String getLOGINNAME() {
        return pref.getString(LOGINNAME, "");
    }

    //   ANM Login Status
    public void setANMLogin(boolean anm) {
        // The ANM and non-ANM flags are separate booleans: setting one does not clear the other,
        // both read false until written, and deleteSessionData leaves them as they are.
        editor.putBoolean(KEY_ANMLOGIN, anm);
        editor.commit();
    }

    public boolean getANMLOGIN() {
        return pref.getBoolean(KEY_ANMLOGIN, false);
    }

    //Non anm login status
    public void setKeyNonanmlogin(boolean nanm) {
        editor.putBoolean(KEY_NONANMLOGIN, nanm);
        editor.commit();
    }

    public boolean getNonanmlogin() {
        return pref.getBoolean(KEY_NONANMLOGIN, false);
    }


    //multi language
    public static void updateConfigurationWithNewLocale(Context context, Locale newLocale) {

        // A null locale changes nothing. Otherwise the method first sets the process-wide default
        // returned by Locale.getDefault(). It then sets the locale on the configuration from the
        // context's Resources and passes it to updateConfiguration with the current display
        // metrics, so later resource lookups through that context use the new locale.
        if (newLocale != null) {
            Locale.setDefault(newLocale);
            Configuration config =
                    context.getResources().getConfiguration();
            config.locale = newLocale;
            context.getResources().updateConfiguration(
                    config, context.getResources()
                            .getDisplayMetrics());
        }
    }

    public void SaveData(int usertype, String email, int user_status, String user_password, int organisationId,
                         int designationId, int distid, String mobnum, int subcentid,
                         int blockd, String loginName) {

        // Puts all eleven profile values on the shared editor and commits them in a single write.
        // They use the same keys that getUSerData reads and deleteSessionData resets; for example,
        // SaveData(2, ...) makes getUsertType return 2.
        editor.putInt(USERTYPE, usertype);
        editor.putString(EMAIL, email);
        editor.putInt(USERSTATUS, user_status);
        editor.putString(USERPASSWORD, user_password);
        editor.putInt(ORGANISATIONID, organisationId);
        editor.putInt(DESINATIONID, designationId);
        editor.putInt(DISTRICTID, distid);
        editor.putString(MOBILENUMBER, mobnum);
        editor.putInt(SUBCENTER, subcentid);
        editor.putInt(BLOCKID, blockd);
        editor.putString(LOGINNAME, loginName);
        editor.commit();
        editor.apply();
    }

    //Delete Session Data

    public void deleteSessionData() {
        // Overwrites the eleven profile keys with the same defaults their getters use, so
        // getUSerData afterwards gives 0 ids and empty strings, as if nothing had been saved. The
        // image path, language, FCM token, login flags and VHND session keys are not changed.
        editor.putInt(USERTYPE, 0);
        editor.putString(EMAIL, "");
        editor.putInt(USERSTATUS, 0);
        editor.putString(USERPASSWORD, "");
        editor.putInt(ORGANISATIONID, 0);
        editor.putInt(DESINATIONID, 0);
        editor.putInt(DISTRICTID, 0);
        editor.putString(MOBILENUMBER, "");
        editor.putInt(SUBCENTER, 0);
        editor.putInt(BLOCKID, 0);
        editor.putString(LOGINNAME, "");
        editor.commit();

    }

    //Save ImageString

    public void Imagepath(String ImagePath) {
        // getImage reads this literal "IMAGE" key and returns "0", not "", when nothing was saved,
        // so a test for a missing image must compare against "0".
        editor.putString("IMAGE", ImagePath);
        editor.commit();
    }

    public String getImage() {
        return pref.getString("IMAGE", "0");
    }


    //Get user data

    public List<RegistrationModel> getUSerData() {
        // Rebuilds the profile from storage on each call and returns it as the list's only
        // element; keys never written come back as 0 or "". USERTYPE goes into the model's user
        // group and LOGINNAME into its username.
        List<RegistrationModel> userRegistration = new ArrayList<>();
        RegistrationModel registration = RegistrationModel.getInstance();

        registration.setUser_group(pref.getInt(USERTYPE, 0));
        registration.setEmail_id(pref.getString(EMAIL, ""));
        registration.setUser_status(pref.getInt(USERSTATUS, 0));
        registration.setUser_password(pref.getString(USERPASSWORD, ""));
        registration.setOrganization_id(pref.getInt(ORGANISATIONID, 0));
        registration.setDesignation_id(pref.getInt(DESINATIONID, 0));
        registration.setDistrict_id(pref.getInt(DISTRICTID, 0));
        registration.setMobile_number(pref.getString(MOBILENUMBER, ""));
        registration.setSub_center_id(pref.getInt(SUBCENTER, 0));
        registration.setBlock_id(pref.getInt(BLOCKID, 0));
        registration.setUsername(pref.getString(LOGINNAME, ""));
        userRegistration.add(registration);

        return userRegistration;
    }

    //    USer Group Id
    public void userGroup(int groupid) {
        editor.putInt(USERTYPE, groupid);
        editor.commit();
    }

    public int getUsertGrp() {
        return pref.getInt(USERTYPE, 0);
    }

    //Language Checking


    public void LanguageCheck(String localStatus) {
        // Only stores the tag. getLanguage returns "hi" until this has been called once, and
        // nothing in this method applies the tag to resources.
        editor.putString(LANGUAGECHECK, localStatus);
        editor.commit();
    }

    public String getLanguage() {
        return pref.getString(LANGUAGECHECK,"hi");

    }
   //firebase token

    public void save_FCM(String FCM_token) {
        // getTOKEN returns "" until a token has been saved here.
        editor.putString(FCMTOKEN, FCM_token);
        editor.commit();
    }

    public String getTOKEN() {
        return pref.getString(FCMTOKEN, "");
    }

    //VHND active Session
    //VHND Session management


    public void VHNDSESSION (List<VHNDSESSIONMODEL> vhndSESSION) {
        // Only the first element is stored, and an empty list makes get(0) throw
        // IndexOutOfBoundsException before any key is written. The location values are turned into
        // text by concatenation with "", so a null becomes the string "null". These session keys
        // are separate from the profile keys: "blockid" is not BLOCKID ("block_id").
        editor.putString("VHNDSESSIONID", vhndSESSION.get(0).getVhnd_uid());
        editor.putInt("blockid",  vhndSESSION.get(0).getBlock_id());
        editor.putInt("subcenterid", vhndSESSION.get(0).getSub_center_id());
        editor.putInt("villageid", vhndSESSION.get(0).getVillage_id());
        editor.putString("mobilenumber",  vhndSESSION.get(0).getUser_id());
        editor.putString("latitude", vhndSESSION.get(0).getLattitude()+"");
        editor.putString("longitude",  vhndSESSION.get(0).getLongitude()+"");
        editor.putString("accuracy",  vhndSESSION.get(0).getAccuracy()+"");
        editor.putString("altitude",  vhndSESSION.get(0).getAltitude()+"");
        editor.putString("sessionDate", vhndSESSION.get(0).getSubmission_date_time());
        editor.commit();
        editor.apply();
    }
    /**
     * Returns "" if no session was ever stored but "0" after DeleteSession, so code that checks
     * for an active session must handle both values.
     */
    public String sessionID() {
        return pref.getString("VHNDSESSIONID","");
    }

    //Delete Session Data
    public void DeleteSession() {
        // Writes placeholder values rather than removing the keys: ids become 0, the text fields
        // "0" and the date "". After this, getSessionList returns uid "0" and latitude "0", while
        // before any session was saved it returns "".
        editor.putString("VHNDSESSIONID","0");
        editor.putInt("blockid",0);
        editor.putInt("subcenterid",0);
        editor.putInt("villageid",0);
        editor.putString("mobilenumber","0");
        editor.putString("latitude","0");
        editor.putString("longitude","0");
        editor.putString("accuracy","0");
        editor.putString("altitude","0");

        editor.putString("sessionDate", "");
        editor.commit();
        editor.apply();

    }

    public List<VHNDSESSIONMODEL> getSessionList() {
        // Mirrors VHNDSESSION: it builds a new model from the stored keys and returns it as the
        // only element. Location values come back as the text stored there; for example, a
        // latitude saved as 12.5 reads back as "12.5".
        List<VHNDSESSIONMODEL> list = new ArrayList<>();
        VHNDSESSIONMODEL sessionModel = new VHNDSESSIONMODEL();
        sessionModel.setVhnd_uid(pref.getString("VHNDSESSIONID",""));
        sessionModel.setBlock_id(pref.getInt("blockid",0));
        sessionModel.setSub_center_id(pref.getInt("subcenterid",0));
        sessionModel.setVillage_id(pref.getInt("villageid",0));
        sessionModel.setUser_id(pref.getString("mobilenumber",""));
        sessionModel.setLattitude(pref.getString("latitude",""));
        sessionModel.setLongitude(pref.getString("longitude",""));
        sessionModel.setAccuracy(pref.getString("accuracy",""));
        sessionModel.setAltitude(pref.getString("altitude",""));
        sessionModel.setSubmission_date_time(pref.getString("sessionDate",""));
        list.add(sessionModel);
        return list;
    }

    public void saveuserPhoto(String photo) {
        // Uses the key "userphoto", which is not the "IMAGE" key that Imagepath and getImage use.
        editor.putString("userphoto",photo);
        editor.commit();

    }
}
