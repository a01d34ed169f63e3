/*
 * Signs a field user in by mobile number and password, either offline by matching cached
 * preference values while local subcenter rows exist, or online by POSTing encoded credentials to
 * the login endpoint and storing the returned profile and reference arrays. On creation it
 * requests runtime permissions, prefills the fields from cached values and, when a network is
 * available, starts a version check through AsyncTaskApp. AsyncTaskResult dispatches on the
 * response type: a version reply that is not newer than the installed versionCode triggers a
 * master-data request, and that reply is parsed into the local database. tryLogin runs its own
 * background HTTP call and can call itself again with the updation flag set to "1" when the server
 * reports a login on another device. The shared ProgressDialog is shown before requests and
 * dismissed in the reply handlers.
 */
package com.cylara.vhndapp.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.cylara.vhndapp.Common.ServiceURL;
import com.cylara.vhndapp.Common.InternetConnection;
import com.cylara.vhndapp.Common.JsonParserClass;
import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyEdittext;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Common.ValidationClass;
import com.cylara.vhndapp.Model.BlockModel;
import com.cylara.vhndapp.Model.DesinationModel;
import com.cylara.vhndapp.Model.DistrictMasterModel;
import com.cylara.vhndapp.Model.IndicatorModel;
import com.cylara.vhndapp.Model.OrganisationModel;
import com.cylara.vhndapp.Model.RegistrationModel;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.VHNDDatabase.QuestionDB;
import com.cylara.vhndapp.VHNDDatabase.RegistrationDB;
import com.cylara.vhndapp.utils.AsyncTaskApp;
import com.cylara.vhndapp.utils.Myutils;
import com.cylara.vhndapp.utils.SharedPreference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for the login button, sign-up text, password eye icon and forgot-password
 * text, and as the AsyncTaskApp listener, so version, master and forgot-password replies all
 * arrive in AsyncTaskResult.
 */
public class Loginactivity extends AppCompatActivity implements View.OnClickListener,AsyncTaskApp.AsyncTaskListener {
      private MyEdittext useridEditext;
      private MyEdittext useridPassword;
      private Button btnlogin;
      private ImageView imagefooter;
      private MyTextView signText;
      private String nm_username_str;
      private String nm_password_str;
      /**
       * Mobile number cached in preferences after a successful online login; it is compared with
       * the typed number to allow the offline or shortcut login.
       */
      private String mobilenumber;
      /**
       * Sent as requiredMaster in the login body: "yes" when the local subcenter table exists and
       * is empty after the reset in onClick, otherwise "no".
       */
      String status;
      /**
       * Firebase registration token sent as fcm_token; the library can return null if no token has
       * been issued yet, in which case the body carries the text "null".
       */
      private String fcmtoken;
      /**
       * The device's ANDROID_ID, sent as device_id with login, master and forgot-password
       * requests.
       */
      private String androidid;
      private RegistrationDB registrationDB;
      private String parametersLogin;
      private String responsetype;
      private String version;
      private QuestionDB questionDB;
      /**
       * User group parsed from preferences during offline login; a value of 0 rejects the offline
       * login.
       */
      private int usertype;
      private String password;
      JSONObject bundlelogin;
      private boolean netconnected = false;
      /**
       * Sent as appdbversion; it is set to 10 only when the network is up in onCreate, so a login
       * after starting offline sends 0.
       */
      private int dbversion;
      TextView versionTV;
      private List<RegistrationModel> userprofile;
      /**
       * Helper for the local tables (subcenters, villages, ANMs, Ashas, indicators, sessions and
       * master lists) read and cleared by this screen.
       */
      private ALLDATABASEVHND  alldatabasevhnd;
      private String versionName;
      String androidDeviceId;
      MyTextView forgetPasswordTV;
      ProgressDialog progress;
      MyEdittext otpmobilenumber;
      MyTextView btnverify;
      int i = 0;
      private List<RegistrationModel> userDetails = new ArrayList<>();
      private AlertDialog alertDialog;
      private List<DistrictMasterModel> districtMasterModelList =new ArrayList<>();
      private List<BlockModel> blockModelList =new ArrayList<>();
      private List<OrganisationModel> organisationModelList =new ArrayList<>();
      private List<DesinationModel> desinationModelList =new ArrayList<>();
      private List<IndicatorModel> indicatorModelList =new ArrayList<>();
      private ImageView showImage;
      /**
       * Eye-icon state: starts at 0, the first tap sets 1 and masks the password, the next tap
       * sets 0 and shows it as plain text.
       */
      int passwordToggle;
    /**
     * Holds this activity as the listener given to each AsyncTaskApp, so its replies come back to
     * AsyncTaskResult.
     */
    AsyncTaskApp.AsyncTaskListener asyntask;
    JsonParserClass jsonParserClass;

    private ProgressBar progressbar;
    /**
     * Wait card shown while a login request is in flight and hidden in every reply path of
     * tryLogin.
     */
    private CardView tv_wait;
    SharedPreference sp;
    /**
     * Request code that ties the permission request in checkAndRequestPermissions to its result in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 100;
    /**
     * Installed versionCode, filled by getVersionNumber; it is compared with the store version and
     * sent as app_version, and stays 0 if the package lookup fails.
     */
    private int versioncode=0;

    /**
     * Builds the screen, restores cached credentials and, when online, starts the
     * version-then-master request chain whose replies arrive in AsyncTaskResult.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Allows every operation, including network and disk access, on the main thread under this
        // thread's StrictMode policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Must run before the prefill below, because it binds useridEditext and useridPassword
        // that the cached values are written into.
        initalise();
        // The permission prompt is asynchronous; its outcome arrives later in
        // onRequestPermissionsResult and does not block the rest of onCreate.
        checkAndRequestPermissions();

        tv_wait=(CardView)findViewById(R.id.tv_wait);
        tv_wait.setVisibility(View.GONE);
        androidDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        registrationDB = new RegistrationDB(this);
        alldatabasevhnd = new ALLDATABASEVHND(this);
        // Loads the cached master lists (districts, blocks, organisations, designations) from the
        // local database.
        districtMasterModelList = alldatabasevhnd.getDistrcitMaster();
        blockModelList = alldatabasevhnd.getBlcok();
        organisationModelList = alldatabasevhnd.getOrganisation();
        desinationModelList =  alldatabasevhnd.getDesination();
        // This value, not androidDeviceId, is the one sent to the server as device_id.
        androidid = Settings.Secure.getString(Loginactivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        fcmtoken = FirebaseInstanceId.getInstance().getToken();
        versionTV = (TextView) findViewById(R.id.versionTV);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);
        progress=new ProgressDialog(this);
        progress.setMessage("Loading ...");
        progress.setCancelable(false);
        asyntask = this;
        jsonParserClass = new JsonParserClass();
        sp = new SharedPreference();
        try {
            // Restores the number and password saved by a previous successful online login; the
            // NullPointerException catch covers values that were never saved.
            mobilenumber = sp.getValue(this,"mobile_number");
            password = sp.getValue(this,"user_password");
            if(!mobilenumber.equals("") && mobilenumber!=null){
                useridEditext.setText(mobilenumber);
            }
            if(!password.equals("") && password!=null){
                useridPassword.setText(password);
            }
        }catch (NullPointerException e){}

        if (InternetConnection.isInternetOn(Loginactivity.this)){
            // Runs before the version request so versioncode is already set when the asynchronous
            // GET_VERSION reply is compared with it.
            getVersionNumber();
            if (InternetConnection.isInternetOn(Loginactivity.this)) {
                progress.show();
                Bundle bundle_version = new Bundle();
                bundle_version.putString("method", "getVersion");
                bundle_version.putString("AppName", "VHND");
                // Version check; its reply goes to AsyncTaskResult under GET_VERSION, which either
                // shows the update dialog or starts the master download.
                new AsyncTaskApp(true, asyntask, Loginactivity.this,ServiceURL.GET_VERSION,ServiceURL.GET_VERSION).execute(bundle_version);
                // Fixed database version reported as appdbversion on later login requests.
                dbversion =10;
                if(districtMasterModelList.size()>=0 && blockModelList.size()>=0&&
                        organisationModelList.size()>=0 &&desinationModelList.size()>=0){
                }
                else {
                    if (InternetConnection.isInternetOn(Loginactivity.this)) {
                        progress.show();
                        Bundle bundle_master = new Bundle();
                        bundle_master.putString("method", "getVersion");
                        bundle_master.putString("AppName", "VHND");
                        Log.d("@@Master",bundle_master.toString());
                        new AsyncTaskApp(true, asyntask, Loginactivity.this,ServiceURL.GET_VERSION,ServiceURL.GET_VERSION).execute(bundle_master);
                    }else
                        Toast.makeText(getApplicationContext(), "Please Check On Internet Connection....", Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(getApplicationContext(),"Please Check Your Internet Connection....",Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(getApplicationContext(),"Please Check Your Internet Connection....",Toast.LENGTH_SHORT).show();



    }
    // Get App Version Number
    private void getVersionNumber() {
        // Reads the installed package's versionName for display in versionTV and its versionCode
        // for the update check and the app_version login parameter.
        PackageManager manager = this.getPackageManager();
        if (manager != null) {
            try {
                versionName = manager.getPackageInfo(this.getPackageName(), 0).versionName;
                versioncode = manager.getPackageInfo(this.getPackageName(), 0).versionCode;
                versionTV.setText(versionName);
            } catch (PackageManager.NameNotFoundException e) {
                // versioncode keeps its initial 0 here, so any store version_code above 0 (for
                // example 5) makes AsyncTaskResult show the update dialog.
                versionName = null;
            }
        }
    }

    /**
     * Binds the form views and registers this activity as click listener on four of them; the
     * password field's Done key hides the keyboard through DoneOnEditorActionListener.
     */
    private void initalise() {

        imagefooter=(ImageView) findViewById(R.id.imagefooter);
        useridEditext=(MyEdittext)findViewById(R.id.useridEditext);
        useridPassword=(MyEdittext)findViewById(R.id.useridPassword);
        useridPassword.setOnEditorActionListener(new DoneOnEditorActionListener());
        btnlogin=(Button) findViewById(R.id.btnlogin);
        signText = (MyTextView)findViewById(R.id.signText);
        forgetPasswordTV = (MyTextView)findViewById(R.id.forgetPasswordTV);
        showImage = (ImageView)findViewById(R.id.showImage);
        showImage.setOnClickListener(this);
        btnlogin.setOnClickListener(this);

        signText.setOnClickListener(this);

        forgetPasswordTV.setOnClickListener(this);
    }

    /**
     * Decodes a Base64 string into a Bitmap; returns null when the Base64 decode throws, and
     * BitmapFactory itself returns null when the bytes are not a decodable image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Routes taps by view id: login, sign-up, password visibility toggle and forgot-password
     * dialog.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.btnlogin:{


                // Taken before validation so both login branches judge the local subcenter data as
                // it was at the moment of the tap.
                boolean subcenterTableExists = alldatabasevhnd.isTableExists("Subcenters",true);
                int subcenterCount  = alldatabasevhnd.getSubcenterData();
                // validation() marks the first bad field with an error and stops here, so no
                // network or preference work happens for invalid input.
                if(validation()) {
                    if (InternetConnection.isInternetOn(Loginactivity.this)) {
                        try {
                            // Re-read on each tap, because a successful online login may have
                            // replaced these values since onCreate.
                            mobilenumber = sp.getValue(Loginactivity.this,"mobile_number");
                            password = sp.getValue(Loginactivity.this,"user_password");
                            // Even with a network, a login whose typed number and password equal
                            // the cached ones, with at least one stored subcenter row, opens
                            // MainActivity without contacting the server.
                            if (mobilenumber != null && password != null && (useridEditext.getText().toString().equals(mobilenumber)) && (useridPassword.getText().toString().equals(password)) && (subcenterTableExists) && (subcenterCount>0)) {
                                Intent intent = new Intent(Loginactivity.this, MainActivity.class);
                                intent.putExtra("Sync", "0");
                                startActivity(intent);
                                finish();
                            } else {
                                // Otherwise the user-specific tables are cleared before requesting
                                // fresh data, so rows from another account cannot remain.
                                alldatabasevhnd.deleteSubCenter();
                                alldatabasevhnd.deleteANM();
                                alldatabasevhnd.deleteVillage();
                                alldatabasevhnd.deleteAsha();
                                boolean subcenterTableExistsAfterReset = alldatabasevhnd.isTableExists("Subcenters",true);
                                int subcenterCountAfterReset  = alldatabasevhnd.getSubcenterData();
                                // After the deletes an existing, empty subcenter table means the
                                // server is asked to send master data (requiredMaster=yes).
                                if((subcenterTableExistsAfterReset) && (subcenterCountAfterReset==0)){
                                    status = "yes";
                                    progress.show();
                                    progressbar.setVisibility(View.VISIBLE);
                                    tv_wait.setVisibility(View.VISIBLE);
                                    // Password is trimmed and stripped of line breaks before
                                    // encoding; the trailing "0" marks a normal login rather than
                                    // a forced logout of other devices.
                                    tryLogin(useridEditext.getText().toString().trim(), useridPassword.getText().toString().trim().replaceAll("\\n", ""), status,version,fcmtoken,androidid,""+dbversion,"app","v1","0");
                                }
                                else{
                                    // Reached when the subcenter table is missing or still has
                                    // rows after the deletes.
                                    status = "no";
                                    tv_wait.setVisibility(View.VISIBLE);
                                    progress.show();
                                    progressbar.setVisibility(View.VISIBLE);
                                    tryLogin(useridEditext.getText().toString().trim(), useridPassword.getText().toString().trim().replaceAll("\\n", ""), status,version,fcmtoken,androidid,""+dbversion,"app","v1","0");
                                }

                            }
                        } catch (NullPointerException |NumberFormatException e) {

                        }
                    }
                    else{
                        // Offline branch: only the cached credentials and local subcenter data can
                        // admit the user.
                        try {
                            mobilenumber = sp.getValue(Loginactivity.this,"mobile_number");
                            // A missing or non-numeric stored usertype makes parseInt throw, which
                            // the catch below turns into the prompt to enable internet.
                            usertype = Integer.parseInt(sp.getValue(Loginactivity.this,"usertype"));
                            password = sp.getValue(Loginactivity.this,"user_password");
                            // Offline login needs all of: stored number, non-zero user group,
                            // stored password, exact matches with the typed text, and at least one
                            // subcenter row.
                            if (mobilenumber != null && usertype != 0 && password != null && (useridEditext.getText().toString().equals(mobilenumber)) && (useridPassword.getText().toString().equals(password)) && (subcenterTableExists) && (subcenterCount>0)) {
                                Intent intent = new Intent(Loginactivity.this, MainActivity.class);
                                intent.putExtra("Sync", "0");
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(),"Invalid Creditentials",Toast.LENGTH_SHORT).show();
                            }
                        } catch (NullPointerException | NumberFormatException e) {
                            Toast.makeText(getApplicationContext(),"Please enable your internet",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }

            case R.id.signText:{
                // Opens registration and finishes this screen, so Back from registration does not
                // return here.
                Intent i = new Intent(Loginactivity.this, RegistrationActivity.class);
                startActivity(i);
                finish();
                break;
            }
            case R.id.showImage:{
                // First tap (toggle 0) masks the password; the next restores plain text,
                // alternating from then on.
                if(passwordToggle==0){
                    passwordToggle=1;
                    useridPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }else{
                    passwordToggle=0;
                    useridPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);

                }

                break;
            }
            case R.id.forgetPasswordTV:{
                // Opens the forgot-password dialog, whose request reply is handled in
                // AsyncTaskResult under FORGOT_PASSWORD.
                showDialog();
                break;
            }
        }
    }

    private Response.Listener<String> getPostResponseListener()
    {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        };
    }

    private Response.ErrorListener getPostErrorListener()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }
    /**
     * POSTs the login form on a background thread and, on the main thread, stores the profile and
     * reference data or handles the failure; the final argument is "0" for a first attempt and "1"
     * when the user agrees to end sessions on other devices.
     */
    private void tryLogin(String usermobile, String userpass, final String status, final String versionCD, final String firebasetokenCD, final String androidCD, final String dbversion,String RequestFrom,String indicatorversion,String updationFalg)
    {
        // Shown here as well because the retry from the "Already" dialog enters this method
        // directly without passing through onClick.
        tv_wait.setVisibility(View.VISIBLE);
        // Both values go through Myutils.EncodeStr, and any line breaks in its output are removed
        // so each stays a single form value.
        String encodedMobile = Myutils.EncodeStr(usermobile.trim()).replaceAll("\\n","");
        String encodedPassword = Myutils.EncodeStr(userpass.trim()).replaceAll("\\n","");
        // Form body; for example a first login sends requiredMaster=no&app_version=<installed
        // versionCode>&updationFlag=0, and app_version comes from the versioncode field rather
        // than the versionCD argument.
        final String data = "mobile_number=" + encodedMobile + "&user_password=" + encodedPassword + "&requiredMaster=" + status + "&app_version=" + versioncode + "&fcm_token=" + firebasetokenCD + "&device_id=" + androidCD + "&appdbversion=" + dbversion+ "&requestFrom="+RequestFrom+"&indicator_version="+indicatorversion+"&updationFlag="+updationFalg;

        // The call runs in the background; its reply is handled on the main thread
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
        try {
            URL url = new URL(ServiceURL.LOGINURL);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // setDoOutput is required before getOutputStream so the form body can be written; the
            // POST method and urlencoded type match the body format built above.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
            conn.setRequestMethod("POST");
            OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
            writer.write(data);
            writer.flush();
            writer.close();
            // HttpURLConnection throws an IOException here for HTTP error statuses, which ends in
            // the null return below.
            InputStreamReader inputStreamReader = new InputStreamReader(conn.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line=bufferedReader.readLine())!=null){
                // Lines are rejoined with "\n", so the result always ends in a newline; JSONObject
                // parsing tolerates that trailing whitespace.
                stringBuilder.append(line +"\n");
            }
            String finalString = stringBuilder.toString();
            inputStreamReader.close();
            bufferedReader.close();
            return finalString;
        } catch (IOException e) {
            // Null signals any connection, write or read failure to onPostExecute.
            return null;
        }
            }

            @Override
            protected void onPostExecute(String finalString) {
            // With no reply, the progress widgets are released and the method returns before any
            // JSON parsing.
            if (finalString == null) {
                // network failure: release the screen
                progressbar.setVisibility(View.GONE);
                progress.dismiss();
                tv_wait.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection....", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(finalString);
                // Both "status" and "response" must be present; if either is missing, a
                // JSONException sends control to the "Some Error Found" path.
                boolean loginSuccess = jsonObject.getBoolean("status");
                String response = jsonObject.getString("response");
                if (loginSuccess){
                    JSONObject data_result = jsonObject.getJSONObject("data");
                    // Only the first element of the profile array is used.
                    JSONObject profile = data_result.getJSONArray("profile").getJSONObject(0);
                    int user_group = profile.getInt("user_group");
                    String email_id = profile.getString("email_id");
                    int user_status = profile.getInt("user_status");
                    String user_password = profile.getString("user_password");
                    int organization_id = profile.getInt("organization_id");
                    int designation_id = profile.getInt("designation_id");
                    int district_id = profile.getInt("district_id");
                    String mobile_number = profile.getString("mobile_number");
                    int sub_center_id = profile.getInt("sub_center_id");
                    int block_id = profile.getInt("block_id");
                    String username = profile.getString("username");
                    JSONArray subcenter_array = data_result.getJSONArray("subcenters");
                    JSONArray village_array = data_result.getJSONArray("villages");
                    JSONArray anm_array = data_result.getJSONArray("anms");
                    JSONArray asha_array = data_result.getJSONArray("ashas");
                    JSONArray indicator_array = data_result.getJSONArray("indicator");
                    JSONArray sessionData_array = data_result.getJSONArray("sessionData");
                    JSONArray session_array = data_result.getJSONArray("session");
                    // Stored VHND answers and sessions are cleared on every successful login,
                    // before any new data is written.
                    alldatabasevhnd.deleteVHNDAnswer();
                    alldatabasevhnd.deleteVHNDSession();

                    // Profile values are saved as strings; the offline and shortcut logins in
                    // onClick later compare the typed text with the saved mobile_number and
                    // user_password and parse usertype back to an int.
                    sp.save(Loginactivity.this,"usertype",String.valueOf(user_group));
                    sp.save(Loginactivity.this,"email_id",email_id);
                    sp.save(Loginactivity.this,"user_status",String.valueOf(user_status));
                    sp.save(Loginactivity.this,"user_password",user_password);
                    sp.save(Loginactivity.this,"organization_id",String.valueOf(organization_id));
                    sp.save(Loginactivity.this,"designation_id",String.valueOf(designation_id));
                    sp.save(Loginactivity.this,"district_id",String.valueOf(district_id));
                    sp.save(Loginactivity.this,"mobile_number",mobile_number);
                    sp.save(Loginactivity.this,"sub_center_id",String.valueOf(sub_center_id));
                    sp.save(Loginactivity.this,"block_id",String.valueOf(block_id));
                    sp.save(Loginactivity.this,"username",username);
                    // Local tables are replaced only if at least one of the five arrays is
                    // non-empty; if all five are empty the old rows stay and sessionData and
                    // session are not parsed.
                    if(subcenter_array.length()>0 || village_array.length()>0 || anm_array.length()>0 ||asha_array.length() >0 || indicator_array.length()>0 ){
                        alldatabasevhnd.deleteSubCenter();
                        alldatabasevhnd.deleteVillage();
                        alldatabasevhnd.deleteANM();
                        alldatabasevhnd.deleteAsha();
                        alldatabasevhnd.deleteIndicator();
                        JsonParserClass.Subcenter(subcenter_array,Loginactivity.this);
                        JsonParserClass.Village(village_array,Loginactivity.this);
                        JsonParserClass.ANM(anm_array,Loginactivity.this);
                        JsonParserClass.Asha(asha_array,Loginactivity.this);
                        JsonParserClass.indicators(indicator_array,Loginactivity.this);
                        JsonParserClass.sessionData(sessionData_array,Loginactivity.this);
                        JsonParserClass.session(session_array,Loginactivity.this);
                    }
                    // MainActivity opens only for user_status 1; for any other value the user
                    // stays on this screen once the wait indicators are hidden below.
                    if(user_status==1){
                        tv_wait.setVisibility(View.GONE);
                        progress.dismiss();
                        // Saves "hi" as the LANGUAGE preference on each successful login.
                        sp.save(Loginactivity.this, "LANGUAGE", "hi");
                        Intent intent = new Intent(Loginactivity.this, MainActivity.class);
                        intent.putExtra("Sync", "0");
                        startActivity(intent);
                        finish();
                    }

                }else{
                    // A reply containing "Already" means the account is active on another device;
                    // the user may retry with updation flag "1" or cancel.
                    if (response.contains("Already")) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Loginactivity.this);
                        alertDialogBuilder.setTitle("Security Alert");
                        alertDialogBuilder.setMessage("You are logged in with some other device.");
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Logout from other devices", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Reuses the captured status, version, token and device values, so
                                // the retry differs from the first call only in the updation flag.
                                tryLogin(useridEditext.getText().toString().trim(), useridPassword.getText().toString().trim().replaceAll("\\n", ""), status,versionCD,firebasetokenCD,androidCD,""+dbversion,"app","v1","1");
                            }
                        });
                        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialogBuilder.show();
                    }else{
                        progressbar.setVisibility(View.GONE);
                        progress.dismiss();
                        tv_wait.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), response, Toast.LENGTH_SHORT).show();
                    }

                    // Runs after either failure branch, including when the "Already" dialog is
                    // showing, so progress is dismissed and the server message is shown.
                    tv_wait.setVisibility(View.GONE);
                    progress.dismiss();
                    Toast.makeText(getApplicationContext(), response, Toast.LENGTH_SHORT).show();
                }
                // Common cleanup for both success and failure replies that parsed as JSON.
                tv_wait.setVisibility(View.GONE);
                progress.dismiss();
                progressbar.setVisibility(View.GONE);

            } catch (JSONException e1) {
                // Malformed JSON or a missing key lands here; the wait card and progress dialog
                // are hidden by the two lines after this block.
                e1.printStackTrace();
                progressbar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Some Error Found", Toast.LENGTH_SHORT).show();
            }

            // Reached after every parsed or failed parse, so the progress dialog and wait card
            // never stay up after a reply.
            progress.dismiss();
            tv_wait.setVisibility(View.GONE);
            }
        }.execute();
    }

    /**
     * Shows a non-cancelable dialog that sends the entered mobile number and device id to the
     * forgot-password endpoint; the reply is handled in AsyncTaskResult and the dialog stays open
     * until its close icon is tapped.
     */
    private void showDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialoglayout = inflater.inflate(R.layout.forgetpassword_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialoglayout);
        final EditText inputUserId = (EditText) dialoglayout.findViewById(R.id.inputUserId);
        Button submitBtn = (Button) dialoglayout.findViewById(R.id.submit_passwordBTN);
        final ImageView cancel =(ImageView)dialoglayout.findViewById(R.id.iv_Close);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank number marks the field and stops before any request is sent.
                if(inputUserId.getText().toString().trim().equals("")){
                    inputUserId.setError("Please Mobile Number");
                    inputUserId.setFocusable(true);
                    inputUserId.requestFocus();
                    return;
                }

                progress.show();
                Bundle bundle_forgotpassword = new Bundle();
                // The number is sent as typed, untrimmed and not passed through Myutils.EncodeStr
                // as the login number is.
                bundle_forgotpassword.putString("mobileNumber", inputUserId.getText().toString());
                bundle_forgotpassword.putString("device_id", androidid);
                new AsyncTaskApp(true, asyntask, Loginactivity.this,ServiceURL.FORGOT_PASSWORD,ServiceURL.FORGOT_PASSWORD).execute(bundle_forgotpassword);


            }
        });
        // Created before the close listener is attached because that listener dismisses this
        // alertDialog field.
        alertDialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();

    }
    /**
     * Checks, in order, a non-empty user id, a valid mobile number by ValidationClass, and a
     * non-empty password; the first failure sets the field error and returns false.
     */
    private boolean validation(){

        // The emptiness check uses the raw text, while the format check below works on the trimmed
        // text.
        if(useridEditext.getText().toString().equalsIgnoreCase("")){
            useridEditext.setError("Please Enter The User ID");
            return false;
        } else {
            if (!ValidationClass.isMobileNumberValidation(useridEditext.getText().toString().trim())) {
                useridEditext.setError("Please Enter The Correct Mobile Number");
                return false;
            }

        }
        if(useridPassword.getText().toString().equalsIgnoreCase("")){
            useridPassword.setError("Please Enter The Password..");
            return false;
        }

        return true;
    }

    /**
     * Checks seven runtime permissions and requests all missing ones in a single prompt; returns
     * true only when every one is already granted.
     */
    private boolean checkAndRequestPermissions() {

        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int readExternalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int access_wifi_state = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);
        int change_wifi_state = ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_WIFI_STATE);
        int access_coarse_location = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeexternalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        List<String> listPermissionsNeeded = new ArrayList<>();
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (readExternalPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (access_wifi_state != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        if (change_wifi_state != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CHANGE_WIFI_STATE);
        }
        if (access_coarse_location != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (writeexternalPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }

        // An empty list means nothing to ask, so no prompt is shown.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS: {
                // Every permission starts as granted, so any permission absent from this result,
                // such as one already granted earlier, does not count as denied.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with all requested permissions
                perms.put(android.Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.ACCESS_WIFI_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.CHANGE_WIFI_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // Overwrites the defaults with the actual outcomes; the framework gives
                    // permissions and grantResults the same length.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check whether any permission was denied
                    if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            ||perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            ||perms.get(Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                            ||perms.get(Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                            ||perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            ||perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            ||perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The rationale dialog appears only if at least one permission may still
                        // be prompted for; if the user chose not to be asked again, no dialog is
                        // shown.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                ||ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                ||ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_WIFI_STATE)
                                ||ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CHANGE_WIFI_STATE)
                                ||ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                ||ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                                ||ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            //show notification here the why this permission is necessary
                            showDialogOK("Location Services Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    // Only OK asks again; Cancel falls outside the
                                                    // switch and leaves the permissions denied.
                                                    checkAndRequestPermissions();
                                                    break;
                                            }
                                        }
                                    });
                        }

                    }
                }
            }
        }

    }

    /**
     * On the keyboard's Done action hides the soft keyboard and returns true to consume the event;
     * other actions return false and keep their default handling.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with activityResumed in onResume so MyApplication can tell whether this screen is
        // in the foreground.
        MyApplication.activityPaused();
    }
    /**
     * Handles replies from AsyncTaskApp, chosen by responsetype: a version reply may start the
     * master request, whose reply fills the master tables, and a forgot-password reply shows the
     * server message.
     */
    @Override
    public void AsyncTaskResult(String result, String responsetype) {
        if (result != null && !result.equals("")) {
            try {
                // Master data is nested under response.data and parsed into the local designation,
                // organisation, district, block and user-group tables.
                if (responsetype.equals(ServiceURL.MASTER_URL)){
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.getBoolean("status");
                    if (status){
                        JSONObject dataObject = jsonObject.getJSONObject("response").getJSONObject("data");
                        JSONArray designations = dataObject.getJSONArray("designations");
                        JSONArray organizations = dataObject.getJSONArray("organizations");
                        JSONArray district = dataObject.getJSONArray("district");
                        JSONArray block = dataObject.getJSONArray("block");
                        JSONArray vhnd_user_group = dataObject.getJSONArray("vhnd_user_group");
                        JsonParserClass.designations(designations,Loginactivity.this);
                        JsonParserClass.OrganisationParse(organizations,Loginactivity.this);
                        JsonParserClass.Distrcitparse(district,Loginactivity.this);
                        JsonParserClass.block(block,Loginactivity.this);
                        JsonParserClass.user_group_type(vhnd_user_group,Loginactivity.this);
                        // Dismissed only after all five arrays have been parsed, so the login
                        // screen stays blocked while the tables fill.
                        progress.dismiss();
                    }else{
                        progress.dismiss();
                        Toast.makeText(this,"Master sync Error",Toast.LENGTH_LONG).show();
                    }
                } else if (responsetype.equals(ServiceURL.FORGOT_PASSWORD)) {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server's message is shown as is; the forgot-password dialog itself
                    // remains open.
                    String message = jsonObject.getString("message");
                    Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
                else if(responsetype.equals(ServiceURL.GET_VERSION)){
                    JSONObject jsonObject = new JSONObject(result);
                    int storeVersionCode = jsonObject.getInt("version_code");
                    // For example a store version_code of 12 against an installed 11 shows the
                    // update dialog and skips the master sync; 11 or lower continues to the master
                    // download.
                    if(storeVersionCode > versioncode ) {
                        showUpdateDialog();
                        progress.dismiss();
                    }else{
                        progress.dismiss();
                        // Clears only the master tables before requesting them again, so the
                        // master reply refills them.
                        alldatabasevhnd.resetONLYMaster();
                        // Shown again right after the dismiss above because a new master request
                        // starts here.
                        progress.show();
                        Bundle bundle = new Bundle();
                        bundle.putString("method","getmaster");
                        bundle.putString("device_id",androidid);
                        Log.e("@Print",bundle.toString());
                        new AsyncTaskApp(true,asyntask,this, ServiceURL.MASTER_URL,ServiceURL.MASTER_URL).execute(bundle);
                    }
                }

            } catch (Exception e) {
                // Any exception, including JSON errors, dismisses progress and shows the exception
                // text.
                progress.dismiss();
                Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_SHORT).show();
            }


        }else{
            // A null or empty result from AsyncTaskApp ends here with a generic error.
            progress.dismiss();
            Toast.makeText(getApplicationContext(),"Some Error Found",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.activityResumed();
        // Reports this screen view to the application-level tracker on each resume.
        MyApplication.getInstance().trackScreenView("Login Activity ");
    }

    /**
     * Hides the keyboard if a view has focus, then finishAffinity closes this activity and all
     * activities below it in the same task with the same affinity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        View view = getCurrentFocus();
        // Hiding the keyboard on back pressed.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finishAffinity();
    }
    /**
     * Non-cancelable dialog whose only button opens the app's store listing through an ACTION_VIEW
     * intent, so the user cannot dismiss it without choosing UPDATE.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                Loginactivity.this);
        // set dialog message
        alertDialogBuilder.setMessage("A New Update is Available. Please update");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("UPDATE",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
               startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.cylara.vhndapp")));
                dialog.cancel();
            }
        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
}
