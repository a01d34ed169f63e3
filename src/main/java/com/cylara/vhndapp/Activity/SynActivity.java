/*
 * Shows how many locally stored VHND session and answer rows are still pending and uploads them to
 * the server. A click on the sync button checks connectivity, reads the pending sessions and
 * answers from ALLDATABASEVHND as JSON arrays, and sends them through AsyncTaskApp together with
 * the device id and the saved mobile number. AsyncTaskResult then writes the server's per-row
 * status back into the database and refreshes the pending and updated counters. Back and the Up
 * arrow both return to MainActivity, passing the User flag (1 stays 1, anything else becomes 2),
 * the MOBILE value and Sync "0".
 */
package com.cylara.vhndapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.cylara.vhndapp.Common.ServiceURL;
import com.cylara.vhndapp.Common.InternetConnection;
import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.utils.AsyncTaskApp;
import com.cylara.vhndapp.utils.SharedPreference;

import org.json.JSONArray;
import org.json.JSONObject;

public class SynActivity extends AppCompatActivity implements AsyncTaskApp.AsyncTaskListener {
    private Button btnsyn;
    private Intent intent;
    private ALLDATABASEVHND alldatabasevhnd;
    private MyTextView toolbartitle;
    private String androidid, userid;
    /**
     * Filled again from the database on every click, so each sync sends whatever is pending at
     * that moment.
     */
    private JSONArray pendingAnswers, pendingSessions;
    SharedPreference sp;
    private MyTextView pending, updatedrecord, totalcount;
    private int sessioncount, answercount;
    private ImageView toolbarimage;
    /**
     * chkmsg holds the "User" extra and decides which User value is sent back to MainActivity;
     * totalupdaterecord is the sum of the two updated-record counts.
     */
    int chkmsg, totalupdaterecord = 0;
    private int totalPendingRecord = 0;
    AsyncTaskApp.AsyncTaskListener asyntaskListner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syn);
        // Kept in a field because inside the anonymous click handler `this` is the
        // OnClickListener, not the activity that must receive the result.
        asyntaskListner = this;
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The ANDROID_ID value is sent to the server as device_id.
        androidid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        getSupportActionBar().getCustomView();
        toolbartitle=(MyTextView) findViewById(R.id.toolbartitle);
        toolbartitle.setText(getResources().getString(R.string.sys));
        btnsyn = (Button) findViewById(R.id.btnsyn);
        alldatabasevhnd = new ALLDATABASEVHND(SynActivity.this);
        sp = new SharedPreference();
        btnsyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.isInternetOn(SynActivity.this)) {
                    pendingAnswers = alldatabasevhnd.SysAnswer();
                    pendingSessions = alldatabasevhnd.SysVHNDUpdate();
                    // The toast appears only when both arrays are empty; for example, 0 answers
                    // and 3 sessions still starts a sync.
                    if (pendingAnswers.length() == 0 && pendingSessions.length() == 0) {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("sessionsData", pendingSessions.toString());
                            bundle.putString("sessionsEntryData", pendingAnswers.toString());
                            bundle.putString("device_id", androidid);
                            bundle.putString("mobileNo", sp.getValue(SynActivity.this, "mobile_number"));
                            // The listener passed here is this activity, so the reply is parsed in
                            // AsyncTaskResult; the "SYNC" task name is not checked there.
                            AsyncTaskApp asyncTaskApp = new AsyncTaskApp(true, asyntaskListner, SynActivity.this, ServiceURL.SYSURL, "SYNC");
                            asyncTaskApp.execute(bundle);
                        } catch (Exception ex) {

                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check on Internet Connection...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //To get All Intent data
        intent = getIntent();
        // Defaults to 0 when the extra is absent, and 0 leads back navigation to send User 2.
        chkmsg = intent.getIntExtra("User", 0);
        userid = intent.getStringExtra("MOBILE");
        alldatabasevhnd = new ALLDATABASEVHND(SynActivity.this);
        pending = (MyTextView) findViewById(R.id.pending);
        totalcount = (MyTextView) findViewById(R.id.totalcount);
        updatedrecord = (MyTextView) findViewById(R.id.updatedrecord);
        sessioncount = alldatabasevhnd.SessionCount();
        answercount = alldatabasevhnd.AnswerCount();
        // Total and pending start with the same sum; for example, 4 sessions and 6 answers show 10
        // in both, but only pending is refreshed after a sync.
        totalcount.setText(String.valueOf(answercount + sessioncount));
        totalPendingRecord = sessioncount + answercount;
        pending.setText(String.valueOf(totalPendingRecord));
        // Updated records are counted separately for sessions and answers and then added together.
        totalupdaterecord = alldatabasevhnd.recordSessionUpdate() + alldatabasevhnd.recordAnswerUpdate();
        updatedrecord.setText(String.valueOf(totalupdaterecord));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (chkmsg == 1) {
            Intent intent = new Intent(SynActivity.this, MainActivity.class);
            intent.putExtra("User", 1);
            intent.putExtra("MOBILE", userid);
            intent.putExtra("Sync", "0");
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SynActivity.this, MainActivity.class);
            intent.putExtra("User", 2);
            intent.putExtra("MOBILE", userid);
            intent.putExtra("Sync", "0");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void AsyncTaskResult(String response, String TaskName) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("response");
            String status = jsonObject.getString("status");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (status.equals("1")) {
                // Each returned session is matched by vhnd_uid and gets the status the server
                // assigned to it.
                JSONArray syncedSessions = dataObject.getJSONArray("sessionsData");
                for (int i = 0; i < syncedSessions.length(); i++) {
                    JSONObject sessionobject = syncedSessions.getJSONObject(i);
                    alldatabasevhnd.updateSession(sessionobject.getString("vhnd_uid"), sessionobject.getInt("status"));
                }
                JSONArray syncedEntries = dataObject.getJSONArray("sessionsEntry");
                // Answer rows are keyed by vhnd_uid plus indicator_id, because one session holds
                // one answer per indicator.
                for (int j = 0; j < syncedEntries.length(); j++) {
                    JSONObject entryObject = syncedEntries.getJSONObject(j);
                    alldatabasevhnd.updateAnswer(entryObject.getString("vhnd_uid"), entryObject.getInt("indicator_id"), entryObject.getInt("status"));
                }
                // The counts are re-read so that the screen reflects the rows the updates above
                // just changed.
                sessioncount = alldatabasevhnd.SessionCount();
                answercount = alldatabasevhnd.AnswerCount();
                totalPendingRecord = sessioncount + answercount;
                pending.setText(String.valueOf(totalPendingRecord));
                totalupdaterecord = alldatabasevhnd.recordSessionUpdate() + alldatabasevhnd.recordAnswerUpdate();
                updatedrecord.setText(String.valueOf(totalupdaterecord));
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Some Error Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar Up arrow, which was enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            if (chkmsg == 1) {
                Intent intent = new Intent(SynActivity.this, MainActivity.class);
                intent.putExtra("User", 1);
                intent.putExtra("MOBILE", userid);
                intent.putExtra("Sync", "0");
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SynActivity.this, MainActivity.class);
                intent.putExtra("User", 2);
                intent.putExtra("MOBILE", userid);
                intent.putExtra("Sync", "0");
                startActivity(intent);
                finish();
            }
        }
        // Still defers to the superclass after finishing, so other menu items keep their default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    //This method wil help to track Screen
    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to the application's tracker each time it comes to the foreground.
        MyApplication.getInstance().trackScreenView("Sync Activity ");
    }


}
