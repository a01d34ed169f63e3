/*
 * Changes the app's language through the drawer's Change Language screen. It checks that the
 * choice is stored both under SharedPreference's "LANGUAGE" key and in SessionManager, and that
 * the home toolbar title shows it. choose taps a radio button and then save or cancel, and opens
 * the MainActivity the language screen started. Each test keeps the returned home, so the next
 * step uses the screen built after the last choice.
 */
package com.cylara.vhndapp;

import static com.cylara.vhndapp.TestServer.ANM;
import static com.cylara.vhndapp.TestServer.ANM_PASSWORD;
import static com.cylara.vhndapp.TestServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cylara.vhndapp.Activity.ChangeLanguageActivity;
import com.cylara.vhndapp.Activity.MainActivity;
import com.cylara.vhndapp.Common.SessionManager;
import com.cylara.vhndapp.utils.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends AppTest {

    @Test
    public void saveSwitchesTheAppToHindiAndBackToEnglish() throws Exception {
        MainActivity home = HomeTest.home(ANM, ANM_PASSWORD);
        assertEquals("View Session", title(home));

        // The Hindi title appears only on the home screen built after saving, so the language
        // takes effect for activities created from then on.
        home = choose(language(home), R.id.radioHindi, R.id.languagesave);
        assertStored(home, "hi");
        assertEquals("सत्र देखें", title(home));

        home = choose(language(home), R.id.radioEnglish, R.id.languagesave);
        assertStored(home, "en");
        assertEquals("View Session", title(home));
    }

    @Test
    public void saveUntouchedKeepsTheLanguageAndCancelChangesNothing() throws Exception {
        // English is saved first, so the untouched save below has a known language to keep.
        MainActivity home = choose(language(HomeTest.home(ANM, ANM_PASSWORD)), R.id.radioEnglish, R.id.languagesave);

        // Radio 0 taps nothing. Saving still reopens home and leaves "en" stored.
        home = choose(language(home), 0, R.id.languagesave);
        assertStored(home, "en");
        assertEquals("View Session", title(home));

        ChangeLanguageActivity screen = language(home);
        // Cancel also starts home with User 1, as choose asserts, and finishes the screen. It does
        // not store Hindi, even though the Hindi radio was tapped.
        home = choose(screen, R.id.radioHindi, R.id.languagecancel);
        assertTrue(screen.isFinishing());
        assertStored(home, "en");
        assertEquals("View Session", title(home));
    }

    private static ChangeLanguageActivity language(MainActivity home) {
        return open(ChangeLanguageActivity.class, HomeTest.drawer(home, 2, ChangeLanguageActivity.class));
    }

    /** Taps the radio button (none for 0) and then the button; returns the home screen it opens. */
    private static MainActivity choose(ChangeLanguageActivity screen, int radio, int button) {
        // Generated view ids are never 0, so 0 can mean "no radio".
        if (radio != 0) {
            screen.findViewById(radio).performClick();
        }
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Save and cancel alike must pass User 1 to the home screen.
        assertEquals(1, next.getIntExtra("User", 0));
        return open(MainActivity.class, next);
    }

    /**
     * Both stores are checked, since the language is read from each of them.
     */
    private static void assertStored(Context context, String language) {
        assertEquals(language, new SharedPreference().getValue(context, "LANGUAGE"));
        assertEquals(language, new SessionManager(context).getLanguage());
    }

    private static String title(MainActivity home) {
        return ((TextView) home.findViewById(R.id.toolbartitle)).getText().toString();
    }
}
