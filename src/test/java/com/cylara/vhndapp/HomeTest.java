/*
 * Checks the home screen that a login leads to: the list of saved sessions, the row tap that opens
 * a session's details, the drawer's four rows with the extras each passes on, and the sync screen
 * that a "Sync" extra of "1" starts. The helpers home, drawer and target are also used by
 * LanguageTest. home logs in and builds MainActivity. drawer taps a row and checks that the
 * started intent carries the stored mobile number. target runs the main looper before reading the
 * next started activity, so clicks handled through posted work are seen.
 */
package com.cylara.vhndapp;

import static com.cylara.vhndapp.TestServer.ANM;
import static com.cylara.vhndapp.TestServer.ANM_PASSWORD;
import static com.cylara.vhndapp.TestServer.MONITOR;
import static com.cylara.vhndapp.TestServer.MONITOR_PASSWORD;
import static com.cylara.vhndapp.TestServer.login;
import static com.cylara.vhndapp.TestServer.open;
import static com.cylara.vhndapp.TestServer.startLogin;
import static com.cylara.vhndapp.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylara.vhndapp.Activity.AboutUSActivity;
import com.cylara.vhndapp.Activity.AttendenceActvity;
import com.cylara.vhndapp.Activity.ChangeLanguageActivity;
import com.cylara.vhndapp.Activity.Loginactivity;
import com.cylara.vhndapp.Activity.MainActivity;
import com.cylara.vhndapp.Activity.MonitoringCheckListNonANM;
import com.cylara.vhndapp.Activity.SynActivity;
import com.cylara.vhndapp.Activity.ViewDetails;
import com.cylara.vhndapp.utils.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void homeListsTheSavedSessionsAndItsDrawerOpensTheScreens() throws Exception {
        Loginactivity login = startLogin();
        Intent toHome = login(login, ANM, ANM_PASSWORD);
        // The session is saved before MainActivity is built, so the list read while the screen is
        // created contains it. Ids 101 and 1001 are the subcenter and village that the login's
        // masters name Kemri and Kemri Khas, as LoginTest checks.
        TestServer.saveSession(login, "VHND-HOME-1", ANM, "101", "1001");
        MainActivity home = open(MainActivity.class, toHome);
        // Runs whatever the new screen posted to the main looper, so the list is filled before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView sessions = home.findViewById(R.id.sessionlist);
        // The first row shows block, subcenter and village, each on its own line; the whole text
        // is the failure message.
        assertTrue(texts(sessions), texts(sessions).contains("Bilaspur\nKemri\nKemri Khas\n"));
        // Tapping the row's layout_1 starts ViewDetails, and the saved id travels as SESSIONID.
        sessions.getChildAt(0).findViewById(R.id.layout_1).performClick();
        assertEquals("VHND-HOME-1", target(home, ViewDetails.class).getStringExtra("SESSIONID"));

        // These are the ANM's (user type 1) rows in this order; the row indexes below depend on
        // it.
        assertEquals("VHND Session\nSync Data\nChange Language\nAbout Us\n", texts(home.findViewById(R.id.left_drawer)));
        // Each screen receives 1 under a different extra name: USERTYPE, User, User and Change.
        Intent next = drawer(home, 0, AttendenceActvity.class);
        assertEquals(1, next.getIntExtra("USERTYPE", 0));
        assertEquals(1, drawer(home, 1, SynActivity.class).getIntExtra("User", 0));
        assertEquals(1, drawer(home, 2, ChangeLanguageActivity.class).getIntExtra("User", 0));
        assertEquals(1, drawer(home, 3, AboutUSActivity.class).getIntExtra("Change", 0));

        // Built with Sync "1", the home screen starts SynActivity at once, passing the logged-in
        // number as MOBILE.
        MainActivity afterSave = Robolectric.buildActivity(MainActivity.class,
                new Intent(home, MainActivity.class).putExtra("Sync", "1")).setup().get();
        assertEquals(ANM, target(afterSave, SynActivity.class).getStringExtra("MOBILE"));

        // After the monitor's login, row 0 opens the checklist instead, with COMINGFROM "CREATE"
        // and USERTYPE 2, so row 0's target depends on the stored user type.
        MainActivity monitorHome = home(MONITOR, MONITOR_PASSWORD);
        next = drawer(monitorHome, 0, MonitoringCheckListNonANM.class);
        assertEquals("CREATE", next.getStringExtra("COMINGFROM"));
        assertEquals(2, next.getIntExtra("USERTYPE", 0));
        assertEquals(MONITOR, next.getStringExtra("MOBILE"));
    }

    @Test
    public void aboutUsShowsTheAppsVersion() throws Exception {
        AboutUSActivity about = open(AboutUSActivity.class, drawer(home(ANM, ANM_PASSWORD), 3, AboutUSActivity.class));
        assertEquals("1.0", ((TextView) about.findViewById(R.id.versionnumber)).getText().toString());
    }

    /**
     * Each call runs a fresh login, so the stored user becomes the one given here.
     */
    static MainActivity home(String mobile, String password) throws Exception {
        return open(MainActivity.class, login(startLogin(), mobile, password));
    }

    /** Taps the drawer row; returns the intent it started, checked for the screen and the user's number. */
    static Intent drawer(MainActivity home, int row, Class<?> screen) {
        ListView list = home.findViewById(R.id.left_drawer);
        // The row view comes fresh from the adapter, and position and id are both the row index,
        // so the ListView's item-click listener sees a normal tap.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent next = target(home, screen);
        // "mobile_number" is written by the login (LoginTest checks this), so every drawer target
        // must carry the logged-in number.
        assertEquals(new SharedPreference().getValue(home, "mobile_number"), next.getStringExtra("MOBILE"));
        return next;
    }

    /**
     * getNextStartedActivity consumes the intent, so each call reads the next screen that was
     * started; idling first lets click handling that was posted run.
     */
    private static Intent target(android.app.Activity from, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
