/*
 * Displays the installed app's version name and returns to MainActivity on Back or the home arrow.
 * It forwards the Change flag as User and the MOBILE value it was started with.
 */
package com.cylara.vhndapp.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.R;

public class AboutUSActivity extends AppCompatActivity {
    private Intent intent;
    /**
     * This is read from the Change extra and defaults to 0. It decides whether Back finishes this
     * screen, and it is forwarded to MainActivity as User.
     */
    private int chkmsg;
    private String versionName;
    private MyTextView versionnumber, toolbartitle;
    String userid;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        getSupportActionBar().getCustomView();
        toolbartitle = (MyTextView) findViewById(R.id.toolbartitle);
        toolbartitle.setText(getResources().getString(R.string.aboutus));
        intent = getIntent();
        chkmsg = intent.getIntExtra("Change", 0);
        userid = intent.getStringExtra("MOBILE");
        versionnumber = (MyTextView) findViewById(R.id.versionnumber);

         getVersionNumber();
    }
    /**
     * Looks up this package's own PackageInfo with no flags. If the package manager is absent or
     * the lookup fails, versionnumber keeps its layout text and versionName is left or set to
     * null.
     */
    private void getVersionNumber(){
        PackageManager packageManager = this.getPackageManager();
        if (packageManager == null) {
            return;
        }
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionnumber.setText(versionName);

        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
    }

    public void onBackPressed() {
        // Both branches send the same extras, and only when chkmsg is 1 is this activity finished;
        // otherwise it stays on the back stack under MainActivity. super.onBackPressed is never
        // called, so Back does not close the screen by itself.
        if (chkmsg == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("User",chkmsg);
            intent.putExtra("MOBILE",userid);
            intent.putExtra("Sync","0");
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("User",chkmsg);
            intent.putExtra("MOBILE",userid);
            intent.putExtra("Sync","0");
            startActivity(intent);
         }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Unlike onBackPressed, neither branch calls finish, so in both cases this screen
            // stays beneath MainActivity before super handles the item.
            if (chkmsg == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("User",chkmsg);
                intent.putExtra("MOBILE",userid);
                intent.putExtra("Sync","0");
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("User",chkmsg);
                intent.putExtra("MOBILE",userid);
                intent.putExtra("Sync","0");
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Records this screen view each time the activity resumes.
        MyApplication.getInstance().trackScreenView("AboutUs Activity ");

    }


}
