/*
 * Shows a checklist of indicator questions for one user type and stores the answers as a session,
 * or, in view mode, lists the stored answers of one session read-only. renderQuestions reads the
 * question list from ALLDATABASEVHND and builds one widget per question type, and each widget's
 * listener writes into two maps: answerMap, holding the answer text to be saved, and tempHashMap,
 * holding widget state that refills fields when the list is rebuilt. answersBySession keeps a
 * reference to answerMap under the session id, and openDialog writes every pair in it to the
 * database once onClick has checked the answer count and the one-session-per-day rule. Rendering
 * must run before submit, or there is nothing to write. Locale is switched between "en" and "hi"
 * through changeLang, which also saves the choice that loadLocale reads back.
 */
package com.cylara.vhndapp.Activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Common.SessionManager;
import com.cylara.vhndapp.Model.AnswerModel;
import com.cylara.vhndapp.Model.IndicatorModel;
import com.cylara.vhndapp.Model.RegistrationModel;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.utils.SharedPreference;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is its own click listener, and onClick reacts only to the submitsurvey view
 * registered in onCreate; widget listeners for questions are separate anonymous classes.
 */
public class ANMModulCheckActivity extends AppCompatActivity implements View.OnClickListener {
    List<RegistrationModel> registrationModelList;
    private RelativeLayout headerlayout;
    /**
     * Question id as a decimal string to the answer text that will be saved. Each widget adds,
     * replaces or removes its own key, and onClick compares the size of this map with the number
     * of rendered questions.
     */
    HashMap<String, String> answerMap;
    /**
     * Session id to an answer map. renderQuestions puts answerMap in under sessionid, and
     * openDialog walks every entry and every inner pair when saving.
     */
    HashMap<String, HashMap<String, String>> answersBySession = new HashMap<String, HashMap<String, String>>();
    private SessionManager sessionManager;
    private int districtid, blockid, subcenterid;
    private Intent intent;
    private String distrcitname, userid, username, subcentername, blockname;
    String sessionid;
    private MyTextView moduleDistrictText, moduleBlockText, moduleSubCenterText, moduleVillagetext, anmnameText;
    private List<AnswerModel> answerList;
    int usertype;
    private Locale myLocale;
    private Button btnnextupdate;

    /**
     * Size of the question list last passed to renderQuestions, so it follows the list after a
     * rebuild. It stays 0 in view mode, where nothing is rendered.
     */
    private Integer renderCount = 0;
    private List<IndicatorModel> indicatorModelList = new ArrayList<>();
    private ListView list;

    ArrayList<Integer> checkedPositions = new ArrayList<>();

    /**
     * Taken from the "COMINGFROM" extra: "ATTENDENCE" renders editable questions, "VIEW" lists
     * saved answers, and onBackPressed also branches on it.
     */
    String comingFrom = "";
    LinearLayout viewProductLayout;
    SharedPreference sp;
    Context context;
    private String lang = "";
    /**
     * Becomes true once the first radio group has been added and then stays true, including across
     * rebuilds; the question-181 branch in the radio listener runs only when it is set.
     */
    private boolean render = false;
    /**
     * Question id to widget state used to refill fields on a rebuild: the option view id for radio
     * questions (for example "1810") and the entered text for text, number and date-time
     * questions.
     */
    private HashMap<String, String> tempHashMap = new HashMap<String, String>();
    /**
     * Counts the 181 selections handled since the last rebuild; the list is rebuilt only when the
     * count is exactly 1, after which it goes back to 0.
     */
    int checkedflag = 0;

    private MyTextView submitsurvey, toolbartitle;
    /**
     * num, min and max are shared by every number-question watcher and are overwritten on each
     * text change, so they hold only the values of the field edited last.
     */
    private double num;
    private double min;
    private double max;
    private ALLDATABASEVHND vhndDB;
    /**
     * Totals read from questions 312 and 313, and the values last parsed for questions 145 and 147
     * to 150; all start at 0.0, including Val_150 by field default.
     */
    private double Valtot_child = 0, Valtot_prgeLadies = 0, Val_145 = 0, Val_147 = 0, Val_148 = 0, Val_149 = 0, Val_150;
    /**
     * Day format for the one-session-per-village-per-day check in onClick.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Captured when the activity is created, so the day checked on submit is that creation day
     * even if the screen stays open past midnight.
     */
    Date date = new Date();
    /**
     * Full timestamp format; onClick saves the submit time with it as "sessionidsubmitdate".
     */
    DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    Date date1 = new Date();

    /**
     * Points at the option list of the checkbox question clicked last; appendArrayList toggles
     * entries in whatever list this holds.
     */
    ArrayList<String> alTemp = new ArrayList<>();


    /**
     * Builds the action bar, reads the question list and either renders it or lists stored
     * answers, depending on the "COMINGFROM" extra.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.anmmodulechecklist);

        // changeLang saves its argument, so any loadLocale call after this reads "en" back until
        // something else is saved.
        changeLang("en");

        answerMap = new HashMap<>();

        // The action bar shows the custom abs_layout view with an up arrow; toolbartitle and
        // submitsurvey are looked up from it below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        getSupportActionBar().getCustomView();
        sp = new SharedPreference();
        context = this;
        toolbartitle = (MyTextView) findViewById(R.id.toolbartitle);
        toolbartitle.setText(getResources().getString(R.string.anmmodulechklist));
        submitsurvey = (MyTextView) findViewById(R.id.submitsurvey);
        submitsurvey.setOnClickListener(this);
        vhndDB = new ALLDATABASEVHND(this);
        // Runs before getIndicator below, so the question list is read after the reset.
        vhndDB.ResetIndicatorStatus();
        // The language saved elsewhere in the app; each path that leaves this screen switches back
        // to "hi" when this is "hi".
        lang = sp.getValue(this, "LANGUAGE");
        if (lang.equals("hi")) {
            // Because changeLang("en") saves "en" first, the loadLocale call right after reads
            // "en" back, and the screen stays in English.
            changeLang("en");
            loadLocale();
        }


        viewProductLayout = (LinearLayout) findViewById(R.id.customOptionLL);

        intent = getIntent();
        comingFrom = intent.getStringExtra("COMINGFROM");
        usertype = intent.getIntExtra("USERTYPE", 0);

        // Session id saved in preferences, used as the key of answersBySession and when answers
        // are written.
        sessionid = sp.getValue(this, "sessionid");
        // Questions for the user type taken from the "USERTYPE" extra, which defaults to 0; the
        // type is passed as a string.
        indicatorModelList = vhndDB.getIndicator("" + usertype);
        // Questions are editable only when the caller is "ATTENDENCE" and a session id is saved;
        // an empty list only shows a toast.
        if (comingFrom != null && sessionid != null && comingFrom.equals("ATTENDENCE")) {
            if (indicatorModelList.size() > 0) {
                renderQuestions(indicatorModelList);
            } else {
                Toast.makeText(getApplicationContext(), "No Question found...", Toast.LENGTH_SHORT).show();
            }
        } else if (comingFrom.equals("VIEW")) {
            // View mode has no submit; the session id comes from the intent instead of
            // preferences.
            submitsurvey.setVisibility(View.GONE);
            sessionid = intent.getStringExtra("SESSIONID");
            List<AnswerModel> answers = vhndDB.getAnswer(sessionid);
            // Each stored answer adds five views in order: a label, the question text, a label,
            // the answer text and a blank spacer line.
            for (int g = 0; g < answers.size(); g++) {
                AnswerModel am = answers.get(g);
                TextView texta = new TextView(this);
                MyTextView text1 = new MyTextView(this);
                MyTextView text2 = new MyTextView(this);
                texta.setText(" ");

                text1.setText("Question:");
                text2.setText("Answer:");

                TextView text3 = new TextView(this);
                text3.setText(am.getIndicator_text());
                text3.setTextColor(getResources().getColor(R.color.colorPrimary));

                TextView text4 = new TextView(this);
                text4.setText(am.getIndicator_value());
                text4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));


                viewProductLayout.addView(text1);
                viewProductLayout.addView(text3);

                viewProductLayout.addView(text2);
                viewProductLayout.addView(text4);

                viewProductLayout.addView(texta);

            }
        }


    }

    /**
     * Validates and submits. The locale is switched to "hi" before the checks, so it changes even
     * when submission is refused.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.submitsurvey) {
            view.requestFocusFromTouch();

            // Required answers are renderCount minus this count: with 20 rendered questions and a
            // count of 2, answerMap needs exactly 18 keys. Clearing a field removes its key, so an
            // emptied field lowers the total.
            int noInputQuestionCount = vhndDB.getIndicatorCount();
            changeLang("hi");
            loadLocale();
            if (answerMap.size() == renderCount - noInputQuestionCount) {
                // The submit time and an empty "other_anm" are saved before the same-day check, so
                // they are stored even when that check blocks the save.
                sp.save(this, "sessionidsubmitdate", dateFormat1.format(new Date()));
                sp.save(this, "other_anm", "");

                String villageId = sp.getValue(context, "sessionvillageid");
                String todayString = dateFormat.format(date);
                // A positive count for this village and day refuses submission with a toast;
                // otherwise the final confirmation dialog opens. villageId must be a numeric
                // string or parseInt throws.
                if (vhndDB.recordSessionExist(Integer.parseInt(villageId), todayString) > 0) {
                    Toast.makeText(context, "एक दिन में एक गाँव में एक ही सत्र आयोजित हो सकता है |", Toast.LENGTH_SHORT).show();
                } else {
                    openDialog();

                }
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.checkfield), Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Records a position once; adding one already present leaves the list as it was.
     */
    public void checkList(int position) {
        if (!checkedPositions.contains(position)) {
            checkedPositions.add(position);
        }
    }

    /**
     * Final confirmation. On yes, a session row is inserted, then every answer in answersBySession
     * is written, then MainActivity starts with Sync "1" and this activity finishes; on no,
     * nothing is saved.
     */
    private void openDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(getResources().getString(R.string.finalsubmission));
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The session row is inserted before any answer rows.
                vhndDB.insertSession();
                Iterator it = answersBySession.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    HashMap<String, String> map = (HashMap<String, String>) pair.getValue();
                    Iterator it1 = map.entrySet().iterator();
                    while (it1.hasNext()) {
                        Map.Entry pair1 = (Map.Entry) it1.next();
                        String qid = (String) pair1.getKey();
                        String ans = (String) pair1.getValue();
                        // Replace any answer already stored for this question
                        if (vhndDB.ANSWEREXITS(sessionid, Integer.parseInt(qid)) > 0) {
                            vhndDB.deleteANSWERWithEXITS(sessionid, Integer.parseInt(qid));
                        }
                        // Each answer row carries the session id, the user type as text, the
                        // question id and the answer text.
                        vhndDB.InsertAnswer(sessionid, String.valueOf(usertype), qid, ans);
                    }
                }

                // onClick already switched to "hi"; this sets it again only when the app language
                // was "hi".
                if (lang.equals("hi")) {


                    changeLang("hi");
                    loadLocale();
                }

                Toast.makeText(context, "रिकॉर्ड सफलतापूर्वक सेव हो गया |", Toast.LENGTH_SHORT).show();
                    /*
                    Direct to Main Activity
                     */

                Intent intent = new Intent(ANMModulCheckActivity.this, MainActivity.class);
                // Sync "1" is passed only after a save; the paths that leave without saving pass
                // "0".
                intent.putExtra("User", 1);
                intent.putExtra("MOBILE", userid);
                intent.putExtra("Sync", "1");
                startActivity(intent);
                finish();

            }
        });

        alertDialog.setNegativeButton(getResources().getString(R.string.NO),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.create().show();

    }


    /**
     * In view mode, back returns straight to MainActivity; otherwise it asks before discarding the
     * session.
     */
    @Override
    public void onBackPressed() {
        // comingFrom must equal "VIEW" exactly; a null or any other value leads to the discard
        // dialog.
        if (comingFrom != null && !comingFrom.equals("") && comingFrom.equals("VIEW")) {
            if (lang.equals("hi")) {

                changeLang("hi");
                loadLocale();
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("USERTYPE", 1);
            intent.putExtra("MOBILE", userid);
            intent.putExtra("Sync", "0");
            startActivity(intent);
            finish();
        } else {
            openDialog1();
        }


    }


    /**
     * Discard confirmation. On yes, the stored VHND row and the answers of the session id saved in
     * preferences are deleted before MainActivity starts with Sync "0".
     */
    private void openDialog1() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(getResources().getString(R.string.checklistsubmit));
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                if (lang.equals("hi")) {


                    changeLang("hi");
                    loadLocale();
                }
                // The session id is read again from preferences here, not taken from the sessionid
                // field.
                vhndDB.deleteVHND(sp.getValue(ANMModulCheckActivity.this, "sessionid"));
                vhndDB.deleteANSWER(sp.getValue(ANMModulCheckActivity.this, "sessionid"));
                Intent intent = new Intent(ANMModulCheckActivity.this, MainActivity.class);
                intent.putExtra("USERTYPE", 1);
                intent.putExtra("MOBILE", userid);
                intent.putExtra("Sync", "0");
                startActivity(intent);
                finish();


            }
        });

        alertDialog.setNegativeButton(getResources().getString(R.string.NO),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.create().show();

    }

    /**
     * Any menu item, including the up arrow, opens a confirmation; yes returns to MainActivity
     * without deleting anything, unlike the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(getResources().getString(R.string.checklistsubmit));
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                if (lang.equals("hi")) {


                    changeLang("hi");
                    loadLocale();
                }
                Intent intent = new Intent(ANMModulCheckActivity.this, MainActivity.class);
                intent.putExtra("USERTYPE", 1);
                intent.putExtra("MOBILE", userid);
                intent.putExtra("Sync", "0");

                startActivity(intent);
                finish();


            }
        });

        alertDialog.setNegativeButton(getResources().getString(R.string.NO),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.create().show();
        // The dialog is only shown here, so the result comes from the superclass before the user
        // answers.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds a title and one input per question to viewProductLayout, choosing the widget by type
     * "1" to "7"; any other type gets only its title. Types 1, 2, 5 and 7 refill from tempHashMap;
     * the others start blank on a rebuild while their earlier answers stay in answerMap.
     */
    private void renderQuestions(final List<IndicatorModel> indicatorModels) {
        renderCount = indicatorModels.size();
        // An exception stops the rest of the list, but answersBySession is still set after the
        // catch.
        try {
            // The loop index's current value is copied into questionIndex for each question, and
            // the watchers use that copy.
            for (int i = 0; i < indicatorModels.size(); i++) {
                IndicatorModel indicatorModel = indicatorModels.get(i);
                String tittle = indicatorModel.getIndicator_text();
                String qusType = indicatorModel.getIndicator_type();
                String options = indicatorModel.getIndicator_options();
                // The question id is the view id of the input and the key in both maps.
                final int questionId = indicatorModel.get_id();


                MyTextView myTextView = new MyTextView(context);
                myTextView.setTextSize(18);
                myTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                myTextView.setPadding(0, 15, 0, 15);
                myTextView.setText(tittle);
                viewProductLayout.addView(myTextView);
                if (qusType.equals("1")) {
                    final LinearLayout.LayoutParams rbparams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    rbparams.topMargin = 3;
                    rbparams.bottomMargin = 3;
                    rbparams.leftMargin = 10;
                    // Splits on commas and trims spaces around them, so "Yes , No" gives "Yes" and
                    // "No".
                    List<String> itemList = Arrays.asList(options.split("\\s*,\\s*"));
                    RadioGroup rg = new RadioGroup(context);
                    // The group takes the question id, and its buttons take ids built from it
                    // below.
                    rg.setId(questionId);
                    for (int j = 0; j < itemList.size(); j++) {
                        RadioButton radioButton = new RadioButton(context);
                        rg.addView(radioButton, rbparams);
                        // Option id is the question id followed by the option index
                        String id = "" + questionId + j;
                        // With question 181 the buttons get 1810 and 1811, which the listener
                        // below tests.
                        radioButton.setId(Integer.parseInt(id));
                        radioButton.setLayoutParams(rbparams);
                        radioButton.setTag(itemList.get(j));
                        radioButton.setText(itemList.get(j));
                        // A saved option id equal to this button's id checks it, which restores
                        // the choice after a rebuild.
                        if (tempHashMap.size() > 0) {
                            String val = GetMyValue(String.valueOf(questionId));
                            if (val != null && !val.equals("")) {
                                if (val.equals(id)) {
                                    radioButton.setChecked(true);
                                }
                            }
                        }
                        // Set once per option on the same group; each call replaces the last, and
                        // all are the same listener.
                        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {

                                RadioButton rb = (RadioButton) group.findViewById(checkedId);

                                String optionText = rb.getTag().toString();
                                int optionId = rb.getId();
                                // The saved answer is the option text from the tag, while
                                // tempHashMap keeps the button's view id.
                                answerMap.put(String.valueOf(questionId), optionText);
                                tempHashMap.put(String.valueOf(questionId), String.valueOf(optionId));
                                // The answer to question 181 shows or hides question 182, so the list is rebuilt
                                if (String.valueOf(questionId).equals("181") && render) {

                                    // 1810 is the first option of question 181 and 1811 the
                                    // second; each passes a different flag to hideQuestion for
                                    // question 182.
                                    if (optionId == 1810) {
                                        checkedflag++;
                                        vhndDB.hideQuestion(182, 0);

                                        // The stale answer for the hidden 182 is dropped
                                        if (tempHashMap.containsKey("182") && answerMap.containsKey("182")) {
                                            tempHashMap.remove("182");
                                            answerMap.remove("182");
                                        }
                                    } else if (optionId == 1811) {
                                        checkedflag++;
                                        vhndDB.hideQuestion(182, 1);
                                    }
                                    // The list is read again after hideQuestion so that the
                                    // rebuild reflects the change.
                                    List<IndicatorModel> indicatorModels = vhndDB.getIndicator("" + usertype);
                                    if (checkedflag == 1 && indicatorModels.size() > 0) {
                                        // All views are removed and the list is rendered again
                                        // inside this listener; the maps are kept, so fields
                                        // refill from tempHashMap.
                                        viewProductLayout.removeAllViews();
                                        renderQuestions(indicatorModels);
                                        checkedflag = 0;

                                    }

                                }

                                tempHashMap.put(String.valueOf(questionId), String.valueOf(optionId));

                            }
                        });
                    }
                    // The group is added after all its buttons, below the title.
                    viewProductLayout.addView(rg, rbparams);
                    render = true;
                }
                // Single-line free text. The stored answer is the raw text, and an empty field
                // counts as unanswered.
                if (qusType.equals("2")) {
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout tl = new TextInputLayout(context);
                    lparams.rightMargin = 20;
                    lparams.leftMargin = 20;
                    tl.setLayoutParams(lparams);
                    tl.setHint(getResources().getString(R.string.hint));
                    tl.setPadding(20, 0, 20, 0);
                    tl.setBackground(getResources().getDrawable(R.drawable.rectangle));

                    // The EditText sits in a TextInputLayout so the hint floats above it.
                    final EditText et = new EditText(context);
                    tl.addView(et);
                    et.setSingleLine(true);
                    et.setMaxLines(1);
                    et.setId(questionId);
                    viewProductLayout.addView(tl);

                    et.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            // Clearing the field removes the earlier answer from both maps.
                            if (s.length() > 0) {

                                tempHashMap.put(String.valueOf(questionId), s.toString());
                                answerMap.put(String.valueOf(questionId), s.toString());
                            } else {
                                tempHashMap.remove(String.valueOf(questionId));
                                answerMap.remove(String.valueOf(questionId));
                            }

                        }
                    });
                    // The saved text is set after the watcher is attached, so restoring it also
                    // puts it back into answerMap.
                    if (tempHashMap.size() > 0) {
                        String val = GetMyValue(String.valueOf(questionId));
                        if (val != null && !val.equals("")) {
                            et.setText(val);
                        }
                    }

                }
                if (qusType.equals("3")) {
                    // Each checkbox question keeps its own list of ticked options.
                    final ArrayList<String> checkedOptions = new ArrayList<>();
                    List<String> itemList = Arrays.asList(options.split("\\s*,\\s*"));
                    for (int l = 0; l < itemList.size(); l++) {
                        CheckBox chkbox = new CheckBox(context);

                        chkbox.setTag(itemList.get(l));
                        // Checkbox ids follow the radio scheme: question id followed by the option
                        // index.
                        chkbox.setId(Integer.parseInt(questionId + "" + l));
                        final LinearLayout.LayoutParams rbparams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        rbparams.topMargin = 3;
                        rbparams.bottomMargin = 3;
                        rbparams.leftMargin = 15;
                        final String textname = itemList.get(l);
                        chkbox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String optionText = v.getTag().toString();
                                int acid = v.getId();
                                // Pointing alTemp at this question's list before the toggle keeps
                                // options of different checkbox questions apart.
                                alTemp = checkedOptions;
                                ArrayList<String> tickedOptions = appendArrayList(optionText);

                                // The stored answer is the question's list in List.toString()
                                // form, for example "[A, B]".
                                answerMap.put(String.valueOf(questionId), tickedOptions.toString());
                            }
                        });
                        chkbox.setText(textname);
                        viewProductLayout.addView(chkbox, rbparams);

                    }
                }
                // Drop-down question; the options are split like the radio ones and copied into an
                // ArrayList for the adapter.
                if (qusType.equals("4")) {
                    ArrayList<String> lst = new ArrayList<>();
                    List<String> itemList1 = Arrays.asList(options.split("\\s*,\\s*"));
                    for (int k = 0; k < itemList1.size(); k++) {

                        lst.add(itemList1.get(k));

                    }
                    LinearLayout.LayoutParams rqtypelaypam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    rqtypelaypam.setMargins(20, 0, 20, 0);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                            R.layout.spiner_row, lst);
                    final Spinner spin = new Spinner(context);
                    spin.setPadding(15, 0, 20, 0);
                    spin.setLayoutParams(rqtypelaypam);
                    spin.setBackground(getResources().getDrawable(R.drawable.spinner_background));
                    spin.setId(questionId);
                    spin.setAdapter(dataAdapter);
                    // Selects the first item without animation.
                    spin.setSelection(0, false);
                    spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            // The answer is the text of the selected item, not its position.
                            String sval = (String) spin.getSelectedItem();
                            answerMap.put(String.valueOf(questionId), sval);

                        }

                        public void onNothingSelected(AdapterView<?> adapterView) {
                            return;
                        }
                    });
                    viewProductLayout.addView(spin);

                }
                // Date-and-time question. The field takes no keyboard focus on touch, so a tap
                // opens the pickers instead.
                if (qusType.equals("5")) {
                    LinearLayout.LayoutParams rqtypelaypam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout tl = new TextInputLayout(context);
                    rqtypelaypam.setMargins(20, 0, 20, 0);
                    tl.setLayoutParams(rqtypelaypam);
                    tl.setHint(getResources().getString(R.string.hint));
                    tl.setBackground(getResources().getDrawable(R.drawable.rectangle));
                    final EditText et = new EditText(context);
                    tl.addView(et);
                    et.setFocusableInTouchMode(false);
                    et.setId(questionId);

                    viewProductLayout.addView(tl);
                    // Restored before any listener is attached; the earlier answer remains in
                    // answerMap.
                    if (tempHashMap.size() > 0) {
                        String val = GetMyValue(String.valueOf(questionId));
                        if (val != null && !val.equals("")) {
                            et.setText(val);
                        }
                    }

                    et.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The locale is set to English before the pickers open.
                            changeLang("en");
                            showDateTimePicker(et, String.valueOf(questionId));

                        }
                    });


                }
                // Date-only question; its answer goes to answerMap only, so a rebuild leaves this
                // field blank.
                if (qusType.equals("6")) {
                    LinearLayout.LayoutParams rqtypelaypam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout tl = new TextInputLayout(context);
                    rqtypelaypam.setMargins(20, 0, 20, 0);
                    tl.setLayoutParams(rqtypelaypam);
                    tl.setHint(getResources().getString(R.string.hint));
                    tl.setBackground(getResources().getDrawable(R.drawable.rectangle));

                    final EditText et = new EditText(context);
                    tl.addView(et);
                    et.setFocusableInTouchMode(false);
                    et.setId(questionId);

                    viewProductLayout.addView(tl);


                    et.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Calendar c = Calendar.getInstance();
                            int year = c.get(Calendar.YEAR);
                            int month = c.get(Calendar.MONTH);
                            int day = c.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year,
                                                              int monthOfYear, int dayOfMonth) {
                                            // monthOfYear starts at 0, hence the +1; the string is
                                            // not zero-padded, so parsing and formatting again
                                            // turns "year-3-5" into "year-03-05".
                                            String cDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                            try {
                                                Date inputDate = format.parse(cDate);
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                                String formattedDate = sdf.format(inputDate);
                                                et.setText(formattedDate);
                                                answerMap.put(String.valueOf(questionId), formattedDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, year, month, day);
                            datePickerDialog.setTitle("कृपया तिथि का चयन करें");
                            // No day after today can be picked.
                            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                            datePickerDialog.show();


                        }
                    });


                }
                // Number question with decimals allowed. It is checked against its own "min-max"
                // validation and, for some ids, against totals from other questions.
                if (qusType.equals("7")) {
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextInputLayout tl = new TextInputLayout(context);
                    lparams.rightMargin = 20;
                    lparams.leftMargin = 20;
                    tl.setLayoutParams(lparams);
                    tl.setHint(getResources().getString(R.string.hint));
                    tl.setPadding(20, 0, 20, 0);
                    tl.setBackground(getResources().getDrawable(R.drawable.rectangle));

                    final EditText et = new EditText(context);
                    tl.addView(et);
                    et.setSingleLine(true);
                    et.setMaxLines(1);
                    // The number keyboard allows a decimal point but no sign, so negative values
                    // cannot be typed.
                    et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    et.setId(questionId);

                    viewProductLayout.addView(tl);
                    // Restored before the watcher is attached, so restoring does not re-run the
                    // checks.
                    if (tempHashMap.size() > 0) {
                        String val = GetMyValue(String.valueOf(questionId));
                        if (val != null && !val.equals("")) {
                            et.setText(val);
                        }
                    }

                    final int questionIndex = i;
                    et.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            if (s.length() > 0) {
                                // The input takes decimals; a lone point is no number yet.
                                try {
                                    // The field's current text is parsed, which here is the same
                                    // as s.
                                    num = Double.parseDouble(et.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // Validation is given as "min-max"
                                String v = indicatorModels.get(questionIndex).getValidation();
                                if (!v.equals("") && !v.equals("NA")) {
                                    // "0-99" gives min 0 and max 99. A value with no "-" throws,
                                    // and the exception ends rendering of the remaining questions
                                    // only if it happens during rendering; here it is thrown from
                                    // the watcher.
                                    String[] value = v.split("-");
                                    min = Double.parseDouble(value[0]);
                                    max = Double.parseDouble(value[1]);
                                    InputFilter[] filters = new InputFilter[1];
                                    // The length limit is the number of characters in the upper
                                    // bound, so "99" allows 2. It is installed only after the
                                    // first change, so it does not limit the first character
                                    // typed.
                                    filters[0] = new InputFilter.LengthFilter(value[1].length());
                                    et.setFilters(filters);
                                } else {
                                    min = 0;
                                    max = Double.MAX_VALUE;
                                }
                                // min and max are fields shared by all number questions. A
                                // question with no range of its own takes any number.
                                if (num < min) {
                                    et.setText("");
                                    et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                    et.setHint("कृपया न्यूनतम मान दर्ज करें :" + min + " और अधिकतम :" + max);
                                } else if (num > max) {
                                    et.setText("");
                                    et.setHintTextColor(getResources().getColor(R.color.colorAccent));
                                    et.setHint("कृपया न्यूनतम मान दर्ज करें :" + min + " और अधिकतम :" + max);
                                } else if (num >= min && num <= max) {
                                    tempHashMap.put(String.valueOf(questionId), s.toString());
                                    answerMap.put(String.valueOf(questionId), s.toString());
                                    // The total of pregnant women from question 312 is the bound
                                    // for questions 145, 148, 149 and 150, the total of children
                                    // from 313 for 147. Until a total is entered it is 0, so any
                                    // positive value there is rejected.
                                    if (questionId == 312) {
                                        // The total is updated only while 312 is in range; the
                                        // comparisons below run only when the dependent field
                                        // changes, so a later change to 312 or 313 does not
                                        // recheck fields already filled.
                                        Valtot_prgeLadies = Double.parseDouble(et.getText().toString());

                                    }
                                    if (questionId == 313) {
                                        Valtot_child = Double.parseDouble(et.getText().toString());

                                    }
                                    if (questionId == 145) {
                                        Val_145 = Double.parseDouble(et.getText().toString());
                                        // A count larger than the total is cleared and focus
                                        // returns to the field; clearing it drops the value
                                        // stored above from the maps.
                                        if (Valtot_prgeLadies < Val_145) {
                                            Toast.makeText(ANMModulCheckActivity.this, "कृपया जांचे  | कुल उच्च जोखिम गर्भावस्था महिलाओं की पहचान की संख्या | कभी भी कुल गर्ववती महिलाओं की संख्या से अधिक नहीं हो सकती ", Toast.LENGTH_LONG).show();
                                            et.requestFocus();
                                            et.setText("");
                                            return;
                                        }
                                    }
                                    if (questionId == 147) {
                                        Val_147 = Double.parseDouble(et.getText().toString());
                                        if (Valtot_child < Val_147) {
                                            Toast.makeText(ANMModulCheckActivity.this, "कृपया जांचे  | बच्चो की संख्या जिनको कोई भी तीककरण संबन्धित सेवा | कभी भी कुल बच्चो की संख्या से अधिक नहीं हो सकती ", Toast.LENGTH_LONG).show();
                                            et.requestFocus();
                                            et.setText("");
                                            return;
                                        }
                                    }
                                    if (questionId == 148) {
                                        Val_148 = Double.parseDouble(et.getText().toString());
                                        if (Valtot_prgeLadies < Val_148) {
                                            Toast.makeText(ANMModulCheckActivity.this, "कृपया जांचे  | गर्भवती महिलाओं की संख्या जिनमे हीमोग्लोबिन की मात्रा 7-11 ग्राम के बीच है |  कभी भी कुल गर्ववती महिलाओं की संख्या से अधिक नहीं हो सकती ", Toast.LENGTH_LONG).show();
                                            et.requestFocus();
                                            et.setText("");
                                            return;
                                        }
                                    }
                                    // The second check adds the value last parsed for 148: with a
                                    // total of 10 and 148 at 6, entering 5 passes the first check
                                    // (5 ≤ 10) but fails the second (6 + 5 = 11 > 10).
                                    if (questionId == 149) {
                                        Val_149 = Double.parseDouble(et.getText().toString());
                                        if (Valtot_prgeLadies < Val_149) {
                                            Toast.makeText(ANMModulCheckActivity.this, "कृपया जांचे  | गर्भवती महिलाओं की संख्या जिनमे हीमोग्लोबिन की मात्रा 07 ग्राम से कम है |  कभी भी कुल गर्ववती महिलाओं की संख्या से अधिक नहीं हो सकती ", Toast.LENGTH_LONG).show();
                                            et.requestFocus();
                                            et.setText("");
                                            return;
                                        } else if (Valtot_prgeLadies < (Val_148 + Val_149)) {
                                            et.requestFocus();
                                            et.setText("");
                                            Toast.makeText(ANMModulCheckActivity.this, "कृपया जांचे  | गर्भवती महिलाओं की संख्या जिनमे हीमोग्लोबिन की मात्रा 7-11 ग्राम के बीच है  और गर्भवती महिलाओं की संख्या जिनमे हीमोग्लोबिन की मात्रा 07 ग्राम से कम है | का कुल योग  कभी भी कुल गर्ववती महिलाओं की संख्या से अधिक नहीं हो सकती ", Toast.LENGTH_LONG).show();

                                            return;
                                        }
                                    }
                                    if (questionId == 150) {
                                        Val_150 = Double.parseDouble(et.getText().toString());
                                        if (Valtot_prgeLadies < Val_150) {
                                            Toast.makeText(ANMModulCheckActivity.this, "कृपया जांचे  | Syphilis से ग्रसित महिलाओ की संख्या |  कभी भी कुल गर्ववती महिलाओं की संख्या से अधिक नहीं हो सकती ", Toast.LENGTH_LONG).show();
                                            et.requestFocus();
                                            et.setText("");
                                            return;
                                        }
                                    }
                                }

                            } else {
                                tempHashMap.remove(String.valueOf(questionId));
                                answerMap.remove(String.valueOf(questionId));
                            }
                        }
                    });
                }
            }

        }catch(Exception e){
            // The exception is only printed; the fields added before it stay on screen.
            e.printStackTrace();
        }
        // answersBySession stores a reference to answerMap rather than a copy. Answers added to
        // answerMap after rendering are therefore included when the dialog writes them out.
        answersBySession.put(sessionid, answerMap);

    }

    /**
     * Opens a date dialog and then a time dialog, writes "yyyy-MM-dd HH:mm:ss" to the field and to
     * both maps, and clears it again if the moment lies after the picker was opened. Seconds come
     * from the moment date was created, since only the day, hour and minute are set.
     */
    public void showDateTimePicker(final EditText etText, final String questionId) {
        final Calendar currentDate = Calendar.getInstance(Locale.US);
        final Calendar date = Calendar.getInstance(Locale.US);
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                date.set(year, monthOfYear, dayOfMonth);
                // The time dialog opens from the date callback, so the time is always picked after
                // the day; it starts at the current hour and minute on a 12-hour clock.
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        date.set(Calendar.MINUTE, minute);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        String finalTimeFrom = sdf.format(date.getTime());
                        etText.setText(finalTimeFrom);
                        // The value is stored before the check below, which removes it again when
                        // it is rejected.
                        answerMap.put(questionId, finalTimeFrom);
                        tempHashMap.put(questionId, finalTimeFrom);

                        // A time later than now is rejected
                        if (currentDate.getTimeInMillis() >= date.getTimeInMillis()) {
                            int hour = hourOfDay % 12;
                        } else {
                            etText.setText("");
                            answerMap.remove(questionId);
                            tempHashMap.remove(questionId);
                            Toast.makeText(ANMModulCheckActivity.this, "अमान्य समय", Toast.LENGTH_LONG).show();
                        }
                    }
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DATE));
        // With both the minimum and the maximum set to the current time, only today can be picked,
        // so the time check decides.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Each call toggles one option in alTemp, the list of the checkbox question clicked. The first
     * click adds the option and a second click removes it.
     */
    private ArrayList appendArrayList(String checkbox) {
        // Removal is by index, so only the first equal entry goes.
        if (alTemp.contains(checkbox)) {
            int i = alTemp.indexOf(checkbox);
            alTemp.remove(i);
        } else {
            alTemp.add(checkbox);
        }
        return alTemp;
    }

    /**
     * Records a screen view each time the activity resumes, including when the user returns from a
     * dialog activity or another app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("ANM Activity ");
    }


    /**
     * Returns null when the question has no saved state; callers skip both null and "".
     */
    private String GetMyValue(String questionId) {

        return tempHashMap.get(questionId);
    }


    /**
     * Reads "Language" from the preferences file named by locale_lang; an empty or missing value
     * leaves the locale unchanged.
     */
    public void loadLocale() {
        String langPref = getString(R.string.locale_lang);
        SharedPreferences prefs = getSharedPreferences(langPref, MODE_PRIVATE);
        String language = prefs.getString("Language", "");
        changeLang(language);
    }

    /**
     * Sets the default locale and updates the base context resources. Views already shown keep
     * their text, and only strings looked up afterwards follow the new locale.
     */
    public void changeLang(String lang) {
        if (lang.equalsIgnoreCase(""))
            return;
        myLocale = new Locale(lang);
        // The language is saved before it is applied, so loadLocale afterwards returns this same
        // value.
        saveLocale(lang);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;

        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }


    /**
     * commit writes the value before returning, so a loadLocale call right after sees it.
     */
    public void saveLocale(String lang) {
        SharedPreferences prefs = getSharedPreferences(getString(R.string.locale_lang), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("Language", lang);
        editor.commit();

    }

    /**
     * Orders answers by ascending position, so position 2 comes before 5.
     */
    public class MyComparator implements Comparator<AnswerModel> {
        @Override
        public int compare(AnswerModel o1, AnswerModel o2) {
            Integer pos = o1.getPosition();
            Integer pos1 = o2.getPosition();
            return pos.compareTo(pos1);
        }
    }
}
