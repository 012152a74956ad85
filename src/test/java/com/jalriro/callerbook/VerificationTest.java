/*
 * Runs VerificationActivity against the test backend. A number is sent for a code, the code the
 * backend recorded in sms_codes is entered back, and the phone is checked on the device and on the
 * account. Further tests cover the empty-number and wrong-code dialogs, a stopped backend, an
 * account known by uid being offered and restored, and the terms and skip links. open() waits for
 * the country code and moves the shadow clock two seconds, and each later send or retry is also
 * preceded by a two-second advance.
 */
package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalriro.callerbook.helpers.helper_functions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest extends BackendTestBase {

    private VerificationActivity open() {
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        TextView code = verification.findViewById(R.id.txt_code_country);
        // "+1" in the country code field shows the country has been set. Numbers typed later are
        // joined to it, so "2025550100" is sent as "+12025550100", the key under which the backend
        // stores its code.
        waitFor(() -> code.getText().toString().equals("+1"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return verification;
    }

    private static void sendCode(VerificationActivity verification, String number) {
        ((EditText) verification.findViewById(R.id.et_phone_number)).setText(number);
        verification.findViewById(R.id.btn_send_confirmation_code).performClick();
    }

    private static void enterCode(VerificationActivity verification, String code) {
        ((EditText) verification.findViewById(R.id.edt_verified_code)).setText(code);
        verification.findViewById(R.id.btnVerifyCode).performClick();
    }

    private static void waitForWrongCodeDialog(VerificationActivity verification) {
        // The wrong-code case and the empty-code case both show this same dialog. Polling compares
        // its message against the time-out string.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && verification.getString(R.string.str_receiving_code_time_out)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void theCodeTheBackendSentVerifiesTheNumber() {
        MainActivity main = startMain();
        VerificationActivity verification = open();
        sendCode(verification, "2025550100");
        waitFor(() -> server.sms_codes.containsKey("+12025550100"));
        String code = server.sms_codes.get("+12025550100");
        waitFor(() -> code.equals(verification.code)); // the reply has reached the screen
        enterCode(verification, code);
        waitFor(verification::isFinishing);
        // On success the activity finishes and starts MainActivity. The phone is stored locally
        // and on the account of the uid read from the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(verification).getNextStartedActivity().getComponent().getClassName());
        assertEquals("+12025550100", helper_functions.get_my_phone(verification));
        assertEquals("+12025550100", server.account(helper_functions.get_current_uid(main)).phone);
    }

    @Test
    public void anEmptyNumberAndAWrongCodeGiveTheirDialogs() {
        startMain();
        VerificationActivity verification = open();
        // A number of only blanks counts as empty. The dialog is checked without waiting, so it
        // must be up by the time the click returns.
        sendCode(verification, " ");
        assertEquals(verification.getString(R.string.str_error_empty_phone),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        sendCode(verification, "2025550100");
        waitFor(() -> server.sms_codes.containsKey("+12025550100"));
        // A code that does not match the recorded one brings the time-out dialog and stores no
        // phone.
        enterCode(verification, "0000");
        waitForWrongCodeDialog(verification);
        assertEquals("", helper_functions.get_my_phone(verification));

        // the backend is unreachable, so no code comes; an empty code field does not verify
        server.stop();
        // Clearing the shadowed dialogs stops the wait below from matching the dialog left by the
        // previous wrong code.
        ShadowAlertDialog.reset();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        verification.findViewById(R.id.retry).performClick();
        // With the backend stopped, the retry leaves the activity's code empty. An empty entry
        // then gets the same refusal.
        waitFor(() -> "".equals(verification.code));
        enterCode(verification, "");
        waitForWrongCodeDialog(verification);
        assertEquals("", helper_functions.get_my_phone(verification));
    }

    @Test
    public void aKnownDeviceIsOfferedAndRestored() {
        // The account is seeded on the backend with uid "u7", and the app's current uid is set to
        // match before the activity opens.
        BackendServer.Account known = new BackendServer.Account();
        known.uid = "u7";
        known.devuid = "device-1";
        known.phone = "+447700900999";
        known.name = "Kim Known";
        known.email = "kim@example.com";
        known.gender = "F";
        known.pic = "cGljdHVyZQ==";
        server.accounts.put(known.uid, known);
        helper_functions.set_current_uid(org.robolectric.RuntimeEnvironment.getApplication(), "u7");

        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The offer is built from the account's name and phone.
        assertEquals("Are you Kim Known with the number +447700900999?", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(verification::isFinishing);
        assertEquals("Kim Known", helper_functions.get_my_nickname(verification));
        assertEquals("+447700900999", helper_functions.get_my_phone(verification));
        // Restoring copies the nickname, phone and picture string exactly as the backend holds
        // them.
        assertEquals("cGljdHVyZQ==", helper_functions.get_my_profile_pic_64(verification));
    }

    @Test
    public void skipOpensTheMainScreenAndTermsTheTermsPage() {
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        verification.findViewById(R.id.terms).performClick();
        Intent terms = shadowOf(verification).getNextStartedActivity();
        assertEquals(web_loader.class.getName(), terms.getComponent().getClassName());
        web_loader page = Robolectric.buildActivity(web_loader.class, terms).setup().get();
        // The terms link opens web_loader, whose top bar shows the page title.
        assertEquals("Terms and Conditions", ((TextView) page.findViewById(R.id.topBarTitle)).getText().toString());

        verification.findViewById(R.id.dv_skip).performClick();
        // Skip opens the main screen without verifying any number.
        assertEquals(MainActivity.class.getName(), shadowOf(verification).getNextStartedActivity().getComponent().getClassName());
    }
}
