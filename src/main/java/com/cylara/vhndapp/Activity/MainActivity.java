/*
 * The home screen: lists the user's saved sessions and, in its drawer, starts a new session, the
 * sync, the language change and the about screen. Every flow comes back here.
 */
package com.cylara.vhndapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylara.vhndapp.Adapter.DrawerItemCustomAdapter;
import com.cylara.vhndapp.Adapter.SessionAdapter;
import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Model.DataModel;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.utils.SharedPreference;

/**
 * Holds the user type and mobile number read from SharedPreference in onCreate. Both choose the
 * drawer's first entry and travel as extras to each screen that selectItem starts.
 */
public class MainActivity extends AppCompatActivity {
    private MyTextView toolbartitle;
    private ALLDATABASEVHND alldatabasevhnd;
    private SharedPreference sp;
    /**
     * 1 means the attendance flow; any other value means the monitoring checklist.
     */
    private int usertype;
    private String mobile;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private RecyclerView sessionlist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        toolbartitle = (MyTextView) findViewById(R.id.toolbartitle);
        toolbartitle.setText(getResources().getString(R.string.viewsession));
        sp = new SharedPreference();
        // Integer.parseInt throws if the stored value is not an integer, so a user type must be
        // stored before this screen opens.
        usertype = Integer.parseInt(sp.getValue(this, "usertype"));
        mobile = sp.getValue(this, "mobile_number");
        alldatabasevhnd = new ALLDATABASEVHND(this);

        sessionlist = (RecyclerView) findViewById(R.id.sessionlist);
        sessionlist.setLayoutManager(new LinearLayoutManager(this));
        // The list is built once here from the sessions stored under this mobile number; onResume
        // does not rebuild it.
        sessionlist.setAdapter(new SessionAdapter(this, alldatabasevhnd.getVHNDID(mobile), usertype));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        // The order must match selectItem's positions: 0 is the first entry, 1 sync, 2 language
        // and 3 about.
        DataModel[] drawerItem = new DataModel[]{
                new DataModel(R.mipmap.ic_launcher, getResources().getString(usertype == 1 ? R.string.updateyear : R.string.montiorchecklist)),
                new DataModel(R.mipmap.ic_launcher, getResources().getString(R.string.sys)),
                new DataModel(R.mipmap.ic_launcher, getResources().getString(R.string.changelan)),
                new DataModel(R.mipmap.ic_launcher, getResources().getString(R.string.aboutus))};
        drawerList.setAdapter(new DrawerItemCustomAdapter(this, R.layout.list_view_item_row, drawerItem));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer is closed before the next screen starts, so it is shut when the user
                // comes back.
                drawerLayout.closeDrawer(drawerList);
                selectItem(position);
            }
        });

        // A launch with Sync set to "1" goes straight to the sync screen, as a tap on position 1
        // would.
        if ("1".equals(getIntent().getStringExtra("Sync"))) {
            selectItem(1);
        }
    }

    /**
     * Builds the intent for a drawer position; any position past 2 reaches default and opens the
     * about screen. The key carrying the user type differs by target: USERTYPE, User or Change.
     */
    private void selectItem(int position) {
        Intent intent;
        switch (position) {
            case 0:
                if (usertype == 1) {
                    intent = new Intent(this, AttendenceActvity.class);
                } else {
                    intent = new Intent(this, MonitoringCheckListNonANM.class);
                    intent.putExtra("COMINGFROM", "CREATE");
                }
                intent.putExtra("USERTYPE", usertype);
                break;
            case 1:
                intent = new Intent(this, SynActivity.class);
                intent.putExtra("User", usertype);
                break;
            case 2:
                intent = new Intent(this, ChangeLanguageActivity.class);
                intent.putExtra("User", usertype);
                break;
            default:
                intent = new Intent(this, AboutUSActivity.class);
                intent.putExtra("Change", usertype);
                break;
        }
        // Every target also gets the mobile number under MOBILE.
        intent.putExtra("MOBILE", mobile);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, so each visit logs the screen name once.
        MyApplication.getInstance().trackScreenView("Main Activity ");
    }
}
