/*
 * Checks start-up. The launcher intent of the app's package must resolve first to Loginactivity.
 * The login screen must show its user, password and login buttons. Starting the login screen must
 * leave the test server's masters stored in ALLDATABASEVHND.
 */
package com.cylara.vhndapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;

import com.cylara.vhndapp.Activity.Loginactivity;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends AppTest {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        // The test server is started before the login screen is built, so the screen's start-up
        // has a server to reach.
        TestServer.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(Loginactivity.class.getName(), launchers.get(0).activityInfo.name);

        // The screen is built from the resolved launcher intent, as the launcher would start it.
        Activity login = Robolectric.buildActivity(Loginactivity.class, main).setup().get();
        EditText user = login.findViewById(R.id.useridEditext);
        EditText password = login.findViewById(R.id.useridPassword);
        Button button = login.findViewById(R.id.btnlogin);
        assertTrue(user.isShown());
        assertTrue(password.isShown());
        assertTrue(button.isShown());
    }

    @Test
    public void startUpChecksTheVersionAndStoresTheMasters() throws Exception {
        Loginactivity login = TestServer.startLogin();
        ALLDATABASEVHND db = new ALLDATABASEVHND(login);
        // These counts come from the test server's master data: 2 districts, 4 organisations and 4
        // designations, with block 11 named Bilaspur.
        assertEquals(2, db.getDistrcitMaster().size());
        assertEquals("Bilaspur", db.getBlockName(11));
        assertEquals(4, db.getOrganisation().size());
        assertEquals(4, db.getDesination().size());
        assertEquals("ANM", db.getuserDetails().get(0).getUsertext());
    }
}
