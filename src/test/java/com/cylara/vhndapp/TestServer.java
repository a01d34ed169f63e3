package com.cylara.vhndapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.vhndapp.Activity.Loginactivity;
import com.cylara.vhndapp.Activity.RegistrationActivity;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.utils.SharedPreference;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import vhndstub.VhndServer;

/**
 * One server stand-in on 127.0.0.1 for the whole test run, with the app pointed at it before its
 * first call; and the steps the tests share: waiting for the app's background calls, the start-up
 * and login through the login screen, picking from the app's searchable pickers.
 * The app's AsyncTasks run one after another on one background thread, as AsyncTask.execute runs
 * them, and are counted, so that a step can wait until every call was answered and handled.
 */
public final class TestServer {
    public static final String ANM = "9876543210";
    public static final String ANM_PASSWORD = "Sunita>>>1";
    public static final String MONITOR = "9876543211";
    public static final String MONITOR_PASSWORD = "monitor@123";
    private static VhndServer server;
    private static final AtomicInteger calls = new AtomicInteger();
    private static final ExecutorService background = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "app-calls");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized VhndServer start() {
        if (server == null) {
            server = VhndServer.start(0);
            System.setProperty("vhnd.server", "http://127.0.0.1:" + server.port());
        }
        ShadowPausedAsyncTask.overrideExecutor(task -> { // Robolectric drops it after each test
            calls.incrementAndGet();
            background.execute(() -> {
                try {
                    task.run();
                } finally {
                    calls.decrementAndGet();
                }
            });
        });
        return server;
    }

    /** Idles until every call the app started in the background was answered and its reply handled. */
    public static void awaitCalls() throws Exception {
        idleUntil(() -> calls.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The login screen, once its start-up (the version check, then the masters) is over. */
    public static Loginactivity startLogin() throws Exception {
        start();
        Loginactivity login = Robolectric.buildActivity(Loginactivity.class).setup().get();
        awaitCalls();
        shadowOf(login).getNextStartedActivity(); // the permission request
        return login;
    }

    /** Logs in through the login screen; returns the screen it opened, or null. */
    public static Intent login(Loginactivity login, String mobile, String password) throws Exception {
        tapLogin(login, mobile, password);
        awaitCalls();
        return shadowOf(login).getNextStartedActivity();
    }

    public static void tapLogin(Loginactivity login, String mobile, String password) {
        ((TextView) login.findViewById(R.id.useridEditext)).setText(mobile);
        ((TextView) login.findViewById(R.id.useridPassword)).setText(password);
        login.findViewById(R.id.btnlogin).performClick();
    }

    /** Runs the steps while the server can't be reached; then starts it again on its port, from its seed. */
    public static void whileDown(Callable<?> steps) throws Exception {
        int port = start().port();
        server.stop();
        try {
            steps.call();
        } finally {
            server = VhndServer.start(port);
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull("no screen was opened", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The registration screen, from the login screen's Sign Up, with the user type picked. */
    public static RegistrationActivity openRegistration(int userType) throws Exception {
        Loginactivity login = startLogin();
        login.findViewById(R.id.signText).performClick();
        RegistrationActivity screen = open(RegistrationActivity.class, shadowOf(login).getNextStartedActivity());
        ((Spinner) screen.findViewById(R.id.user_Spinner)).setSelection(userType);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Types the number, taps Get OTP and returns the OTP dialog the server's answer opens. */
    public static Dialog requestOtp(RegistrationActivity screen, int numberField, int getOtp, String number) throws Exception {
        ((TextView) screen.findViewById(numberField)).setText(number);
        screen.findViewById(getOtp).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.otpeditext) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a date-and-time field, takes the date picker's day (today) and sets the time. */
    public static void pickTime(View field, int hour, int minute) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a session as the checklists do: its fields in the preferences, then insertSession. */
    public static void saveSession(Context context, String uid, String mobile, String subcenter, String village) {
        SharedPreference sp = new SharedPreference();
        String[][] fields = {{"sessionid", uid}, {"sessionblockid", "11"}, {"sessionsubcenterid", subcenter},
                {"sessionvillageid", village}, {"sessionmobileid", mobile}};
        for (String[] field : fields) {
            sp.save(context, field[0], field[1]);
        }
        new ALLDATABASEVHND(context).insertSession();
    }

    /** Taps the row that shows the text in the picker dialog on screen. */
    public static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.List);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " is not in the picker: " + texts(list));
    }

    /** The texts a view and its children show, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private TestServer() {
    }
}
