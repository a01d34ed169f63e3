/*
 * Runs the sign-up screen, where the user picks a user group from a spinner and fills in one of
 * two forms: for group "1", a district, block, sub center and ANM name chosen from local-database
 * lists; for any other group, district, block, organisation and position, with free-text rows when
 * "OTHER" is picked. A mobile number must pass an OTP round trip before the password fields are
 * unlocked, and a camera photo fills the profile image. Every server call goes through
 * AsyncTaskApp with this activity as listener, and AsyncTaskResult routes each reply by comparing
 * its flag with the ServiceURL constant that the request used. Picking a block empties the local
 * sub center, village, ANM and ASHA tables and refetches them for that block, so the sub center
 * and ANM pickers depend on that reply having been stored first. The selection codes, the
 * currently open dialog and the received OTP text live in fields shared by the click handlers, the
 * dialogs and the result callback.
 */
package com.cylara.vhndapp.Activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cylara.vhndapp.Adapter.ANMAdapter;
import com.cylara.vhndapp.Adapter.BlockAdapter;
import com.cylara.vhndapp.Adapter.DistrcimasterAdapter;
import com.cylara.vhndapp.Adapter.OrganissationAdapter;
import com.cylara.vhndapp.Adapter.PositionAdapter;
import com.cylara.vhndapp.Adapter.SubCenterAdapter;
import com.cylara.vhndapp.Common.ServiceURL;
import com.cylara.vhndapp.Common.InternetConnection;
import com.cylara.vhndapp.Common.JsonParserClass;
import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyEdittext;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Common.SessionManager;
import com.cylara.vhndapp.Common.ValidationClass;
import com.cylara.vhndapp.Model.ANMModel;
import com.cylara.vhndapp.Model.BlockModel;
import com.cylara.vhndapp.Model.DesinationModel;
import com.cylara.vhndapp.Model.DistrictMasterModel;
import com.cylara.vhndapp.Model.OrganisationModel;
import com.cylara.vhndapp.Model.SubCenterModel;
import com.cylara.vhndapp.Model.UsergroupModel;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.VHNDDatabase.RegistrationDB;
import com.cylara.vhndapp.utils.AsyncTaskApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for most form views, so onClick dispatches on view id. It is also the
 * AsyncTaskApp listener, so every server reply arrives in AsyncTaskResult whichever handler
 * started the request.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener, AsyncTaskApp.AsyncTaskListener {

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 100;
    private LinearLayout nmsignuplayout,nonnmsignLayout,orrelative,desigationlayout;
    private static final int REQUEST_CAMERA = 11;
    private static final int SELECT_FILE = 12;
    private String userChoosenTask;
    private ListView list;
    /**
     * photoTarget picks which ImageView receives the camera photo: 1 (written 01) for the ANM
     * form's picimage and 2 (written 02) for the other form's nonpicimage. With 0,
     * onCaptureImageResult sets neither. The four toggles start at 0 and flip between 0 and 1 on
     * each tap of their eye icon in onClick.
     */
    private int photoTarget=0,nmPasswordToggle=0,nmRetypePasswordToggle=0,nonPasswordToggle=0,nonRetypePasswordToggle=0;
    private RegistrationDB db;

    private List<UsergroupModel> listuser;
    private Spinner user_Spinner;
    private ImageView picimage,showImage,showImage_1,showImage_3,showImage_4;
    private ImageView  nonpicimage;
    int anmid= 0;
    private ArrayList<String> arrayList = new ArrayList<>();
    private MyEdittext nmname;
    private MyEdittext nmmonbilenumber;
    private MyEdittext nmpassword;
    private MyEdittext nmretypepassword;
    private MyEdittext nondistrict;
    private MyEdittext nmblock;
    private MyEdittext nmsubblock;
    private MyEdittext moduleDistrictText;
    private String responce;
    private MyEdittext editorganisation,noninstitute,nonposition,editdesigantion;
    private MyEdittext nonmobilenumber,nonemailid,nonpassword,nonretypepassword,nonusername,nonblock;
    private MyTextView nmregistration,nonregisterbtn;
    private MyTextView nmreset,timerTextview;
    private MyEdittext myotpEdit;
    private MyEdittext verifyOtpNMEditTextNoM;
    private MyTextView getOTPText,getOtpNONNM;
    private ALLDATABASEVHND districtMasterDB;
    private String version;
    private MyTextView nonreset;
    private RadioGroup registrionradiogroup;
    private RadioButton radioYes,radioNo;
    private DistrcimasterAdapter districtmasterAdatper;
    private BlockAdapter blockAdapter;
    private SubCenterAdapter subcenterAdapter;
    private ANMAdapter anmAdapter;
    private OrganissationAdapter organissationAdapter;
    private PositionAdapter positionadapter;
    private String  dname="null",bname="null";
    /**
     * Holds the group code of the selected spinner row, not its position; "1" means the ANM form.
     * It decides which fields the district picker, the block picker and the VERIFYOTP result reset
     * or unlock. It stays "1" until the spinner reports a selection.
     */
    private String usertype="1";
    /**
     * Hold the ids of the current picks, written by the dialog item listeners and sent in the
     * registration bundles. A value of 0 means nothing has been picked yet, which the block, sub
     * center and ANM click handlers test before querying the local database. districtcode and
     * blockcode are shared by both forms, so a pick made on one form stays set after switching
     * groups.
     */
    private int districtcode,blockcode,subcentercode,desinationcode,organizationcode,orgnisationcode,positioncode,anmcode;
    private List<DistrictMasterModel> districtMasterModelList = new ArrayList<>();
    private List<BlockModel> blockModelList = new ArrayList<>();
    private List<SubCenterModel> subCenterModelList;
    private List<ANMModel> anmModelList;
    private List<OrganisationModel> organisationModelList;
    private List<DesinationModel> positionlist;
    private SessionManager sessionManager;
    private ALLDATABASEVHND alldatabasevhnd;
    private String otpnumber;
    /**
     * mobilenumber holds the trimmed number last used to request an OTP. openDialog shows it, and
     * the verify and resend requests send it, so it must be set before the REQUESTOTP reply
     * arrives.
     */
    private String imagename,mobilenumber,pwd,username;
    private MyTextView toolbartitle;
    private ImageView toolbarimage;
    /**
     * Holds the digits of the last OTP SMS relayed by the broadcast receiver. The polling Runnable
     * in openDialog copies it into the OTP box and sets it back to null, so null means nothing new
     * has arrived.
     */
    private String receivesms;
    private String fcmtoken,androidid;
    private String anmname,sbname;
    /**
     * Holds the same object as this, assigned in onCreate and passed to every AsyncTaskApp, so
     * that anonymous listeners can hand the activity over as the reply listener.
     */
    AsyncTaskApp.AsyncTaskListener asyntaskListner;

    /**
     * Is registered for the local broadcast action "otp" only between onResume and onPause, so an
     * OTP relayed while the screen is not in the foreground is not caught.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equalsIgnoreCase("otp")) {
                // Keep only the digits of the relayed SMS text as the OTP
                final String message = intent.getStringExtra("message");
                // For a message such as "Your OTP is 482913." the stored value becomes "482913",
                // because every character that is not 0 to 9 is removed.
                String messageWithoutSpecialCharacter = message.replaceAll("[^0-9]", "");
                receivesms = messageWithoutSpecialCharacter;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_common);


        // Shows the custom abs_layout view in place of the standard title and enables the up
        // arrow; a tap on that arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        getSupportActionBar().getCustomView();
        toolbartitle=   (MyTextView) findViewById(R.id.toolbartitle);
        toolbartitle.setText(getResources().getString(R.string.sign));
        asyntaskListner=this;
        alldatabasevhnd=new ALLDATABASEVHND(this);

        // On SDK levels above Gingerbread, the main thread's StrictMode policy is replaced with
        // one that permits all operations, so disk and network calls made on the UI thread are not
        // reported by StrictMode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Order matters here: getDEVICEDETAILS creates districtMasterDB and loads the district
        // list, and the click handlers wired in initalisation use both.
        getDEVICEDETAILS();
        initalisation();
    }

    /**
     * Creates the database helpers and the session manager, loads the district list for the
     * district dialog, and reads ANDROID_ID, the Firebase token and the app version name that the
     * OTP and registration requests send. The outer catch swallows any failure, so a field can
     * stay null; for example, if the package lookup fails, pInfo stays null and reading
     * versionName throws into that catch, leaving version null.
     */
    private void getDEVICEDETAILS() {

        try {
            db = new RegistrationDB(RegistrationActivity.this);
            sessionManager = new SessionManager(RegistrationActivity.this);
            districtMasterDB = new ALLDATABASEVHND(RegistrationActivity.this);
            // The district list is read once here, and the district dialog shows this list, so
            // rows added to that table later appear only on the next onCreate.
            districtMasterModelList = districtMasterDB.getDistrcitMaster();
            androidid = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // FirebaseInstanceId.getToken returns null while no token has been generated yet, and
            // in that case fcm_token is sent as null.
            fcmtoken= FirebaseInstanceId.getInstance().getToken();

            PackageManager pm = this.getPackageManager();
            PackageInfo pInfo = null;
            try {
                pInfo = pm.getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            version = pInfo.versionName;
        } catch (Exception e) {
        }
    }

    /**
     * Looks up every form view, wires the click handlers and fills the user-group spinner from the
     * local database. Choosing a group swaps which of the two form layouts is visible and clears
     * the fields of the form that becomes visible.
     */
    private void initalisation() {

        user_Spinner = (Spinner)findViewById(R.id.user_Spinner);

        nmsignuplayout=(LinearLayout) findViewById(R.id.nmsignuplayout);
        nmsignuplayout.setFocusable(true);
        nonnmsignLayout=(LinearLayout) findViewById(R.id.nonnmsignLayout);
        nonnmsignLayout.setFocusable(true);

        orrelative=(LinearLayout) findViewById(R.id.orrelative);
        desigationlayout=(LinearLayout) findViewById(R.id.desigationlayout);
        editdesigantion=(MyEdittext)findViewById(R.id.editdesigantion);
        radioYes=(RadioButton) findViewById(R.id.radioYes);
        radioNo=(RadioButton) findViewById(R.id.radioNo);
        picimage=(ImageView) findViewById(R.id.picimage);
        nmmonbilenumber=(MyEdittext)findViewById(R.id.nmmonbilenumber);
        nmpassword=(MyEdittext)findViewById(R.id.nmpassword);
        // A tap on this field shows the verify-OTP message. After a successful VERIFYOTP reply,
        // AsyncTaskResult makes the field focusable and not clickable, so this toast stops. After
        // a failed reply it becomes not focusable and clickable again.
        nmpassword.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {

                                              Toast.makeText(getApplicationContext(),getResources().getString(R.string.veryotpmsg),Toast.LENGTH_SHORT).show();

                                          }
                                      }
        );
        nmretypepassword=(MyEdittext)findViewById(R.id.nmretypepassword);
        // Pressing Done on the keyboard of the last password field hides the soft keyboard through
        // DoneOnEditorActionListener.
        nmretypepassword.setOnEditorActionListener(new DoneOnEditorActionListener());

        nmretypepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext(),getResources().getString(R.string.veryotpmsg),Toast.LENGTH_SHORT).show();
            }
        });
        nondistrict=(MyEdittext) findViewById(R.id.nondistrict);
        moduleDistrictText=(MyEdittext)findViewById(R.id.moduleDistrictText);
        moduleDistrictText.setOnClickListener(this);
        nmblock=(MyEdittext)findViewById(R.id.nmblock);
        nmblock.setOnClickListener(this);
        nmsubblock=(MyEdittext)findViewById(R.id.nmsubblock);
        nmsubblock.setOnClickListener(this);
        nmname=(MyEdittext)findViewById(R.id.nmname);
        nmname.setOnClickListener(this);
        nmregistration=(MyTextView) findViewById(R.id.nmregistration);
        nmreset=(MyTextView)findViewById(R.id.nmreset);
        getOTPText=(MyTextView)findViewById(R.id.getOTPText);
        getOTPText.setOnClickListener(this);
        getOtpNONNM=(MyTextView)findViewById(R.id.getOtpNONNM);
        getOtpNONNM.setOnClickListener(this);
        nonblock=(MyEdittext)findViewById(R.id.nonblock);
        nonblock.setOnClickListener(this);
        nonposition=(MyEdittext)findViewById(R.id.nonposition);
        nonposition.setOnClickListener(this);
        noninstitute=(MyEdittext)findViewById(R.id.noninstitute);
        noninstitute.setOnClickListener(this);
        nondistrict.setOnClickListener(this);
        nmreset.setOnClickListener(this);
        picimage.setOnClickListener(this);
        nmregistration.setOnClickListener(this);
        showImage=(ImageView)findViewById(R.id.showImage);
        showImage.setOnClickListener(this);
        showImage_1=(ImageView)findViewById(R.id.showImage_1);
        showImage_1.setOnClickListener(this);
        showImage_3=(ImageView)findViewById(R.id.showImage_3);
        showImage_3.setOnClickListener(this);
        showImage_4=(ImageView)findViewById(R.id.showImage_4);
        showImage_4.setOnClickListener(this);

        nonusername=(MyEdittext)findViewById(R.id.nonusername);
        nonmobilenumber=(MyEdittext)findViewById(R.id.nonmobilenumber);
        nonemailid=(MyEdittext)findViewById(R.id.nonemailid);
        nonpassword=(MyEdittext)findViewById(R.id.nonpassword);
        nonpassword.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {

                                              Toast.makeText(getApplicationContext(),getResources().getString(R.string.veryotpmsg),Toast.LENGTH_SHORT).show();

                                          }
                                      }
        );
        nonretypepassword=(MyEdittext)findViewById(R.id.nonretypepassword);
        nonretypepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext(),getResources().getString(R.string.veryotpmsg),Toast.LENGTH_SHORT).show();
            }
        });
        nonretypepassword.setOnEditorActionListener(new DoneOnEditorActionListener());

        editorganisation=(MyEdittext)findViewById(R.id.editorganisation);
        nonpicimage=(ImageView)findViewById(R.id.nonpicimage);
        nonpicimage.setOnClickListener(this);
        nonregisterbtn=(MyTextView)findViewById(R.id.nonregisterbtn);
        nonregisterbtn.setOnClickListener(this);
        nonreset=(MyTextView)findViewById(R.id.nonreset);
        nonreset.setOnClickListener(this);
        listuser=new ArrayList<>();

        // The empty list is replaced at once by the rows from getuserDetails. A plain ArrayAdapter
        // shows each UsergroupModel through its toString.
        listuser=alldatabasevhnd.getuserDetails();
        adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,listuser);


        user_Spinner.setAdapter(adapter);
        // A Spinner also reports its initial selection after layout, so this listener runs once at
        // start-up and sets usertype from the first row.
        user_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Switching forms clears the text of the form being shown and restores its hint
                // colours, which validation may have turned red. Codes such as districtcode or
                // blockcode keep their last values.
                usertype=  listuser.get(position).getUsercode();
                if (usertype.equals("1"))
                {
                    nmsignuplayout.setVisibility(View.VISIBLE);
                    nonnmsignLayout.setVisibility(View.GONE);
                    moduleDistrictText.setText("");
                    nmblock.setText("");
                    nmsubblock.setText("");
                    nmname.setText("");
                    moduleDistrictText.setHintTextColor(getResources().getColor(R.color.rectcolor));
                    nmblock.setHintTextColor(getResources().getColor(R.color.rectcolor));
                    nmsubblock.setHintTextColor(getResources().getColor(R.color.rectcolor));
                    nmname.setHintTextColor(getResources().getColor(R.color.rectcolor));
                    nmmonbilenumber.setText("");
                    nmpassword.setText("");
                    nmretypepassword.setText("");

                }
                else {
                    nonnmsignLayout.setVisibility(View.VISIBLE);
                    nmsignuplayout.setVisibility(View.GONE);
                    nonusername.setText("");
                    nondistrict.setText("");
                    nonblock.setText("");
                    noninstitute.setText("");
                    nonmobilenumber.setText("");
                    nonemailid.setText("");
                    nonpassword.setText("");
                    editorganisation.setText("");
                    nonretypepassword.setText("");
                    editdesigantion.setText("");
                    nonposition.setText("");
                    nondistrict.setHintTextColor(getResources().getColor(R.color.rectcolor));
                    nonblock.setHintTextColor(getResources().getColor(R.color.rectcolor));
                    nonposition.setHintTextColor(getResources().getColor(R.color.rectcolor));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


    }

    /**
     * Adapter for the user-group spinner over listuser, assigned in initalisation.
     */
    ArrayAdapter adapter;

    /**
     * Handles every view registered with setOnClickListener(this): the two OTP buttons, the
     * cascading picker fields, the reset and register buttons, the photo pickers and the four
     * show/hide password icons.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Requests an OTP for the ANM form's number only when the number is non-empty and
            // passes ValidationClass. The reply goes to the REQUESTOTP branch of AsyncTaskResult,
            // which opens the OTP dialog for mobilenumber.
            case R.id.getOTPText:
                {
                    if (nmmonbilenumber.getText().toString().equalsIgnoreCase("")) {
                        nmmonbilenumber.setError("Please Enter   Mobile Number");
                        nmmonbilenumber.requestFocus();
                    }
                    else if (!ValidationClass.isMobileNumberValidation(nmmonbilenumber.getText().toString()))
                    {
                        nmmonbilenumber.setError("Please Enter  Correct Mobile Number");
                        nmmonbilenumber.requestFocus();
                    }else {
                        if (InternetConnection.isInternetOn(RegistrationActivity.this)) {
                            mobilenumber = nmmonbilenumber.getText().toString().trim();
                            Bundle bundle = new Bundle();
                            bundle.putString("requestType", "requestOtp");
                            bundle.putString("app_version", version);
                            bundle.putString("fcm_token", fcmtoken);
                            bundle.putString("device_id", androidid);
                            bundle.putString("mobileNo", mobilenumber);
                            // anmcode is the ANM picked last, or 0 if none was picked, because the
                            // OTP button does not require the ANM field to be filled.
                            bundle.putString("anm_id", anmcode + "");
                            bundle.putString("user_group", usertype);
                            new AsyncTaskApp(true, asyntaskListner, RegistrationActivity.this, ServiceURL.REQUESTOTP, ServiceURL.REQUESTOTP).execute(bundle);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Check On Internet Connection..", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            // Sends the same OTP request for the other form. It also sends anmcode, which that
            // form never sets, so the value is 0 unless an ANM was picked before switching groups.
            case R.id.getOtpNONNM:
                {
                    if (nonmobilenumber.getText().toString().equalsIgnoreCase("")) {
                        nonmobilenumber.setError("Please Enter   Mobile Number");
                        nonmobilenumber.requestFocus();
                    }
                    else if (!ValidationClass.isMobileNumberValidation(nonmobilenumber.getText().toString()))
                    {
                        nonmobilenumber.setError("Please Enter  Correct Mobile Number");
                        nonmobilenumber.requestFocus();
                    }else {
                        if (InternetConnection.isInternetOn(RegistrationActivity.this)) {
                            mobilenumber = nonmobilenumber.getText().toString().trim();
                            Bundle bundle = new Bundle();
                            bundle.putString("requestType", "requestOtp");
                            bundle.putString("app_version", version);
                            bundle.putString("fcm_token", fcmtoken);
                            bundle.putString("device_id", androidid);
                            bundle.putString("mobileNo", mobilenumber);
                            bundle.putString("anm_id", anmcode + "");
                            bundle.putString("user_group", usertype);
                            new AsyncTaskApp(true, asyntaskListner, RegistrationActivity.this, ServiceURL.REQUESTOTP, ServiceURL.REQUESTOTP).execute(bundle);
                            Log.e("@@@@RESPONSE_REQUEST", bundle.toString());
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Check On Internet Connection..", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            // The same district dialog method serves both forms and receives the field it should
            // fill.
            case R.id.moduleDistrictText:
                operDistrictDialog(moduleDistrictText);
                break;
            // Opening the block list for the ANM form needs a district. An empty district field
            // turns its hint red. A district code of 0, or an empty result from
            // getBlcokWithDistrict, writes "No Block Here" in red into the block field.
            case R.id.nmblock:
                if (moduleDistrictText.getText().toString().trim().equals(""))
                {
                    moduleDistrictText.setHint(getResources().getString(R.string.district));
                    moduleDistrictText.setHintTextColor(getResources().getColor(R.color.redcolor));
                }else
                {
                    if (districtcode!=0)
                    {
                        blockModelList=districtMasterDB.getBlcokWithDistrict(districtcode);
                        if (blockModelList.size()>0)
                        {
                            openBlock(nmblock);
                        }else
                        {
                            nmblock.setText("No Block Here");
                            nmblock.setTextColor(getResources().getColor(R.color.redcolor));
                        }

                    }else
                    {
                        nmblock.setText("No Block Here");
                        nmblock.setTextColor(getResources().getColor(R.color.redcolor));
                    }

                }
                break;
            // The ANM picker needs sub center text and then a non-zero subcentercode. The ANM rows
            // come from the local table that the SUBCENTER reply filled after the block was
            // picked, queried with subcentercode. With code 0, only the hint is set.
            case R.id.nmname:
                if (nmsubblock.getText().toString().trim().equals(""))
                {
                    nmsubblock.setHint(getResources().getString(R.string.subblock));
                    nmsubblock.setHintTextColor(getResources().getColor(R.color.redcolor));
                }
                else {
                    if (subcentercode != 0)
                    {
                        anmModelList = districtMasterDB.getANM(subcentercode);
                        if (anmModelList.size() > 0) {
                            openANMNAMe(nmname,subcentercode);
                        } else
                        {
                            nmname.setText("No ANM Here");
                            nmname.setTextColor(getResources().getColor(R.color.redcolor));
                        }
                    }else
                    {
                        nmname.setHint("Select ANM Name");
                        nmname.setTextColor(getResources().getColor(R.color.blackcolor));
                    }
                }
                break;
            // Registers the ANM form once validation passes and the device is online. The bundle
            // carries the picked codes plus fixed values: an empty email, "0000-00-00" dates,
            // status "0" and indicator "v1". The reply lands in the RegistraionURL branch of
            // AsyncTaskResult.
            case R.id.nmregistration:
                    if(validation()) {
                        if (InternetConnection.isInternetOn(RegistrationActivity.this)) {
                            mobilenumber=nmmonbilenumber.getText().toString();
                            pwd=nmpassword.getText().toString();
                            username=nmname.getText().toString();
                            Bundle bundle = new Bundle();
                            bundle.putString("user_group", usertype);
                            bundle.putString("username", nmname.getText().toString());
                            bundle.putInt("district_id", districtcode);
                            bundle.putInt("block_id", blockcode);
                            bundle.putInt("sub_center_id", subcentercode);
                            bundle.putInt("organization_id", organizationcode);
                            bundle.putInt("designation_id", desinationcode);
                            bundle.putString("mobile_number", nmmonbilenumber.getText().toString());
                            bundle.putString("email_id", "");
                            bundle.putString("submission_date", "0000-00-00");
                            bundle.putString("approval_date", "0000-00-00");
                            bundle.putString("user_status", "0");
                            bundle.putString("user_password", nmpassword.getText().toString());
                            bundle.putString("indicator_version", "v1");
                            bundle.putString("device_id", androidid);
                            new AsyncTaskApp(true, asyntaskListner, RegistrationActivity.this, ServiceURL.RegistraionURL, ServiceURL.RegistraionURL).execute(bundle);
                        }else
                        {
                            Toast.makeText(getApplicationContext(), "Check Internet Connection...", Toast.LENGTH_SHORT).show();
                        }
                    }
                break;
            case R.id.nmreset:

                clearData();
                break;

            // The sub center picker needs block text and a non-zero blockcode. getSubCenter takes
            // no block argument and reads whatever the last SUBCENTER reply stored; openBlock
            // empties those tables before each fetch.
            case R.id.nmsubblock:
                if (nmblock.getText().toString().trim().equals(""))
                {
                    nmblock.setHint(getResources().getString(R.string.block));
                    nmblock.setHintTextColor(getResources().getColor(R.color.redcolor));
                }else
                {
                    if (blockcode!=0)
                    {
                        subCenterModelList=districtMasterDB.getSubCenter();
                        if (subCenterModelList.size()>0)
                        {
                            openSubCenter(nmsubblock);
                        }else
                        {
                            nmsubblock.setText("No Subcenter Here");
                            nmsubblock.setTextColor(getResources().getColor(R.color.redcolor));
                        }

                    }else
                    {
                        nmsubblock.setText("No Subcenter Here");
                        nmsubblock.setTextColor(getResources().getColor(R.color.blackcolor));
                    }
                }
                break;
            // The block picker for the other form makes the same checks as nmblock, but writes its
            // "No Block Here" text in black.
            case R.id.nonblock:
                if (nondistrict.getText().toString().trim().equals(""))
                {
                    nondistrict.setHint(getResources().getString(R.string.district));
                    nondistrict.setHintTextColor(getResources().getColor(R.color.redcolor));
                }else
                {
                    if (districtcode!=0)
                    {
                        blockModelList=districtMasterDB.getBlcokWithDistrict(districtcode);
                        if (blockModelList.size()>0)
                        {

                            openBlock(nonblock);

                        }else
                        {
                            nonblock.setText("No Block Here");
                            nonblock.setTextColor(getResources().getColor(R.color.blackcolor));
                        }

                    }else
                    {
                        nonblock.setText("No Block Here");
                        nonblock.setTextColor(getResources().getColor(R.color.blackcolor));
                    }
                }
                break;
            case R.id.nondistrict:
                operDistrictDialog(nondistrict);
                break;
            // The organisation picker needs block text; an empty block field only gets a red hint.
            // The list comes from getOrganisation in the local database, and the dialog opens with
            // it.
            case R.id.noninstitute:

                if (nonblock.getText().toString().trim().equals("")){
                    nonblock.setText("");
                    nonblock.setHintTextColor(getResources().getColor(R.color.redcolor));
                }else
                {
                    organisationModelList=districtMasterDB.getOrganisation();
                    if (organisationModelList.size()>=0)
                    {
                        openDialoOrganisation(noninstitute);
                    }else
                    {
                        noninstitute.setText(getResources().getString(R.string.organisation));
                        noninstitute.setTextColor(getResources().getColor(R.color.redcolor));
                    }

                }
                break;
            // 02 here and 01 below are octal literals equal to 2 and 1. onCaptureImageResult
            // compares photoTarget with 01 and 2 to pick the ImageView.
            case R.id.nonpicimage:
                 photoTarget=02;
                selectImage();
                break;
            // The position picker needs organisation text. The positions come from getDesination
            // in the local database, and the field colour is reset to black when the dialog opens.
            case R.id.nonposition:
                if (noninstitute.getText().toString().trim().equals(""))
                {
                    noninstitute.setText("");
                    noninstitute.setHintTextColor(getResources().getColor(R.color.redcolor));
                }else
                {
                    positionlist=districtMasterDB.getDesination();
                    if (positionlist.size()>=0)
                    {
                        openDialoPosition(nonposition);
                        nonposition.setTextColor(getResources().getColor(R.color.blackcolor));
                    }else
                    {
                        nonposition.setText(getResources().getString(R.string.desination));
                        nonposition.setTextColor(getResources().getColor(R.color.redcolor));
                    }

                }
                break;
            // Registers the other form on the same endpoint as the ANM form, with orgnisationcode
            // and positioncode as organization_id and designation_id, plus the typed email. The
            // OTHER organisation and designation boxes are sent as typed, whether or not their
            // rows are visible.
            case R.id.nonregisterbtn:
    {

        if (validationNonANM())
        {
            if (InternetConnection.isInternetOn(RegistrationActivity.this)) {
                Bundle bundle = new Bundle();
                bundle.putString("user_group", usertype);
                bundle.putString("username", nonusername.getText().toString());
                bundle.putInt("district_id", districtcode);
                bundle.putInt("block_id", blockcode);
                bundle.putInt("sub_center_id", subcentercode);
                bundle.putInt("organization_id", orgnisationcode);
                bundle.putInt("designation_id", positioncode);
                bundle.putString("mobile_number", nonmobilenumber.getText().toString());
                bundle.putString("email_id", nonemailid.getText().toString());
                bundle.putString("submission_date", "0000-00-00");
                bundle.putString("approval_date", "0000-00-00");
                bundle.putString("user_status", "0");
                bundle.putString("user_password", nonpassword.getText().toString());
                bundle.putString("other_designation",editdesigantion.getText().toString());
                bundle.putString("other_organization", editorganisation.getText().toString());
                bundle.putString("indicator_version", "v1");
                bundle.putString("device_id", androidid);
                new AsyncTaskApp(true,asyntaskListner,
                        RegistrationActivity.this, ServiceURL.RegistraionURL,ServiceURL.RegistraionURL).execute(bundle);
            }else
            {
                Toast.makeText(getApplicationContext(), "Check Internet Connection...", Toast.LENGTH_SHORT).show();
            }
        }
    }
                break;
            case  R.id.nonreset:
                {
                    resetNonanmdata();
                }

                break;
            case  R.id.picimage:
                 photoTarget=01;
                selectImage();
                break;
            // Each eye icon flips its field between hidden and plain text. The toggle starts at 0,
            // so the first tap sets TYPE_TEXT_VARIATION_PASSWORD (hidden) and the second sets
            // TYPE_TEXT_VARIATION_NORMAL; the look before any tap comes from the layout.
            case R.id.showImage:
                if (nmPasswordToggle==0)
                {
                    nmPasswordToggle=1;
                    nmpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else
                {
                    nmPasswordToggle=0;
                    nmpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                break;
            case R.id.showImage_1:
                if (nmRetypePasswordToggle==0)
                {
                    nmRetypePasswordToggle=1;
                    nmretypepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else
                {
                    nmRetypePasswordToggle=0;
                    nmretypepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                break;
            case R.id.showImage_3:
                if (nonPasswordToggle==0)
                {
                    nonPasswordToggle=1;
                    nonpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else
                {
                    nonPasswordToggle=0;
                    nonpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                break;
            case R.id.showImage_4:
                if (nonRetypePasswordToggle==0)
                {
                    nonRetypePasswordToggle=1;
                    nonretypepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else
                {
                    nonRetypePasswordToggle=0;
                    nonretypepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                break;


        }

    }

    /**
     * Opens the shared list dialog with the organisations. Picking the exact, case-sensitive name
     * "OTHER" shows the free-text organisation row, and any other name hides it. The pick stores
     * orgnisationcode and clears the position field, so a position must be chosen again for the
     * new organisation.
     */
    private void openDialoOrganisation(final MyEdittext organisationField) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        MyTextView dialogHeading = (MyTextView) dialogView.findViewById(R.id.dialogtitle);
        dialogHeading.setText(getResources().getString(R.string.organisation));
        // mSearchView, list and alertDialog are fields overwritten by every picker, so setDataView
        // and the item listener act on the dialog opened last.
        mSearchView = (SearchView) dialogView.findViewById(R.id.searchView1);
        list = (ListView) dialogView.findViewById(R.id.List);
        organissationAdapter = new OrganissationAdapter(RegistrationActivity.this, organisationModelList);
        list.setAdapter(organissationAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrganisationModel dataModel = (OrganisationModel) parent.getItemAtPosition(position);
                organisationField.setText(dataModel.getOrganization_name());
                if (organisationField.getText().toString().equals("OTHER"))
                {
                    orrelative.setVisibility(View.VISIBLE);
                }else
                {
                    orrelative.setVisibility(View.GONE);
                }
                orgnisationcode=dataModel.getId();
                nonposition.setText("");
                alertDialog.dismiss();
            }

        });
        // setDataView must run after mSearchView and list point at this dialog's views, and before
        // show.
        setDataView();
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Uses the same list layout for positions. The exact name "OTHER" shows the free-text
     * designation row, and the chosen id goes to positioncode.
     */
    private void openDialoPosition(final MyEdittext positionField) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        MyTextView dialogHeading = (MyTextView) dialogView.findViewById(R.id.dialogtitle);
        dialogHeading.setText("Select Position");
        mSearchView = (SearchView) dialogView.findViewById(R.id.searchView1);
        list = (ListView) dialogView.findViewById(R.id.List);
        positionadapter = new PositionAdapter(RegistrationActivity.this, positionlist);
        list.setAdapter(positionadapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                DesinationModel dataModel = (DesinationModel) parent.getItemAtPosition(position);
                positionField.setText(dataModel.getPosition_name());
                if (positionField.getText().toString().equals("OTHER"))

                {
                    desigationlayout.setVisibility(View.VISIBLE);
                }else
                {
                    desigationlayout.setVisibility(View.GONE);
                }
                positioncode=dataModel.getId();
                alertDialog.dismiss();
            }
        });
        setDataView();
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Lists anmModelList, which the caller loaded for the sub center. The chosen id goes to
     * anmcode, which later OTP requests send as anm_id.
     */
    private void openANMNAMe(final MyEdittext anmNameField,final int subcentercode) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        MyTextView dialogHeading = (MyTextView) dialogView.findViewById(R.id.dialogtitle);
        dialogHeading.setText("Select ANM Name");
        mSearchView = (SearchView) dialogView.findViewById(R.id.searchView1);
        list = (ListView) dialogView.findViewById(R.id.List);
        anmAdapter = new ANMAdapter(RegistrationActivity.this, anmModelList);
        list.setAdapter(anmAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ANMModel dataModel = (ANMModel) parent.getItemAtPosition(position);
                anmNameField.setText(dataModel.getAnm_name());
                anmNameField.setTextColor(getResources().getColor(R.color.blackcolor));
                anmcode=dataModel.getAnm_id();

                alertDialog.dismiss();
            }
        });
        setDataView();
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Reloads subCenterModelList from the local table before showing it. Picking a sub center sets
     * subcentercode and clears the ANM name, so an ANM picked under another sub center cannot stay
     * in the field.
     */
    private void openSubCenter(final MyEdittext subCenterField) {
        subCenterModelList.clear();
        subCenterModelList=districtMasterDB.getSubCenter();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        MyTextView dialogHeading = (MyTextView) dialogView.findViewById(R.id.dialogtitle);
        dialogHeading.setText("Select Sub Center");
        mSearchView = (SearchView) dialogView.findViewById(R.id.searchView1);
        list = (ListView) dialogView.findViewById(R.id.List);
        subcenterAdapter = new SubCenterAdapter(RegistrationActivity.this, subCenterModelList);
        list.setAdapter(subcenterAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SubCenterModel dataModel = (SubCenterModel) parent.getItemAtPosition(position);
                subCenterField.setText(dataModel.getSubcenter_name());
                subcentercode=dataModel.getSubcenter_id();
                nmname.setText("");
                subCenterField.setTextColor(getResources().getColor(R.color.blackcolor));

                alertDialog.dismiss();
            }
        });
        setDataView();
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Block picker shared by both forms; the parameter shadows the nmblock field, so the picked
     * name goes into whichever field was passed. The pick sets blockcode and clears position and
     * organisation. For both user groups it then empties the local sub center, village, ANM and
     * ASHA tables and requests SUBCENTER data for the block. The ANM form also clears its sub
     * center and ANM fields.
     */
    private void openBlock(final MyEdittext nmblock) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        MyTextView dialogHeading = (MyTextView) dialogView.findViewById(R.id.dialogtitle);
        dialogHeading.setText("Select Block");
        mSearchView = (SearchView) dialogView.findViewById(R.id.searchView1);
        list = (ListView) dialogView.findViewById(R.id.List);
        blockAdapter = new BlockAdapter(RegistrationActivity.this, blockModelList);
        list.setAdapter(blockAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BlockModel dataModel = (BlockModel) parent.getItemAtPosition(position);
                nmblock.setText(dataModel.getBlock_name());
                blockcode=dataModel.getBlock_id();
                nonposition.setText("");
                noninstitute.setText("");
                if (usertype.equals("1"))
                {
                    // Deleting first means that the later getSubCenter and getANM calls read only
                    // rows stored by a SUBCENTER reply that arrives after this pick.
                    districtMasterDB.deleteSubCenter();
                    districtMasterDB.deleteVillage();
                    districtMasterDB.deleteANM();
                    districtMasterDB.deleteAsha();
                    nmsubblock.setText("");
                    nmname.setText("");
                    if (InternetConnection.isInternetOn(RegistrationActivity.this)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("block_id", blockcode + "");
                        bundle.putString("method", "getdata");
                        bundle.putString("device_id", androidid);
                        // The block id is sent as a string; the reply is stored by the SUBCENTER
                        // branch of AsyncTaskResult.
                        new AsyncTaskApp(true, asyntaskListner, RegistrationActivity.this, ServiceURL.SUBCENTER, ServiceURL.SUBCENTER).execute(bundle);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enable the Internet ", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                            districtMasterDB.deleteSubCenter();
                             districtMasterDB.deleteVillage();
                             districtMasterDB.deleteANM();
                             districtMasterDB.deleteAsha();
                    if (InternetConnection.isInternetOn(RegistrationActivity.this)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("block_id", blockcode + "");
                        bundle.putString("method", "getdata");
                        bundle.putString("device_id", androidid);
                        new AsyncTaskApp(true, asyntaskListner, RegistrationActivity.this, ServiceURL.SUBCENTER, ServiceURL.SUBCENTER).execute(bundle);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enable the Internet ", Toast.LENGTH_SHORT).show();
                    }
                }


                // The dialog closes right after the request starts, without waiting for the reply,
                // so a quick tap on the sub center field may still find empty tables.
                alertDialog.dismiss();
            }

        });
        setDataView();
        alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    private SearchView mSearchView;
    AlertDialog alertDialog;
    /**
     * District picker shared by both forms; the parameter shadows the moduleDistrictText field.
     * The pick sets districtcode and clears the dependent fields of the current form, so block,
     * sub center, ANM, organisation and position must be chosen again. The codes behind those
     * fields keep their old values until they are re-picked.
     */
    private void operDistrictDialog(final MyEdittext moduleDistrictText) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        MyTextView dialogHeading = (MyTextView) dialogView.findViewById(R.id.dialogtitle);
        dialogHeading.setText("Select District");
        mSearchView = (SearchView) dialogView.findViewById(R.id.searchView1);
        list = (ListView) dialogView.findViewById(R.id.List);
        districtmasterAdatper = new DistrcimasterAdapter(RegistrationActivity.this, districtMasterModelList);
        list.setAdapter(districtmasterAdatper);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DistrictMasterModel dataModel = (DistrictMasterModel) parent.getItemAtPosition(position);
                moduleDistrictText.setText(dataModel.getDistrict_name());
                districtcode=dataModel.getDistrict_id();
                if ("1".equals(usertype))
                {
                    nmblock.setText("");
                    nmsubblock.setText("");
                    nmname.setText("");
                    noninstitute.setText("");
                    nonposition.setText("");
                }else
                {
                    nonblock.setText("");
                    noninstitute.setText("");
                    nonposition.setText("");
                }

                alertDialog.dismiss();
            }
        });
        setDataView();
        alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
    /**
     * Sets up the search box of the dialog just built: it starts expanded, and each change to the
     * query sets or clears the ListView text filter, so the list narrows as the user types.
     * Submitting only drops focus.
     */
    private void setDataView() {
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                mSearchView.clearFocus();
                return true;
            }

            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    list.clearTextFilter();
                } else {
                    list.setFilterText(newText);
                }
                return true;
            }
        });
        mSearchView.setSubmitButtonEnabled(true);
        mSearchView.setQueryHint("Search Here");
    }

    /**
     * Shows the non-cancelable OTP dialog for the given number, starts a two-minute countdown and
     * polls for a code relayed by SMS. Verify requires the entry to be non-empty and at least six
     * characters, then sends mobileNo and otp to VERIFYOTP. That reply's branch in AsyncTaskResult
     * dismisses alertDialog, which at that point is this dialog, and unlocks the password fields.
     */
    private void openDialog( final String mobilenumber)
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.otp_dialog, null);
        dialogBuilder.setView(dialogView);
        MyEdittext myMobileNumber=(MyEdittext)dialogView.findViewById(R.id.otpmobilenumber);
        myMobileNumber.setText(mobilenumber);
         myotpEdit=(MyEdittext)dialogView.findViewById(R.id.otpeditext);
        timerTextview=(MyTextView)dialogView.findViewById(R.id.timerTextview);
        final MyTextView btnverify=(MyTextView)dialogView.findViewById(R.id.btnverify);
        btnverify.setVisibility(View.VISIBLE);
        final MyTextView btncancel=(MyTextView)dialogView.findViewById(R.id.btncancel);
        // This works out to 1000 ms × 60 × 2 = 120000 ms, a two-minute window.
        int count=   1000 * 60 * Integer.parseInt("2");
        startTimer(count, timerTextview, btnverify);
        final Handler handler=new Handler();
        // Poll every second while the dialog shows until the OTP SMS has been received, then fill it in
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (receivesms==null)
                {
                    // Polling stops once the dialog is no longer showing, so after Cancel no code
                    // is filled in. A code that arrives later stays in receivesms and is filled
                    // into the next OTP dialog on its first poll.
                    if (alertDialog.isShowing()) {
                        handler.postDelayed(this, 1000);
                    }
                }else
                {
                    myotpEdit.setText(receivesms);
                    receivesms = null;
                    btnverify.setVisibility(View.VISIBLE);
                }
            }
        },1000);


        // Any editor action on the OTP box, Done or another, keeps the verify button visible and
        // consumes the action.
        myotpEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnverify.setVisibility(View.VISIBLE);
                    return true;
                }
                btnverify.setVisibility(View.VISIBLE);
                return true;
            }
        });
        btnverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (otpVerification())
                {
                    otpnumber=myotpEdit.getText().toString().trim();
                    Bundle bundle = new Bundle();
                    bundle.putString("mobileNo",""+mobilenumber);
                    bundle.putString("otp", otpnumber);
                    new AsyncTaskApp(true,asyntaskListner,
                            RegistrationActivity.this, ServiceURL.VERIFYOTP,ServiceURL.VERIFYOTP).execute(bundle);
                }
            }

            // Rejects an empty entry and any entry shorter than six characters; for example "4829"
            // fails and "482913" passes.
            private boolean otpVerification() {
                if (myotpEdit.getText().toString().equalsIgnoreCase("")) {
                    myotpEdit.setError("Enter The Otp Number");
                    return false;
                } else if  (myotpEdit.getText().length() < 6) {
                    myotpEdit.setError("Enter The 6 Digit Otp..");
                    return false;
                 }
                 return true;
                }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog = dialogBuilder.create();
        // The dialog cannot be cancelled with back or an outside tap; only Cancel or a successful
        // verification dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    /**
     * Counts down from count ms, writing the time left into countdownTimerText each second as
     * hh:mm:ss. When the count ends, the text becomes the resend string, and tapping it restarts
     * the timer and sends a new OTP request.
     */
    private void startTimer(final int count, final MyTextView countdownTimerText, final MyTextView verify)
    {
        new  CountDownTimer(count, 1000) {

            public void onTick(long millisUntilFinished) {

                // Minutes and seconds are what is left after whole hours and whole minutes are
                // removed; with 75000 ms left that is 0 h, 1 min and 75 − 60 = 15 s, shown as
                // "00:01:15".
                String time = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                countdownTimerText.setText(time);
            }

            public void onFinish() {
                countdownTimerText.setText(getResources().getString(R.string.resendotp));
                verify.setVisibility(View.VISIBLE);
                // A new listener replaces the old one at each finish. The text check stops a tap
                // during a running countdown from resending, because the text then shows the time
                // instead.
                countdownTimerText .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (countdownTimerText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.resendotp))) {
                            int count1 = 1000 * 60 * Integer.parseInt("2");
                            // Restarts on the timerTextview field, which points at the timer view
                            // of the OTP dialog opened last.
                            startTimer(count1, timerTextview, verify);
                            Bundle bundle = new Bundle();
                            bundle.putString("app_version", version);
                            bundle.putString("fcm_token", fcmtoken);
                            bundle.putString("device_id", androidid);
                            bundle.putString("mobileNo", mobilenumber);
                            bundle.putString("anm_id", anmcode + "");
                            bundle.putString("user_group", usertype);
                            // A reply to this resend goes through the REQUESTOTP branch of
                            // AsyncTaskResult, the same as the first request.
                            new AsyncTaskApp(true, asyntaskListner, RegistrationActivity.this, ServiceURL.REQUESTOTP, ServiceURL.REQUESTOTP).execute(bundle);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Clears the other form's main text fields and puts back the placeholder photo. The email, the
     * OTHER organisation and designation boxes, and the picked codes keep their values.
     */
    private void resetNonanmdata() {
        nondistrict.setText("");
        nonblock.setText("");
        nonusername.setText("");
        noninstitute.setText("");
        nonposition.setText("");
        nonmobilenumber.setText("");
        nonpassword.setText("");
        nonretypepassword.setText("");
        nonpicimage.setImageResource(R.drawable.ic_add_a_photo_black_96dp);
    }

    /**
     * Checks the other form from top to bottom and stops at the first failure, marking that field
     * with a red hint or an error: district, block, user name, organisation (with the OTHER text
     * when the organisation is OTHER, compared ignoring case), position (likewise with the
     * designation text), mobile number, password, matching retype, and a drawable on the photo.
     */
    private boolean validationNonANM() {
        if (nondistrict.getText().toString().equalsIgnoreCase("")) {
            nondistrict.requestFocus();
            nondistrict.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }else if (nonblock.getText().toString().equalsIgnoreCase("")) {
            nonblock.requestFocus();
            nonblock.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        else if (nonusername.getText().toString().equalsIgnoreCase("")) {
            nonusername.setError("Please Enter The User Name");
            return false;
        }
        else if (noninstitute.getText().toString().equalsIgnoreCase("")) {
            noninstitute.requestFocus();
            noninstitute.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        else if (noninstitute.getText().toString().equalsIgnoreCase("OTHER"))
        {
            if (editorganisation.getText().toString().equalsIgnoreCase(""))
            {
                editorganisation.requestFocus();
                editorganisation.setHintTextColor(getResources().getColor(R.color.redcolor));
                return false;
            }

        }
        // When the OTHER organisation text is filled, the check above does not return, so control
        // falls through to the position checks that follow.
        if (nonposition.getText().toString().equalsIgnoreCase("")) {
        nonposition.requestFocus();
        nonposition.setHintTextColor(getResources().getColor(R.color.redcolor));
        return false;
    }
        if (nonposition.getText().toString().equalsIgnoreCase("OTHER"))
        {
            if (editdesigantion.getText().toString().equalsIgnoreCase(""))
            {
                editdesigantion.requestFocus();
                editdesigantion.setHintTextColor(getResources().getColor(R.color.redcolor));
                return false;
            }
        }
        if (nonmobilenumber.getText().toString().equalsIgnoreCase("")) {
            nonmobilenumber.setError("Please Enter The Mobile Number");
            return false;
        }
        else if (!ValidationClass.isMobileNumberValidation(nonmobilenumber.getText().toString().trim())) {
            nonmobilenumber.setError("Enter The Correct Mobile Number");
            return false;
        }
        else if (nonpassword.getText().toString().equalsIgnoreCase("")) {
            nonpassword.setError("Please Enter The Password");
            return false;
        }else if (nonpassword.length()<4||nonpassword.length()>10)
        {
            nonpassword.setError("Please Enter The password atleast 4 to 10 digit");
            return false;

        }
        else if (nonretypepassword.getText().toString().equalsIgnoreCase("")) {
            nonretypepassword.setError("Please Enter The Re-type Password");
            return false;
        } else if (!nonretypepassword.getText().toString().equals(nonpassword.getText().toString())) {
            nonretypepassword.setError("Please Enter The Correct Password");
            nonretypepassword.setText("");
            return false;
        }
        else if (nonpicimage.getDrawable()==null) {
            Toast.makeText(getApplicationContext(), "Please Select The Image",Toast.LENGTH_SHORT).show();
            return false;
        }

        return  true;
    }


    /**
     * Clears the ANM form's fields and restores the placeholder photo. districtcode, blockcode,
     * subcentercode and anmcode keep their values.
     */
    private void clearData() {
        moduleDistrictText.setText("");
        nmblock.setText("");
        nmsubblock.setText("");
        nmname.setText("");
        picimage.setImageResource(R.drawable.ic_add_a_photo_black_96dp);
        nmmonbilenumber.setText("");
        nmpassword.setText("");
        nmretypepassword.setText("");
    }


    /**
     * Checks the ANM form in the same first-failure order: district, block, sub center, ANM name,
     * mobile number, a password of 4 to 10 characters, matching retype, then the photo.
     */
    private boolean validation() {
        if (moduleDistrictText.getText().toString().equalsIgnoreCase("")) {
            moduleDistrictText.requestFocus();
            moduleDistrictText.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        else if (nmblock.getText().toString().equalsIgnoreCase("")) {
            nmblock.requestFocus();
            nmblock.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        else if (nmsubblock.getText().toString().equalsIgnoreCase("")) {
            nmsubblock.requestFocus();
            nmsubblock.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        else if (nmname.getText().toString().equalsIgnoreCase("")) {
            nmname.requestFocus();
            nmname.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        else if (nmmonbilenumber.getText().toString().equalsIgnoreCase("")) {
            nmmonbilenumber.setError("Please Enter The Mobile Number");
            return false;
        }
        else if (!ValidationClass.isMobileNumberValidation(nmmonbilenumber.getText().toString().trim())) {
            nmmonbilenumber.setError("Enter The Correct Mobile Number");
            return false;
        }
        else if (nmpassword.getText().toString().equalsIgnoreCase("")) {
            nmpassword.setError("Please Enter The Password");
            return false;
        }else if (nmpassword.length()<4||nmpassword.length()>10)
        {
            nmpassword.setError("Please Enter The password atleast 4 to 10 digit");
            return false;

        }
        else if (nmretypepassword.getText().toString().equalsIgnoreCase("")) {
            nmretypepassword.setError("Please Enter The Re-type Password");
            return false;
        } else if (!nmretypepassword.getText().toString().equals(nmpassword.getText().toString())) {
            nmretypepassword.setError("Please Enter The Correct Password");
            nmretypepassword.setText("");
            return false;
        }
        else if (picimage.getDrawable()==null) {
            Toast.makeText(getApplicationContext(), "Please Select The Image",Toast.LENGTH_SHORT).show();
            return false;
        }
        return  true;
    }


    /**
     * Shows the photo-source dialog, where the camera image launches cameraIntent and the OK
     * button only closes the dialog. photoTarget must be set before this call so the result goes
     * to the right ImageView.
     */
    private void selectImage() {
        final Dialog dialog = new Dialog(RegistrationActivity.this);
        dialog.setContentView(R.layout.custome_camera);

        TextView text = (TextView) dialog.findViewById(R.id.text);
        ImageView cameraimageview = (ImageView) dialog.findViewById(R.id.cameraImage);
        cameraimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraIntent();
                dialog.dismiss();
            }
        });
        MyTextView dialogButton = (MyTextView) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Without EXTRA_OUTPUT, the camera app returns a small bitmap in the result's "data" extra,
     * which onCaptureImageResult reads. REQUEST_CAMERA is the code by which onActivityResult
     * recognises the reply.
     */
    private void cameraIntent() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CAMERA);

    }
    /**
     * Scans Camera.getCameraInfo over every camera index and returns the first one that faces
     * front, or -1 when none does; with a back camera at 0 and a front one at 1 it returns 1.
     */
    private int getSpecialFacingCamera() {

        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return camIdx;
            }
        }
        return -1; // No front-facing camera found
    }

        /**
         * Handles only a RESULT_OK reply for REQUEST_CAMERA; a cancelled capture leaves the photo
         * unchanged.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_CAMERA)
                {
                    onCaptureImageResult(data);
                }

        }
    }
    /**
     * Registers the OTP receiver here and removes it in onPause, so each registration is paired
     * with one unregistration per foreground period.
     */
    @Override
    public void onResume() {

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("otp"));

        // Reports this screen to the application's screen-view tracking on every resume.
        MyApplication.getInstance().trackScreenView("Registration Activity ");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
    /**
     * Decodes the JPEG bytes into a bitmap. In portrait it mirrors the image horizontally and
     * rotates it by 90 degrees; otherwise it scales the image to 200 × 200. The converted bitmap
     * is kept only in a local variable.
     */
    public void onPictureTaken(byte[] data, Camera camera) {
        if (null != data) {
            Bitmap bitMapImage = BitmapFactory.decodeByteArray(data, 0, (data != null) ? data.length : 0);
            Bitmap converetdImage = null;
            Configuration config = getResources().getConfiguration();
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Matrix matrix = new Matrix();
                matrix.preScale(-1, 1); //For front camera
                matrix.postRotate(90);  //For front camera normal rotation
                converetdImage = Bitmap.createBitmap(bitMapImage, 0, 0, bitMapImage.getWidth(), bitMapImage.getHeight(), matrix, true);
            } else {
                converetdImage = Bitmap.createScaledBitmap(bitMapImage, 200, 200, true);
            }
        }
    }


    /**
     * Compresses the camera thumbnail to JPEG at quality 90 and writes it to a new file in the
     * external storage root, named with the current time in milliseconds plus ".jpg". It then
     * shows the thumbnail in the ImageView that photoTarget selects. Write errors are only
     * printed, and the bitmap is shown either way.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (photoTarget==01)
        {
            picimage.setImageBitmap(thumbnail);
             saveImagePic(picimage);
        }
        if (photoTarget==2)
        {
            nonpicimage.setImageBitmap(thumbnail);
            saveImagePic(nonpicimage);
        }

    }
    /**
     * Renders the ImageView's drawing cache to PNG bytes, encodes them as Base64 and decodes them
     * back; both results stay in local variables.
     */
    public void saveImagePic(ImageView imageView)
    {
        imageView.buildDrawingCache();
        Bitmap bitmap= imageView.getDrawingCache();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        byte[] image = stream.toByteArray();
        String img_str = Base64.encodeToString(image, Base64.DEFAULT);
        byte[] data1 = Base64.decode(img_str, Base64.DEFAULT);

    }

    /**
     * Shows a server message in a dialog that cannot be cancelled. Its single button opens
     * Loginactivity and closes this screen. It is used when an OTP request is refused.
     */
    private void openAlert(String s)
    {
        new AlertDialog.Builder(RegistrationActivity.this).setMessage(s).setCancelable(false).setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {             @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                                                                        Intent intent=  new Intent(RegistrationActivity.this,Loginactivity.class);
                                                                        startActivity(intent);
                                                                        finish();
                                                                    }
                                                                }
        ).show();
    }

    /**
     * Receives every AsyncTaskApp reply and picks the branch by comparing flag with the ServiceURL
     * constant given when the task was created. Each reply is JSON with a boolean "status" and a
     * "response". Any parse error or missing key lands in the outer catch, which only shows a
     * generic error toast.
     */
    @Override
    public void AsyncTaskResult(String result,String flag) {
        Log.e("@@@@RESPONSE",">>"+ result);
        try {

            if (flag.equals(ServiceURL.RegistraionURL))
            {
                JSONObject jobj = new JSONObject(result);
               boolean status=jobj.getBoolean("status");
             String response=   jobj.getString("response");
                // On success, shows the server message and returns to Loginactivity. On failure,
                // "User Already Exist" only shows the message; any other message also turns both
                // forms' mobile number text red.
                if (status)
                {
                    Toast.makeText(getApplicationContext(), ""+response, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(RegistrationActivity.this, Loginactivity.class));
                    finish();
                }else {
                    if (response.equalsIgnoreCase("User Already Exist")) {
                        Toast.makeText(getApplicationContext(), "" + response, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "" + response, Toast.LENGTH_SHORT).show();
                        nmmonbilenumber.setTextColor(getResources().getColor(R.color.redcolor));
                        nmmonbilenumber.requestFocus();
                        nonmobilenumber.setTextColor(getResources().getColor(R.color.redcolor));
                        nonmobilenumber.requestFocus();
                    }
                }
                   }
            else if (flag.equals(ServiceURL.REQUESTOTP)) {
                    JSONObject jobj = new JSONObject(result);
                 boolean status=jobj.getBoolean("status");
                 String response=jobj.getString("response");
                    // A true status with "Mobile Number Already Exist" only shows that text, and
                    // any other true status opens the OTP dialog for mobilenumber. A false status
                    // shows openAlert, whose button leaves for the login screen.
                    if (status) {

                        if (response.equalsIgnoreCase("Mobile Number Already Exist")) {
                            Toast.makeText(getApplicationContext(), "" + response, Toast.LENGTH_SHORT).show();
                        } else {
                            openDialog(mobilenumber);
                        }
                    } else {
                        openAlert(response);
                    }
            }else if (flag.equals(ServiceURL.VERIFYOTP)) {
                JSONObject jsonObject = new JSONObject(result);
                boolean status = jsonObject.getBoolean("status");
              String  res = jsonObject.getString("response");
                // On success, the OTP dialog closes, and only the current form's password pair
                // becomes typable and stops showing the verify-OTP toast. On failure, all four
                // password fields of both forms are locked again and made clickable, so a tap
                // shows that toast.
                if (status) {
                    alertDialog.dismiss();
                    if (usertype.equals("1")){
                        nmpassword.setFocusable(true);
                        nmpassword.setFocusableInTouchMode(true);
                        nmpassword.setClickable(false);
                        nmretypepassword.setFocusable(true);
                        nmretypepassword.setFocusableInTouchMode(true);
                        nmretypepassword.setClickable(false);

                    }else{
                        nonpassword.setFocusable(true);
                        nonpassword.setFocusableInTouchMode(true);
                        nonpassword.setClickable(false);
                        nonretypepassword.setFocusable(true);
                        nonretypepassword.setFocusableInTouchMode(true);
                        nonretypepassword.setClickable(false);
                    }
                } else{
                    nmpassword.setFocusable(false);
                    nmpassword.setFocusableInTouchMode(false);
                    nmretypepassword.setFocusable(false);
                    nmretypepassword.setFocusableInTouchMode(false);
                    nonpassword.setFocusable(false);
                    nonpassword.setFocusableInTouchMode(false);
                    nonretypepassword.setFocusable(false);
                    nonretypepassword.setFocusableInTouchMode(false);

                    nmpassword.setClickable(true);
                    nmretypepassword.setClickable(true);
                    nonpassword.setClickable(true);
                    nonretypepassword.setClickable(true);
                }
            }else if (flag.equals(ServiceURL.SUBCENTER)) {
                JSONObject jsonObject = new JSONObject(result);
                boolean status = jsonObject.getBoolean("status");
                if (status) {
                    JSONObject responseObject=  jsonObject.getJSONObject("response");
                    JSONObject dataobject= responseObject.getJSONObject("data");
                    JSONArray jsubcentsr=dataobject.getJSONArray("subcenters");
                    JSONArray villages=dataobject.getJSONArray("villages");
                    JSONArray anms=dataobject.getJSONArray("anms");
                    JSONArray ashas=dataobject.getJSONArray("ashas");
                    JsonParserClass.Subcenter(jsubcentsr, RegistrationActivity.this);
                    JsonParserClass.Village(villages,RegistrationActivity.this);
                    JsonParserClass.ANM(anms,RegistrationActivity.this);
                    JsonParserClass.Asha(ashas,RegistrationActivity.this);

                } else {
                    Toast.makeText(getApplicationContext(), "Error Found Try Again..", Toast.LENGTH_SHORT).show();
                }
            }
        }catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Error Found Try Again..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the soft keyboard on Done and consumes that action. For any other action it returns
     * false so the field's default handling runs.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    }

    /**
     * Back always opens Loginactivity and finishes this screen, whatever screen lies beneath it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,Loginactivity.class));
        finish();
    }



    /**
     * The up arrow opens Loginactivity and finishes this screen, as back does, then still passes
     * the item to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                startActivity(new Intent(this,Loginactivity.class));
                finish();

                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
