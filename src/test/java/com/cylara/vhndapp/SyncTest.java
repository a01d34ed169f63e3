/*
 * Checks that a session saved on the phone with two answers uploads through the sync screen, and
 * comes back from the server at a later login once local data is wiped. It logs in an ANM, saves
 * the session the way the checklists do, and inserts two answers. It then opens SynActivity for
 * that mobile, taps sync and waits until three records count as updated. Finally it clears
 * preferences and both tables, and logs in again.
 */
package com.cylara.vhndapp;

import static com.cylara.vhndapp.TestServer.idleUntil;
import static com.cylara.vhndapp.TestServer.login;
import static com.cylara.vhndapp.TestServer.startLogin;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cylara.vhndapp.Activity.Loginactivity;
import com.cylara.vhndapp.Activity.SynActivity;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.utils.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyncTest extends AppTest {
    // an ANM of its own, so that the session it syncs comes back to no other test
    private static final String ANM = "9876543213";
    private static final String ANM_PASSWORD = "meena@123";

    @Test
    public void savedSessionsUploadAndComeBackAtTheNextLogin() throws Exception {
        Context app = startLogin();
        login((Loginactivity) app, ANM, ANM_PASSWORD);
        ALLDATABASEVHND db = new ALLDATABASEVHND(app);
        // The server lives for the whole run, so the test compares counts before and after instead
        // of expecting an absolute number.
        int before = TestServer.start().sessions(ANM).size();
        TestServer.saveSession(app, "sync-test-1", ANM, "102", "1004");
        db.InsertAnswer("sync-test-1", "1", "182", "Held, with 12 mothers");
        db.InsertAnswer("sync-test-1", "1", "138", "7001,7002");

        Intent intent = new Intent(app, SynActivity.class).putExtra("User", 1).putExtra("MOBILE", ANM);
        final SynActivity sync = Robolectric.buildActivity(SynActivity.class, intent).setup().get();
        // Three pending means the session and its two answers counted together, matching the
        // SessionCount plus AnswerCount sum checked after the sync.
        assertEquals("3", text(sync, R.id.pending));
        assertEquals("3", text(sync, R.id.totalcount));
        assertEquals("0", text(sync, R.id.updatedrecord));
        sync.findViewById(R.id.btnsyn).performClick();
        idleUntil(() -> text(sync, R.id.updatedrecord).equals("3"));
        assertEquals("0", text(sync, R.id.pending));
        assertEquals(0, db.SessionCount() + db.AnswerCount());
        // The server keys synced sessions by vhnd_uid, so one new entry means this uid was stored
        // once.
        assertEquals(1, TestServer.start().sessions(ANM).size() - before);

        // the next login on a new install brings the synced session and its answers back
        new SharedPreference().clearSharedPreference(app);
        db.deleteVHNDSession();
        db.deleteVHNDAnswer();
        login(startLogin(), ANM, ANM_PASSWORD);
        assertEquals(1, db.getVHNDID1("sync-test-1").size());
        // The village passed to saveSession as "1004" returns as the numeric village_id of the
        // session the server hands back at login.
        assertEquals(1004, db.getVHNDID1("sync-test-1").get(0).getVillage_id());
        assertEquals(1, db.getAnswer("sync-test-1").size());
    }

    private static String text(SynActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
