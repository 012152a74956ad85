/*
 * Robolectric tests of the search history screen and the nearby distance buttons. History rows go
 * straight into MainActivity.db with dates counted back from today, and the main screen reloads
 * its recent list. The history screen is then read row by row, each filter button narrowing which
 * dates are shown; the nearby screen is checked for which distance button is highlighted.
 */
package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriro.callerbook.models.History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndNearbyTest extends BackendTestBase {

    /**
     * Builds a yyyy-MM-dd date the given number of days before now (5 gives the date five days
     * back), so the fixtures fall in the same filter windows on any run day.
     */
    private static String daysAgo(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * Reads the txt_value text of every row, scrolling each into view first, because a
     * RecyclerView only binds the rows it shows.
     */
    private static List<String> shown(HistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.rv_users);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            values.add(((TextView) row(list, i).findViewById(R.id.txt_value)).getText().toString());
        return values;
    }

    @Test
    public void filtersKeepTheirDaysAndClearEmptiesBothScreens() {
        MainActivity main = startMain();
        MainActivity.db.addHistory(new History("old", daysAgo(40)));
        MainActivity.db.addHistory(new History("five", daysAgo(5)));
        MainActivity.db.addHistory(new History("yesterday", daysAgo(1)));
        MainActivity.db.addHistory(new History("today", daysAgo(0)));
        // Reloads the main screen's recent list from the database, so the later clear can be
        // checked on both screens.
        main.RecentlySearch();

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Unfiltered, rows run newest first. Week and month both drop the 40-day entry and keep
        // the 5-day one, so the month window covers at least 5 days and fewer than 40.
        assertEquals(List.of("today", "yesterday", "five", "old"), shown(history));
        history.findViewById(R.id.btn_yest).performClick();
        assertEquals(List.of("yesterday"), shown(history));
        history.findViewById(R.id.btn_week).performClick();
        assertEquals(List.of("today", "yesterday", "five"), shown(history));
        history.findViewById(R.id.btn_month).performClick();
        assertEquals(List.of("today", "yesterday", "five"), shown(history));
        // The selected filter button's text turns white.
        assertEquals(Color.WHITE, ((TextView) history.findViewById(R.id.btn_month)).getCurrentTextColor());
        history.findViewById(R.id.btn_all).performClick();
        // All lists the rows oldest first, the reverse of the opening order.
        assertEquals(List.of("old", "five", "yesterday", "today"), shown(history));

        // a row searches again
        row(history.findViewById(R.id.rv_users), 1).findViewById(R.id.rv_txt_value).performClick();
        // Under All, row 1 is "five", and tapping its value starts a search that carries that term
        // as searchTerms.
        assertEquals("five", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("searchTerms"));

        history.findViewById(R.id.rl_clear_history).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete completes asynchronously, so the test waits for the database to empty before
        // checking both lists.
        waitFor(() -> MainActivity.db.getAllHistory().isEmpty());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.rv_users)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.RecentyRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aTappedDistanceIsTheOnlyOneHighlighted() {
        startMain();
        LiveLocation nearby = Robolectric.buildActivity(LiveLocation.class).setup().get();
        // Only the tapped button gets a background and white text; every other button has no
        // background and #c9c9c9 text.
        nearby.findViewById(R.id.btn_20km).performClick();
        for (int id : new int[]{R.id.btn_all, R.id.btn_5km, R.id.btn_20km, R.id.btn_50km}) {
            TextView button = nearby.findViewById(id);
            if (id == R.id.btn_20km) {
                assertNotNull(button.getBackground());
                assertEquals(Color.WHITE, button.getCurrentTextColor());
            } else {
                assertNull(button.getBackground());
                assertEquals(Color.parseColor("#c9c9c9"), button.getCurrentTextColor());
            }
        }
    }
}
