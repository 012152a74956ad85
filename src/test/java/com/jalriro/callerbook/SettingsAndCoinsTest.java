/*
 * Checks values passed to and from the backend. A language picked in SettingsActivity is stored,
 * read by a restarted main screen, and sent as "lang" with the next search. The coins screen shows
 * the balance set on the backend account.
 */
package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.jalriro.callerbook.helpers.helper_functions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndCoinsTest extends BackendTestBase {

    @Test
    public void theChosenLanguageIsWhatTheNextSearchSends() {
        MainActivity main = startMain();
        main.findViewById(R.id.btn_settings).performClick();
        SettingsActivity settings = startNext(main, SettingsActivity.class);
        ListView languages = settings.findViewById(R.id.listVIew);
        // The click position is looked up in the languages array rather than fixed, so it still
        // finds "fr" if the array is reordered.
        int french = Arrays.asList(settings.getResources().getStringArray(R.array.languages_array)).indexOf("fr");
        languages.performItemClick(null, french, 0);
        assertEquals("fr", helper_functions.get_lang(main));

        MainActivity restarted = startMain();
        assertEquals("fr", restarted.get_lang());
        restarted.do_search_for_me("Pierre");
        startNext(restarted, SearchResult.class);
        // The params are read only after the search request has reached the backend.
        waitFor(() -> server.last_params.containsKey("/search/s_n_1"));
        assertEquals("fr", server.last_params.get("/search/s_n_1").get("lang"));
    }

    @Test
    public void theCoinsScreenShowsTheBalanceTheBackendHolds() {
        MainActivity main = startMain();
        // The balance is set before the click so the coins screen's request receives 250. The text
        // is then awaited because it arrives asynchronously.
        server.account(helper_functions.get_current_uid(main)).balance = 250;
        main.findViewById(R.id.dv_btn_coins).performClick();
        CoinsActivity coins = startNext(main, CoinsActivity.class);
        TextView balance = coins.findViewById(R.id.txt_coins);
        waitFor(() -> balance.getText().toString().equals("250"));
    }
}
