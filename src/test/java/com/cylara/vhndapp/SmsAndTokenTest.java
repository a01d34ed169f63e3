/*
 * Drives the registration OTP flow and the Firebase token service under Robolectric. The first two
 * tests request an OTP through the registration screen. They then broadcast an SMS_RECEIVED intent
 * carrying a hand-built GSM PDU and read the OTP dialog's field two seconds later. The first test
 * also taps verify and checks that the server no longer holds the OTP. The third test checks that
 * the manifest routes the instance-id event to the app's service, and that onTokenRefresh stores
 * the current token in SessionManager.
 */
package com.cylara.vhndapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.cylara.vhndapp.Common.MyFirebaseInstanceIDService;
import com.cylara.vhndapp.Common.SessionManager;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsAndTokenTest extends AppTest {

    @Test
    public void theOtpSmsFillsTheOtpDialogAndVerifies() throws Exception {
        String number = "9000000011";
        Dialog dialog = TestServer.requestOtp(TestServer.openRegistration(0), R.id.nmmonbilenumber, R.id.getOTPText, number);
        // start() returns the one server shared by the run, so otp() reads the code it issued for
        // this number during requestOtp.
        String otp = TestServer.start().otp(number);

        TextView field = receiveSms("Your VHND registration OTP is " + otp, dialog);
        assertEquals(otp, field.getText().toString());

        dialog.findViewById(R.id.btnverify).performClick();
        TestServer.idleUntil(() -> !dialog.isShowing());
        // verifyOtp removes the OTP only when the code matches, so null shows that the dialog sent
        // the right code.
        assertNull(TestServer.start().otp(number)); // the server took it
    }

    @Test
    public void anOtpStartingWithZeroKeepsItsSixDigits() throws Exception {
        Dialog dialog = TestServer.requestOtp(TestServer.openRegistration(0), R.id.nmmonbilenumber, R.id.getOTPText, "9000000012");
        // The text is fixed here, so this checks that the leading zero survives. Read as an
        // integer, the code would become 42517.
        assertEquals("042517", receiveSms("Your VHND registration OTP is 042517", dialog).getText().toString());
    }

    @Test
    public void aTokenRefreshStoresTheToken() {
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // queryIntentServices resolves the intent against the app's manifest, and the first match
        // must be the app's own service.
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(MyFirebaseInstanceIDService.class.getName(), services.get(0).serviceInfo.name);

        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), new SessionManager(RuntimeEnvironment.getApplication()).getTOKEN());
    }

    /** The SMS arrives as the phone delivers it; returns the dialog's OTP field two seconds later. */
    private static TextView receiveSms(String text, Dialog dialog) {
        // The "pdus" array plus the "3gpp" format extra is the shape Android's SMS_RECEIVED
        // broadcast carries.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{deliverPdu("919876500000", text)}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // idleFor also advances the paused looper's clock by two seconds, so work posted with a
        // delay up to that runs before the field is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return dialog.findViewById(R.id.otpeditext);
    }

    /** A GSM SMS-DELIVER PDU (3GPP TS 23.040) with the text in the 7-bit default alphabet. */
    private static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        // The address length counts digits, not bytes: 12 for "919876500000".
        pdu.write(from.length());
        pdu.write(0x91); // international number
        // An odd number of digits gets an F filler, so the digits pair into whole bytes.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each byte stores its pair swapped: digits "91" are written as 0x19.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol identifier
        pdu.write(0x00); // 7-bit default alphabet
        pdu.write(new byte[]{0x62, 0x21, (byte) 0x81, 0x21, 0x03, 0x00, 0x00}, 0, 7); // 2026-12-18 12:30:00
        // The user-data length counts septets, one per character, not the packed bytes.
        pdu.write(text.length());
        int bits = 0;
        int count = 0;
        for (char c : text.toCharArray()) { // letters, digits and space keep their codes in that alphabet
            // Each character's 7 bits go above those still pending. For "Yo": 'Y' (0x59) leaves
            // count at 7 and writes nothing. 'o' (0x6F) shifted by 7 gives bits 0x37D9 with count
            // 14, so 0xD9 is written, leaving 0x37 and count 6.
            bits |= (c & 0x7f) << count;
            count += 7;
            while (count >= 8) {
                pdu.write(bits & 0xff);
                bits >>>= 8;
                count -= 8;
            }
        }
        // Leftover bits, fewer than 8, go out as a final partial byte.
        if (count > 0) {
            pdu.write(bits & 0xff);
        }
        return pdu.toByteArray();
    }
}
