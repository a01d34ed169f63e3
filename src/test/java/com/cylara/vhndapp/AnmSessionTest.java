/*
 * Drives the ANM's workflow through its real screens under Robolectric and checks what reaches the
 * database. Each test logs in through TestServer. The checklist tests go through startChecklist,
 * which opens attendance via openAttendance, ticks Anita and Geeta and confirms with yes. fill
 * answers every empty question by its view type, submit confirms and returns the intent the
 * checklist started, and answersOf flattens a session's answers into "id=value " text for exact
 * comparison. The main looper is idled after clicks so that posted work, dialogs and screen
 * changes settle before the next step.
 */
package com.cylara.vhndapp;

import static com.cylara.vhndapp.TestServer.ANM;
import static com.cylara.vhndapp.TestServer.ANM_PASSWORD;
import static com.cylara.vhndapp.TestServer.open;
import static com.cylara.vhndapp.TestServer.pick;
import static com.cylara.vhndapp.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.vhndapp.Activity.ANMModulCheckActivity;
import com.cylara.vhndapp.Activity.AttendenceActvity;
import com.cylara.vhndapp.Activity.Loginactivity;
import com.cylara.vhndapp.Activity.MainActivity;
import com.cylara.vhndapp.Activity.ViewDetails;
import com.cylara.vhndapp.Model.AnswerModel;
import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.Model.IndicatorModel;
import com.cylara.vhndapp.Model.VHNDSESSIONMODEL;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.utils.SharedPreference;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ANM's session: attendance, the checklist, the saved session on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AnmSessionTest extends AppTest {

    /**
     * A submit with nothing answered must show the checkfield toast and store no session. Once the
     * form is answered, one session for Kemri Khas holds every answer. 185 and 186 come from
     * pickers that follow the clock, so the regex turns a value such as 185=<date> <hh:mm:ss> into
     * 185=* before comparing.
     */
    @Test
    public void anmRecordsAttendanceAndChecklistAndReturnsHome() throws Exception {
        ANMModulCheckActivity checklist = startChecklist();
        checklist.findViewById(R.id.submitsurvey).performClick();
        assertEquals(checklist.getString(R.string.checkfield), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new ALLDATABASEVHND(checklist).getVHNDID(ANM).size());

        checklist.findViewById(1811).performClick(); // "No": 182 stays
        fill(checklist.findViewById(R.id.customOptionLL));
        Intent home = submit(checklist);
        open(MainActivity.class, home);

        ALLDATABASEVHND db = new ALLDATABASEVHND(checklist);
        List<VHNDSESSIONMODEL> sessions = db.getVHNDID(ANM);
        assertEquals(1, sessions.size());
        VHNDSESSIONMODEL session = sessions.get(0);
        assertEquals(1001, session.getVillage_id());
        assertEquals("7001", session.getVillageasha());
        // The expected string is passed as the message, so a failure prints the raw answers. 183
        // and 190 are multi-select and are stored as bracketed lists of every ticked option; the
        // 12s and Community hall come from fill.
        assertEquals(answersOf(db, session.getVhnd_uid()), "181=No 182=Community hall 183=[Immunisation, Antenatal check-up, Growth monitoring, Family planning counselling] 184=Short supply 185=* 186=* 188=12 312=12 313=12 147=12 189=12 190=[Nutrition, Breastfeeding] ",
                answersOf(db, session.getVhnd_uid()).replaceAll("(18[56])=[0-9-]+( [0-9]+:[0-9:]+)?", "$1=*"));
        // Indicator 138 carries the attendance, with one row per ASHA ticked in startChecklist,
        // which makes two.
        assertEquals(2, db.getAnswerAttendence(session.getVhnd_uid(), 138).size());
    }

    /**
     * The saved session must appear on the home list. Tapping it opens details showing Anita as
     * the ASHA and only the ticked attendees, and the details' next button opens the checklist in
     * VIEW mode with no submit button.
     */
    @Test
    public void homeShowsTheSavedSessionItsAttendanceAndAnswers() throws Exception {
        ANMModulCheckActivity checklist = startChecklist();
        checklist.findViewById(1811).performClick();
        fill(checklist.findViewById(R.id.customOptionLL));
        MainActivity home = open(MainActivity.class, submit(checklist));

        RecyclerView sessions = home.findViewById(R.id.sessionlist);
        // Idling lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sessions.getChildCount());
        assertTrue(texts(sessions.getChildAt(0)), texts(sessions.getChildAt(0)).contains("Kemri Khas"));
        sessions.getChildAt(0).findViewById(R.id.layout_1).performClick();
        ViewDetails details = open(ViewDetails.class, shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Anita", texts(details.findViewById(R.id.ashaName)).trim());
        String present = texts(details.findViewById(R.id.anmupdatelistview));
        // Pooja was left unticked in startChecklist, so she must be absent.
        assertTrue(present, present.contains("Anita") && present.contains("Geeta") && !present.contains("Pooja"));

        details.findViewById(R.id.btnnextupdate).performClick();
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals("VIEW", view.getStringExtra("COMINGFROM"));
        ANMModulCheckActivity answers = open(ANMModulCheckActivity.class, view);
        String shown = texts(answers.findViewById(R.id.customOptionLL));
        // Each saved answer is shown as the question, an Answer: line and the value.
        assertTrue(shown, shown.contains("If not, where was the session held?\nAnswer:\nCommunity hall"));
        assertTrue(shown, shown.contains("Number of pregnant women examined\nAnswer:\n12"));
        assertFalse(answers.findViewById(R.id.submitsurvey).isShown());
    }

    /**
     * Question 181 controls 182. Yes takes the field out of the view tree, No puts it back as
     * required, and a later Yes discards what was typed, so the stored answers run straight from
     * 181 to 183.
     */
    @Test
    public void question181HidesOrRequiresQuestion182() throws Exception {
        ANMModulCheckActivity checklist = startChecklist();
        ALLDATABASEVHND db = new ALLDATABASEVHND(checklist);
        checklist.findViewById(1810).performClick(); // "Yes": 182 is hidden
        // Null means the view was removed, not merely hidden, since findViewById also finds hidden
        // views.
        assertNull(checklist.findViewById(182));
        fill(checklist.findViewById(R.id.customOptionLL));
        checklist.findViewById(1811).performClick(); // "No": 182 is asked and required
        checklist.findViewById(R.id.submitsurvey).performClick();
        assertEquals(checklist.getString(R.string.checkfield), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getVHNDID(ANM).size());

        ((EditText) checklist.findViewById(182)).setText("Community hall");
        checklist.findViewById(1810).performClick(); // hidden again: its answer goes with it
        submit(checklist);
        String uid = db.getVHNDID(ANM).get(0).getVhnd_uid();
        assertTrue(answersOf(db, uid), answersOf(db, uid).startsWith("181=Yes 183="));
    }

    /**
     * Checks the indicator table after login and the sum query. getAttendence's third entry is
     * indicator 138 at position 3 with status "1". getSumByID adds 2.5 and 1 across two sessions
     * and returns an int, so the 3.5 comes back as 3.
     */
    @Test
    public void storeReadsTheAttendanceIndicatorsAndSumsDecimalAnswers() throws Exception {
        Loginactivity login = TestServer.startLogin();
        assertNotNull(TestServer.login(login, ANM, ANM_PASSWORD));
        ALLDATABASEVHND db = new ALLDATABASEVHND(login);
        IndicatorModel ashas = db.getAttendence().get(2); // the one the attendance screen asks
        assertEquals(138, ashas.get_id());
        assertEquals(3, ashas.getPosition());
        assertEquals("1", ashas.getIndicator_status());

        db.InsertAnswer("VHND-SUM-1", "1", "188", "2.5");
        db.InsertAnswer("VHND-SUM-2", "1", "188", "1");
        assertEquals(3, db.getSumByID("188"));
    }

    /**
     * Number answers keep decimals, while a value out of range or a time later than now is emptied
     * as soon as it is set. An emptied question counts as unanswered, so submit shows the
     * checkfield toast until it is fixed.
     */
    @Test
    public void numbersTakeDecimalsAndRejectedNumbersAndTimesAreNoAnswers() throws Exception {
        ANMModulCheckActivity checklist = startChecklist();
        checklist.findViewById(1811).performClick();
        fill(checklist.findViewById(R.id.customOptionLL));
        ((EditText) checklist.findViewById(312)).setText("20"); // pregnant women
        ((EditText) checklist.findViewById(313)).setText("5"); // children
        EditText served = checklist.findViewById(147);
        served.setText("10"); // children served, more than the children
        // The check runs as the text changes: 147 may not exceed 313's 5, so 10 is gone right
        // after setText.
        assertEquals("", served.getText().toString());
        served.setText("5");
        EditText tablets = checklist.findViewById(189);
        tablets.setText("150"); // no range of its own: any number
        assertEquals("150", tablets.getText().toString());
        EditText examined = checklist.findViewById(188);
        examined.setText("500"); // above 0-100: emptied, and its 12 goes with it
        assertEquals("", examined.getText().toString());
        checklist.findViewById(R.id.submitsurvey).performClick();
        assertEquals(checklist.getString(R.string.checkfield), ShadowToast.getTextOfLatestToast());

        examined.setText("7.5");
        TestServer.pickTime(checklist.findViewById(185), 23, 59); // later than now: emptied, and its answer goes with it
        assertEquals("", ((EditText) checklist.findViewById(185)).getText().toString());
        checklist.findViewById(R.id.submitsurvey).performClick();
        assertEquals(checklist.getString(R.string.checkfield), ShadowToast.getTextOfLatestToast());

        // Midnight is never later than the current time, so this pick is kept.
        TestServer.pickTime(checklist.findViewById(185), 0, 0);
        submit(checklist);
        ALLDATABASEVHND db = new ALLDATABASEVHND(checklist);
        String answers = answersOf(db, db.getVHNDID(ANM).get(0).getVhnd_uid());
        // 185's value ends in a 00:00 time with seconds, and 188 keeps 7.5 unrounded.
        assertTrue(answers, answers.contains(" 00:00:") && answers.contains(" 188=7.5 312=20 313=5 147=5 189=150 "));
    }

    /**
     * With indicator 138 deleted, the attendance screen still opens. One row view is reused across
     * ASHAs, and each tick must follow the ASHA rather than the view. The saved attendance must
     * list exactly the two ticked names, in the order they were ticked.
     */
    @Test
    public void attendanceOpensWithTwoAttendanceQuestionsAndKeepsTheTicksOfReusedRows() throws Exception {
        MainActivity home = open(MainActivity.class, TestServer.login(TestServer.startLogin(), ANM, ANM_PASSWORD));
        ALLDATABASEVHND db = new ALLDATABASEVHND(home);
        db.getWritableDatabase().delete(ALLDATABASEVHND.INDICATORTABLE, "_id = ?", new String[]{"138"}); // two attendance questions left
        AttendenceActvity attendance = openAttendance(home);
        ListView ashas = attendance.findViewById(R.id.anmupdatelistview);
        View row = ashas.getAdapter().getView(0, null, ashas);
        CheckBox tick = row.findViewById(R.id.updateanmchkbox);
        String present = ((TextView) row.findViewById(R.id.ashaname)).getText() + ",";
        tick.performClick();
        ashas.getAdapter().getView(1, row, ashas); // the row's view reused for the next ASHA, as in a scroll
        // The ASHA at position 1 was never ticked, so the reused checkbox must be cleared.
        assertFalse(tick.isChecked());
        tick.performClick();
        present += ((TextView) row.findViewById(R.id.ashaname)).getText() + ",";
        ashas.getAdapter().getView(0, row, ashas);
        assertTrue(tick.isChecked());

        attendance.findViewById(R.id.btnnextupdate).performClick();
        yes();
        String saved = "";
        // The new session's id is read from the stored sessionid preference.
        for (AshasModel asha : db.getAnswerAttendence(new SharedPreference().getValue(home, "sessionid"), 138)) {
            saved += asha.getName_of_asha() + ",";
        }
        assertEquals(present, saved);
    }

    /** The drawer's first item: attendance, with Kemri Khas and Anita picked. */
    private static AttendenceActvity openAttendance(MainActivity home) {
        ListView drawer = home.findViewById(R.id.left_drawer);
        // Position 0 opens attendance only for user type 1, which is what the ANM login must
        // store.
        drawer.performItemClick(drawer.getChildAt(0), 0, 0);
        AttendenceActvity attendance = open(AttendenceActvity.class, shadowOf(home).getNextStartedActivity());
        // Each list opens a picker on click, and pick chooses the entry with the given name.
        attendance.findViewById(R.id.listvillage).performClick();
        pick("Kemri Khas");
        attendance.findViewById(R.id.ashavillage).performClick();
        pick("Anita");
        return attendance;
    }

    /** Login, home, attendance for Kemri Khas (Anita; Anita and Geeta present), Next, Yes. */
    private static ANMModulCheckActivity startChecklist() throws Exception {
        AttendenceActvity attendance = openAttendance(open(MainActivity.class, TestServer.login(TestServer.startLogin(), ANM, ANM_PASSWORD)));
        ListView ashas = attendance.findViewById(R.id.anmupdatelistview);
        // Idle so the ASHA rows are laid out as children before the loop reads them.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < ashas.getChildCount(); i++) {
            String name = texts(ashas.getChildAt(i));
            if (name.contains("Anita") || name.contains("Geeta")) {
                ashas.getChildAt(i).findViewById(R.id.updateanmchkbox).performClick();
            }
        }
        attendance.findViewById(R.id.btnnextupdate).performClick();
        yes();
        return open(ANMModulCheckActivity.class, shadowOf(attendance).getNextStartedActivity());
    }

    /** Submit and Yes; returns the screen the checklist opened. */
    private static Intent submit(ANMModulCheckActivity checklist) {
        checklist.findViewById(R.id.submitsurvey).performClick();
        yes();
        return shadowOf(checklist).getNextStartedActivity();
    }

    /**
     * Idles so the confirmation can show, asserts that an AlertDialog is up and presses its
     * positive button, then idles again so the button's work runs. A failure message names the
     * last toast, to show what was refused instead.
     */
    private static void yes() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation; last toast: " + ShadowToast.getTextOfLatestToast(), dialog instanceof AlertDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers every unanswered question on the form by the kind of view that asks it. */
    private static void fill(View view) {
        // A checked box is left alone because a click would clear it; a spinner gets index 1, past
        // its first entry.
        if (view instanceof CheckBox) {
            if (!((CheckBox) view).isChecked()) {
                view.performClick();
            }
        } else if (view instanceof Spinner) {
            ((Spinner) view).setSelection(1);
        } else if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            EditText field = (EditText) view;
            if (!field.isFocusableInTouchMode()) { // a date or a date and time: the pickers' OK
                field.performClick();
                for (Dialog shown = null; ShadowDialog.getLatestDialog() != shown; ) { // then the time picker's, if one follows
                    // Each OK may open another picker. The loop repeats while the latest dialog
                    // differs from the one just answered, so a date picker followed by a time
                    // picker takes two rounds.
                    shown = ShadowDialog.getLatestDialog();
                    if (shown instanceof TimePickerDialog) {
                        ((TimePickerDialog) shown).updateTime(0, 0); // passed: the picker's own "now" can be a moment late
                    }
                    ((android.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } else {
                // Fields whose input class has the number bit get 12; all others get Community
                // hall.
                field.setText((field.getInputType() & InputType.TYPE_CLASS_NUMBER) != 0 ? "12" : "Community hall");
            }
        } else if (view instanceof ViewGroup && !(view instanceof RadioGroup)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
        // Idling after each view lets listeners that add or remove questions run before the caller
        // reads the next child.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists each answer as id, '=', value and a space, in getAnswer's order, for example "181=No
     * 182=Community hall ", so expected strings end with a space.
     */
    private static String answersOf(ALLDATABASEVHND db, String uid) {
        StringBuilder out = new StringBuilder();
        for (AnswerModel answer : db.getAnswer(uid)) {
            out.append(answer.get_id()).append('=').append(answer.getIndicator_value()).append(' ');
        }
        return out.toString();
    }
}
