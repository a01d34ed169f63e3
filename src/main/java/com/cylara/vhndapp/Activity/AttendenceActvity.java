/*
 * Shows the logged-in ANM's district, block, sub center and name, lets the ANM pick a village and
 * an ASHA, and records which ASHAs were marked present. onCreate loads stored ids and database
 * lists in getAllDATA before setInitialisation binds them to views, so that order must stay. The
 * list adapter reports checked rows through toggleAshaId, which keeps collectAshaId. Next saves
 * session details to shared preferences, checks both fields, then asks for confirmation. Yes
 * stores the joined ids as one answer under sessionid and opens the module check screen. Back or
 * home deletes that session's answers and returns to MainActivity.
 */
package com.cylara.vhndapp.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.cylara.vhndapp.Adapter.AshaAdapter;
import com.cylara.vhndapp.Adapter.AttendenceAdapter;
import com.cylara.vhndapp.Adapter.VillageAdapter;
import com.cylara.vhndapp.Common.App;
import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyEdittext;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Common.SessionManager;
import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.Model.IndicatorModel;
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
import java.util.Locale;

/******************************************************************************************************************

 Description: This class is used to display data for asha to ANM.
 It has list of asha attendance for the sub center of the logged in ANM.
 Action: After selecting village and asha, the next button saves the session data and
 opens the ANM module check screen.
 ***********************************************************************************************************************/

public class AttendenceActvity  extends AppCompatActivity implements View.OnClickListener {

    /**
     * Reloaded in the village dialog; both the attendance list and the ASHA picker read from it.
     */
    private List<AshasModel> ashasModelList;
    private List<VHNDSESSIONMODEL> vhndsessionmodelList;
    private LinearLayout viewlayout;
    private SessionManager sessionManager;
    String userid;
    int usertype;
    private Intent intent;
    private MyTextView toolbartitle;
    private SearchView mSearchView;
    private ListView list;
    private VillageAdapter villageAdapter;
    private AshaAdapter ashaAdapter;
    private AlertDialog alertDialog;
    private ALLDATABASEVHND vhndDB;
    private MyTextView blockUpdateText, subcenterUpdatetext;
    private ListView anmupdatelistview;
    private MyTextView villagepapulation,districtUpdate;
    private MyEdittext listvillage, ashavillage, listDistroctedit;
    private Button btnnextupdate;
    private MyTextView updatedatetexxtview,anmnameUpdateText;
    private AlertDialog alertDialogss;
    /**
     * Computed once when the activity is created; the pattern gives the year, month, day, hour,
     * minute and second, and getAllDATA copies it into sessionid.
     */
    String date1 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    private String commingfrom;
    /**
     * Stays 0 when the indicator list has fewer than three rows, because setInitialisation only
     * sets it from the third row.
     */
    private int attendencequestionid;
    private MyTextView attendencetitle;
    private String mobilenumber = "";
    private List<IndicatorModel> attendelist;
    private List<VillageModel> villageModelList;
    /**
     * Only ever appended to by checkList; duplicates are kept.
     */
    ArrayList<Integer> checkedPositions = new ArrayList<>();
    private AttendenceAdapter attendenceadapter;
    String sessionid;
    String ts;
    /**
     * Holds ASHA ids as strings; toggleAshaId toggles entries and the confirm dialog joins them.
     */
    private List<String> collectAshaId;
    DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Captured once at construction, for the start time saved in onCreate; SaveAllData saves the
     * submit date at the time Next is pressed.
     */
    Date date2 = new Date();
    String  distrcitname, blockname, subcentername, villagename;
    private int blockid, subcenterid,villageid,districtid;
    private String username;
    private boolean doubleBackToExitPressedOnce = false;
    private SharedPreference sp;
    private DistrictMasterDB districtMasterDB;
    private GpsTracker gpsTracker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sp = new SharedPreference();
        sp.save(this, "session_start_time", dateFormat1.format(date2));
        collectAshaId = new ArrayList<String>();
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        View view = getSupportActionBar().getCustomView();
        toolbartitle = (MyTextView) findViewById(R.id.toolbartitle);
        toolbartitle.setText(getResources().getString(R.string.updateyear));
        viewlayout = (LinearLayout) findViewById(R.id.viewlayout);
        viewlayout.setFocusable(true);
        viewlayout.requestFocus();
        vhndDB = new ALLDATABASEVHND(this);
        intent = getIntent();
        usertype = intent.getIntExtra("USERTYPE", 0);
        userid = intent.getStringExtra("MOBILE");
        // Must run before setInitialisation, which reads the names and lists loaded here.
        getAllDATA();
        setInitialisation();
        // Created last, but only read when Next is pressed, in SaveAllData.
        gpsTracker =  new GpsTracker(this);
    }

    /**
     * Reads the ANM's ids and name from shared preferences and resolves names and lists through
     * the local database. Integer.parseInt throws NumberFormatException if a stored id is missing
     * or not numeric, which would end onCreate.
     */
    private void getAllDATA() {

        username = sp.getValue(this, "username");
        mobilenumber = sp.getValue(this, "mobile_number");
        districtid = Integer.parseInt(sp.getValue(this, "district_id"));
        blockid = Integer.parseInt(sp.getValue(this, "block_id"));
        subcenterid = Integer.parseInt(sp.getValue(this, "sub_center_id"));
        distrcitname = vhndDB.getDistrcitMaster(districtid);
        blockname = vhndDB.getBlockName(blockid);
        subcentername = vhndDB.getSubCenter(subcenterid);
        ashasModelList = vhndDB.getAshaVaAttenden(subcenterid);
        distrcitname=vhndDB.getDistrcitMaster(districtid);
        blockname = vhndDB.getBlockName(blockid);
        subcentername = vhndDB.getSubCenter(subcenterid);
        // Villages and ASHAs are both filtered by sub center id, not by district or block.
        villageModelList = vhndDB.getVillages(subcenterid);
        attendelist = vhndDB.getAttendence();
        // Ties every answer saved in this screen to the same id that open() later deletes.
        sessionid = date1;

    }

    /**
     * Finds the views, fills the header labels, and binds the attendance list with the session id
     * and question id, so getAllDATA must have run first.
     */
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

        // The question text and id come from the third indicator row, read only when the list has
        // one.
        if(attendelist.size()>2)
        {
            attendencetitle.setText(attendelist.get(2).getIndicator_text());
            attendencequestionid = attendelist.get(2).get_id();
        }
        attendenceadapter = new AttendenceAdapter(this, ashasModelList, sessionid, attendencequestionid);
        anmupdatelistview.setAdapter(attendenceadapter);
        listvillage = (MyEdittext) findViewById(R.id.listvillage);
        listvillage.setOnClickListener(this);
        updatedatetexxtview = (MyTextView) findViewById(R.id.updatedatetexxtview);
        updatedatetexxtview.setText(getResources().getString(R.string.datevalue)+App.getDate());
        villagepapulation = (MyTextView) findViewById(R.id.villagepapulation);
        ashavillage = (MyEdittext) findViewById(R.id.ashavillage);
        ashavillage.setOnClickListener(this);

        btnnextupdate = (Button) findViewById(R.id.btnnextupdate);
        btnnextupdate.setOnClickListener(this);

    }

    /**
     * Appends the position each time it is called, so the same position can appear more than once.
     */
    public void checkList(int pos)
    {
        checkedPositions.add(pos);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // With no villages loaded, the field gets the village label instead of a dialog.
            case R.id.listvillage:
                if (villageModelList.size() > 0)
                    VillageDialog(listvillage);
                else
                    listvillage.setText(getResources().getString(R.string.village));
                break;

            case R.id.ashavillage:
                // The ASHA picker opens only after a village is chosen; an empty village field
                // turns its hint red instead.
                if (listvillage.getText().toString().equals("")) {
                    listvillage.setHintTextColor(getResources().getColor(R.color.redcolor));
                    listvillage.setText("");
                } else {
                    listvillage.setHintTextColor(getResources().getColor(R.color.blackcolor));
                    if (ashasModelList.size() > 0) {
                        ashaDialog(ashavillage);
                    } else {
                        ashavillage.setText(getResources().getString(R.string.noasha));
                    }
                }
                break;

            case R.id.btnnextupdate:
                // Runs before validation, so session values are written to preferences even when
                // validation then fails.
                SaveAllData();
                if (validation()) {
                    openDialog();
                }
                break;
        }

    }

    /**
     * Confirmation dialog; only Yes saves the attendance answer and moves on, No just closes the
     * dialog.
     */
    private void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(getResources().getString(R.string.allsubmit));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String asha_Collect_AshaIdCheckBox = "";
                // Join all the checked asha ids into a comma separated value.
                if(collectAshaId.size()>0) {
                    for (int index = 0; index < collectAshaId.size(); index++) {
                        asha_Collect_AshaIdCheckBox = asha_Collect_AshaIdCheckBox + collectAshaId.get(index) + ",";
                    }
                }
                // Drop the trailing comma.
                if (asha_Collect_AshaIdCheckBox.length() > 0) {
                    asha_Collect_AshaIdCheckBox = asha_Collect_AshaIdCheckBox.substring(0, asha_Collect_AshaIdCheckBox.length() - 1);
                }
                // Stored under the fixed question id "138" for the current session.
                vhndDB.InsertAnswer(sessionid, "1", "138", asha_Collect_AshaIdCheckBox);
                Intent intent = new Intent(AttendenceActvity.this, ANMModulCheckActivity.class);
                intent.putExtra("USERTYPE", usertype);
                intent.putExtra("MOBILE", userid);
                // Marks the module check screen as coming from attendance; finish removes this
                // screen from the back stack.
                intent.putExtra("COMINGFROM", "ATTENDENCE");
                startActivity(intent);
                finish();
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.NO), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Checks the village field first, then the ASHA field, returning false at the first empty one
     * and marking its hint red.
     */
    private boolean validation() {
        if (listvillage.getText().toString().equalsIgnoreCase("")) {
            listvillage.setHint(getResources().getString(R.string.village));
            listvillage.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        } else if (ashavillage.getText().toString().equalsIgnoreCase("")) {
            ashavillage.setHint(getResources().getString(R.string.ashaname));
            ashavillage.setHintTextColor(getResources().getColor(R.color.redcolor));
            return false;
        }else
        return true;
    }

    /**
     * Copies the session's location, ids, names, user type and GPS readings into shared
     * preferences for later screens. villageid is 0 until a village is picked, and the GPS values
     * are whatever the tracker holds when Next is pressed.
     */
    private void SaveAllData() {

        sp.save(this, "sessionid", sessionid);
        sp.save(this, "sessionblockid", String.valueOf(blockid));
        sp.save(this, "sessionsubcenterid", String.valueOf(subcenterid));
        sp.save(this, "sessionvillageid", String.valueOf(villageid));
        sp.save(this, "sessionmobileid", sp.getValue(this, "mobile_number"));
        sp.save(this, "sessionlatitude", gpsTracker.latitude+"");
        sp.save(this, "sessionlongitude", gpsTracker.longitude+"");
        sp.save(this, "sessionaltitude", gpsTracker.altitude+"");
        sp.save(this, "sessionaccuracy", gpsTracker.accuracy+"");
        sp.save(this, "sessionidsubmitdate", dateFormat1.format(new Date()));
        sp.save(this, "sessionusertype", String.valueOf(usertype));
        sp.save(this, "sessionblockname", vhndDB.getBlockName(blockid));
        sp.save(this, "sessionsubcentername", vhndDB.getSubCenter(subcenterid));
        sp.save(this, "sessionvillagename", vhndDB.getVillageName(villageid));
        sp.save(this, "district_name", distrcitname);
        sp.save(this, "block_name", blockname);
        sp.save(this, "subcenter_name", subcentername);
        sp.save(this, "village_name", vhndDB.getVillageName(villageid));
        sp.save(this, "anm_name", username);

    }

    /**
     * Shows a searchable list of ASHAs; choosing one fills the field, shows its population, and
     * saves the ASHA id and population to preferences.
     */
    private void ashaDialog(final MyEdittext ashavilalge) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        alert.setView(view);
        MyTextView title = (MyTextView) view.findViewById(R.id.dialogtitle);
        title.setText("Select Asha");
        mSearchView = (SearchView) view.findViewById(R.id.searchView1);
        list = (ListView) view.findViewById(R.id.List);
        ashaAdapter = new AshaAdapter(AttendenceActvity.this, ashasModelList);
        list.setAdapter(ashaAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AshasModel as = (AshasModel) adapterView.getItemAtPosition(i);
                ashavilalge.setText(as.getName_of_asha());
                // Saved under "sessionashaname", but the value is the ASHA id.
                sp.save(AttendenceActvity.this, "sessionashaname",as.getAsha_id()+"");
                villagepapulation.setText(as.getPopulation());
                sp.save(AttendenceActvity.this,"sessionvillagepopulation",as.getPopulation());
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                alertDialog.dismiss();
            }
        });
        // Must come after mSearchView and list are assigned above, since setDataView wires the
        // search box to those fields.
        setDataView();
        // alertDialog is shared by both pickers; the item click closes whichever was created last.
        alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Shows a searchable village list; choosing one sets villageid and clears the ASHA field so an
     * ASHA has to be picked again.
     */
    private void VillageDialog(final MyEdittext listvillage) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.commonn_alert_dialog, null);
        alert.setView(view);
        MyTextView title = (MyTextView) view.findViewById(R.id.dialogtitle);
        title.setText("Select Village");
        mSearchView = (SearchView) view.findViewById(R.id.searchView1);
        list = (ListView) view.findViewById(R.id.List);
        villageAdapter = new VillageAdapter(AttendenceActvity.this, villageModelList);
        list.setAdapter(villageAdapter);
        list.setTextFilterEnabled(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VillageModel village = (VillageModel) adapterView.getItemAtPosition(i);
                listvillage.setText(village.getVillage_name());
                villageid = village.getVillage_id();
                ashavillage.setText("");
                // Reloads ASHAs by sub center id, so the list is the same whichever village was
                // chosen.
                ashasModelList = vhndDB.getAshaVaAttenden(subcenterid);
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                alertDialog.dismiss();
            }
        });
        setDataView();
        alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Filters the current dialog's list as the user types, using the ListView text filter, and
     * removes the filter when the query is empty. Submit only drops focus.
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
     * The first press sets the flag for 2000 ms and calls open(), which starts MainActivity and
     * finishes; a second press inside that window goes straight to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        // Any exception from deleting answers or starting MainActivity is ignored, and back
        // handling still goes ahead.
        try {
            open();
        }catch(Exception e)
        {

        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                open();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes all answers stored under this sessionid and returns to MainActivity as user 1 with
     * sync "0", then finishes.
     */
    public void open()
    {
        vhndDB.deleteANSWER(sessionid);
        Intent intent1 = new Intent(AttendenceActvity.this, MainActivity.class);
        intent1.putExtra("User", 1);
        intent1.putExtra("MOBILE", userid);
        intent1.putExtra("Sync", "0");
        startActivity(intent1);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Attendence Activity ");
    }

    /**
     * Called with an ASHA id; each call flips it in or out of collectAshaId, so an id passed
     * twice ends up absent.
     */
    public void toggleAshaId(int ashaId) {
        if(collectAshaId.contains(ashaId+""))
        {
            collectAshaId.remove(ashaId+"");
        }else
            collectAshaId.add(ashaId+"");
    }
}
