/*
 * Lets the user switch the app between English and Hindi and then returns to MainActivity.
 * onCreate shows the app version, checks the radio button for the language the session manager
 * holds, and only then attaches the change listener, which records the chosen code in
 * languagename. Save hands that code to changeLocale, which updates the session manager and the
 * current resource configuration, then stores the code in shared preferences. Back, home and save
 * each start MainActivity, passing User 1 when the incoming User extra was 1 and User 2 otherwise.
 */
package com.cylara.vhndapp.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylara.vhndapp.Common.MyApplication;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Common.SessionManager;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.utils.SharedPreference;

import java.util.Locale;

public class ChangeLanguageActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView headerText, versionTV;
    private RadioGroup languageradiogroup;
    private RadioButton radioHindi, radioEnglish;
    private Button languagecancel, languagesave;
    /**
     * Read from the "User" extra with a default of 0, so only an exact 1 sends User 1 back to
     * MainActivity.
     */
    private int chkmsg;
    private Intent intent;
    private ImageView toolbarimage;
    private TextView toolbartitle;
    String userid;
    private String languagename="";
    private SessionManager sessionManager;
    private String versionName;
    private SharedPreference sp;
    Locale mlocale;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changelanguage);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sp = new SharedPreference();
        // get version name
        versionTV = (TextView)findViewById(R.id.versionTV);
        getVersionNumber();


        getSupportActionBar().setCustomView(R.layout.abs_layout);
        View view = getSupportActionBar().getCustomView();
        toolbartitle =(MyTextView)findViewById(R.id.toolbartitle);
        toolbartitle.setText(getResources().getString(R.string.changelan));
        intent = getIntent();
        chkmsg = intent.getIntExtra("User",0);
        userid = intent.getStringExtra("MOBILE");
        sessionManager =new SessionManager(ChangeLanguageActivity.this);
        languageradiogroup=(RadioGroup)findViewById(R.id.languageradiogroup);
        radioEnglish = (RadioButton) findViewById(R.id.radioEnglish);
        radioHindi=(RadioButton)findViewById(R.id.radioHindi);
        headerText = (TextView)findViewById(R.id.headerText);
        languagesave= (Button) findViewById(R.id.languagesave);
        languagesave.setOnClickListener(this);
        languagecancel= (Button) findViewById(R.id.languagecancel);
        languagecancel.setOnClickListener(this);
        languageradiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.radioEnglish:
                        languagename = "en";
                        break;

                    case R.id.radioHindi:
                        languagename = "hi";
                        break;
                }
            }
        });
        setLanguage();
    }


    /**
     * Checks Hindi when the stored language equals "hi" ignoring case, and English for any other
     * value.
     */
    private void setLanguage() {
        if (sessionManager.getLanguage().equalsIgnoreCase("hi"))
        {
            radioHindi.setChecked(true);
            radioEnglish.setChecked(false);
        }else
        {
            radioEnglish.setChecked(true);
            radioHindi.setChecked(false);
        }
    }

    /**
     * On NameNotFoundException the version name becomes null and the label keeps its layout text.
     */
    private void getVersionNumber() {
        PackageManager manager = this.getPackageManager();
        if (manager != null) {
            try {
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                 versionName = info.versionName;
                versionTV.setText(versionName);
            } catch (PackageManager.NameNotFoundException e) {
                versionName = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.languagesave:
                // Any value other than "en" takes the else branch and stores "hi".
                if (languagename.trim().equalsIgnoreCase("en")) {
                    changeLocale(languagename);
                    sp.save(ChangeLanguageActivity.this,"LANGUAGE","en");
                }
                else {
                    changeLocale(languagename);
                    sp.save(ChangeLanguageActivity.this,"LANGUAGE","hi");
                }
                break;
            case R.id.languagecancel:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Default handling runs first, then MainActivity starts, with User chosen from chkmsg.
        super.onBackPressed();
        if (chkmsg == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("User", 1);
            intent.putExtra("MOBILE", userid);
            intent.putExtra("Sync", "0");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("User", 2);
            intent.putExtra("MOBILE", userid);
            intent.putExtra("Sync", "0");
            startActivity(intent);
        }
    }
    /**
     * Stores the code through the session manager, builds a Locale from it and applies it to this
     * activity's resources, then starts MainActivity without finishing this screen;
     * changeLocale("hi") with chkmsg 0 opens MainActivity with User 2.
     */
    public void changeLocale(String lang)
    {
        sessionManager.LanguageCheck(lang);
        mlocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Sets the deprecated locale field on the shared configuration and pushes it back with
        // updateConfiguration.
        conf.locale = mlocale;
        res.updateConfiguration(conf, dm);
        if (chkmsg == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("User", 1);
            intent.putExtra("MOBILE", userid);
            intent.putExtra("Sync", "0");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("User", 2);
            intent.putExtra("MOBILE", userid);
            intent.putExtra("Sync", "0");
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same routing as back and save, but the menu event is then passed on to the
                // default handler.
                if (chkmsg == 1) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("User", 1);
                    intent.putExtra("MOBILE", userid);
                    intent.putExtra("Sync", "0");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("User", 2);
                    intent.putExtra("MOBILE", userid);
                    intent.putExtra("Sync", "0");
                    startActivity(intent);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Change Language Activity ");
    }
}
