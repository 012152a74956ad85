/*
 * Robolectric tests of the static helpers that talk to the backend: caller lookup, paid unlocks,
 * subscriptions, position and picture sync, the messaging fallback and phone-number checks. Each
 * test except the last first starts the main screen, so the device is registered and has a user
 * id. It then calls a helper directly and compares the answer with the server's account record or
 * with last_params, which keeps the parameters each path last received.
 */
package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.billingclient.api.Purchase;
import com.jalriro.callerbook.countrypicker.Country;
import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.models.callerdetailsinfo;
import com.jalriro.callerbook.models.search_result_item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HelperFunctionsTest extends BackendTestBase {

    @Test
    public void anIncomingNumberIsLookedUpAndAnUnknownOneFallsBack() {
        MainActivity main = startMain();
        // A number found in the backend's people list comes back with its stored name and code. An
        // unknown one takes its name from callerdetailsinfo.inline_result_name, which the test
        // sets first, and gets an empty code.
        search_result_item known = helper_functions.quickSon_with_pic(main, "+13125550190");
        assertEquals("4", known.itm_autocoding);
        assertEquals("Mary Johnson", known.itm_name);

        callerdetailsinfo.inline_result_name = "Unknown caller";
        search_result_item unknown = helper_functions.quickSon_with_pic(main, "+19995550000");
        assertEquals("Unknown caller", unknown.itm_name);
        assertEquals("", unknown.itm_autocoding);
    }

    @Test
    public void unlockingTakesTheBackendsPriceAndSendsTheFiltersButNotWithoutAUserId() {
        MainActivity main = startMain();
        BackendServer.Account me = server.account(helper_functions.get_current_uid(main));
        List<Country> countries = List.of(new Country("GB", "United Kingdom", "+44", 0), new Country("FR", "France", "+33", 0));
        // Answers are status~balance. From the starting 100, the backend charges its own price of
        // 10 rather than the 0 passed in, so the answer is 1~90.
        assertEquals("1~90", helper_functions.pub_dir_unlk_usr(main, "P13", 0, "F", "20 Km", countries));
        assertEquals(90, me.balance);
        assertTrue(me.unlocked.contains("P13"));
        Map<String, String> sent = server.last_params.get("/geocalculos/mng_usr_unlk_sts_lst");
        // Each country goes as its code followed by a comma, so two countries give "GB,FR," with a
        // trailing comma. The distance keeps only its number: "20 Km" becomes "20".
        assertEquals("GB,FR,", sent.get("cfltr"));
        assertEquals("F", sent.get("gfltr"));
        assertEquals("20", sent.get("sel_dist"));
        // A price of -50 from the app is also ignored: the balance drops by 10 again, to 80.
        assertEquals("1~80", helper_functions.pub_dir_unlk_usr(main, "P15", -50, "F", "5km", countries));
        me.balance = 5;
        // With 5 left, below the price, the unlock is refused with status 0 and the balance stays
        // at 5.
        assertEquals("0~5", helper_functions.pub_dir_unlk_usr(main, "P14", 10, "F", "5km", countries));

        helper_functions.set_current_uid(main, "");
        server.last_params.clear();
        // An empty user id stops the helper before any request: it returns an empty string and the
        // server records nothing.
        assertEquals("", helper_functions.pub_dir_unlk_usr(main, "P14", 10, "F", "5km", countries));
        assertTrue(server.last_params.isEmpty());
    }

    @Test
    public void onlyAPaidSubscriptionIsRecordedForTheUserAndHoldsForItsPeriod() throws Exception {
        MainActivity main = startMain();
        String uid = helper_functions.get_current_uid(main);
        Purchase weekly = new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"callerbook_subscription_weekly\"]}", "");
        // Until the server's paid check accepts the order id, recording the weekly plan returns
        // empty and leaves both the local flag and the account's subscriptions unchanged.
        assertEquals("", helper_functions.set_as_wsm_member(main, "x", weekly));
        assertFalse(helper_functions.get_if_as_wsm_member(main));
        assertTrue(server.account(uid).subscriptions.isEmpty());

        // From here on, any order id starting with "GPA." counts as paid.
        server.paid = order_id -> order_id.startsWith("GPA.");
        assertEquals("1", helper_functions.set_as_wsm_member(main, "x", weekly));
        assertEquals(uid, server.last_params.get("/balmanager/set_as_weekly_subscriber").get("usuid"));
        assertTrue(helper_functions.get_if_as_wsm_member(main));
        assertFalse(helper_functions.get_if_as_msm_member(main));
        Purchase monthly = new Purchase("{\"orderId\":\"GPA.2\",\"productIds\":[\"callerbook_subscription_monthly\"]}", "");
        assertEquals("1", helper_functions.set_as_msm_member(main, "x", monthly));
        assertTrue(helper_functions.get_if_as_msm_member(main));

        // eight days on, the weekly one has run out and the monthly one holds
        String eight_days_ago = String.valueOf(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        // The stamps are epoch milliseconds in the package-named preferences: 8 × 24 × 3600 × 1000
        // = 691,200,000 ms back. After this write, the weekly check turns false while the monthly
        // one stays true.
        main.getSharedPreferences(main.getPackageName(), 0).edit()
                .putString("THIS_USER_IS_WSM_TILL", eight_days_ago).putString("THIS_USER_IS_MSM_TILL", eight_days_ago).commit();
        assertFalse(helper_functions.get_if_as_wsm_member(main));
        assertTrue(helper_functions.get_if_as_msm_member(main));
    }

    @Test
    public void positionAndPictureReachTheBackendAndThePictureComesBack() {
        MainActivity main = startMain();
        BackendServer.Account me = server.account(helper_functions.get_current_uid(main));
        // Coordinates travel as strings and are stored on the account unchanged.
        helper_functions.sync_geo_loc(main, "40.7", "-74.0");
        assertEquals("40.7", me.lat);
        assertEquals("-74.0", me.lng);
        helper_functions.submit_user_profile_pic_to_server(main, "cGljdHVyZQ==");
        // The picture text sent up is the exact text read back.
        assertEquals("cGljdHVyZQ==", helper_functions.get_user_profile_pic_from_server(main));
    }

    @Test
    public void whatsAppMissingOffersTheStore() {
        MainActivity main = startMain();
        search_result_item person = new search_result_item();
        person.itm_phone = "+12025550143";
        // No messaging app is installed under Robolectric, so the helper shows a dialog whose
        // positive button opens the store listing.
        helper_functions.whatsapp_send(main, person);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that holds at once still idles the main looper for one round, so work posted
        // by the click has run.
        waitFor(() -> true);
        assertEquals("market://details?id=com.whatsapp", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void phoneNumbersKeepTheirLengthAndPatternRules() {
        // A leading + with 11 digits passes; 5 bare digits, + with 13 digits, words and null all
        // fail.
        assertTrue(helper_functions.isValidPhoneNumber("+12025550143"));
        assertFalse(helper_functions.isValidPhoneNumber("12345"));
        assertFalse(helper_functions.isValidPhoneNumber("+1202555014399"));
        assertFalse(helper_functions.isValidPhoneNumber("call me now"));
        assertFalse(helper_functions.isValidPhoneNumber(null));
    }
}
