package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.models.History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestBase {

    @Test
    public void startRegistersTheDeviceShowsTheBalanceAndTheFiveNewestSearches() {
        Context ctx = RuntimeEnvironment.getApplication();
        DBHandler db = new DBHandler(ctx);
        for (int i = 1; i <= 6; i++) db.addHistory(new History("term" + i, "2026-12-1" + i));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView balance = main.findViewById(R.id.txt_balance_main);
        waitFor(() -> !helper_functions.get_current_uid(ctx).isEmpty() && balance.getText().toString().equals("100"));

        String uid = helper_functions.get_current_uid(ctx);
        assertEquals(100, server.account(uid).balance);
        RecyclerView recent = main.findViewById(R.id.RecentyRecyclerView);
        assertEquals(5, recent.getAdapter().getItemCount());
        assertEquals("term6", main.List_recently_history.get(0).getValue());
    }
}
