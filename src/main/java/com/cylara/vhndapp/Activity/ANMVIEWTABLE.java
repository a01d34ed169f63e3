/*
 * Shows a read-only view of one recorded session. onCreate reads the User and MOBILE extras, loads
 * the session rows for that User value from ALLDATABASEVHND, and uses the first row's village to
 * look up its name and ASHAs. getAllDATA then reads the district, block and sub-centre ids from
 * SharedPreference and resolves their names. setInitialisation fills the header texts and the
 * attendance list from those fields, so it must run after getAllDATA. The Next button opens
 * ViewDetails for the same session, while Back and the home arrow return to MainActivity with the
 * mobile value received on entry.
 */
package com.cylara.vhndapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;

import com.cylara.vhndapp.Adapter.ANMUpdatelistAdapter;
import com.cylara.vhndapp.Adapter.AshaAdapter;
import com.cylara.vhndapp.Adapter.ViewDetailsAdapter;
import com.cylara.vhndapp.Adapter.VillageAdapter;
import com.cylara.vhndapp.Common.App;
import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyEdittext;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Common.SessionManager;
import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.Model.IndicatorModel;
import com.cylara.vhndapp.Model.RegistrationModel;
import com.cylara.vhndapp.Model.VHNDSESSIONMODEL;
import com.cylara.vhndapp.Model.VillageModel;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.VHNDDatabase.DistrictMasterDB;
import com.cylara.vhndapp.utils.SharedPreference;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ANMVIEWTABLE extends AppCompatActivity {

    private MyTextView districtUpdate, blockUpdateText, anmnameUpdateText, subcenterUpdatetext, updatedatetexxtview, villagepapulation, attendencetitle;
    private ListView list, anmupdatelistview;
    private MyEdittext listDistroctedit, listvillage, ashavillage;
    private String mobilenumber = "", username, ansavalue, commingfrom;
    private SharedPreference sp;
    private Button btnnextupdate;
    private AlertDialog alertDialog;
    private DistrictMasterDB districtMasterDB;
    private SearchView mSearchView;
    private ANMUpdatelistAdapter updatelistAdapter;
    private RadioButton radioYes, radioNo;
    private ALLDATABASEVHND vhndDB;
    private ViewDetailsAdapter attendenceadapter;
    private AshaAdapter ashaAdapter;
    private SessionManager registrationDB;
    private VillageAdapter villageAdapter;
    private SessionManager sessionManager;
    private RadioGroup anmradiogroup;
    private Intent intent;
    private List<VHNDSESSIONMODEL> vhndsessionmodelList;
    private List<RegistrationModel> registrationModelList;
    private List<VillageModel> villageModelList;
    private List<AshasModel> ashasModelList;
    private List<IndicatorModel> attendelist;
    private List<AshasModel> ashaname;
    private LinearLayout viewlayout;
    List<VHNDSESSIONMODEL> vhndsessionmodels;
    private String district, block, subcenter;
    /**
     * vhndUid holds the User extra and serves as the session key for the ALLDATABASEVHND lookups
     * and as the VHNID passed on to ViewDetails; userid holds the MOBILE extra, which is handed
     * back to MainActivity.
     */
    String sessionid, subcentername, distrcitname, villagename, blockname, vhndUid, userid;
    private GpsTracker gpsTracker;
    private int districtid, blockid, subcenterid, villageid, attendencid, attendencequestionid;
    /**
     * The pattern gives year-month-day followed by a trailing space.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");
    Date date = new Date();
    String ts;
    private MyTextView toolbartitle;
    ArrayList<Integer> checkedPositions = new ArrayList<>();
    /**
     * This is formatted once, when the activity object is constructed. The pattern ends with ss,
     * the seconds within the minute rather than hours or minutes, so values from different minutes
     * of the same day can repeat.
     */
    String date1 = new SimpleDateFormat("yyyyMMddss").format(Calendar.getInstance().getTime());
    ALLDATABASEVHND alldatabasevhnd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence);
        // These calls replace the default title with the abs_layout custom view, and toolbartitle
        // is looked up only after the custom view is set so that findViewById can resolve it.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        getSupportActionBar().getCustomView();
        toolbartitle = (MyTextView) findViewById(R.id.toolbartitle);
        toolbartitle.setText(getResources().getString(R.string.viewsession));
        vhndDB = new ALLDATABASEVHND(this);
        intent = getIntent();
        vhndUid = intent.getStringExtra("User");
         userid = intent.getStringExtra("MOBILE");
        alldatabasevhnd = new ALLDATABASEVHND(this);
        // The session list must not be empty, because get(0) on the next line throws
        // IndexOutOfBoundsException when no row matches vhndUid.
        vhndsessionmodels = alldatabasevhnd.getVHNDID1(vhndUid);
        villageid = vhndsessionmodels.get(0).getVillage_id();
        villagename = alldatabasevhnd.getVillageName(villageid);
        ashaname = alldatabasevhnd.getASHAS(villageid);
        // getAllDATA must run before setInitialisation, because setInitialisation reads the names,
        // username and attendelist that getAllDATA sets.
        getAllDATA();
        setInitialisation();
        gpsTracker = new GpsTracker(this);
    }

    private void getAllDATA() {
        sp = new SharedPreference();
        username = sp.getValue(ANMVIEWTABLE.this, "username");
        mobilenumber = sp.getValue(ANMVIEWTABLE.this, "mobile_number");
        // Integer.parseInt throws NumberFormatException if a stored id is missing or not numeric,
        // so these preferences must already hold digit strings when this screen opens.
        districtid = Integer.parseInt(sp.getValue(ANMVIEWTABLE.this, "district_id"));
        blockid = Integer.parseInt(sp.getValue(ANMVIEWTABLE.this, "block_id"));
        subcenterid = Integer.parseInt(sp.getValue(ANMVIEWTABLE.this, "sub_center_id"));

        distrcitname = vhndDB.getDistrcitMaster(districtid);
        blockname = vhndDB.getBlockName(blockid);
        subcentername = vhndDB.getSubCenter(subcenterid);

        // The sub-centre ASHA list is what the attendance adapter shows by default;
        // setInitialisation replaces it with the session's saved answers when an attendance
        // indicator exists.
        ashasModelList = vhndDB.getAshaVaAttenden(subcenterid);

        distrcitname = vhndDB.getDistrcitMaster(districtid);
        blockname = vhndDB.getBlockName(blockid);
        subcentername = vhndDB.getSubCenter(subcenterid);

        attendelist = vhndDB.getAttendence();
    }

    private void setInitialisation() {
        districtUpdate = (MyTextView) findViewById(R.id.districtUpdate);
        blockUpdateText = (MyTextView) findViewById(R.id.blockUpdateText);
        subcenterUpdatetext = (MyTextView) findViewById(R.id.subcenterUpdatetext);
        anmnameUpdateText = (MyTextView) findViewById(R.id.anmnameUpdateText);

        districtUpdate.setText(getResources().getString(R.string.districtname)+distrcitname);
        blockUpdateText.setText(getResources().getString(R.string.blockname)+blockname);
        subcenterUpdatetext.setText(getResources().getString(R.string.subcentername)+subcentername);
        anmnameUpdateText.setText(getResources().getString(R.string.anmname)+username);

        anmupdatelistview = (ListView) findViewById(R.id.anmupdatelistview);
        attendencetitle = (MyTextView) findViewById(R.id.attendencetitle);
        // Only the first indicator returned by getAttendence is used, and its id selects the
        // recorded answers for this session. With no indicators, the title keeps its layout text
        // and the sub-centre list from getAllDATA is shown.
        if (attendelist.size() > 0) {
            attendencetitle.setText(attendelist.get(0).getIndicator_text());
            attendencid = attendelist.get(0).get_id();
            ashasModelList=alldatabasevhnd.getAnswerAttendence(vhndUid,attendencid);

        }
        attendenceadapter = new ViewDetailsAdapter(ANMVIEWTABLE.this, ashasModelList,sessionid,attendencequestionid);
        anmupdatelistview.setAdapter(attendenceadapter);
        // The list sits inside a parent view, so asking the parent not to intercept keeps drags
        // with the list. Returning false still lets the ListView handle the event itself.
        anmupdatelistview.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        listvillage = (MyEdittext) findViewById(R.id.listvillage);
        listvillage.setText(villagename);
        updatedatetexxtview = (MyTextView) findViewById(R.id.updatedatetexxtview);
        // The date label is built from the R.string.datevalue prefix plus App.getDate, not from
        // the session rows.
        updatedatetexxtview.setText(getResources().getString(R.string.datevalue)+ App.getDate());
        radioNo = (RadioButton) findViewById(R.id.radioNo);
        radioYes = (RadioButton) findViewById(R.id.radioYes);
        villagepapulation = (MyTextView) findViewById(R.id.villagepapulation);
        ashavillage = (MyEdittext) findViewById(R.id.ashavillage);
        btnnextupdate = (Button) findViewById(R.id.btnnextupdate);
        btnnextupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local intent shadows the field here. It passes vhndUid as VHNID so that
                // ViewDetails opens the same session, along with CHKMSG 1 and a fixed MOBILE value
                // of "1".
                Intent intent = new Intent(ANMVIEWTABLE.this, ViewDetails.class);
                          intent.putExtra("SUBMISSIONDATE","");
                          intent.putExtra("VHNID",vhndUid);
                          intent.putExtra("CHKMSG",1);
                          intent.putExtra("MOBILE","1");
                          startActivity(intent);
            }
        });
    }


    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, and then MainActivity is started with
        // User as the int 1, the MOBILE value received on entry, and Sync "0".
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("User",1);
        intent.putExtra("MOBILE",userid);
        intent.putExtra("Sync","0");
        startActivity(intent);
        finish();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow repeats the Back navigation, and every item, home included, still falls
        // through to the super call.
        if (menuItem.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("User",1);
            intent.putExtra("MOBILE",userid);
            intent.putExtra("Sync","0");
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // The screen is reported to the app's tracker on every resume, including returns from
        // ViewDetails.
        MyApplication.getInstance().trackScreenView("ANMVIEW Table Activity ");

    }


}
