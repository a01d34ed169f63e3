/*
 * Shows the details of one saved VHND session. The launching intent supplies the session id,
 * location ids, the ASHA value and the village population. Block, subcenter, village and ASHA
 * names are looked up in ALLDATABASEVHND, and the attendance answers stored for the session are
 * listed through ViewDetailsAdapter. The Next button hands the same session id to
 * ANMModulCheckActivity with USERTYPE 1 and COMINGFROM "VIEW", then closes this screen. Back and
 * the Up arrow return to MainActivity with User 1, the MOBILE value and Sync "0".
 */
package com.cylara.vhndapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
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

public class ViewDetails extends AppCompatActivity {
    private MyTextView toolbartitle;
    private LinearLayout viewlayout;
    private MyTextView districtUpdate, blockUpdateText, subcenterUpdatetext, anmnameUpdateText, updatedatetexxtview, villageNameTV, ashaNameTV,
            villagepopulationTV, villagepapulation, attendencetitle;
    int villagepopulation;
    private ListView anmupdatelistview;
    private List<AshasModel> ashasModelList;
    private ViewDetailsAdapter attendenceadapter;
    private AshaAdapter ashaAdapter;
    /**
     * Id of the attendance indicator; it stays 0 unless at least three attendance indicators
     * exist.
     */
    private int attendencequestionid;
    private List<IndicatorModel> attendelist;
    private ALLDATABASEVHND vhndDB;
    private Intent intent;
    private String vhndSessionUniqueId, districtid, blockid, subcenterid, villageid, villageasha, submissionDate,
            username, anmname, ashaname, block, district, subcenter;
    private SessionManager registrationDB;
    private RadioGroup anmradiogroup;
    private RadioButton radioYes, radioNo;
    private MyEdittext listvillage, listDistroctedit, ashavillage;
    private SessionManager sessionManager;
    private List<VillageModel> villageModelList;
    private SharedPreference sp;
    String sessionid, distrcitname, blockname, villagename, subcentername;
    private Button btnnextupdate;
    private AlertDialog alertDialog;
    String userid, ts;
    private VillageAdapter villageAdapter;
    private ListView list;
    private List<RegistrationModel> registrationModelList;
    private ANMUpdatelistAdapter updatelistAdapter;
    int usertype;
    private String commingfrom;
    private List<VHNDSESSIONMODEL> vhndsessionmodelList;
    private SearchView mSearchView;
    private DistrictMasterDB districtMasterDB;
    private String mobilenumber = "";
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");
    Date date = new Date();
    ArrayList<Integer> checkedPositions = new ArrayList<>();
    String date1 = new SimpleDateFormat("yyyyMMddss").format(Calendar.getInstance().getTime());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewdetails);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        getSupportActionBar().getCustomView();
        toolbartitle = (MyTextView) findViewById(R.id.toolbartitle);
        toolbartitle.setText(getResources().getString(R.string.updateyear));
        viewlayout = (LinearLayout) findViewById(R.id.viewlayout);
        viewlayout.setFocusable(true);
        // Requesting focus on the container gives the initial focus to the layout itself rather
        // than to one of its child views.
        viewlayout.requestFocus();
        vhndDB = new ALLDATABASEVHND(ViewDetails.this);
        sp = new SharedPreference();
        // Read from shared preferences and shown as the ANM name further down.
        username = sp.getValue(ViewDetails.this, "username");
        intent = getIntent();
        userid = intent.getStringExtra("MOBILE");
        vhndSessionUniqueId = intent.getStringExtra("SESSIONID");
        submissionDate = intent.getStringExtra("SUBMISSIONDATE");
        districtid = intent.getStringExtra("DISTRICT");
        blockid = intent.getStringExtra("BLOCK");
        subcenterid = intent.getStringExtra("SUBCENTER");
        villageid = intent.getStringExtra("VILLAGE");
        villageasha = intent.getStringExtra("ASHA");
        // Defaults to 0 when the caller did not supply a population.
        villagepopulation = intent.getIntExtra("VILLAGEPOPULATION", 0);
        districtUpdate = (MyTextView) findViewById(R.id.districtUpdate);
        blockUpdateText = (MyTextView) findViewById(R.id.blockUpdateText);
        subcenterUpdatetext = (MyTextView) findViewById(R.id.subcenterUpdatetext);
        anmnameUpdateText = (MyTextView) findViewById(R.id.anmnameUpdateText);
        updatedatetexxtview = (MyTextView) findViewById(R.id.updatedatetexxtview);
        villageNameTV = (MyTextView) findViewById(R.id.villageName);
        ashaNameTV = (MyTextView) findViewById(R.id.ashaName);
        villagepopulationTV = (MyTextView) findViewById(R.id.villagepopulation);
        // The block, subcenter and village extras must be decimal integer strings; a null or
        // non-numeric extra makes Integer.parseInt throw, and onCreate fails.
        String blocknames = vhndDB.getBlockName(Integer.parseInt(blockid));
        String subcentername = vhndDB.getSubCenter(Integer.parseInt(subcenterid));
        String villagenames = vhndDB.getVillageName(Integer.parseInt(villageid));
        blockUpdateText.setText(getResources().getString(R.string.blockname) + blocknames);
        subcenterUpdatetext.setText(getResources().getString(R.string.subcentername) + subcentername);
        villageNameTV.setText(villagenames);
        // The ASHA extra is either an id to look up or the name itself
        if (isNumeric(villageasha)) {
            // Any value that Double.parseDouble accepts, such as "12" or "1.5", is treated as an
            // id and resolved to a name.
            ashaNameTV.setText(vhndDB.getAshaNamebyID(villageasha));
        } else {
            ashaNameTV.setText(villageasha);
        }
        villagepopulationTV.setText(String.valueOf(villagepopulation));
        anmnameUpdateText.setText(getResources().getString(R.string.anmname) + username);
        // The date shown comes from App.getDate, not from this class's own getDate.
        updatedatetexxtview.setText(getResources().getString(R.string.datevalue) + App.getDate());
        anmupdatelistview = (ListView) findViewById(R.id.anmupdatelistview);
        attendencetitle = (MyTextView) findViewById(R.id.attendencetitle);
        attendelist = vhndDB.getAttendence();
        // The attendance question is the third indicator (index 2). With fewer than three
        // indicators, the title keeps its layout text and the answers are queried with id 0.
        if (attendelist.size() > 2) {
            attendencetitle.setText(attendelist.get(2).getIndicator_text());
            attendencequestionid = attendelist.get(2).get_id();
        }
        // Loads only the answers stored for this session under the attendance indicator; the
        // adapter receives the same session and indicator ids.
        ashasModelList = vhndDB.getAnswerAttendence(vhndSessionUniqueId, attendencequestionid);
        Log.e("Attendence List", "####" + ashasModelList.size());
        attendenceadapter = new ViewDetailsAdapter(ViewDetails.this, ashasModelList, vhndSessionUniqueId, attendencequestionid);
        anmupdatelistview.setAdapter(attendenceadapter);
        btnnextupdate = (Button) findViewById(R.id.btnnextupdate);
        btnnextupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen receives only the session id, so it must reload everything else
                // for that session itself.
                Intent intent = new Intent(ViewDetails.this, ANMModulCheckActivity.class);
                intent.putExtra("SESSIONID", vhndSessionUniqueId);
                intent.putExtra("USERTYPE", 1);
                intent.putExtra("COMINGFROM", "VIEW");
                startActivity(intent);
                finish();
            }
        });
    }

    //This Method Wil Help to Check String is pure Numeric or ContainTextData
    public static boolean isNumeric(String strNum) {
        // ret starts true and is set to false by either exception; for example, "abc" gives false
        // and null gives false. Double.parseDouble trims surrounding whitespace and accepts forms
        // such as "NaN" or "1e3", so these count as numeric.
        boolean ret = true;
        try {
            Double.parseDouble(strNum);
        } catch (NumberFormatException e) {
            ret = false;
        } catch (NullPointerException e) {
            ret = false;
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        // Always returns with User 1, whatever user type opened this screen.
        super.onBackPressed();
        Intent intent = new Intent(ViewDetails.this, MainActivity.class);
        intent.putExtra("User", 1);
        intent.putExtra("MOBILE", userid);
        intent.putExtra("Sync", "0");
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the Up arrow the same way as the Back key, then still passes the item to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(ViewDetails.this, MainActivity.class);
            intent.putExtra("User", 1);
            intent.putExtra("MOBILE", userid);
            intent.putExtra("Sync", "0");
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats the current time with the default locale as a two-digit day, a short month name and
     * a four-digit year, separated by hyphens.
     */
    public static String getDate() {
        Date now = Calendar.getInstance().getTime(); // Get current date
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        return df.format(now);
    }
}
