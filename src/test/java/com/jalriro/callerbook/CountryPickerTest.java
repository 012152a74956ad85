/*
 * Robolectric tests of the country picker, reached from the main screen and from the verification
 * screen, run against the local backend that the base class starts for each test. Each test opens
 * the picker through its caller, narrows the list by typing, and taps the single match. It then
 * checks that the caller shows that country's code and flag, and that the caller's next request to
 * the backend carries the chosen dial code.
 */
package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalriro.callerbook.countrypicker.Country;
import com.jalriro.callerbook.countrypicker.CountryPicker_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest extends BackendTestBase {

    /**
     * Types a query that must leave exactly one row, checks that row's flag, taps it, and expects
     * the picker to finish.
     */
    private static void pick(CountryPicker_Activity picker, String typed, int flag) {
        ((EditText) picker.findViewById(R.id.country_code_picker_search)).setText(typed);
        ListView list = picker.findViewById(R.id.country_code_picker_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(flag, flag(list.getAdapter().getView(0, null, list).findViewById(R.id.row_icon)));
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void typingNarrowsTheListAndThePickReachesTheMainScreenAndItsSearch() {
        MainActivity main = startMain();
        main.findViewById(R.id.dv_pick_country).performClick();
        CountryPicker_Activity picker = startNext(main, CountryPicker_Activity.class);
        ListView list = picker.findViewById(R.id.country_code_picker_listview);
        // More than 200 rows shows that the full country list loaded before any filter was
        // applied.
        assertTrue(list.getAdapter().getCount() > 200);
        ((EditText) picker.findViewById(R.id.country_code_picker_search)).setText("united");
        // The check accepts the typed text anywhere in the lowercased name, so it holds whether
        // the filter matches prefixes or substrings.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertTrue(((Country) list.getAdapter().getItem(i)).getName().toLowerCase().contains("united"));

        pick(picker, "United Kingdom", R.drawable.gb);
        // The name field shows the two-letter code, not the full country name.
        assertEquals("GB", ((TextView) main.findViewById(R.id.txt_name_country)).getText().toString());
        assertEquals(R.drawable.gb, flag(main.findViewById(R.id.iv_flag)));
        assertEquals("+44", ((TextView) main.findViewById(R.id.txt_code_country)).getText().toString());

        // The search request runs on a thread, so the test waits until the backend's last_params
        // holds the /search/s_n_1 entry before reading its fcntry value.
        main.do_search_for_me("John");
        startNext(main, SearchResult.class);
        waitFor(() -> server.last_params.containsKey("/search/s_n_1"));
        assertEquals("+44", server.last_params.get("/search/s_n_1").get("fcntry"));
        waitFor(() -> main.list_of_search_result_item.size() == 1);
    }

    @Test
    public void thePickOnVerificationIsTheDialCodeTheNumberIsSentWith() {
        startMain();
        VerificationActivity verification = org.robolectric.Robolectric.buildActivity(VerificationActivity.class).setup().get();
        verification.findViewById(R.id.rl_country).performClick();
        pick(startNext(verification, CountryPicker_Activity.class), "France", R.drawable.fr);
        assertEquals("+33", ((TextView) verification.findViewById(R.id.txt_code_country)).getText().toString());
        assertEquals(R.drawable.fr, flag(verification.findViewById(R.id.iv_flag)));

        ((EditText) verification.findViewById(R.id.et_phone_number)).setText("612345678");
        // The clock is moved on two seconds before the send tap. The backend files the code under
        // the dial code joined to the typed digits: +33 and 612345678 give +33612345678.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        verification.findViewById(R.id.btn_send_confirmation_code).performClick();
        waitFor(() -> server.sms_codes.containsKey("+33612345678"));
    }
}
