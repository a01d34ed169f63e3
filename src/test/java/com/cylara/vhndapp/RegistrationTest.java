/*
 * Fills the registration form for both user types against TestServer. An ANM picks a place and a
 * name, and a monitor gives a name, an organisation and a designation; both must verify their
 * number with the OTP the server issued before the password can be set. A finished registration
 * returns to Loginactivity, and the test reads the stored user back from the server with
 * user_status "0". openForm sets the screen field at the start of each test, and the text and
 * click helpers use it. Also covered: a number already registered gets no OTP, and a five-digit
 * OTP is refused on the screen.
 */
package com.cylara.vhndapp;

import static com.cylara.vhndapp.TestServer.ANM;
import static com.cylara.vhndapp.TestServer.idleUntil;
import static com.cylara.vhndapp.TestServer.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cylara.vhndapp.Activity.Loginactivity;
import com.cylara.vhndapp.Activity.RegistrationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTest {
    /**
     * Set by openForm; every test calls openForm before using any helper.
     */
    private RegistrationActivity screen;

    @Test
    public void anmRegistersWithTheOtpTheServerSent() throws Exception {
        // User type 0 is the ANM form, and 1 is the monitor's form.
        openForm(0);
        click(R.id.moduleDistrictText);
        pick("Rampur");
        click(R.id.nmblock);
        pick("Bilaspur");
        TestServer.awaitCalls(); // the block's subcenters and ANMs
        click(R.id.nmsubblock);
        pick("Kemri");
        click(R.id.nmname);
        pick("Sunita Devi");
        // The password stays unfocusable until the OTP is verified; the check after verifyOtp
        // shows that verification unlocks it.
        assertFalse(text(R.id.nmpassword).isFocusable());
        verifyOtp(R.id.nmmonbilenumber, R.id.getOTPText, "9000000001");
        assertTrue(text(R.id.nmpassword).isFocusable());
        text(R.id.nmpassword).setText("abcd123");
        text(R.id.nmretypepassword).setText("abcd123");

        // The ANM is sent with user group 1 and Kemri's subcenter id 101.
        JsonObject user = register(R.id.nmregistration, "9000000001");
        assertEquals("1", user.get("user_group").getAsString());
        assertEquals("Sunita Devi", user.get("username").getAsString());
        assertEquals("101", user.get("sub_center_id").getAsString());
        assertEquals("abcd123", user.get("user_password").getAsString());
    }

    @Test
    public void monitorRegistersWithOrganisationAndDesignation() throws Exception {
        openForm(1);
        click(R.id.nondistrict);
        pick("Rampur");
        click(R.id.nonblock);
        pick("Bilaspur");
        TestServer.awaitCalls();
        text(R.id.nonusername).setText("Asha Verma");
        click(R.id.noninstitute);
        // "OTHER" is the choice that makes editorganisation take the organisation's name.
        pick("OTHER");
        text(R.id.editorganisation).setText("District Hospital");
        verifyOtp(R.id.nonmobilenumber, R.id.getOtpNONNM, "9000000002");
        text(R.id.nonpassword).setText("pass1234");
        text(R.id.nonretypepassword).setText("pass1234");
        // This first submit has no position, and the server stores no user for the number.
        click(R.id.nonregisterbtn);
        TestServer.awaitCalls();
        assertNull("sent with no position", TestServer.start().user("9000000002"));

        click(R.id.nonposition);
        pick("Medical Officer");
        JsonObject user = register(R.id.nonregisterbtn, "9000000002");
        assertEquals("2", user.get("user_group").getAsString());
        // "OTHER" is sent as organisation 4 with the typed name, Medical Officer as designation 4,
        // and Bilaspur as block 11.
        assertEquals("4", user.get("organization_id").getAsString());
        assertEquals("District Hospital", user.get("other_organization").getAsString());
        assertEquals("4", user.get("designation_id").getAsString());
        assertEquals("11", user.get("block_id").getAsString());
    }

    @Test
    public void aRegisteredNumberGetsTheServersAnswer() throws Exception {
        openForm(0);
        text(R.id.nmmonbilenumber).setText(ANM);
        click(R.id.getOTPText);
        // The server refuses the number with this message, and no OTP is recorded for it.
        idleUntil(() -> "Mobile Number Already Exist".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestServer.start().otp(ANM));
    }

    @Test
    public void aShortOtpIsNotSent() throws Exception {
        openForm(0);
        Dialog dialog = TestServer.requestOtp(screen, R.id.nmmonbilenumber, R.id.getOTPText, "9000000003");
        TextView otp = dialog.findViewById(R.id.otpeditext);
        // Five digits of the six-digit OTP: the field gets an error and no further dialog opens.
        otp.setText(TestServer.start().otp("9000000003").substring(0, 5));
        dialog.findViewById(R.id.btnverify).performClick();
        TestServer.awaitCalls();
        assertEquals("Enter The 6 Digit Otp..", otp.getError().toString());
        assertEquals("no request was sent", dialog, ShadowDialog.getLatestDialog());
    }

    private void openForm(int userType) throws Exception {
        screen = TestServer.openRegistration(userType);
    }

    private void verifyOtp(int numberField, int getOtp, String number) throws Exception {
        // requestOtp returns the OTP dialog, which echoes the number it was sent to.
        Dialog dialog = TestServer.requestOtp(screen, numberField, getOtp, number);
        assertEquals(number, ((TextView) dialog.findViewById(R.id.otpmobilenumber)).getText().toString());
        ((TextView) dialog.findViewById(R.id.otpeditext)).setText(TestServer.start().otp(number));
        dialog.findViewById(R.id.btnverify).performClick();
        // The dialog closes only after the server accepts the OTP.
        idleUntil(() -> !dialog.isShowing());
    }

    private JsonObject register(int button, String number) throws Exception {
        click(button);
        // peekNextStartedActivity leaves the intent queued, so the read below still gets it.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Loginactivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = TestServer.start().user(number);
        // The server stores every new user with user_status "0".
        assertEquals("0", user.get("user_status").getAsString());
        return user;
    }

    private TextView text(int id) {
        return screen.findViewById(id);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
