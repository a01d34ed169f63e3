/*
 * Exercises the login screen against TestServer. The cases are: an approved login that stores the
 * user and the block's masters and opens home, a wrong password, an unreachable server, an account
 * taken over from another device, offline login from the stored credentials, and the
 * forgot-password dialog. It also checks that each master-table helper can write and read its
 * table once RegistrationDB has created the database file. TestServer.login returns the intent of
 * the screen the attempt started, or null when it started none.
 */
package com.cylara.vhndapp;

import static com.cylara.vhndapp.TestServer.ANM;
import static com.cylara.vhndapp.TestServer.ANM_PASSWORD;
import static com.cylara.vhndapp.TestServer.login;
import static com.cylara.vhndapp.TestServer.startLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.cylara.vhndapp.Activity.Loginactivity;
import com.cylara.vhndapp.Activity.MainActivity;
import com.cylara.vhndapp.Model.BlockModel;
import com.cylara.vhndapp.Model.DesinationModel;
import com.cylara.vhndapp.Model.DistrictMasterModel;
import com.cylara.vhndapp.Model.IndicatorModel;
import com.cylara.vhndapp.Model.OrganisationModel;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.VHNDDatabase.BlockDatabase;
import com.cylara.vhndapp.VHNDDatabase.DeginationDB;
import com.cylara.vhndapp.VHNDDatabase.DistrictMasterDB;
import com.cylara.vhndapp.VHNDDatabase.IndiacatorDB;
import com.cylara.vhndapp.VHNDDatabase.OragnisationDB;
import com.cylara.vhndapp.VHNDDatabase.RegistrationDB;
import com.cylara.vhndapp.VHNDDatabase.ResponseTypeDB;
import com.cylara.vhndapp.utils.SharedPreference;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    /**
     * Used only by the device-change test.
     */
    private static final String MOVING_ANM = "9876543214";
    private static final String MOVING_ANM_PASSWORD = "kavita@123";

    @Test
    public void approvedUserIsSavedWithTheBlockAndOpensHome() throws Exception {
        Loginactivity screen = startLogin();
        // tapLogin does not wait for the reply. tv_wait is visible while the call is pending, and
        // awaitCalls then lets the reply be handled and home be started.
        TestServer.tapLogin(screen, ANM, ANM_PASSWORD);
        assertEquals("the call runs in the background", View.VISIBLE, screen.findViewById(R.id.tv_wait).getVisibility());
        TestServer.awaitCalls();
        Intent next = shadowOf(screen).getNextStartedActivity();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // "1" is the ANM's user type, matching USERTYPE 1 in HomeTest.
        assertEquals("1", new SharedPreference().getValue(screen, "usertype"));
        assertEquals(ANM, new SharedPreference().getValue(screen, "mobile_number"));
        ALLDATABASEVHND db = new ALLDATABASEVHND(screen);
        // The approved login stored the block's subcenters, villages and ASHAs, and the indicators
        // for user type "1".
        assertEquals("Kemri", db.getSubCenter(101));
        assertEquals("Kemri Khas", db.getVillageName(1001));
        assertEquals("Anita", db.getAshaName(7001));
        assertTrue(db.getIndicator("1").size() > 0);
    }

    @Test
    public void eachMasterHelperKeepsItsTableOnceTheLoginScreensHelperMadeItsFile() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        new RegistrationDB(app).validate(ANM); // the login screen's helper opens its file first
        // The helpers each open the same database. Every row below is read back through a second
        // instance, so the count comes from the database and not from the object that inserted it.
        ResponseTypeDB responses = new ResponseTypeDB(app);
        responses.insertResponse(1, "Yes,No", "1", "1");
        assertEquals(1, responses.getResponse().size());
        // Even a BlockModel with no values set is stored as one row.
        new BlockDatabase(app).insertBlock(Collections.singletonList(new BlockModel()));
        assertEquals(1, new BlockDatabase(app).getBlcok().size());
        new OragnisationDB(app).insertOrganisation(Collections.singletonList(new OrganisationModel()));
        assertEquals(1, new OragnisationDB(app).getOrganisation().size());
        new DeginationDB(app).insertDesination(Collections.singletonList(new DesinationModel()));
        assertEquals(1, new DeginationDB(app).getDesination().size());
        new DistrictMasterDB(app).insertDistrict(Collections.singletonList(new DistrictMasterModel()));
        assertEquals(1, new DistrictMasterDB(app).getDistrcitMaster().size());
        new IndiacatorDB(app).insertIndiacator(Collections.singletonList(new IndicatorModel()));
        assertEquals(1, new IndiacatorDB(app).getIndicator().size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndKeepsTheSessions() throws Exception {
        Loginactivity screen = startLogin();
        // This session is saved before the failed login, and it must still be there afterwards:
        // SessionCount stays 1.
        TestServer.saveSession(screen, "not-yet-synced", ANM, "101", "1001");
        assertNull(login(screen, ANM, "wrong"));
        // The server's message is shown as it comes, so only "password" is looked for, ignoring
        // case.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().toLowerCase().contains("password"));
        assertEquals(1, new ALLDATABASEVHND(screen).SessionCount());
    }

    @Test
    public void anUnreachableServerLeavesTheScreenUsable() throws Exception {
        TestServer.whileDown(() -> {
            Loginactivity screen = startLogin();
            // The failed start-up must not leave its progress dialog showing.
            assertFalse("the start-up's progress", ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
            assertNull(login(screen, ANM, ANM_PASSWORD));
            // After the failed call, tv_wait is hidden again and no progress dialog is left open,
            // so the user can try again.
            assertEquals(View.GONE, screen.findViewById(R.id.tv_wait).getVisibility());
            assertFalse("the login's progress", ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
            return null;
        });
    }

    @Test
    public void loginFromAnotherDeviceLogsOutTheOtherOne() throws Exception {
        // an ANM of its own: the account stays bound to the other device, where no other test logs in
        assertEquals(MainActivity.class.getName(), login(startLogin(), MOVING_ANM, MOVING_ANM_PASSWORD).getComponent().getClassName());

        // The second login, from "another-device", ends on home only after the Security Alert is
        // confirmed. The server then binds the account to that device.
        assertEquals(MainActivity.class.getName(), loginOnNewPhone("another-device").getComponent().getClassName());
        assertEquals("another-device", TestServer.start().boundDevice(MOVING_ANM));
    }

    private static Intent loginOnNewPhone(String device) throws Exception {
        // Clearing the preferences and changing ANDROID_ID make the next login look like a new
        // install on the named device.
        new SharedPreference().clearSharedPreference(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        Loginactivity screen = startLogin();
        // This first attempt starts no screen; it shows the Security Alert dialog instead.
        assertNull(login(screen, MOVING_ANM, MOVING_ANM_PASSWORD));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's first line of text is its title.
        assertEquals("Security Alert", TestServer.texts(dialog.getWindow().getDecorView()).split("\n")[0]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends another call, and its reply must be handled before the started screen
        // is read.
        TestServer.awaitCalls();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void offlineLoginUsesTheSavedNumberAndPassword() throws Exception {
        Loginactivity screen = startLogin();
        login(screen, ANM, ANM_PASSWORD);
        // With no active network, the login screen started next must check the stored credentials.
        shadowOf(screen.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        Loginactivity offline = startLogin();
        assertNull(login(offline, ANM, "wrong"));
        // Offline, a wrong password gets the screen's own message instead of the server's, and the
        // right one opens home from the number and password saved by the earlier login.
        assertEquals("Invalid Creditentials", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), login(offline, ANM, ANM_PASSWORD).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        Loginactivity screen = startLogin();
        screen.findViewById(R.id.forgetPasswordTV).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.inputUserId);
        // Submitting with the number empty only sets an error on the field.
        dialog.findViewById(R.id.submit_passwordBTN).performClick();
        assertEquals("Please Mobile Number", number.getError().toString());

        number.setText(ANM);
        dialog.findViewById(R.id.submit_passwordBTN).performClick();
        // The wait ends once the latest toast's text is a different object from the one captured
        // here, that is, once the server's answer has been shown.
        final String before = ShadowToast.getTextOfLatestToast();
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != before);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }
}
