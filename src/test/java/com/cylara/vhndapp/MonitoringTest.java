/*
 * Drives the monitor's checklist, opened from the home drawer. The test picks district, block,
 * subcenter, ANM, village and ASHA, answers questions whose views have the question ids as their
 * ids, and submits through a confirmation dialog. The saved session and answers are then read back
 * through ALLDATABASEVHND, with answers keyed by question id. Covered: a full save, the refusal of
 * a second session in the same village on the same day, reopening a saved session read-only from
 * home, a village without an ASHA, and the limits on number and time answers. Every helper click
 * is followed by idling the main looper, so the handlers the screen posted have run before
 * anything is checked.
 */
package com.cylara.vhndapp;

import static com.cylara.vhndapp.TestServer.MONITOR;
import static com.cylara.vhndapp.TestServer.MONITOR_PASSWORD;
import static com.cylara.vhndapp.TestServer.pick;
import static com.cylara.vhndapp.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.cylara.vhndapp.Activity.MainActivity;
import com.cylara.vhndapp.Activity.MonitoringCheckListNonANM;
import com.cylara.vhndapp.Model.AnswerModel;
import com.cylara.vhndapp.Model.VHNDSESSIONMODEL;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MonitoringTest extends AppTest {

    @Test
    public void checklistIsSavedWithItsAnswersAndASecondSessionThatDayIsRefused() throws Exception {
        MainActivity home = loginAsMonitor();
        MonitoringCheckListNonANM screen = newChecklist(home);
        answerAll(screen);
        Intent back = submit(screen);

        // After a save, home is reopened with Sync "1", which in turn starts the sync screen (see
        // HomeTest).
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("Sync"));
        ALLDATABASEVHND db = new ALLDATABASEVHND(home);
        List<VHNDSESSIONMODEL> sessions = db.getVHNDID(MONITOR);
        assertEquals(1, sessions.size());
        VHNDSESSIONMODEL session = sessions.get(0);
        // The picked place is stored by id: village 1001, subcenter 101 and block 11, with the
        // district as the string "1".
        assertEquals(1001, session.getVillage_id());
        assertEquals(101, session.getSub_center_id());
        assertEquals(11, session.getBlock_id());
        assertEquals("1", session.getDistrict_id());
        assertEquals("Sunita Devi", session.getAnmName());
        Map<Integer, String> answers = answers(db, session);
        Date now = new Date();
        // There is one answer per question, 246 to 253: 8 in all.
        assertEquals(8, answers.size());
        assertEquals("Yes", answers.get(246));
        // Picking 0:00 stores today's date and "00:00:". The seconds are not compared.
        String arrived = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now) + " 00:00:";
        assertTrue(answers.get(247), answers.get(247).startsWith(arrived));
        // The two ticked options are stored together as one bracketed list.
        assertEquals("[Weighing scale, ORS packets]", answers.get(248));
        // Spinner position 1 is stored as "Average".
        assertEquals("Average", answers.get(249));
        // The date dialog, confirmed unchanged, stores today as dd-MM-yyyy.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(now), answers.get(250));
        assertEquals("12", answers.get(251));
        assertEquals("Held in the school", answers.get(252));

        MonitoringCheckListNonANM again = newChecklist(home);
        // Same village and same day: the tap alone shows the Hindi toast, and the count of stored
        // sessions stays 1.
        again.findViewById(R.id.submitsurvey).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("एक दिन में एक गाँव में एक ही सत्र आयोजित हो सकता है |", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getVHNDID(MONITOR).size());
    }

    @Test
    public void aSavedSessionOpensFromHomeWithItsAnswersAndPlace() throws Exception {
        MainActivity first = loginAsMonitor();
        MonitoringCheckListNonANM screen = newChecklist(first);
        answerAll(screen);
        MainActivity home = TestServer.open(MainActivity.class, submit(screen));
        // Consumes the sync screen's intent, so the next read gets the screen the row tap starts.
        shadowOf(home).getNextStartedActivity(); // the sync screen that Sync "1" opens

        RecyclerView list = home.findViewById(R.id.sessionlist);
        list.getChildAt(0).findViewById(R.id.layout_1).performClick();
        // A saved session reopens in the same checklist screen, showing names for the stored ids
        // and each question with its answer.
        MonitoringCheckListNonANM view = TestServer.open(MonitoringCheckListNonANM.class, shadowOf(home).getNextStartedActivity());

        assertEquals("Rampur", texts(view.findViewById(R.id.sessiondistrict)).trim());
        assertEquals("Bilaspur", texts(view.findViewById(R.id.sessionblock)).trim());
        assertEquals("Kemri Khas", texts(view.findViewById(R.id.sessionvillage)).trim());
        String shown = texts(view.findViewById(R.id.customOptionLL));
        assertTrue(shown, shown.contains("Was the ANM present at the session?\nAnswer:\nYes\n"));
        assertTrue(shown, shown.contains("Remarks\nAnswer:\nHeld in the school\n"));
        // When the screen shows a saved session, its submit button is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.submitsurvey).getVisibility());
    }

    @Test
    public void aVillageWithoutAshaAsksWhoMobilisedAndAnAbsentAnmNeedsNoArrivalTime() throws Exception {
        MainActivity home = loginAsMonitor();
        // Majra has no ASHA, so the ASHA field shows "No ASHA found" after its tap, and question
        // 187, about who mobilised, appears.
        MonitoringCheckListNonANM screen = newChecklist(home, "Dhanupura", "Meena Kumari", "Majra", null);
        assertEquals("No ASHA found", ((EditText) screen.findViewById(R.id.ashaname)).getText().toString());
        answerAll(screen);
        click(screen, 2461); // 246 No: 247 goes, with its answer
        assertNull(screen.findViewById(247));

        assertNull(submit(screen)); // 187 is not answered yet
        assertEquals("Please answer all the questions", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(187)).setText("The AWW");
        // Once 187 is answered, the same answers are accepted.
        assertNotNull(submit(screen));

        ALLDATABASEVHND db = new ALLDATABASEVHND(home);
        VHNDSESSIONMODEL session = db.getVHNDID(MONITOR).get(0);
        // Majra is stored as village 1004.
        assertEquals(1004, session.getVillage_id());
        Map<Integer, String> answers = answers(db, session);
        // This case also has 8 answers: 187 takes the place of 247, which went with the "No" to
        // 246.
        assertEquals(8, answers.size());
        assertEquals("The AWW", answers.get(187));
        assertEquals("No", answers.get(246));
        assertFalse(answers.containsKey(247));
    }

    @Test
    public void numbersTakeDecimalsAndRejectedNumbersAndTimesAreNoAnswers() throws Exception {
        MainActivity home = loginAsMonitor();
        MonitoringCheckListNonANM screen = newChecklist(home);
        answerAll(screen);
        EditText immunised = screen.findViewById(251);
        immunised.setText("60"); // above 0-50: emptied, and its 12 goes with it
        assertEquals("", immunised.getText().toString());
        EditText counselled = screen.findViewById(253);
        counselled.setText("150"); // no range of its own: any number
        assertEquals("150", counselled.getText().toString());
        // Refused because 251 was emptied by the out-of-range value.
        assertNull(submit(screen));

        immunised.setText(".5"); // two characters at most, the length of 50
        TestServer.pickTime(screen.findViewById(247), 23, 59); // later than now: emptied, and its answer goes with it
        assertEquals("", ((EditText) screen.findViewById(247)).getText().toString());
        assertNull(submit(screen));

        // 0:00 is never later than the current time of day, so this answer is kept.
        TestServer.pickTime(screen.findViewById(247), 0, 0);
        assertNotNull(submit(screen));
        ALLDATABASEVHND db = new ALLDATABASEVHND(home);
        Map<Integer, String> answers = answers(db, db.getVHNDID(MONITOR).get(0));
        assertEquals(8, answers.size());
        // A decimal within the limits is kept as typed, and 253 keeps 150.
        assertEquals(".5", answers.get(251));
        assertEquals("150", answers.get(253));
    }

    /** Logs the monitor in through the login screen and opens the home screen it leads to. */
    private static MainActivity loginAsMonitor() throws Exception {
        return TestServer.open(MainActivity.class, TestServer.login(TestServer.startLogin(), MONITOR, MONITOR_PASSWORD));
    }

    /** Opens a new checklist from the home screen's drawer and picks the place down to the ASHA. */
    private static MonitoringCheckListNonANM newChecklist(MainActivity home) throws Exception {
        return newChecklist(home, "Kemri", "Sunita Devi", "Kemri Khas", "Anita");
    }

    private static MonitoringCheckListNonANM newChecklist(MainActivity home, String subcenter, String anm,
            String village, String asha) throws Exception {
        ListView drawer = home.findViewById(R.id.left_drawer);
        // For the monitor, drawer row 0 starts the checklist.
        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        final MonitoringCheckListNonANM screen = TestServer.open(MonitoringCheckListNonANM.class, shadowOf(home).getNextStartedActivity());
        click(screen, R.id.moduleDistrictText);
        pick("Rampur");
        click(screen, R.id.nmblock);
        pick("Bilaspur");
        TestServer.awaitCalls(); // the block's subcenters, villages, ANMs and ASHAs
        click(screen, R.id.nmsubblock);
        pick(subcenter);
        click(screen, R.id.nmname);
        pick(anm);
        click(screen, R.id.villageName);
        pick(village);
        click(screen, R.id.ashaname);
        // null skips the pick, for villages with no ASHA.
        if (asha != null) {
            pick(asha);
        }
        return screen;
    }

    /** Answers every question the checklist shows for a village with an ASHA. */
    private static void answerAll(MonitoringCheckListNonANM screen) {
        click(screen, 2460); // 246 Yes: 247 stays
        TestServer.pickTime(screen.findViewById(247), 0, 0);
        click(screen, 2480); // Weighing scale
        click(screen, 2484); // ORS packets
        ((Spinner) screen.findViewById(249)).setSelection(1);
        // Lets the spinner's selection listener run before the date field is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, 250);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) screen.findViewById(251)).setText("12");
        ((EditText) screen.findViewById(252)).setText("Held in the school");
        ((EditText) screen.findViewById(253)).setText("12");
        // Lets the text watchers on 251 to 253 run before the caller checks or submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits and confirms; returns the screen the checklist opened. */
    private static Intent submit(MonitoringCheckListNonANM screen) {
        // When the screen starts nothing after the confirmation, the result is null; the tests use
        // this for a refused checklist.
        click(screen, R.id.submitsurvey);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The saved answers of a session by question id. */
    private static Map<Integer, String> answers(ALLDATABASEVHND db, VHNDSESSIONMODEL session) {
        Map<Integer, String> answers = new HashMap<>();
        // Each answer row is keyed by its question id in get_id; a repeated id would keep the last
        // value read.
        for (AnswerModel answer : db.getAnswer(session.getVhnd_uid())) {
            answers.put(answer.get_id(), answer.getIndicator_value());
        }
        return answers;
    }

    private static void click(MonitoringCheckListNonANM screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
