/*
 * Robolectric tests of the main screen's start: registering the device with the backend, the shown
 * balance, the recent-search list, the version check, and the country remembered between starts.
 * Each test drives MainActivity through Robolectric and reads the backend's account records and
 * last_params to see what the app sent.
 */
package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.models.History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestBase {

    @Test
    public void startRegistersTheDeviceShowsTheBalanceAndTheFiveNewestSearches() {
        Context ctx = RuntimeEnvironment.getApplication();
        DBHandler db = new DBHandler(ctx);
        // Six history rows whose dates rise with i, so term6 is the newest; the main screen must
        // show only five, newest first.
        for (int i = 1; i <= 6; i++) db.addHistory(new History("term" + i, "2026-12-1" + i));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView balance = main.findViewById(R.id.txt_balance_main);
        // A newly registered device shows a balance of 100; the wait covers the background
        // registration and balance calls.
        waitFor(() -> !helper_functions.get_current_uid(ctx).isEmpty() && balance.getText().toString().equals("100"));

        String uid = helper_functions.get_current_uid(ctx);
        assertEquals(100, server.account(uid).balance);
        RecyclerView recent = main.findViewById(R.id.RecentyRecyclerView);
        assertEquals(5, recent.getAdapter().getItemCount());
        assertEquals("term6", main.List_recently_history.get(0).getValue());
        assertEquals(View.VISIBLE, main.findViewById(R.id.dv_third_part_ads).getVisibility());
        waitFor(() -> server.last_params.containsKey("/gcmhandler/versioner/cur_cb_id_and_vers"));
        // With the app's version equal to the backend's, no update dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewerVersionAtTheBackendAsksTheRegisteredUserToUpdate() {
        String uid = helper_functions.get_current_uid(startMain());
        // Raising the backend's version makes the next start's version check, which sends the
        // registered id as usrid, show the update message.
        server.current_version = "2";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(main.getString(R.string.new_application_update_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(uid, server.last_params.get("/gcmhandler/versioner/cur_cb_id_and_vers").get("usrid"));
    }

    @Test
    public void aSecondStartShowsTheStoredCountryWithItsFlagAndSearchesInIt() {
        // The backend places the device in DE. The second start shows the stored country and flag
        // as soon as setup returns, and a search still sends +49.
        server.country = "DE";
        MainActivity first = startMain();
        assertEquals("+49", ((TextView) first.findViewById(R.id.txt_code_country)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("DE", ((TextView) main.findViewById(R.id.txt_name_country)).getText().toString());
        assertEquals("+49", ((TextView) main.findViewById(R.id.txt_code_country)).getText().toString());
        assertEquals(R.drawable.de, flag(main.findViewById(R.id.iv_flag)));
        main.do_search_for_me("Hans");
        startNext(main, SearchResult.class);
        waitFor(() -> main.list_of_search_result_item.size() == 1);
        assertEquals("+49", server.last_params.get("/search/s_n_1").get("fcntry"));
        assertEquals(main.getString(R.string.settings), ((TextView) main.findViewById(R.id.btn_settings)).getText().toString());
    }
}
