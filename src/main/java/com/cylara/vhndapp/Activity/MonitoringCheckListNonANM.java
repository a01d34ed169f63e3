/*
 * Builds a monitoring checklist on the device. The user first picks district, block, subcenter,
 * ANM, village and ASHA through searchable list dialogs, and the screen then generates a question
 * form at run time from the indicator rows that ALLDATABASEVHND returns for the user type. Every
 * generated widget writes into two shared maps keyed by question id: tempHashMap holds the raw
 * state used to restore widgets after a rebuild, and answerMap holds the answer text that is finally
 * stored. Answers to certain questions call hideQuestion and rebuild the whole form from a fresh
 * indicator query. Submitting validates the location fields, copies the session details into
 * SharedPreference, refuses a second session for the same village on the same day, and on
 * confirmation inserts the session and one answer row per answerMap entry; with COMINGFROM set to
 * VIEW the screen instead shows a saved session and its answers read-only.
 */
package com.cylara.vhndapp.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cylara.vhndapp.Adapter.ANMAdapter;
import com.cylara.vhndapp.Adapter.AshaAdapter;
import com.cylara.vhndapp.Adapter.BlockAdapter;
import com.cylara.vhndapp.Adapter.DistrcimasterAdapter;
import com.cylara.vhndapp.Adapter.SubCenterAdapter;
import com.cylara.vhndapp.Adapter.VillageAdapter;
import com.cylara.vhndapp.Common.ServiceURL;
import com.cylara.vhndapp.Common.InternetConnection;
import com.cylara.vhndapp.Common.JsonParserClass;
import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyEdittext;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Model.ANMModel;
import com.cylara.vhndapp.Model.AnswerModel;
import com.cylara.vhndapp.Model.AshaSpinner;
import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.Model.BlockModel;
import com.cylara.vhndapp.Model.DistrictMasterModel;
import com.cylara.vhndapp.Model.IndicatorModel;
import com.cylara.vhndapp.Model.RegistrationModel;
import com.cylara.vhndapp.Model.SubCenterModel;
import com.cylara.vhndapp.Model.VHNDSESSIONMODEL;
import com.cylara.vhndapp.Model.VillageModel;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.VHNDDatabase.DistrictMasterDB;
import com.cylara.vhndapp.utils.AsyncTaskApp;
import com.cylara.vhndapp.utils.SharedPreference;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the location fields and the submit button, and
 * AsyncTaskApp.AsyncTaskListener so that the block download reply comes back through
 * AsyncTaskResult. Almost all state lives in fields that the picker callbacks, the generated
 * question widgets and the submit path all read and write. Because of that, the order in which the
 * user fills the form decides which lists and ids are available when each later step runs.
 */
public class MonitoringCheckListNonANM extends AppCompatActivity implements View.OnClickListener, AsyncTaskApp.AsyncTaskListener {
    //  Context
    Context context;
    /**
     * Search box of whichever picker dialog was opened last. Each picker method reassigns it
     * before calling setDataView, so the query listener is always attached to the newest dialog's
     * box.
     */
    SearchView mSearchView;
    /**
     * List view of the newest picker dialog. setDataView's query listener filters whatever this
     * field holds when the user types, not the list that existed when an earlier dialog opened.
     */
    ListView list;
    //    ANSWER LIST
    private List<AnswerModel> answerList;

    /**
     * User type from the USERTYPE extra, 0 when the extra is absent. It selects the toolbar title,
     * the indicator set passed to getIndicator as a string, and the type stored with each answer
     * row.
     */
    int usertype;
    LinearLayout monitorDetailsLL;
    /**
     * Single slot for the picker or extra-option dialog that is currently open. Item callbacks
     * dismiss whatever this holds, so opening a new picker replaces the reference and the older
     * dialog can no longer be reached through it.
     */
    AlertDialog alertDialog;
    private TextView toolbartitle;
    /**
     * Container the question widgets are appended to. renderQuestions only adds views, so every
     * caller that rebuilds the form clears it first with removeAllViews; in VIEW mode it instead
     * receives question and answer label pairs.
     */
    LinearLayout viewProductLayout;
    /**
     * Indicators for the current user type, loaded once in onCreate. The dependency handlers do
     * not reuse this list; they query again so that hideQuestion changes are visible to the
     * rebuild.
     */
    List<IndicatorModel> indicatorModelList = null;
    private String androidid;
    /**
     * Together with date, gives the yyyy-MM-dd day key used to look up an existing session for the
     * chosen village. date is captured once when the activity object is constructed, not when
     * submit is pressed.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    Date date = new Date();
    /**
     * Indicator ids passed to checkList, each kept once in the order of its first call.
     */
    ArrayList<Integer> checkedPositions = new ArrayList<>();
    Intent intent;
    private ALLDATABASEVHND alldatabasevhnd;
    /**
     * Session key: the SESSIONID extra, replaced in CREATE mode by the current time in seconds.
     * Answer rows, the answersBySession map and the delete on back navigation all use this value.
     */
    String sessionid;
    private Locale myLocale;
    private String dateNew;
    /**
     * Parsed from the stored sub_center_id in onCreate; the stored value has to be numeric,
     * otherwise Integer.parseInt throws while the screen is being created.
     */
    Integer subcenterid;
    List<SubCenterModel> subCenterModelList = new ArrayList<>();
    /**
     * Gson text of the session passed in the myObject extra; only read in VIEW mode.
     */
    String jsonMyObject = "";
    /**
     * Raw widget state per question id, keyed by the id as a string: the composite radio button
     * id, the spinner position or ASHA id, typed text, a date string, or a bracketed checkbox
     * list. renderQuestions reads it to restore each widget after a rebuild; it is not the value
     * that gets stored as the answer.
     */
    HashMap<String, String> tempHashMap = new HashMap<String, String>();
    /**
     * Re-render guard shared by every dependency handler. A handler increments it and rebuilds the
     * form only when it has just reached 1, then sets it back to 0 after the nested
     * renderQuestions returns. If restoring a saved choice during that nested rebuild fires
     * another handler, that handler sees 2 and does not start a further rebuild.
     */
    int checkedflag = 0;
    /**
     * Wait dialog created in onCreate; renderQuestions dismisses it when a build finishes.
     */
    ProgressDialog mProgressDialog;
    //ANMAdapter
    private ANMAdapter anmAdapter;
    //ASHA ADAPTER
    private AshaAdapter ashaAdapter;
    /**
     * Answer text per question id, the value openDialog saves: the chosen option text, typed text,
     * a date string, a checkbox list, or an ASHA as name[id]. Its size is compared with the number
     * of rendered questions to decide whether the form is complete.
     */
    HashMap<String, String> answerMap;
    /**
     * Location fields filled top to bottom: district, block, subcenter, ANM, village, ASHA.
     * onClick refuses to open a picker while the field above it is still empty.
     */
    private MyEdittext nmblock, nmsubblock, nmname, villageName, ashaname, moduleDistrictText;
    /**
     * Declared but never assigned in this class; the subcenter name is written into
     * nmsubblock instead.
     */
    private TextView getsubcenterTextnm;
    //    SubCenterAdapter
    private SubCenterAdapter subCenterAdapter;
    /**
     * All districts, loaded once in onCreate for the district picker.
     */
    private List<DistrictMasterModel> districtMasterModelList = new ArrayList<>();
    /**
     * Blocks offered by the block picker; reloaded whenever a district is chosen.
     */
    private List<BlockModel> blockModelList = new ArrayList<>();
    //        DistrictMasterAdapter
    private DistrcimasterAdapter districtmasterAdatper;
    //      BlockAdapter
    private BlockAdapter blockAdapter;
    //        VillageAdapter
    private VillageAdapter villageAdapter;
    //      AsyncTaskListner
    private AsyncTaskApp.AsyncTaskListener asyntaskListner;
    /**
     * ANMs of the chosen subcenter, or every ANM returned by getOther_AllANM once the entry with
     * id 0 has been picked.
     */
    private List<ANMModel> anmModelList;
    //        ASHA MODEL
    private List<AshasModel> ashasModelList;
    //ASHA SPINNER
    private List<AshaSpinner> ashasInSubcenter;
    /**
     * Declared but never assigned in this class; all lookups go through alldatabasevhnd.
     */
    private DistrictMasterDB districtMasterDB;
    /**
     * Villages of the chosen subcenter, loaded together with the ANM list when the ANM field is
     * tapped, so the village picker shows the list from the last ANM tap.
     */
    private List<VillageModel> villageModelList;
    /**
     * Ids chosen in the pickers, 0 meaning not yet chosen. subcentercode gates the ANM and village
     * pickers and selects the ASHAs for the ASHA spinner questions; villageid selects the ASHAs
     * offered by the ASHA picker.
     */
    private int blockcode, subcentercode, villageid, ashaid, anmcode;
    /**
     * Submit button and the read-only session labels used in VIEW mode.
     */
    private MyTextView submitquestionmonitor, sesseionanm, sessiondistrict, sessionblock, sessionsubcenter, sessionvillage, sessionasha;
    private List<RegistrationModel> registrationModelList;
    /**
     * Created at the end of onCreate; SaveAllData reads its latitude, longitude, altitude and
     * accuracy fields at the moment submit is pressed.
     */
    private GpsTracker gpsTracker;
    SharedPreference sp;
    private ImageView toolbarimage;
    /**
     * Maps the session id to answerMap. renderQuestions puts the same answerMap object under sessionid
     * after each build, so answers added to answerMap later are still seen when openDialog walks this
     * map.
     */
    HashMap<String, HashMap<String, String>> answersBySession = new HashMap<>();
    /**
     * sessionblockid is the block whose location tables were last requested; openBlock compares a
     * new pick with it to skip reloading the same block. The other three are never assigned in this
     * class.
     */
    private int sessionblockid, sessionanmid, sessionvillageid, sessionashaid;
    LinearLayout sessionDetailsLL;
    /**
     * "1" once the ANM picker's id-0 entry has opened the full ANM list, otherwise "0";
     * SaveAllData stores it under both sessionotherANM and other_anm.
     */
    String otherAnm;
    private ScrollView scrollview;
    /**
     * Read for the first block and district lookups and in the district picker's comparison; nothing
     * in this class assigns it.
     */
    private int districtid;
    /**
     * Name looked up for districtid in onCreate; the district picker compares the chosen name with
     * it to decide whether blocks are reloaded for districtid or for the chosen district.
     */
    private String districtname;
    private String blockname;
    private ListView listview;
    /**
     * Running list of ticked checkbox texts for the checkbox question named in tempQuestionId.
     * appendArrayList toggles entries in it and may make it refer to the same list object as
     * alTemphold.
     */
    ArrayList<String> alTemp = new ArrayList<>();
    /**
     * List parsed back from a checkbox question's saved bracketed string; cleared and rebuilt at
     * the start of every appendArrayList call.
     */
    ArrayList<String> alTemphold = new ArrayList<>();
    /**
     * Declared but never filled in this class.
     */
    private List<VHNDSESSIONMODEL> vhndsessionmodelList = new ArrayList<>();
    /**
     * COMINGFROM extra: CREATE starts a new session and VIEW shows a saved one. Back navigation
     * treats null, empty and any other value the same way as CREATE.
     */
    private String comingFrom = "";
    /**
     * Last number parsed from a numeric question's field.
     */
    private double num = 0;
    /**
     * Id of the district chosen in the picker; stays 0 when the district picker is never used, and
     * SaveAllData stores that 0.
     */
    private int districtcode = 0;
    /**
     * Display names captured by the pickers; SaveAllData copies them into the session preferences.
     */
    private String districtName = "", blockName = "", subcenterName = "", villagename = "", ashaName = "", anmName = "";
    /**
     * Number of indicators in the last rendered list, header rows included. openDialog subtracts
     * getIndicatorCount from it to get the number of answers a complete form must have.
     */
    private Integer renderCount = 0;
    private boolean render = true;
    /**
     * Formatter of sessionidsubmitdate, and the timestamp SaveAllData saves first; like date, date1
     * is captured when the activity object is constructed.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    Date date1 = new Date();
    /**
     * Saved app language read in onCreate; "hi" makes this screen switch to English and switch
     * back to Hindi on every exit path.
     */
    private String lang = "";
    /**
     * Bounds of the numeric question last typed in: its validation string's, or 0 and the
     * largest double when it has none.
     */
    private double min, max;
    String userid;
    /**
     * Set to false whenever a saved position is restored into a fixed-option spinner.
     */
    boolean flagdropdown = true;
    /**
     * Counter for question 486's spinner. It is reset to 0 at the start of each render, lowered by
     * 1 when a saved position is restored, and raised by each selection callback; the hide logic
     * runs only at 1 or more, so the callback caused by a restore does not start another rebuild.
     */
    private int check = 0;
    /**
     * Checkbox question whose ticks alTemp currently holds. It is reset to empty on each render,
     * so the first click after a rebuild reloads the ticks from the saved string.
     */
    private String tempQuestionId = "";
    /**
     * Session shown in VIEW mode, decoded from jsonMyObject with Gson.
     */
    VHNDSESSIONMODEL myObject;

    /**
     * Sets up the custom action bar and the wait dialog, reads the extras, picks the toolbar title
     * and language, wires the location fields and the submit button, then branches on COMINGFROM:
     * CREATE prepares a new session id, VIEW fills the read-only session panel and lists the
     * stored answers.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_paper);
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        getSupportActionBar().getCustomView();
        // The wait dialog cannot be dismissed by the user; only code such as the end of
        // renderQuestions closes it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("कृपया प्रतीक्षा करें...");
        mProgressDialog.setCancelable(false);
        alldatabasevhnd = new ALLDATABASEVHND(MonitoringCheckListNonANM.this);
        // ResetIndicatorStatus runs before getIndicator further down, so the indicator list for
        // this screen is read after the reset has been applied.
        alldatabasevhnd.ResetIndicatorStatus();
        sp = new SharedPreference();
        // The stored value must parse as an int; a value that is not numeric makes parseInt throw
        // during creation.
        subcenterid = Integer.parseInt(sp.getValue(this, "sub_center_id"));
        // Device id sent as device_id with every block download request.
        androidid = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Starts as "0"; only the ANM picker's id-0 entry changes it.
        otherAnm = "0";
        intent = getIntent();
        // Default 0 when the extra is missing, which matches none of the title branches below.
        usertype = intent.getIntExtra("USERTYPE", 0);
        userid = intent.getStringExtra("MOBILE");
        sessionid = intent.getStringExtra("SESSIONID");
        comingFrom = intent.getStringExtra("COMINGFROM");
        // The user type is passed as a string, so usertype 2 queries the indicators for "2".
        indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
        dateNew = current_date();
        toolbartitle = (MyTextView) findViewById(R.id.toolbartitle);
        if (usertype == 2) {
            toolbartitle.setText(getResources().getString(R.string.montiorchecklist));
        }
        if (usertype == 3) {
            toolbartitle.setText(getResources().getString(R.string.asm));
        }
        // Type 4 also forces English through changeLang and loadLocale, independent of the saved
        // LANGUAGE preference checked further down.
        if (usertype == 4) {
            toolbartitle.setText(getResources().getString(R.string.nurse));
            // changeLang saves and applies the language, and loadLocale then reads the same value
            // back and applies it again; either way this screen continues in English.
            changeLang("en");
            loadLocale();
        }
        if (usertype == 5) {
            toolbartitle.setText(getResources().getString(R.string.familyplanning));
        }
        // Seconds since the epoch; dividing currentTimeMillis by 1000 drops the milliseconds.
        // CREATE mode uses it as the new session id.
        Long tsLong = System.currentTimeMillis() / 1000;
        context = this;
        viewProductLayout = (LinearLayout) findViewById(R.id.customOptionLL);
        sessionDetailsLL = (LinearLayout) findViewById(R.id.sessionDetailsLL);
        // Fresh answer map per screen; answersBySession and the completeness check in openDialog both depend
        // on it.
        answerMap = new HashMap<>();
        /*ASYNC TASK LISTENER*/
        asyntaskListner = this;

        monitorDetailsLL = (LinearLayout) findViewById(R.id.monitorsLL);
        /*BLOCK WITH DISTRCIT ID*/
        blockModelList = alldatabasevhnd.getBlcokWithDistrict(districtid);
        // districtname, blockname and the initial subcenter list are looked up with districtid and
        // sessionblockid as they stand at this point, before any picker has run.
        districtname = alldatabasevhnd.getDistrcitMaster(districtid);
        blockname = alldatabasevhnd.getBlockName(sessionblockid);
        subCenterModelList = alldatabasevhnd.getSubcenterList(sessionblockid);
        // The district picker reads this list; an empty list makes the district field show a red
        // "No District Here" hint instead.
        districtMasterModelList = alldatabasevhnd.getDistrcitMaster();
        moduleDistrictText = (MyEdittext) findViewById(R.id.moduleDistrictText);
        // The district and block fields start with the names looked up above, so their emptiness
        // checks in onClick pass whenever those lookups return text.
        moduleDistrictText.setText(districtname);
        moduleDistrictText.setOnClickListener(this);
        nmblock = (MyEdittext) findViewById(R.id.nmblock);
        nmblock.setText(blockname);
        nmblock.setOnClickListener(this);
        nmsubblock = (MyEdittext) findViewById(R.id.nmsubblock);
        nmsubblock.setOnClickListener(this);
        nmname = (MyEdittext) findViewById(R.id.nmname);
        nmname.setOnClickListener(this);
        villageName = (MyEdittext) findViewById(R.id.villageName);
        villageName.setOnClickListener(this);
        ashaname = (MyEdittext) findViewById(R.id.ashaname);
        ashaname.setOnClickListener(this);
        submitquestionmonitor = (MyTextView) findViewById(R.id.submitsurvey);
        submitquestionmonitor.setOnClickListener(this);
        // Created here but never filled in this class; VIEW mode reads answers into a local
        // list instead.
        answerList = new ArrayList<>();
//        SESSION DETAILS
        sessiondistrict = (MyTextView) findViewById(R.id.sessiondistrict);
        sessionblock = (MyTextView) findViewById(R.id.sessionblock);
        sessionsubcenter = (MyTextView) findViewById(R.id.sessionsubcenter);
        sesseionanm = (MyTextView) findViewById(R.id.sesseionanm);
        sessionvillage = (MyTextView) findViewById(R.id.sessionvillage);
        sessionasha = (MyTextView) findViewById(R.id.sessionaasha);
        // A saved Hindi preference is switched to English for the form; openDialog, onBackPressed
        // and both leave prompts switch it back to Hindi before returning to MainActivity.
        lang = sp.getValue(this, "LANGUAGE");
        if (lang.equals("hi")) {
            changeLang("en");
            loadLocale();
        }
        // In CREATE mode the form is only rendered here when an ASHA is already chosen. ashaid has
        // not been set by any picker at this point, so the form first appears when a village is
        // picked in openVillageDialog, which rebuilds the form.
        if (comingFrom.equals("CREATE")) {
            // Replaces the SESSIONID extra, so every CREATE visit writes its answers under a new
            // id.
            sessionid = tsLong.toString();
            if (indicatorModelList.size() > 0) {
                if (ashaid != 0) {
                    renderQuestions(indicatorModelList);
                }
            } else {
                // No indicators for this user type: only a toast is shown and no question widgets
                // are added.
                Toast.makeText(getApplicationContext(), "No Found", Toast.LENGTH_SHORT).show();
            }
        } else if (comingFrom.equals("VIEW")) {
            // VIEW mode hides the submit button and the location pickers and shows the read-only
            // session panel instead.
            submitquestionmonitor.setVisibility(View.GONE);
            monitorDetailsLL.setVisibility(View.GONE);
            sessionDetailsLL.setVisibility(View.VISIBLE);
            jsonMyObject = intent.getStringExtra("myObject");
            Gson gson = new Gson();
            myObject = gson.fromJson(jsonMyObject, VHNDSESSIONMODEL.class);
            // When checkOtherANM returns "1" for this session's uid, the ANM name is shown with an
            // "(other)" suffix.
            if (alldatabasevhnd.checkOtherANM(myObject.getVhnd_uid()).equals("1")) {
                sesseionanm.setText(myObject.getAnmName() + "(other)");
            } else {
                sesseionanm.setText(myObject.getAnmName());
            }
            sessiondistrict.setText(myObject.getDistrictName());
            sessionblock.setText(myObject.getBlockName());
            sessionsubcenter.setText(myObject.getSubcenterName());
            sessionvillage.setText(myObject.getVillageName());
            sessionasha.setText(myObject.getAshaName());
            // Answers stored under sessionid, each shown as a Question label, its text, an Answer
            // label, its value, and a blank TextView that separates one pair from the next.
            List<AnswerModel> answers = alldatabasevhnd.getAnswer(sessionid);
            for (int i = 0; i < answers.size(); i++) {
                AnswerModel answerModel = answers.get(i);
                TextView spacer = new TextView(this);
                MyTextView questionLabel = new MyTextView(this);
                MyTextView answerLabel = new MyTextView(this);
                spacer.setText(" ");
                questionLabel.setText("Question:");
                answerLabel.setText("Answer:");
                TextView questionText = new TextView(this);
                questionText.setText(answerModel.getIndicator_text());
                questionText.setTextColor(getResources().getColor(R.color.colorPrimary));
                TextView answerText = new TextView(this);
                answerText.setText(answerModel.getIndicator_value());
                answerText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                viewProductLayout.addView(questionLabel);
                viewProductLayout.addView(questionText);
                viewProductLayout.addView(answerLabel);
                viewProductLayout.addView(answerText);
                viewProductLayout.addView(spacer);
            }
        }
        // Created last; SaveAllData reads its location fields only when submit is pressed, after
        // onCreate has finished.
        gpsTracker = new GpsTracker(MonitoringCheckListNonANM.this);
    }


    //    dateTime
    private String current_date() {
        // Formats today as yyyy-MM-dd with Locale.ENGLISH, so the output does not follow the
        // locale that changeLang sets; day 5 of month 3 gives yyyy-03-05.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return df.format(c.getTime());
    }


    /**
     * Records an indicator id only once; repeating an id leaves the list unchanged, so the list
     * order is the order of first calls.
     */
    public void checkList(int indicator_id) {
        if (!checkedPositions.contains(indicator_id)) {
            checkedPositions.add(indicator_id);
        }
    }

    /**
     * Each location field opens its picker only when the field above it has text; otherwise the
     * empty upper field is cleared and its hint turns red. The submit button validates the
     * location fields, saves the session to preferences and checks for a same-day session in the
     * village before asking for confirmation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
//                Opening alter dialog box by passing location name
            case R.id.nmblock:
                // setText("") keeps the district field empty so its red hint is what the user
                // sees.
                if (moduleDistrictText.getText().toString().equals("")) {
                    moduleDistrictText.setHintTextColor(getResources().getColor(R.color.redcolor));
                    moduleDistrictText.setText("");
                } else {
                    openBlock(nmblock);
                }
                break;
            case R.id.nmsubblock:
                if (nmblock.getText().toString().equals("")) {
                    nmblock.setHintTextColor(getResources().getColor(R.color.redcolor));
                    nmblock.setText("");
                } else {
                    // sessionblockid is set only by openBlock when a different block is picked, so
                    // 0 means no block has been chosen on this screen yet.
                    if (sessionblockid != 0) {
                        // Reloaded on every tap, so the picker reflects the subcenter table as it
                        // stands after the latest block download.
                        subCenterModelList = alldatabasevhnd.getSubcenterList(sessionblockid);
                        if (subCenterModelList.size() > 0) {
                            openSubCenter(nmsubblock);
                            nmsubblock.setHintTextColor(getResources().getColor(R.color.blackcolor));
                        } else {
                            // The message goes into the text, which makes the subcenter field
                            // non-empty; the ANM tap then still refuses because subcentercode is
                            // 0.
                            nmsubblock.setText("No Subcenter Here");
                            nmsubblock.setHintTextColor(getResources().getColor(R.color.redcolor));
                        }
                    } else {
                        nmsubblock.setText("No Subcenter Here");
                        nmsubblock.setHintTextColor(getResources().getColor(R.color.redcolor));
                    }
                }
                break;
            case R.id.nmname:
                if (nmsubblock.getText().toString().equals("")) {
                    nmsubblock.setHintTextColor(getResources().getColor(R.color.redcolor));
                    nmsubblock.setText("");
                } else {
                    if (subcentercode != 0) {
                        // Both lists depend on the chosen subcenter: the ANMs for the ANM picker
                        // now, and the villages that openVillageDialog shows later.
                        anmModelList = alldatabasevhnd.getANMBy_Subcenter(subcentercode);
                        villageModelList = alldatabasevhnd.getVillages(subcentercode);
                        if (anmModelList.size() > 0) {
                            openANMNAMe(nmname, subcentercode);
                        } else {
                            nmname.setText("");
                            nmname.setHintTextColor(getResources().getColor(R.color.redcolor));
                        }
                    } else {
                        nmname.setText("");
                        nmname.setHintTextColor(getResources().getColor(R.color.redcolor));
                    }
                }
                break;
            case R.id.villageName:
                // The village picker needs an ANM in the field above it.
                if (nmname.getText().toString().equals("")) {
                    nmname.setText("");
                    nmname.setHintTextColor(getResources().getColor(R.color.redcolor));
                } else {
                    // subcentercode 0 means the villages loaded with the ANM list are not tied to
                    // a chosen subcenter, so the picker is not opened.
                    if (subcentercode != 0) {
                        openVillageDialog(villageName);
                    } else {
                        villageName.setHint(getResources().getString(R.string.village));
                        villageName.setHintTextColor(getResources().getColor(R.color.redcolor));
                    }
                }
                break;
            case R.id.ashaname:
                // Without a village the ASHA field shows the no-ASHA text with a red hint; that
                // text makes the field non-empty for validation.
                if (villageName.getText().toString().equals("")) {
                    ashaname.setText("");
                    ashaname.setHintTextColor(getResources().getColor(R.color.redcolor));
                    ashaname.setText(getResources().getString(R.string.noasha));
                    ashaname.setHintTextColor(getResources().getColor(R.color.redcolor));
                } else {
                    // ASHAs are queried again for villageid on each tap, so they match the village
                    // currently chosen.
                    ashasModelList = alldatabasevhnd.getASHAS(villageid);
                    if (ashasModelList.size() > 0) {
                        openAshaDialog(ashaname);
                    } else {
                        villageName.setHint(getResources().getString(R.string.village));
                        villageName.setHintTextColor(getResources().getColor(R.color.redcolor));
                        ashaname.setText(getResources().getString(R.string.noasha));
                        ashaname.setHintTextColor(getResources().getColor(R.color.redcolor));
                    }
                }
                break;
            case R.id.moduleDistrictText:
                // The district list is loaded once in onCreate, so an empty list stays empty for
                // the life of the screen.
                if (districtMasterModelList.size() > 0) {
                    operDistrictDialog(moduleDistrictText);
                } else {
                    moduleDistrictText.setHint("No District Here");
                    moduleDistrictText.requestFocus();
                    moduleDistrictText.setHintTextColor(getResources().getColor(R.color.redcolor));
                }
                break;

            case R.id.submitsurvey:
                alldatabasevhnd.getIndicatorCount();
                // validation only checks that the six location fields have text; answer
                // completeness is checked later in openDialog.
                if (validation()) {
//                    Save the session details before confirming submission
                    SaveAllData();
                    // Read back from the preference SaveAllData has just written, so the village
                    // id is the one picked on this screen; SaveAllData has to run before this
                    // line.
                    String session_villageId = sp.getValue(context, "sessionvillageid");
                    // Day key yyyy-MM-dd taken from the date field captured when the activity was
                    // constructed.
                    String sessionDay = dateFormat.format(date);
                    // A count above 0 means this village already has a session for that day and
                    // the form is not submitted. SaveAllData has already overwritten the stored
                    // session details by then.
                    if (alldatabasevhnd.recordSessionExist(Integer.parseInt(session_villageId), sessionDay) > 0) {
                        Toast.makeText(context, "एक दिन में एक गाँव में एक ही सत्र आयोजित हो सकता है |", Toast.LENGTH_SHORT).show();
                    } else {
                        openDialog();
                    }
                }
                break;
        }
    }


    /**
     * Confirmation dialog for final submission. On Yes, answerMap must hold exactly one entry per
     * rendered question minus getIndicatorCount: with 40 rendered and a count of 6, exactly 34
     * answers are needed, and 33 or 35 show the checkfield message instead. When the counts match,
     * the session is inserted, each answer replaces any earlier row for its question, and the
     * screen returns to MainActivity with Sync set to "1".
     */
    private void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(getResources().getString(R.string.finalsubmission));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int count = alldatabasevhnd.getIndicatorCount();
                // renderCount counts header rows too, so the subtraction decides how many of the
                // rendered rows need an answer.
                if (answerMap.size() == renderCount - count) {
                    // The submit time is saved again just before insertSession, overwriting the
                    // value SaveAllData wrote.
                    sp.save(MonitoringCheckListNonANM.this, "sessionidsubmitdate", dateTimeFormat.format(new Date()));
                    alldatabasevhnd.insertSession();
                    // answersBySession holds a single key, sessionid, so this walks answerMap once. Each
                    // question's existing row is deleted before inserting, so submitting again
                    // does not leave two rows for one question in this session.
                    for (Map.Entry<String, HashMap<String, String>> entry : answersBySession.entrySet()) {
                        HashMap<String, String> sessionAnswers = entry.getValue();
                        for (Map.Entry<String, String> answerEntry : sessionAnswers.entrySet()) {
                            String questionId = answerEntry.getKey();
                            String answerValue = answerEntry.getValue();
                            // Every answerMap key is a question id written with String.valueOf, so
                            // parseInt on the key succeeds.
                            if (alldatabasevhnd.ANSWEREXITS(sessionid, Integer.parseInt(questionId)) > 0) {
                                alldatabasevhnd.deleteANSWERWithEXITS(sessionid, Integer.parseInt(questionId));
                            }
                            alldatabasevhnd.InsertAnswer(sessionid, String.valueOf(usertype), questionId, answerValue);
                        }
                    }
                    Toast.makeText(context, "रिकॉर्ड सफलतापूर्वक सेव हो गया |", Toast.LENGTH_SHORT).show();
                    // Restores Hindi before leaving when that was the saved language, since
                    // onCreate switched this screen to English.
                    if (lang.equals("hi")) {
                        changeLang("hi");
                        loadLocale();
                    }
                    Intent gotomain = new Intent(MonitoringCheckListNonANM.this, MainActivity.class);
                    // USERTYPE is always 2 here, whatever type opened this screen.
                    gotomain.putExtra("USERTYPE", 2);
                    gotomain.putExtra("MOBILE", userid);
                    gotomain.putExtra("Sync", "1");
                    startActivity(gotomain);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.checkfield), Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.NO), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Checks only that each location field has text, top to bottom, stopping at the first empty
     * one and turning its hint red. A field holding a message such as the no-ASHA text counts as
     * filled.
     */
    private boolean validation() {
        if (moduleDistrictText.getText().toString().equalsIgnoreCase("")) {
            moduleDistrictText.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        if (nmblock.getText().toString().equalsIgnoreCase("")) {
            nmblock.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        if (nmsubblock.getText().toString().equalsIgnoreCase("")) {
            nmsubblock.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        if (nmname.getText().toString().equalsIgnoreCase("")) {
            nmname.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        if (villageName.getText().toString().equalsIgnoreCase("")) {
            villageName.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        if (ashaname.getText().toString().equalsIgnoreCase("")) {
            ashaname.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }
        return true;
    }

    //    Dialog Box for asha name
    private void openAshaDialog(MyEdittext ashaname) {
        // ASHA picker over ashasModelList, which onClick has just loaded for villageid. Picking an
        // entry sets the field text, ashaid and ashaName, and saves the name under asha_name.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View newView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        builder.setView(newView);
        MyTextView dialogtitle = (MyTextView) newView.findViewById(R.id.dialogtitle);
        dialogtitle.setText(getResources().getString(R.string.ashaname));
        mSearchView = (SearchView) newView.findViewById(R.id.searchView1);
        list = (ListView) newView.findViewById(R.id.List);
        // The adapter is built from the list as it is now; a later reload of ashasModelList does
        // not change an open dialog.
        ashaAdapter = new AshaAdapter(MonitoringCheckListNonANM.this, ashasModelList);
        list.setAdapter(ashaAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AshasModel ashasModel = (AshasModel) adapterView.getItemAtPosition(i);
                ashaname.setText(ashasModel.getName_of_asha());
                ashaid = ashasModel.getAsha_id();
                ashaName = ashasModel.getName_of_asha();
                sp.save(MonitoringCheckListNonANM.this, "asha_name", ashasModel.getName_of_asha());
                alertDialog.dismiss();
            }
        });
        // setDataView must follow the mSearchView and list assignments above, because it wires
        // whatever those fields hold.
        setDataView();
        alertDialog = builder.create();
        alertDialog.show();
    }

    /*Dialog Box for village name*/
    private void openVillageDialog(MyEdittext villageName) {
        // Village picker. Choosing a village clears the ASHA field, toggles question 187 according
        // to whether the village has ASHAs, and rebuilds the whole form from a fresh indicator
        // query; in CREATE mode this is where the form first appears.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View newView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        builder.setView(newView);
        MyTextView dialogtitle = (MyTextView) newView.findViewById(R.id.dialogtitle);
        dialogtitle.setText(getResources().getString(R.string.choosevillage));
        mSearchView = (SearchView) newView.findViewById(R.id.searchView1);
        list = (ListView) newView.findViewById(R.id.List);
        villageAdapter = new VillageAdapter(MonitoringCheckListNonANM.this, villageModelList);
        list.setAdapter(villageAdapter);
        list.setTextFilterEnabled(true);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VillageModel villageModel = (VillageModel) adapterView.getItemAtPosition(i);
                villageName.setText(villageModel.getVillage_name());
                villagename = villageModel.getVillage_name();
                villageid = villageModel.getVillage_id();
                ashaname.setText("");
                // ASHAs are queried for the new village so that both this branch and the ASHA
                // picker use the same village.
                ashasModelList = alldatabasevhnd.getASHAS(villageid);
                // With ASHAs, 187 is passed to hideQuestion with 0 and any stored answer for it is
                // dropped; without ASHAs it is passed with 1. Answers are dropped only when both
                // tempHashMap and answerMap hold the key, so the two maps stay in step.
                if (ashasModelList.size() > 0) {
//  Toggle the question that depends on the village having ASHAs
                    String[] myvillagequestion = {"187"};
                    for (int j = 0; j < myvillagequestion.length; j++) {
                        String qid = myvillagequestion[j];
                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                        if (tempHashMap.containsKey(qid)) {
                            if (answerMap.containsKey(qid)) {
                                tempHashMap.remove(qid);
                                answerMap.remove(qid);
                            }
                        }
                    }
                    // Raising the guard to 1 lets the check below rebuild once.
                    checkedflag++;
                } else {
                    String[] myvillagequestion = {"187"};
                    for (int j = 0; j < myvillagequestion.length; j++) {
                        String qid = myvillagequestion[j];
                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                    }
                    checkedflag++;
                }
                // A fresh query that shadows the field, so the rebuild sees the hideQuestion
                // change just made.
                List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                if (checkedflag == 1 && indicatorModelList.size() > 0) {
                    // removeAllViews comes first because renderQuestions only appends; without it
                    // every question would appear twice.
                    viewProductLayout.removeAllViews();
                    renderQuestions(indicatorModelList);
                    // Reset after the rebuild returns, ready for the next handler.
                    checkedflag = 0;
                }
                alertDialog.dismiss();
            }
        });
        setDataView();
        alertDialog = builder.create();
        alertDialog.show();
    }
    /*Dialog Box for ANM name*/
    private void openANMNAMe(MyEdittext nmname, int subcentercode) {
        // ANM picker over the subcenter's ANM list. An entry whose id is 0 does not fill the
        // field: it reopens the picker with every ANM from getOther_AllANM and sets otherAnm to
        // "1". A normal entry writes its name into the field.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View newView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        builder.setView(newView);
        MyTextView dialogtitle = (MyTextView) newView.findViewById(R.id.dialogtitle);
        dialogtitle.setText(getResources().getString(R.string.chooseanm));
        mSearchView = (SearchView) newView.findViewById(R.id.searchView1);
        list = (ListView) newView.findViewById(R.id.List);
        anmAdapter = new ANMAdapter(MonitoringCheckListNonANM.this, anmModelList);
        list.setAdapter(anmAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ANMModel anmModel = (ANMModel) adapterView.getItemAtPosition(i);
                // anmName and anmcode are set before the id check, so even the id-0 entry sets
                // them; a pick in the reopened list then overwrites both.
                anmName = anmModel.getAnm_name();
                anmcode = anmModel.getAnm_id();
                alertDialog.dismiss();
                if (anmcode == 0) {
                    anmModelList = alldatabasevhnd.getOther_AllANM();
                    if (anmModelList.size() > 0) {
                        // The qualified names reach the activity fields rather than the parameters
                        // of the same names; the nested call builds a new picker that replaces
                        // alertDialog.
                        openANMNAMe(MonitoringCheckListNonANM.this.nmname, MonitoringCheckListNonANM.this.subcentercode);
                    } else {
                        MonitoringCheckListNonANM.this.nmname.setText("");
                        MonitoringCheckListNonANM.this.nmname.setHintTextColor(getResources().getColor(R.color.redcolor));
                    }
                    otherAnm = "1";
                } else {
                    nmname.setText(anmModel.getAnm_name());
                }
            }
        });
        setDataView();
        alertDialog = builder.create();
        alertDialog.show();
    }

    /*OPEN BLOCKS DIALOG BOXS*/
    private void openBlock(MyEdittext nmblock) {
        // Block picker over blockModelList. Picking the block already requested only closes the
        // dialog; a different block clears the lower fields and, when online, deletes the local
        // subcenter, village, ANM and ASHA tables and starts a download whose reply arrives in
        // AsyncTaskResult.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View newView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        builder.setView(newView);
        mSearchView = (SearchView) newView.findViewById(R.id.searchView1);
        list = (ListView) newView.findViewById(R.id.List);
        blockAdapter = new BlockAdapter(MonitoringCheckListNonANM.this, blockModelList);
        list.setAdapter(blockAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BlockModel locationmodel = (BlockModel) adapterView.getItemAtPosition(i);
                nmblock.setText(locationmodel.getBlock_name());
                blockName = locationmodel.getBlock_name();
                blockcode = locationmodel.getBlock_id();
                // Same block as the last request: nothing is reloaded and the lower fields keep
                // their values.
                if (sessionblockid == blockcode) {
                    alertDialog.dismiss();
                } else {
                    // Recorded before the request starts; AsyncTaskResult does not change it, so a
                    // second pick of this block always takes the branch above.
                    sessionblockid = blockcode;
                    nmsubblock.setText("");
                    nmname.setText("");
                    villageName.setText("");
                    ashaname.setText("");
                    // Offline, the lower fields are emptied but the tables are not touched and no
                    // request is sent.
                    if (InternetConnection.isInternetOn(MonitoringCheckListNonANM.this)) {
                        nmsubblock.setText("");
                        nmname.setText("");
                        ashaname.setText("");
                        villageName.setText("");
                        nmsubblock.setClickable(true);
                        nmname.setClickable(true);
                        ashaname.setClickable(true);
                        villageName.setClickable(true);
                        // The delete calls run before the request is sent; AsyncTaskResult passes
                        // the downloaded arrays to JsonParserClass.
                        alldatabasevhnd.deleteSubCenter();
                        alldatabasevhnd.deleteVillage();
                        alldatabasevhnd.deleteANM();
                        alldatabasevhnd.deleteAsha();
                        // Request parameters: the block id as text, the method name getdata and
                        // the device id read in onCreate.
                        Bundle dataBundle = new Bundle();
                        dataBundle.putString("block_id", "" + blockcode);
                        dataBundle.putString("method", "getdata");
                        dataBundle.putString("device_id", androidid);
                        // AsyncTaskResult handles a reply only when its method argument equals
                        // this same endpoint string.
                        AsyncTaskApp asyncTaskApp = new AsyncTaskApp(true, asyntaskListner, MonitoringCheckListNonANM.this,
                                ServiceURL.SUBCENTER,
                                ServiceURL.SUBCENTER);
                        asyncTaskApp.execute(dataBundle);
                    } else {
                        // Non-clickable fields ignore taps, so nothing below the block can be
                        // chosen until a different block is picked while online, which makes them
                        // clickable again.
                        nmsubblock.setClickable(false);
                        nmname.setClickable(false);
                        ashaname.setClickable(false);
                        villageName.setClickable(false);
                        Toast.makeText(getApplicationContext(), "कृपया इंटरनेट कनेक्शन पर जांचें ..", Toast.LENGTH_SHORT).show();
                    }
                    alertDialog.dismiss();
                }
            }
        });
        setDataView();
        alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
    /*END BLOCK DIALOG BOXS*/

    /*DISTRICT DILOG*/
    private void operDistrictDialog(MyEdittext moduleDistrictText) {
        // District picker. Choosing the district whose name matches districtname reloads blocks
        // for districtid and keeps the lower fields; any other district reloads blocks for its own
        // id and clears block, subcenter, ANM, village and ASHA.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View newView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        builder.setView(newView);
        mSearchView = (SearchView) newView.findViewById(R.id.searchView1);
        list = (ListView) newView.findViewById(R.id.List);
        districtmasterAdatper = new DistrcimasterAdapter(MonitoringCheckListNonANM.this, districtMasterModelList);
        list.setAdapter(districtmasterAdatper);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DistrictMasterModel districtMasterModel = (DistrictMasterModel) adapterView.getItemAtPosition(i);
                districtName = districtMasterModel.getDistrict_name();
                moduleDistrictText.setText(districtMasterModel.getDistrict_name());
                districtcode = districtMasterModel.getDistrict_id();

                // The comparison uses the text just written above, that is the chosen district's
                // name.
                if (moduleDistrictText.getText().toString().equals(districtname)) {
                    blockModelList = alldatabasevhnd.getBlcokWithDistrict(districtid);
                } else {
                    blockModelList = alldatabasevhnd.getBlcokWithDistrict(districtcode);
                    nmblock.setText("");
                    nmsubblock.setHintTextColor(getResources().getColor(R.color.rectcolor));
                    nmsubblock.setText("");
                    nmname.setText("");
                    villageName.setText("");
                    ashaname.setText("");
                }
                alertDialog.dismiss();
            }
        });
        setDataView();
        alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Shared search wiring for all pickers. Typing filters the current list through ListView text
     * filtering, which needs the list's adapter to support filtering; clearing the query removes
     * the filter, and submit only drops keyboard focus.
     */
    private void setDataView() {
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchView.clearFocus();
                return true;
            }

            @Override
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
        // Submit button enabled and hint set after the listener; the order does not affect
        // filtering.
        mSearchView.setQueryHint("Search Here");
    }


    /*SUBCENTER DIALOG BOXS*/
    private void openSubCenter(MyEdittext subcenterField) {
        // Closes whichever picker alertDialog still holds before building this one, since the
        // field holds only one dialog.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View newView = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        builder.setView(newView);
        MyTextView dialogtitle = (MyTextView) newView.findViewById(R.id.dialogtitle);
        dialogtitle.setText(getResources().getString(R.string.choosesubcenter));
        mSearchView = (SearchView) newView.findViewById(R.id.searchView1);
        list = (ListView) newView.findViewById(R.id.List);
        subCenterAdapter = new SubCenterAdapter(MonitoringCheckListNonANM.this, subCenterModelList);
        list.setAdapter(subCenterAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The field passed in as subcenterField receives the subcenter name; onClick passes
                // nmsubblock. ANM and ASHA are cleared, while the village text is kept.
                SubCenterModel subCenterModel = (SubCenterModel) adapterView.getItemAtPosition(i);
                subcenterField.setText(subCenterModel.getSubcenter_name());
                subcentercode = subCenterModel.getSubcenter_id();
                subcenterName = subCenterModel.getSubcenter_name();
                nmname.setText("");
                ashaname.setText("");
                alertDialog.dismiss();
            }
        });
        setDataView();
        alertDialog = builder.create();
        alertDialog.show();

    }

    //////SAVE SESSION DETAILS TO SHARED PREFERENCES////////////////
    private void SaveAllData() {
        // Copies the chosen session details into SharedPreference under session* keys. Submit
        // calls it before the duplicate check, which reads sessionvillageid back. The GPS values
        // are whatever gpsTracker holds at that moment, and sessionvillagepopulation is always
        // written as "0".
        sp.save(MonitoringCheckListNonANM.this, "sessionid", sessionid);

//        Location selected from dropdowns//
        sp.save(MonitoringCheckListNonANM.this, "sessionblockid", String.valueOf(sessionblockid));
        sp.save(MonitoringCheckListNonANM.this, "sessionsubcenterid", String.valueOf(subcentercode));
        sp.save(MonitoringCheckListNonANM.this, "sessionvillageid", String.valueOf(villageid));
//      Get mobile  number//
        sp.save(MonitoringCheckListNonANM.this, "sessionmobileid", sp.getValue(MonitoringCheckListNonANM.this, "mobile_number"));
//        Get gps value//
        sp.save(MonitoringCheckListNonANM.this, "sessionlatitude", "" + gpsTracker.latitude);
        sp.save(MonitoringCheckListNonANM.this, "sessionlongitude", "" + gpsTracker.longitude);
        sp.save(MonitoringCheckListNonANM.this, "sessionaltitude", "" + gpsTracker.altitude);
        sp.save(MonitoringCheckListNonANM.this, "sessionaccuracy", "" + gpsTracker.accuracy);
        sp.save(MonitoringCheckListNonANM.this, "sessionidsubmitdate", dateTimeFormat.format(date1));
        sp.save(MonitoringCheckListNonANM.this, "sessionusertype", String.valueOf(usertype));
        // The key sessionashaname receives ashaid, not the ASHA's name.
        sp.save(MonitoringCheckListNonANM.this, "sessionashaname", String.valueOf(ashaid));
        sp.save(MonitoringCheckListNonANM.this, "sessionvillagepopulation", "0");
        //DISTRICT NAME AND CODE
        sp.save(MonitoringCheckListNonANM.this, "sessiondistrict", String.valueOf(districtcode));
        sp.save(MonitoringCheckListNonANM.this, "sessionanm", String.valueOf(anmcode));
        sp.save(MonitoringCheckListNonANM.this, "sessionotherANM", otherAnm);
        sp.save(MonitoringCheckListNonANM.this, "district_name", districtName);
        sp.save(MonitoringCheckListNonANM.this, "block_name", blockName);
        sp.save(MonitoringCheckListNonANM.this, "subcenter_name", subcenterName);
        sp.save(MonitoringCheckListNonANM.this, "village_name", villagename);
        sp.save(MonitoringCheckListNonANM.this, "anm_name", anmName);
        sp.save(MonitoringCheckListNonANM.this, "other_anm", otherAnm);
    }


    /**
     * In VIEW mode goes straight back to MainActivity with Sync "0". Otherwise, including a null
     * COMINGFROM, asks first through openDialog1, which discards the session's rows.
     */
    @Override
    public void onBackPressed() {
        if (comingFrom == null || comingFrom.equals("")) {
            openDialog1();
        } else if (comingFrom.equals("VIEW")) {
            // Restores Hindi before leaving, mirroring the English switch in onCreate.
            if (lang.equals("hi")) {
                changeLang("hi");
                loadLocale();
            }
            Intent gotomain = new Intent(MonitoringCheckListNonANM.this, MainActivity.class);
            gotomain.putExtra("USERTYPE", 2);
            gotomain.putExtra("MOBILE", userid);
            gotomain.putExtra("Sync", "0");
            startActivity(gotomain);
            finish();
        } else {
            openDialog1();
        }
    }

    /**
     * Leave confirmation for an unsubmitted checklist. Yes restores Hindi when it was the saved
     * language, deletes the session row and the answers stored under sessionid, and returns to
     * MainActivity with Sync "0"; No only closes the dialog.
     */
    private void openDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(getResources().getString(R.string.checklistsubmit));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (lang.equals("hi")) {
                    changeLang("hi");
                    loadLocale();
                }
                // sessionid is the id this screen created or received, so only rows under that id
                // are targeted.
                alldatabasevhnd.deleteVHND(sessionid);
                alldatabasevhnd.deleteANSWER(sessionid);
                Intent gotomain = new Intent(MonitoringCheckListNonANM.this, MainActivity.class);
                gotomain.putExtra("USERTYPE", 2);
                gotomain.putExtra("MOBILE", userid);
                gotomain.putExtra("Sync", "0");
                startActivity(gotomain);
                finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.NO), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Any action bar item, including the up arrow, shows the same leave prompt. Unlike openDialog1
     * it returns without deleting session rows. The prompt is shown and super is called right
     * away, so the return value does not depend on the answer.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(getResources().getString(R.string.checklistsubmit));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (lang.equals("hi")) {
                    changeLang("hi");
                    loadLocale();
                }
                Intent gotomain = new Intent(MonitoringCheckListNonANM.this, MainActivity.class);
                gotomain.putExtra("USERTYPE", 2);
                gotomain.putExtra("MOBILE", userid);
                gotomain.putExtra("Sync", "0");
                startActivity(gotomain);
                finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.NO), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Appends one group of widgets per indicator to viewProductLayout, chosen by indicator type: 0
     * a header only, 1 a radio group, 2 free text, 3 checkboxes, 4 a spinner, 5 date and time, 6
     * date, 7 a number. Each widget restores its state from tempHashMap and writes changes into
     * tempHashMap and answerMap. Callers must clear the layout first, since nothing is removed here.
     * Handlers on some questions call hideQuestion and call this method again with a fresh
     * indicator list.
     */
    private void renderQuestions(final List<IndicatorModel> indicatorModelList) {
        // Resetting tempQuestionId makes the first checkbox click after a rebuild start from the
        // saved string; resetting check starts question 486's counter from zero for this build.
        tempQuestionId = "";
        check = 0;
        Log.e("Called", "Render");
        // Counts every row, header rows included; openDialog relies on this number.
        renderCount = indicatorModelList.size();
        // Any exception while building stops the remaining questions but is caught here, so answersBySession
        // and the dialog dismissal below still run.
        try {
//            GET QUESTION
            for (int i = 0; i < indicatorModelList.size(); i++) {
                IndicatorModel indicatorModel = indicatorModelList.get(i);
                final String indicator_text = indicatorModel.getIndicator_text();
                final String indicator_chapt_type = indicatorModel.getIndicator_type();
                final String indicator_options = indicatorModel.getIndicator_options();
                // The question id becomes each widget's id and the prefix of radio and checkbox
                // ids, and is the key in both maps.
                final int questionId = indicatorModel.get_id();
                    /*******************************START QUSETIONS TYPE******************************************************/
                final MyTextView questions = new MyTextView(context);
                questions.setTextSize(16);
                questions.setTextColor(getResources().getColor(R.color.colorPrimary));
                questions.setPadding(5, 15, 5, 15);
                questions.setText(indicator_text);
                // Type 0 rows are headers: larger text on a coloured band and no input widget, but
                // they are still counted in renderCount.
                if (indicator_chapt_type.equals("0")) {
                    questions.setTextSize(18);
                    questions.setBackgroundColor(getResources().getColor(R.color.questioncolor));
                    questions.setTextColor(getResources().getColor(R.color.whitecolor));
                }
                // The question text is added for every type before its input widget, so each
                // widget appears directly under its text.
                viewProductLayout.addView(questions);
//                    RADIO BUTTON
                if (indicator_chapt_type.equals("1")) {
                    LinearLayout.LayoutParams paramtemp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramtemp.topMargin = 3;
                    paramtemp.bottomMargin = 3;
                    paramtemp.leftMargin = 10;
                    // Options are split on commas with any surrounding spaces removed; "Yes , No"
                    // gives "Yes" and "No".
                    List<String> indicator_optionsupdated = Arrays.asList(indicator_options.split("\\s*,\\s*"));
                    final RadioGroup rgp = new RadioGroup(context);
                    rgp.setOrientation(RadioGroup.HORIZONTAL);
                    rgp.setGravity(android.view.Gravity.LEFT);
                    // The group's id is the question id; each button's id is built from it below.
                    rgp.setId(questionId);
                    for (int j = 0; j < indicator_optionsupdated.size(); j++) {
                        RadioButton rb = new RadioButton(context);
                        rgp.addView(rb, paramtemp);
//                        RADIO ID
                        final String radioButtonId = questionId + "" + j;
                        rb.setId(Integer.parseInt(radioButtonId));
                        rb.setLayoutParams(paramtemp);
                        // The tag holds the option text, which is what answerMap stores; the
                        // composite id goes to tempHashMap.
                        rb.setTag(indicator_optionsupdated.get(j));
                        rb.setText(indicator_optionsupdated.get(j));
                        // A button is checked again when the saved composite id equals its own,
                        // e.g. a saved "2461" checks the second option of question 246.
                        if (tempHashMap.size() > 0) {
                            String savedValue = GetMyValue(String.valueOf(questionId));
                            if (savedValue != null && !savedValue.equals("")) {
                                if (savedValue.equals(radioButtonId)) {
                                    rb.setChecked(true);
                                }
                            }
                        }
                        // The group listener is set again for each option; the last assignment
                        // stays, and every assignment has the same body.
                        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // value is the option text from the tag and indexId the composite
                                // id; answerMap gets the text and tempHashMap the id used for
                                // restoring.
                                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                                String value = radioButton.getTag().toString();
                                int indexId = radioButton.getId();
                                answerMap.put(String.valueOf(questionId), value);
                                tempHashMap.put(String.valueOf(questionId), String.valueOf(indexId));
                                Log.e("@@listadded", tempHashMap.toString());
                                // Dependency rule for question 246: the first option (2460) passes
                                // 247 to hideQuestion with 1, and the second (2461) passes it with
                                // 0 and drops any answer for 247 from both maps, so an answer to
                                // 247 is not submitted after that choice. The form is then rebuilt
                                // from a fresh getIndicator query when checkedflag has just
                                // reached 1.
                                if (String.valueOf(questionId).equals("246")) {
                                    if (indexId == 2460) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(247, 1);
                                    } else if (indexId == 2461) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(247, 0);
                                        if (tempHashMap.containsKey("247")) {
                                            if (answerMap.containsKey("247")) {
                                                tempHashMap.remove("247");
                                                answerMap.remove("247");
                                            }
                                        }
                                    }
                                    // A fresh query that shadows the parameter, so the rebuild
                                    // sees the hideQuestion change made just above.
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        // Clearing first, because renderQuestions only appends.
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        // Reset after the nested build returns, ready for the next
                                        // choice.
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("256")) {
                                    // Question 256 works the other way round: only the second
                                    // option (2561) passes 257 with 1, and every other option, the
                                    // first (2560) included, passes it with 0 and drops any answer
                                    // for 257.
                                    if (indexId == 2561) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(257, 1);
                                    } else  {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(257, 0);
                                        if (tempHashMap.containsKey("257")) {
                                            if (answerMap.containsKey("257")) {
                                                tempHashMap.remove("257");
                                                answerMap.remove("257");
                                            }
                                        }
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("285")) {
                                    // Question 285 controls 286 to 289 together: option 0 (2850)
                                    // passes each with 1, option 1 (2851) passes each with 0 and
                                    // drops their answers. Any other option raises no counter, so
                                    // the rebuild check below finds checkedflag at 0 and does
                                    // nothing.
                                    if (indexId == 2850) {
                                        String[] dependentQuestions = {"286", "287", "288", "289"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 2851) {
                                        String[] dependentQuestions = {"286", "287", "288", "289"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("294")) {
                                    // Question 294 controls 295 to 298 the same way: 2940 passes
                                    // them with 1, 2941 passes them with 0 and drops their stored
                                    // answers, and any other option leaves the form as it is.
                                    if (indexId == 2940) {
                                        String[] dependentQuestions = {"295", "296", "297", "298"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 2941) {
                                        String[] dependentQuestions = {"295", "296", "297", "298"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("303")) {
                                    // Question 303 controls 304 to 307: 3030 passes them with 1,
                                    // 3031 passes them with 0 and drops their stored answers
                                    // before the rebuild.
                                    if (indexId == 3030) {
                                        String[] dependentQuestions = {"304", "305", "306", "307"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 3031) {
                                        String[] dependentQuestions = {"304", "305", "306", "307"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("290")) {
                                    // Question 290 controls 291 and 292: 2900 passes both with 1,
                                    // 2901 passes both with 0 and drops their stored answers.
                                    if (indexId == 2900) {
                                        String[] dependentQuestions = {"291", "292"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 2901) {
                                        String[] dependentQuestions = {"291", "292"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("299")) {
                                    // Question 299 controls 300 and 301: 2990 passes both with 1,
                                    // 2991 passes both with 0 and drops their stored answers.
                                    if (indexId == 2990) {
                                        String[] dependentQuestions = {"300", "301"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 2991) {
                                        String[] dependentQuestions = {"300", "301"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("308")) {
                                    // Question 308 controls 309 and 310: 3080 passes both with 1,
                                    // 3081 passes both with 0 and drops their stored answers.
                                    if (indexId == 3080) {
                                        String[] dependentQuestions = {"309", "310"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 3081) {
                                        String[] dependentQuestions = {"309", "310"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("322")) {
                                    // Question 322 controls the eight questions 323 to 330: 3220
                                    // passes them with 1, 3221 passes them with 0 and drops their
                                    // answers. 323 is one of the ASHA spinners, so its stored ASHA
                                    // id goes too.
                                    if (indexId == 3220) {
                                        String[] dependentQuestions = {"323", "324", "325", "326", "327", "328", "329", "330"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 3221) {
                                        String[] dependentQuestions = {"323", "324", "325", "326", "327", "328", "329", "330"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("331")) {
                                    // Question 331 controls 332 to 339, including the ASHA spinner
                                    // 332: 3310 passes them with 1, 3311 passes them with 0 and
                                    // drops their answers.
                                    if (indexId == 3310) {
                                        String[] dependentQuestions = {"332", "333", "334", "335", "336", "337", "338", "339"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 3311) {
                                        String[] dependentQuestions = {"332", "333", "334", "335", "336", "337", "338", "339"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("340")) {
                                    // Question 340 controls 341 to 348, including the ASHA spinner
                                    // 341: 3400 passes them with 1, 3401 passes them with 0 and
                                    // drops their answers.
                                    if (indexId == 3400) {
                                        String[] dependentQuestions = {"341", "342", "343", "344", "345", "346", "347", "348"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 3401) {
                                        String[] dependentQuestions = {"341", "342", "343", "344", "345", "346", "347", "348"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("349")) {
                                    // Question 349 controls 350 to 357, including the ASHA spinner
                                    // 350: 3490 passes them with 1, 3491 passes them with 0 and
                                    // drops their answers.
                                    if (indexId == 3490) {
                                        String[] dependentQuestions = {"350", "351", "352", "353", "354", "355", "356", "357"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 3491) {
                                        String[] dependentQuestions = {"350", "351", "352", "353", "354", "355", "356", "357"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("442")) {
                                    // Question 442 controls 443 to 446: 4420 passes them with 1,
                                    // 4421 passes them with 0 and drops their answers, including
                                    // the checkbox list saved for 446.
                                    if (indexId == 4420) {
                                        String[] dependentQuestions = {"443", "444", "445", "446"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 4421) {
                                        String[] dependentQuestions = {"443", "444", "445", "446"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("447")) {
                                    // Question 447 controls 448 to 451: 4470 passes them with 1,
                                    // 4471 passes them with 0 and drops their answers, including
                                    // the checkbox list of 451.
                                    if (indexId == 4470) {
                                        String[] dependentQuestions = {"448", "449", "450", "451"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 4471) {
                                        String[] dependentQuestions = {"448", "449", "450", "451"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("452")) {
                                    // Question 452 controls 453 to 456: 4520 passes them with 1,
                                    // 4521 passes them with 0 and drops their answers, including
                                    // the checkbox list of 456.
                                    if (indexId == 4520) {
                                        String[] dependentQuestions = {"453", "454", "455", "456"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 4521) {
                                        String[] dependentQuestions = {"453", "454", "455", "456"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("457")) {
                                    // Question 457 controls 458 to 461: 4570 passes them with 1,
                                    // 4571 passes them with 0 and drops their answers, including
                                    // the checkbox list of 461.
                                    if (indexId == 4570) {
                                        String[] dependentQuestions = {"458", "459", "460", "461"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 4571) {
                                        String[] dependentQuestions = {"458", "459", "460", "461"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("462")) {
                                    // Question 462 controls 463 to 466: 4620 passes them with 1,
                                    // 4621 passes them with 0 and drops their answers, including
                                    // the checkbox list of 466.
                                    if (indexId == 4620) {
                                        String[] dependentQuestions = {"463", "464", "465", "466"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        checkedflag++;
                                    } else if (indexId == 4621) {
                                        String[] dependentQuestions = {"463", "464", "465", "466"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("479")) {
                                    // Question 479 switches between two groups: option 0 (4790)
                                    // passes 480 to 482 with 1 and 483 with 0, dropping 483's
                                    // answer; option 1 (4791) does the reverse. Either way one
                                    // group is passed with 1 and the other with 0.
                                    if (indexId == 4790) {
                                        String[] dependentQuestions = {"480", "481", "482"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        alldatabasevhnd.hideQuestion(483, 0);
                                        if (tempHashMap.containsKey("483")) {
                                            if (answerMap.containsKey("483")) {
                                                tempHashMap.remove("483");
                                                answerMap.remove("483");
                                            }
                                        }
                                        checkedflag++;
                                    } else if (indexId == 4791) {
                                        String[] dependentQuestions = {"480", "481", "482"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        alldatabasevhnd.hideQuestion(483, 1);
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("485")) {
                                    // Question 485 switches between 486 to 489 and 490: option 0
                                    // passes the group with 1 and 490 with 0, dropping 490's
                                    // answer; option 1 drops the group's answers and passes 490
                                    // with 1. 486 is the spinner that further picks among 487 to
                                    // 489.
                                    if (indexId == 4850) {
                                        String[] dependentQuestions = {"486", "487", "488", "489"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        alldatabasevhnd.hideQuestion(490, 0);
                                        if (tempHashMap.containsKey("490")) {
                                            if (answerMap.containsKey("490")) {
                                                tempHashMap.remove("490");
                                                answerMap.remove("490");
                                            }
                                        }
                                        checkedflag++;
                                    } else if (indexId == 4851) {
                                        String[] dependentQuestions = {"486", "487", "488", "489"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        alldatabasevhnd.hideQuestion(490, 1);
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("492")) {
                                    // Question 492 switches between 493 and 494: option 0 passes
                                    // 493 with 1 and 494 with 0, dropping 494's answer; option 1
                                    // does the reverse.
                                    if (indexId == 4920) {
                                        String[] dependentQuestions = {"493"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        }
                                        alldatabasevhnd.hideQuestion(494, 0);
                                        if (tempHashMap.containsKey("494")) {
                                            if (answerMap.containsKey("494")) {
                                                tempHashMap.remove("494");
                                                answerMap.remove("494");
                                            }
                                        }
                                        checkedflag++;
                                    } else if (indexId == 4921) {
                                        String[] dependentQuestions = {"493"};
                                        for (int j = 0; j < dependentQuestions.length; j++) {
                                            String qid = dependentQuestions[j];
                                            alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                            if (tempHashMap.containsKey(qid)) {
                                                if (answerMap.containsKey(qid)) {
                                                    tempHashMap.remove(qid);
                                                    answerMap.remove(qid);
                                                }
                                            }
                                        }
                                        alldatabasevhnd.hideQuestion(494, 1);
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("503")) {
                                    // Question 503 controls 504 with the opposite order: option 0
                                    // (5030) passes 504 with 0 and drops its answer, option 1
                                    // (5031) passes it with 1.
                                    if (indexId == 5030) {
                                        String qid = "504";
                                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                        if (tempHashMap.containsKey(qid)) {
                                            if (answerMap.containsKey(qid)) {
                                                tempHashMap.remove(qid);
                                                answerMap.remove(qid);
                                            }
                                        }
                                        checkedflag++;
                                    } else if (indexId == 5031) {
                                        String qid = "504";
                                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("501")) {
                                    // Question 501 controls 502 like 503 controls 504: 5010 passes
                                    // 502 with 0 and drops its answer, 5011 passes it with 1.
                                    if (indexId == 5010) {
                                        String qid = "502";
                                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                        if (tempHashMap.containsKey(qid)) {
                                            if (answerMap.containsKey(qid)) {
                                                tempHashMap.remove(qid);
                                                answerMap.remove(qid);
                                            }
                                        }
                                        checkedflag++;
                                    } else if (indexId == 5011) {
                                        String qid = "502";
                                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("505")) {
                                    // Question 505 controls 506 the same way: 5050 passes 506 with
                                    // 0 and drops its answer, 5051 passes it with 1.
                                    if (indexId == 5050) {
                                        String qid = "506";
                                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                        if (tempHashMap.containsKey(qid)) {
                                            if (answerMap.containsKey(qid)) {
                                                tempHashMap.remove(qid);
                                                answerMap.remove(qid);
                                            }
                                        }
                                        checkedflag++;
                                    } else if (indexId == 5051) {
                                        String qid = "506";
                                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                else if (String.valueOf(questionId).equals("509")) {
                                    if (indexId == 5080) {
                                        String qid = "509";
                                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                        if (tempHashMap.containsKey(qid)) {
                                            if (answerMap.containsKey(qid)) {
                                                tempHashMap.remove(qid);
                                                answerMap.remove(qid);
                                            }
                                        }
                                        checkedflag++;
                                    } else if (indexId == 5081) {
                                        String qid = "509";
                                        alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 1);
                                        checkedflag++;
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }

                                // These blocks are separate if statements after the else-if chain;
                                // since questionId is fixed for each listener, only blocks for
                                // that id do anything. Question 480 picks between 481 and 482:
                                // 4800 passes 481 with 1 and 482 with 0, dropping 482's answer,
                                // and 4801 does the reverse.
                                if (String.valueOf(questionId).equals("480")) {
                                    if (indexId == 4800) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(481, 1);
                                        alldatabasevhnd.hideQuestion(482, 0);
                                        if (tempHashMap.containsKey("482")) {
                                            if (answerMap.containsKey("482")) {
                                                tempHashMap.remove("482");
                                                answerMap.remove("482");
                                            }
                                        }
                                    } else if (indexId == 4801) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(481, 0);
                                        if (tempHashMap.containsKey("481")) {
                                            if (answerMap.containsKey("481")) {
                                                tempHashMap.remove("481");
                                                answerMap.remove("481");
                                            }
                                        }
                                        alldatabasevhnd.hideQuestion(482, 1);
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                // Question 496 picks between 497 and 498 the same way: 4960 passes
                                // 497 with 1 and 498 with 0 and drops 498's answer, while 4961
                                // does the reverse.
                                if (String.valueOf(questionId).equals("496")) {
                                    if (indexId == 4960) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(497, 1);
                                        alldatabasevhnd.hideQuestion(498, 0);
                                        if (tempHashMap.containsKey("498")) {
                                            if (answerMap.containsKey("498")) {
                                                tempHashMap.remove("498");
                                                answerMap.remove("498");
                                            }
                                        }
                                    } else if (indexId == 4961) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(497, 0);
                                        if (tempHashMap.containsKey("497")) {
                                            if (answerMap.containsKey("497")) {
                                                tempHashMap.remove("497");
                                                answerMap.remove("497");
                                            }
                                        }
                                        alldatabasevhnd.hideQuestion(498, 1);
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                // Question 508 controls 509: 5080 passes it with 1, and 5081
                                // passes it with 0 and drops its stored answer.
                                if (String.valueOf(questionId).equals("508")) {
                                    if (indexId == 5080) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(509, 1);
                                    } else if (indexId == 5081) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(509, 0);
                                        if (tempHashMap.containsKey("509")) {
                                            if (answerMap.containsKey("509")) {
                                                tempHashMap.remove("509");
                                                answerMap.remove("509");
                                            }
                                        }
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                // Question 535 controls the checkbox question 536: 5350 passes it
                                // with 0 and drops its saved list, and 5351 passes it with 1.
                                if (String.valueOf(questionId).equals("535")) {
                                    if (indexId == 5350) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(536, 0);
                                        if (tempHashMap.containsKey("536")) {
                                            if (answerMap.containsKey("536")) {
                                                tempHashMap.remove("536");
                                                answerMap.remove("536");
                                            }
                                        }
                                    } else if (indexId == 5351) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(536, 1);
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                // Question 538 controls the checkbox question 539 the same way:
                                // 5380 passes it with 0 and drops its saved list, and 5381 passes
                                // it with 1.
                                if (String.valueOf(questionId).equals("538")) {
                                    if (indexId == 5380) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(539, 0);
                                        if (tempHashMap.containsKey("539")) {
                                            if (answerMap.containsKey("539")) {
                                                tempHashMap.remove("539");
                                                answerMap.remove("539");
                                            }
                                        }
                                    } else if (indexId == 5381) {
                                        checkedflag++;
                                        alldatabasevhnd.hideQuestion(539, 1);
                                    }
                                    List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModelList);
                                        checkedflag = 0;
                                    }
                                }
                                Log.e("@@CheckboxDelete", tempHashMap.toString());
                                // Written again after the handlers, so this question's composite
                                // id is in tempHashMap whatever the handlers removed.
                                tempHashMap.put(String.valueOf(questionId), String.valueOf(indexId));
                                Log.e("@@Log", tempHashMap + "");
                            }
                        });
                    }
                    // The group is added after all its buttons, below the question text.
                    viewProductLayout.addView(rgp, paramtemp);
                    render = true;
                }
//              ENDRADIO BUTTON
//                EDITTEXT
                if (indicator_chapt_type.equals("2")) {
                    // Free text: a single-line EditText inside a TextInputLayout, with the
                    // question id as its view id.
                    LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout textInputLayout = new TextInputLayout(context);
                    paramss.rightMargin = 20;
                    paramss.leftMargin = 20;
                    textInputLayout.setLayoutParams(paramss);
                    textInputLayout.setHint(getResources().getString(R.string.hint));
                    textInputLayout.setPadding(20, 0, 20, 0);
                    textInputLayout.setBackground(getResources().getDrawable(R.drawable.rectangle));
                    final EditText et = new EditText(context);
                    textInputLayout.addView(et);
                    et.setSingleLine(true);
                    et.setMaxLines(1);
                    et.setId(questionId);
                    viewProductLayout.addView(textInputLayout);
                    et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Only non-empty text is stored, in both maps; deleting all the text
                            // removes the last stored text.
                            if (s.length() > 0) {
                                tempHashMap.put(String.valueOf(questionId), s.toString());
                                answerMap.put(String.valueOf(questionId), s.toString());
                            } else {
                                tempHashMap.remove(String.valueOf(questionId));
                                answerMap.remove(String.valueOf(questionId));
                            }
                        }
                    });

                    // Restoring happens after the watcher is attached, so setText runs the watcher
                    // and writes the same text back into both maps.
                    if (tempHashMap.size() > 0) {
                        String savedValue = GetMyValue(String.valueOf(questionId));
                        if (savedValue != null && !savedValue.equals("")) {
                            et.setText(savedValue);
                        }
                    }
                }
//                END EDITTEXT

                if (indicator_chapt_type.equals("3")) {
                    // alTemp gets a new empty list for each checkbox question rendered, so after a
                    // rebuild clicks build their list from the saved string through
                    // appendArrayList.
                    alTemp = new ArrayList<>();
                    List<String> indicator_optionsupdated = Arrays.asList(indicator_options.split("\\s*,\\s*"));
                    for (int k = 0; k < indicator_optionsupdated.size(); k++) {
                        final CheckBox chk = new CheckBox(this);
                        chk.setTag(indicator_optionsupdated.get(k));
                        // Checkbox ids follow the radio pattern: question 446, option 2 gives
                        // 4462.
                        chk.setId(Integer.parseInt(questionId + "" + k));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = 3;
                        params.bottomMargin = 3;
                        params.leftMargin = 15;
                        final String text = indicator_optionsupdated.get(k);
                        // The checked-change listener only installs the click listener; answers
                        // are recorded on click through appendArrayList, so the setChecked calls
                        // of the restore below add no text to either map.
                        chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                chk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String checkText = view.getTag().toString();
                                        view.getId();
                                        // appendArrayList toggles this option's text in the ticked
                                        // list; that list's toString form, such as "[A, B]", is
                                        // what both maps store.
                                        ArrayList alltemparray = appendArrayList(checkText, String.valueOf(questionId), "1");
                                        answerMap.put(String.valueOf(questionId), alltemparray.toString());
                                        tempHashMap.put(String.valueOf(questionId), alltemparray.toString());
                                        Log.e("@@CheckboxClick", tempHashMap.toString());
                                    }
                                });
                            }
                        });
                        chk.setText(text);
                        viewProductLayout.addView(chk, params);
                        // Saved ticks are restored only for the question ids tested below; for any
                        // other checkbox question the boxes are drawn unticked after a rebuild.
                        if (tempHashMap.size() > 0) {
                            if (String.valueOf(questionId).equals("446")) {
                                String savedValue = GetMyValue("446");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    // The saved string comes from ArrayList.toString, such as "[A,
                                    // B]". Stripping the brackets and splitting on commas gives
                                    // "A" and " B", which is why the option text is also matched
                                    // with one or two leading spaces.
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        // Ticking a box here also installs its click listener
                                        // through the checked-change listener above.
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore as for 446, here for the checkbox question 451 that
                            // question 447 controls.
                            if (String.valueOf(questionId).equals("451")) {
                                String savedValue = GetMyValue("451");
                                if (savedValue != null && !savedValue.equals("")) {
//                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
//                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
//                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceleading = wordList.contains(text.trim());
                                    boolean spaceleadin_space = wordList.contains("  " + text);
                                    boolean spaceleadin_lead = wordList.contains(" " + text);
//                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceleading || spaceleadin_space || spaceleadin_lead) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 456, controlled by 452.
                            if (String.valueOf(questionId).equals("456")) {
                                String savedValue = GetMyValue("456");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 461, controlled by 457.
                            if (String.valueOf(questionId).equals("461")) {
                                String savedValue = GetMyValue("461");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 466, controlled by 462.
                            if (String.valueOf(questionId).equals("466")) {
                                String savedValue = GetMyValue("466");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 519; no dependency handler above refers to
                            // it.
                            if (String.valueOf(questionId).equals("519")) {
                                String savedValue = GetMyValue("519");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 520.
                            if (String.valueOf(questionId).equals("520")) {
                                String savedValue = GetMyValue("520");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 521.
                            if (String.valueOf(questionId).equals("521")) {
                                String savedValue = GetMyValue("521");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 522.
                            if (String.valueOf(questionId).equals("522")) {
                                String savedValue = GetMyValue("522");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 530.
                            if (String.valueOf(questionId).equals("530")) {
                                String savedValue = GetMyValue("530");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 532.
                            if (String.valueOf(questionId).equals("532")) {
                                String savedValue = GetMyValue("532");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 533.
                            if (String.valueOf(questionId).equals("533")) {
                                String savedValue = GetMyValue("533");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 536, controlled by 535.
                            if (String.valueOf(questionId).equals("536")) {
                                String savedValue = GetMyValue("536");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                            // Same restore for question 539, controlled by 538.
                            if (String.valueOf(questionId).equals("539")) {
                                String savedValue = GetMyValue("539");
                                if (savedValue != null && !savedValue.equals("")) {
                                    //                                    FOR REMOVE [] FROM STRING
                                    String replacted = savedValue.replace("[", "").trim().replace("]", "").trim();
                                    //                                    FOR MAKE LIST OF COMMA SEPERATED
                                    String[] array = replacted.split(",");
                                    List<String> wordList = new ArrayList<>(Arrays.asList(array));
                                    //                                    CHECK LIST CONTAINS THE STRING VALUE
                                    boolean spacelastvalue = wordList.contains(text);
                                    boolean spaceLeading = wordList.contains(text.trim());
                                    boolean spaceLeadingSpace = wordList.contains("  " + text);
                                    boolean spaceLeadingOne = wordList.contains(" " + text);
                                    //                                    IF CONTAINS SET CHECKED TRUE
                                    if (spacelastvalue || spaceLeading || spaceLeadingSpace || spaceLeadingOne) {
                                        chk.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }
                // Spinner questions. Four ids list ASHAs; all others list the options split from
                // the indicator's option string.
                if (indicator_chapt_type.equals("4")) {
//                    SPINNER
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(20, 0, 20, 0);
                    Spinner spinner;
                    // Questions 323, 332, 341 and 350 list the subcenter's ASHAs instead of fixed
                    // options, sorted by asha id with MyComparatorSub; the ArrayAdapter shows each
                    // AshaSpinner through its toString. They are the first questions of the groups
                    // that 322, 331, 340 and 349 control.
                    if (String.valueOf(questionId).equals("323")) {
                        // Queried with subcentercode, so the list follows the subcenter chosen in
                        // the location pickers.
                        ashasInSubcenter = alldatabasevhnd.getAshaBySubcenter(subcentercode);
                        Collections.sort(ashasInSubcenter, new MyComparatorSub());

                        ArrayAdapter<AshaSpinner> adapter = new ArrayAdapter<AshaSpinner>(MonitoringCheckListNonANM.this, R.layout.spiner_row, ashasInSubcenter);
                        spinner = new Spinner(this);
                        spinner.setPadding(15, 0, 20, 0);
                        spinner.setLayoutParams(params);
                        spinner.setBackground(getResources().getDrawable(R.drawable.spinner_background));
                        spinner.setId(questionId);
                        spinner.setAdapter(adapter);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    // position indexes ashasInSubcenter, the list this spinner's
                                    // adapter was built from.
                                    AshaSpinner ashaSpinner = ashasInSubcenter.get(position);
                                    if (ashaSpinner != null) {
                                        String ashaid = String.valueOf(ashaSpinner.getAsha_id());
                                        // tempHashMap keeps the ASHA id for restoring by id, while
                                        // answerMap keeps name[id]; an ASHA with id 12 is stored as
                                        // its name followed by [12].
                                        tempHashMap.put(String.valueOf(questionId), ashaid);
                                        answerMap.put(String.valueOf(questionId), ashaSpinner.getName_of_asha() + "[" + ashaid + "]");

                                    }
                                } catch (ArrayIndexOutOfBoundsException ee) {

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        viewProductLayout.addView(spinner);
                    } else if (String.valueOf(questionId).equals("332")) {
                        // Same ASHA spinner as for 323, here for question 332.
                        ashasInSubcenter = alldatabasevhnd.getAshaBySubcenter(subcentercode);
                        Collections.sort(ashasInSubcenter, new MyComparatorSub());

                        ArrayAdapter<AshaSpinner> adapter = new ArrayAdapter<AshaSpinner>(MonitoringCheckListNonANM.this, R.layout.spiner_row, ashasInSubcenter);
                        spinner = new Spinner(this);
                        spinner.setPadding(15, 0, 20, 0);
                        spinner.setLayoutParams(params);
                        spinner.setBackground(getResources().getDrawable(R.drawable.spinner_background));
                        spinner.setId(questionId);
                        spinner.setAdapter(adapter);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    AshaSpinner ashaSpinner = ashasInSubcenter.get(position);
                                    if (ashaSpinner != null) {
                                        String ashaid = String.valueOf(ashaSpinner.getAsha_id());
                                        tempHashMap.put(String.valueOf(questionId), ashaid);
                                        answerMap.put(String.valueOf(questionId), ashaSpinner.getName_of_asha() + "[" + ashaid + "]");

                                    }
                                } catch (ArrayIndexOutOfBoundsException ee) {

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        viewProductLayout.addView(spinner);
                    } else if (String.valueOf(questionId).equals("341")) {
                        // Same ASHA spinner, here for question 341.
                        ashasInSubcenter = alldatabasevhnd.getAshaBySubcenter(subcentercode);
                        Collections.sort(ashasInSubcenter, new MyComparatorSub());

                        ArrayAdapter<AshaSpinner> adapter = new ArrayAdapter<AshaSpinner>(MonitoringCheckListNonANM.this, R.layout.spiner_row, ashasInSubcenter);
                        spinner = new Spinner(this);
                        spinner.setPadding(15, 0, 20, 0);
                        spinner.setLayoutParams(params);
                        spinner.setBackground(getResources().getDrawable(R.drawable.spinner_background));
                        spinner.setId(questionId);
                        spinner.setAdapter(adapter);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    AshaSpinner ashaSpinner = ashasInSubcenter.get(position);
                                    if (ashaSpinner != null) {
                                        String ashaid = String.valueOf(ashaSpinner.getAsha_id());
                                        tempHashMap.put(String.valueOf(questionId), ashaid);
                                        answerMap.put(String.valueOf(questionId), ashaSpinner.getName_of_asha() + "[" + ashaid + "]");

                                    }
                                } catch (ArrayIndexOutOfBoundsException ee) {

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        viewProductLayout.addView(spinner);
                    } else if (String.valueOf(questionId).equals("350")) {
                        // Same ASHA spinner, here for question 350.
                        ashasInSubcenter = alldatabasevhnd.getAshaBySubcenter(subcentercode);
                        Collections.sort(ashasInSubcenter, new MyComparatorSub());

                        ArrayAdapter<AshaSpinner> adapter = new ArrayAdapter<AshaSpinner>(MonitoringCheckListNonANM.this, R.layout.spiner_row, ashasInSubcenter);
                        spinner = new Spinner(this);
                        spinner.setPadding(15, 0, 20, 0);
                        spinner.setLayoutParams(params);
                        spinner.setBackground(getResources().getDrawable(R.drawable.spinner_background));
                        spinner.setId(questionId);
                        spinner.setAdapter(adapter);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    AshaSpinner ashaSpinner = ashasInSubcenter.get(position);
                                    if (ashaSpinner != null) {
                                        String ashaid = String.valueOf(ashaSpinner.getAsha_id());
                                        tempHashMap.put(String.valueOf(questionId), ashaid);
                                        answerMap.put(String.valueOf(questionId), ashaSpinner.getName_of_asha() + "[" + ashaid + "]");

                                    }
                                } catch (ArrayIndexOutOfBoundsException ee) {

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        viewProductLayout.addView(spinner);
                    } else {
                        // Fixed options use the same comma split as radio buttons, copied into a
                        // list for the adapter.
                        ArrayList<String> alllist = new ArrayList<>();
                        List<String> indicator_optionsupdated = Arrays.asList(indicator_options.split("\\s*,\\s*"));
                        for (int k = 0; k < indicator_optionsupdated.size(); k++) {
                            alllist.add(indicator_optionsupdated.get(k));
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spiner_row, alllist);
                        spinner = new Spinner(context);
                        spinner.setPadding(15, 0, 20, 0);
                        spinner.setLayoutParams(params);
                        spinner.setBackground(getResources().getDrawable(R.drawable.spinner_background));
                        spinner.setId(questionId);
                        spinner.setAdapter(adapter);
                        // Position 0 is selected before the listener is attached; the Spinner
                        // still reports its selection to the listener after layout, so position 0
                        // is recorded as an answer even without a user choice.
                        spinner.setSelection(0, false);
                        if (tempHashMap.size() > 0) {
                            // The saved value is the position as text, so parseInt gives the index
                            // directly; a saved "2" selects the third option.
                            String savedValue = GetMyValue(String.valueOf(questionId));
                            if (savedValue != null && !savedValue.equals("")) {
                                flagdropdown = false;
                                if (String.valueOf(questionId).equals("486")) {
                                    // For 486 the counter is lowered, so the selection callback
                                    // caused by this restore brings check back to 0 and does not
                                    // rerun the hide logic and the rebuild.
                                    spinner.setSelection(Integer.parseInt(savedValue));
                                    check--;
                                } else {
                                    spinner.setSelection(Integer.parseInt(savedValue));
                                }
                            }
                        }
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // answerMap gets the option text and tempHashMap the position used
                                // for restoring.
                                String selectedValue = (String) parent.getSelectedItem();
                                int poistion = parent.getSelectedItemPosition();
                                Log.e("@@Selecteditem", selectedValue);
                                answerMap.put(String.valueOf(questionId), selectedValue);
                                tempHashMap.put(String.valueOf(questionId), String.valueOf(poistion));
                                // Question 486 picks one of 487, 488 and 489 by position: position
                                // 1 passes 487 with 1, position 2 passes 488, position 3 passes
                                // 489, and the other two are passed with 0 with their answers
                                // dropped. Position 0 changes nothing.
                                if (String.valueOf(questionId).equals("486")) {
                                    check++;
                                    // Without a restore, the layout callback raises check to 1 at
                                    // position 0, which matches no branch; after a restore it only
                                    // reaches 0 and this block is skipped.
                                    if (check >= 1) {
                                        Log.e("@@Check", check + "");
                                        if (poistion == 1) {
                                            String[] dependentQuestions = {"488", "489"};
                                            for (int j = 0; j < dependentQuestions.length; j++) {
                                                String qid = dependentQuestions[j];
                                                alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                                if (tempHashMap.containsKey(qid)) {
                                                    if (answerMap.containsKey(qid)) {
                                                        tempHashMap.remove(qid);
                                                        answerMap.remove(qid);
                                                    }
                                                }
                                            }
                                            alldatabasevhnd.hideQuestion(487, 1);
                                            checkedflag++;
                                            List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                            if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                                viewProductLayout.removeAllViews();
                                                renderQuestions(indicatorModelList);
                                                checkedflag = 0;
                                            }
                                        }
                                        if (poistion == 2) {
                                            String[] dependentQuestions = {"487", "489"};
                                            for (int j = 0; j < dependentQuestions.length; j++) {
                                                String qid = dependentQuestions[j];
                                                alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                                if (tempHashMap.containsKey(qid)) {
                                                    if (answerMap.containsKey(qid)) {
                                                        tempHashMap.remove(qid);
                                                        answerMap.remove(qid);
                                                    }
                                                }
                                            }
                                            alldatabasevhnd.hideQuestion(488, 1);
                                            checkedflag++;
                                            List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                            if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                                viewProductLayout.removeAllViews();
                                                renderQuestions(indicatorModelList);
                                                checkedflag = 0;
                                            }
                                        }
                                        if (poistion == 3) {
                                            String[] dependentQuestions = {"487", "488"};
                                            for (int j = 0; j < dependentQuestions.length; j++) {
                                                String qid = dependentQuestions[j];
                                                alldatabasevhnd.hideQuestion(Integer.parseInt(qid), 0);
                                                if (tempHashMap.containsKey(qid)) {
                                                    if (answerMap.containsKey(qid)) {
                                                        tempHashMap.remove(qid);
                                                        answerMap.remove(qid);
                                                    }
                                                }
                                            }
                                            alldatabasevhnd.hideQuestion(489, 1);

                                            checkedflag++;
                                            List<IndicatorModel> indicatorModelList = alldatabasevhnd.getIndicator("" + usertype);
                                            if (checkedflag == 1 && indicatorModelList.size() > 0) {
                                                viewProductLayout.removeAllViews();
                                                renderQuestions(indicatorModelList);
                                                checkedflag = 0;
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        viewProductLayout.addView(spinner);
                    }
                    // Restores the ASHA spinners by id rather than position: the saved id is
                    // compared with each entry by subtraction, so a saved "12" selects the index
                    // whose asha id is 12. It runs after the listener is set, so the restore also
                    // records the answer again.
                    if (tempHashMap.size() > 0) {
                        if (String.valueOf(questionId).equals("332")) {
                            String savedValue = GetMyValue(String.valueOf(questionId));
                            if (savedValue != null && !savedValue.equals("")) {
                                for (int index = 0; index < ashasInSubcenter.size(); index++) {
                                    String ashaIdText = ashasInSubcenter.get(index).getAsha_id() + "";
                                    int idDifference = Integer.parseInt(ashaIdText.trim()) - Integer.parseInt(savedValue.trim());
                                    if (idDifference == 0) {
                                        spinner.setSelection(index);
                                    }
                                }
                            }
                        }
                        if (String.valueOf(questionId).equals("341")) {
                            String savedValue = GetMyValue(String.valueOf(questionId));
                            if (savedValue != null && !savedValue.equals("")) {
                                for (int index = 0; index < ashasInSubcenter.size(); index++) {
                                    String ashaIdText = ashasInSubcenter.get(index).getAsha_id() + "";
                                    int idDifference = Integer.parseInt(ashaIdText.trim()) - Integer.parseInt(savedValue.trim());
                                    if (idDifference == 0) {
                                        spinner.setSelection(index);
                                    }
                                }
                            }
                        }
                        if (String.valueOf(questionId).equals("350")) {
                            String savedValue = GetMyValue(String.valueOf(questionId));
                            if (savedValue != null && !savedValue.equals("")) {
                                for (int index = 0; index < ashasInSubcenter.size(); index++) {
                                    String ashaIdText = ashasInSubcenter.get(index).getAsha_id() + "";
                                    int idDifference = Integer.parseInt(ashaIdText.trim()) - Integer.parseInt(savedValue.trim());
                                    if (idDifference == 0) {
                                        spinner.setSelection(index);
                                    }
                                }
                            }
                        }
                        if (String.valueOf(questionId).equals("323")) {
                            String savedValue = GetMyValue(String.valueOf(questionId));
                            if (savedValue != null && !savedValue.equals("")) {
                                for (int index = 0; index < ashasInSubcenter.size(); index++) {
                                    String ashaIdText = ashasInSubcenter.get(index).getAsha_id() + "";
                                    int idDifference = Integer.parseInt(ashaIdText.trim()) - Integer.parseInt(savedValue.trim());
                                    if (idDifference == 0) {
                                        spinner.setSelection(index);
                                    }
                                }
                            }
                        }
                    }
                }
//                 END DROPDOWN

//               DATE AND TIME
                if (indicator_chapt_type.equals("5")) {
                    // Date and time: the field cannot take focus by touch, so a tap opens
                    // showDateTimePicker, which fills it; the saved string is put back on rebuild.
                    LinearLayout.LayoutParams paramtemporary = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout textInputLayout = new TextInputLayout(context);
                    paramtemporary.setMargins(20, 0, 20, 0);
                    textInputLayout.setLayoutParams(paramtemporary);
                    textInputLayout.setHint(getResources().getString(R.string.hint));
                    textInputLayout.setBackground(getResources().getDrawable(R.drawable.rectangle));
                    final EditText et = new EditText(context);
                    textInputLayout.addView(et);
                    et.setFocusableInTouchMode(false);
                    et.setId(questionId);
                    viewProductLayout.addView(textInputLayout);
                    if (tempHashMap.size() > 0) {
                        String savedValue = GetMyValue(String.valueOf(questionId));
                        if (savedValue != null && !savedValue.equals("")) {
                            et.setText(savedValue);
                        }
                    }
                    et.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDateTimePicker(et, String.valueOf(questionId));
                        }
                    });
                }

//              DATE
                if (indicator_chapt_type.equals("6")) {
                    // Date only: tapping opens a DatePickerDialog whose minimum and maximum are
                    // both set to now, so only today can be picked.
                    LinearLayout.LayoutParams paramtemporary = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout textInputLayout = new TextInputLayout(context);
                    paramtemporary.setMargins(20, 0, 20, 0);
                    textInputLayout.setLayoutParams(paramtemporary);
                    textInputLayout.setHint(getResources().getString(R.string.hint));
                    textInputLayout.setBackground(getResources().getDrawable(R.drawable.rectangle));
                    final EditText et = new EditText(context);
                    textInputLayout.addView(et);
                    et.setFocusableInTouchMode(false);
                    et.setId(questionId);
                    viewProductLayout.addView(textInputLayout);
                    if (tempHashMap.size() > 0) {
                        String savedValue = GetMyValue(String.valueOf(questionId));
                        if (savedValue != null && !savedValue.equals("")) {
                            et.setText(savedValue);
                        }
                    }
                    et.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Calendar c = Calendar.getInstance();
                            final int mYear = c.get(Calendar.YEAR);
                            final int mMonth = c.get(Calendar.MONTH);
                            final int mDay = c.get(Calendar.DAY_OF_MONTH);
                            final DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year,
                                                              int monthOfYear, int dayOfMon) {
                                            // monthOfYear is zero-based, hence the +1; the string
                                            // is parsed and formatted again to pad day and month,
                                            // so day 5 and monthOfYear 2 give 5-3-yyyy and then
                                            // 05-03-yyyy.
                                            String dayone = dayOfMon + "-" + (monthOfYear + 1) + "-" + year;
                                            SimpleDateFormat dateone = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                            try {
                                                Date date = dateone.parse(dayone);
                                                SimpleDateFormat sdfone = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                                String StringDateone = sdfone.format(date);
                                                et.setText(StringDateone);
                                                // Both maps get the same dd-MM-yyyy text, which is
                                                // also what a rebuild puts back into the field.
                                                answerMap.put(String.valueOf(questionId), StringDateone);
                                                tempHashMap.put(String.valueOf(questionId), StringDateone);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, mYear, mMonth, mDay);
                            datePickerDialog.setTitle("Please select date");
                            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                            datePickerDialog.show();
                        }
                    });
                }
//                END DATE
//                NUMERIC FIELD
                if (indicator_chapt_type.equals("7")) {
                    // Number field: a single-line EditText with a numeric keyboard, built like the
                    // free-text field.
                    LinearLayout.LayoutParams paramtemporary = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout textInputLayout = new TextInputLayout(context);
                    paramtemporary.rightMargin = 20;
                    paramtemporary.leftMargin = 20;
                    textInputLayout.setLayoutParams(paramtemporary);
                    textInputLayout.setHint(getResources().getString(R.string.hint));
                    textInputLayout.setPadding(20, 0, 20, 0);
                    textInputLayout.setBackground(getResources().getDrawable(R.drawable.rectangle));
                    final EditText et = new EditText(context);
                    textInputLayout.addView(et);
                    et.setSingleLine(true);
                    et.setMaxLines(1);
                    et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    et.setId(questionId);
                    viewProductLayout.addView(textInputLayout);
                    if (tempHashMap.size() > 0) {
                        String savedValue = GetMyValue(String.valueOf(questionId));
                        if (savedValue != null && !savedValue.equals("")) {
                            et.setText(savedValue);
                        }
                    }
                    // finalI lets the watcher read this question's validation string from the list
                    // passed to this render.
                    final int finalI = i;
                    et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.length() > 0) {
                                // The input takes decimals; a lone point is no number yet.
                                try {
                                    num = Double.parseDouble(et.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // validation is a "min-max" string, or empty, or NA. For "0-100",
                                // min becomes 0 and max 100, and a LengthFilter of 3, the length
                                // of "100", limits how many characters can be typed.
                                String validation = indicatorModelList.get(finalI).getValidation();
                                if (!validation.equals("") && !validation.equals("NA")) {
                                    String[] split = validation.split("-");
                                    min = Double.parseDouble(split[0]);
                                    max = Double.parseDouble(split[1]);
                                    InputFilter[] filterArray = new InputFilter[1];
                                    filterArray[0] = new InputFilter.LengthFilter(split[1].length());
                                    et.setFilters(filterArray);
                                } else {
                                    min = 0;
                                    max = Double.MAX_VALUE;
                                }
                                // An out-of-range number empties the field and shows the range in
                                // the hint, such as 150 against 0-100; setText("") runs this
                                // watcher again with empty text, which drops the answer.
                                if(num<min){
                                    et.setText("");
                                    et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                    et.setHint("Please enter values min :"+min+" and max :"+max);
                                }
                                else if(num>max){
                                    et.setText("");
                                    et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                    et.setHint("Please enter values min :"+min+" and max :"+max);
                                }
                                else if(num<=max && num>=min){
                                    // Only an in-range number is stored, as the typed text.
                                    answerMap.put(String.valueOf(questionId), s.toString());
                                    tempHashMap.put(String.valueOf(questionId), s.toString());
                                }

                            } else {
                                answerMap.remove(String.valueOf(questionId));
                                tempHashMap.remove(String.valueOf(questionId));
                            }
                            // Cross-field checks between pairs of questions, run whenever the
                            // field still has text.
                            if (!et.getText().toString().equals("")) {
                                // Question 512 may not exceed the stored answer of 511: with 511
                                // at 10, entering 12 gives 10 - 12 < 0, so 512 is removed from
                                // both maps and the field emptied. When 511 has no stored answer,
                                // the field is emptied with a hint asking for it first.
                                if(String.valueOf(questionId).equals("512")){
                                    String savedValue = GetMyValue("511");
                                    if(savedValue!=null && savedValue!="" && savedValue!="0" && s.toString()!="0"){
                                        if((Double.parseDouble(savedValue)-Double.parseDouble(s.toString())<0)){
                                            tempHashMap.remove(String.valueOf(questionId));
                                            answerMap.remove(String.valueOf(questionId));
                                            et.setText("");
                                            et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                            et.setHint("Value cannot be greater than Question:27");
                                        }
                                    }else{
                                        et.setText("");
                                        et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                        et.setHint("Please fill Question 27 first.");
                                    }
                                }
                                // The reverse check for 511: it may not be smaller than the stored
                                // 512. With 512 at 8, entering 5 gives 8 - 5 > 0 and clears 511.
                                // When 512 has no answer, 511 is accepted.
                                if(String.valueOf(questionId).equals("511")){
                                    String savedValue = GetMyValue("512");
                                    if(savedValue!=null && savedValue!="" && s.toString()!="0"){
                                        if((Double.parseDouble(savedValue)-Double.parseDouble(s.toString())>0)){
                                            tempHashMap.remove(String.valueOf(questionId));
                                            answerMap.remove(String.valueOf(questionId));
                                            et.setText("");
                                            et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                            et.setHint("Value cannot be less than Question:28");
                                        }
                                    }
                                }
                                // Question 514 may not exceed the stored 513, checked like 512
                                // against 511, and it is emptied when 513 has no stored answer.
                                if(String.valueOf(questionId).equals("514")){
                                    String savedValue = GetMyValue("513");
                                    if(savedValue!=null && savedValue!="" && s.toString()!="0"){
                                        if((Double.parseDouble(savedValue)-Double.parseDouble(s.toString())<0)){
                                            tempHashMap.remove(String.valueOf(questionId));
                                            answerMap.remove(String.valueOf(questionId));
                                            et.setText("");
                                            et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                            et.setHint("Value cannot be greater than Question:29");
                                        }
                                    }else{
                                        et.setText("");
                                        et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                        et.setHint("Please fill Question 29 first.");
                                    }
                                }
                                // Question 513 may not be smaller than the stored 514, checked
                                // like 511 against 512.
                                if(String.valueOf(questionId).equals("513")){
                                    String savedValue = GetMyValue("514");
                                    if(savedValue!=null && savedValue!="" && s.toString()!="0"){
                                        if((Double.parseDouble(savedValue)-Double.parseDouble(s.toString())>0)){
                                            tempHashMap.remove(String.valueOf(questionId));
                                            answerMap.remove(String.valueOf(questionId));
                                            et.setText("");
                                            et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                            et.setHint("Value cannot be less than Question:30");
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same answerMap object is stored each time, so answersBySession sees the latest answers under the
        // current sessionid.
        answersBySession.put(sessionid, answerMap);
        mProgressDialog.dismiss();
    }

    /**
     * Toggles chktext in the ticked list of questionId and returns that list for the caller to
     * store. When tempHashMap has a saved list for the question, that list, parsed and trimmed, is
     * the starting point; otherwise the running alTemp is used while clicks stay on the same
     * question. Removing the last ticked option also removes the question from both maps.
     */
    private ArrayList appendArrayList(String chktext, String questionId, String forFlag) {
        // Cleared at every call; when alTemp refers to this same list object, the clear empties
        // alTemp as well.
        alTemphold.clear();
        String curValue = GetMyValue(questionId);
        if (curValue != null && curValue != "") {
//           FOR REMOVE [] FROM STRING
            String replacted = curValue.replace("[", "").trim().replace("]", "").trim();
//           FOR MAKE LIST OF COMMA SEPERATED
            String[] array = replacted.split(",");
            // Each part is trimmed, so "[A, B]" becomes "A" and "B" and matches the trimmed click
            // text.
            List<String> wordList = new ArrayList<>();
            for (int i = 0; i < array.length; i++) {
                wordList.add(array[i].trim());
            }
            alTemphold = (ArrayList<String>) wordList;
        }
        // Same question as the previous click and no saved list: toggle inside the running alTemp.
        if (tempQuestionId.equals(questionId) && alTemphold.size() == 0) {
            if (alTemp.contains(chktext.trim())) {
                alTemp.remove(alTemp.indexOf(chktext.trim()));
                if (alTemp.size() == 0) {
                    answerMap.remove(questionId);
                    tempHashMap.remove(questionId);
                }
            } else {
                alTemp.add(chktext.trim());
            }
        } else {
            // A different question, or a saved list exists: start from the saved list when it has
            // entries, and remember this question as the current one.
            alTemp.clear();
            if(alTemphold.size()>0 && alTemphold.get(0)!=""){
                alTemp = alTemphold;
            }
            tempQuestionId = questionId;
            // Toggling: with saved "[A, B]", a click on B leaves [A], and a click on C gives [A,
            // B, C].
            if (alTemp.contains(chktext.trim())) {
                alTemp.remove(alTemp.indexOf(chktext.trim()));
                // An empty list means no option is ticked, so the question is removed from both
                // maps instead of storing "[]".
                if (alTemp.size() == 0) {
                    answerMap.remove(questionId);
                    tempHashMap.remove(questionId);
                }
            } else {
                alTemp.add(chktext.trim());
            }
        }
        Log.e("@@altemp", alTemp.toString());
        return alTemp;
    }

    //  SetDateTime
    public void showDateTimePicker(final EditText et, final String questionId) {
        // Date then time picker for a type 5 question. The chosen moment is formatted as
        // yyyy-MM-dd HH:mm:ss and stored in both maps before it is compared with the time captured
        // when the picker opened; a later moment empties the field, drops it from both maps and
        // shows a toast.
        final Calendar currentDate = Calendar.getInstance(Locale.US);
        final Calendar date = Calendar.getInstance(Locale.US);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                // The time picker starts at the current hour and minute and uses a 12-hour
                // display, because the last argument is false.
                new TimePickerDialog(MonitoringCheckListNonANM.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        date.set(Calendar.MINUTE, minute);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        String dateTime = sdf.format(date.getTime());
                        et.setText(dateTime);
                        answerMap.put(questionId, dateTime);
                        tempHashMap.put(questionId, dateTime);
                        // currentDate was captured when the picker opened, so a time picked after
                        // that moment counts as later.
                        if (currentDate.getTimeInMillis() >= date.getTimeInMillis()) {
                            int hour = hourOfDay % 12;
                        } else {
                            et.setText("");
                            answerMap.remove(questionId);
                            tempHashMap.remove(questionId);
                            Toast.makeText(MonitoringCheckListNonANM.this, "अमान्य समय", Toast.LENGTH_LONG).show();
                        }
                    }
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate
                        .get(Calendar.MINUTE), false).show();
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH));
        // Minimum and maximum are both set to now, so only today's date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    /**
     * Raw state for a question from tempHashMap; null when the question has no entry.
     */
    private String GetMyValue(String key) {
        return tempHashMap.get(key);
    }

    //    AsynTask Listner FOR CALLING WEBSERVICES
    @Override
    public void AsyncTaskResult(String result, String method) {
        // Parses the block download: status must be true, and response.data then holds the arrays
        // subcenters, villages, anms and ashas, each handed to JsonParserClass with this activity
        // as context. A false status shows a toast; so does any exception, including a missing
        // key.
        try {
            // Only a reply tagged with the same endpoint string used in openBlock is handled.
            if (method.equals(ServiceURL.SUBCENTER)) {
                JSONObject jsondata = new JSONObject(result);
                if (jsondata.getBoolean("status")) {
                    JSONObject jsonObject = jsondata.getJSONObject("response");
                    JSONObject getdata = jsonObject.getJSONObject("data");
                    JSONArray subcenters = getdata.getJSONArray("subcenters");
                    JSONArray villages = getdata.getJSONArray("villages");
                    JSONArray anms = getdata.getJSONArray("anms");
                    JSONArray asha = getdata.getJSONArray("ashas");
                    JsonParserClass.Subcenter(subcenters, MonitoringCheckListNonANM.this);
                    JsonParserClass.Village(villages, MonitoringCheckListNonANM.this);
                    JsonParserClass.ANM(anms, MonitoringCheckListNonANM.this);
                    JsonParserClass.Asha(asha, MonitoringCheckListNonANM.this);
                } else {
                    Toast.makeText(getApplicationContext(), "Error Found Try Again..", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error Found Try Again..", Toast.LENGTH_SHORT).show();
        }
    }
    //    ON RESUME FOR SCREEN TRACKING

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reports the screen under the same fixed name.
        MyApplication.getInstance().trackScreenView("Monitor Activity ");
    }

    /*    SHOW DIALOG FOR SHOING VALUES FOR OTHER OPTION*/
    private void showDialogOther(final String Qid) {
        // Dialog for typing extra text for an option. An empty entry shows an error on the field
        // and keeps the dialog open; otherwise the typed text is appended to the question's
        // tempHashMap value and the result stored in answerMap only. Back and outside taps cannot
        // cancel it; only submit or the close icon closes it.
        LayoutInflater li = LayoutInflater.from(this);
        View mform = li.inflate(R.layout.add_other_option, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(mform);
        final EditText edOtheroption = (EditText) mform.findViewById(R.id.ed_otheroption);
        Button btsbmtOtion = (Button) mform.findViewById(R.id.submitOption);

        ImageView cross = (ImageView) mform.findViewById(R.id.iv_Close);
        btsbmtOtion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edOtheroption.getText().toString().trim().equals("")) {
                    edOtheroption.setError("प्लीज  एंटर  डिटेल्स");
                    edOtheroption.setFocusable(true);
                    edOtheroption.requestFocus();
                } else {
                    // A tempHashMap value of "[A]" and typed text xyz give "[A]xyz" in answerMap.
                    String tempp = GetMyValue(Qid);
                    answerMap.put(Qid, tempp + edOtheroption.getText().toString());
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog = alertDialogBuilder.create();
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
//      for listing purpose

    public class MyComparator implements Comparator<AnswerModel> {
        /**
         * Ascending by _id; Integer.compareTo avoids the overflow that subtracting two ids could
         * cause.
         */
        @Override
        public int compare(AnswerModel a, AnswerModel b) {
            return Integer.valueOf(a.get_id()).compareTo(Integer.valueOf(b.get_id()));
        }
    }
    //      for listing purpose

    public class MyComparatorSub implements Comparator<AshaSpinner> {
        @Override
        public int compare(AshaSpinner a, AshaSpinner b) {
            // Ascending by asha id, so the ASHA spinners list the lowest id first; compareTo
            // avoids the overflow of subtracting ids.
            return Integer.valueOf(a.getAsha_id()).compareTo(Integer.valueOf(b.getAsha_id()));
        }
    }

    // Converting language
    public void changeLang(String lang) {
        // An empty code returns early, so loadLocale with nothing saved changes nothing. Otherwise
        // the code is saved, made the default Locale, and applied to the base context's resources,
        // which affects text loaded after this call; views already on screen keep their text.
        if (lang.equalsIgnoreCase(""))
            return;
        myLocale = new Locale(lang);
        saveLocale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Stores the code under Language in the preference file named by R.string.locale_lang; commit
     * writes it synchronously before returning.
     */
    public void saveLocale(String lang) {
        String langPref = getString(R.string.locale_lang);
        SharedPreferences prefs = getSharedPreferences(langPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Language", lang);
        editor.commit();
    }

    /**
     * Reads back the code changeLang saved and applies it again; right after a changeLang call
     * this repeats the same language.
     */
    public void loadLocale() {
        String langPref = getString(R.string.locale_lang);
        SharedPreferences prefs = getSharedPreferences(langPref, Context.MODE_PRIVATE);
        String language = prefs.getString("Language", "");
        changeLang(language);
    }
}
