/*
 * Exercises search from the main screen against the test backend. It covers live suggestions while
 * typing, a tapped suggestion leading to paged results that add a single history row, Enter on an
 * empty box starting nothing, and the "my records" list. That list opens only once a verified
 * phone is stored, and its rows are renamed or deleted through record_editor as the backend
 * allows. The tests read rows only after the result list has an adapter.
 */
package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.models.search_result_item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends BackendTestBase {

    @Test
    public void typingListsSuggestionsAndATapShowsPagedResultsAndOneHistoryRow() {
        MainActivity main = startMain();
        main.txt_search_box.setText("jo");
        ListView suggestions = main.findViewById(R.id.ls_suggest_search);
        // Suggestions arrive asynchronously, so the checks below wait for an adapter holding at
        // least one item.
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.dv_suggest_search).getVisibility());
        for (int i = 0; i < suggestions.getAdapter().getCount(); i++)
            assertTrue(((String) suggestions.getAdapter().getItem(i)).toLowerCase().contains("jo"));
        // The typed text reaches the backend as a LIKE pattern with % on both sides, so "jo" may
        // appear anywhere in a name; each suggestion is checked for it ignoring case.
        assertEquals("%jo%", server.last_params.get("/smartandlight/gtsrhpred").get("q"));

        // a tap on a suggestion searches for it
        View first = suggestions.getAdapter().getView(0, null, suggestions);
        // The view built by getView is not attached to the list, but its click listener still runs
        // the search.
        first.findViewById(R.id.txt_search_suggest).performClick();
        main.txt_search_box.setText("jo");
        SearchResult result = startNext(main, SearchResult.class);
        RecyclerView list = result.findViewById(R.id.rv_search_users);
        waitFor(() -> list.getAdapter() != null);
        // The first load holds exactly one page and records one history row for the search.
        assertEquals(BackendServer.PAGE_SIZE, main.list_of_search_result_item.size());
        assertEquals(1, MainActivity.db.getAllHistory().size());

        // load more: the 12 US people with "jo" in their names (Mary Johnson too), no second history row
        row(list, BackendServer.PAGE_SIZE).findViewById(R.id.dv_load_more).performClick();
        waitFor(() -> main.list_of_search_result_item.size() == 12);
        // itm_autocoding numbers the rows from 1 in order, so index PAGE_SIZE - 1 holds PAGE_SIZE;
        // for example, a page of 10 puts "10" at index 9.
        assertEquals(String.valueOf(BackendServer.PAGE_SIZE),
                ((search_result_item) main.list_of_search_result_item.get(BackendServer.PAGE_SIZE - 1)).itm_autocoding);
        // Fetching a further page adds no history row.
        assertEquals(1, MainActivity.db.getAllHistory().size());
    }

    @Test
    public void enterOnAnEmptyBoxStartsNothing() {
        MainActivity main = startMain();
        EditText box = main.findViewById(R.id.txt_search_box);
        // Enter on an empty box starts no activity, so getNextStartedActivity returns null.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(shadowOf(main).getNextStartedActivity());

        box.setText("Mary");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Mary", shadowOf(main).getNextStartedActivity().getStringExtra("searchTerms"));
    }

    @Test
    public void myRecordsNeedAVerifiedPhoneThenListOwnRowsWhichCanBeRenamedAndDeletedAsTheBackendAccepts() {
        MainActivity main = startMain();
        // With no verified phone stored, the button opens VerificationActivity instead of the
        // records list.
        main.findViewById(R.id.btn_my_records).performClick();
        assertEquals(VerificationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String uid = helper_functions.get_current_uid(main);
        // The number is set both on the backend account and in local settings. A fresh main screen
        // then picks it up.
        server.account(uid).phone = "+12025550100";
        helper_functions.set_my_phone(main, "+12025550100");
        main = startMain();
        main.findViewById(R.id.btn_my_records).performClick();
        SearchResult result = startNext(main, SearchResult.class);
        RecyclerView list = result.findViewById(R.id.rv_search_users);
        waitFor(() -> list.getAdapter() != null);
        // The records query is flagged with is_my_rec=1. It returns the two rows tied to the phone
        // and records no history.
        assertEquals("1", server.last_params.get("/search/s_n_1").get("is_my_rec"));
        assertEquals(2, main.list_of_search_result_item.size());
        assertEquals(0, MainActivity.db.getAllHistory().size());

        View own = row(list, 0);
        // Own rows show my_container, which holds the edit and delete controls used below.
        assertEquals(View.VISIBLE, own.findViewById(R.id.my_container).getVisibility());
        own.findViewById(R.id.edit_me).performClick();
        record_editor editor = startNext(result, record_editor.class);
        ((EditText) editor.findViewById(R.id.txt_new_name)).setText("Daniel Home");
        editor.findViewById(R.id.btn_submit_eit_user).performClick();
        // The backend changes first; the list is reloaded afterwards, which the next wait covers.
        waitFor(() -> named(server, "Daniel Home"));
        // while the query runs again the list has no adapter, so row 0 waits for the new one
        waitFor(() -> row(list, 0).findViewById(R.id.user_name) instanceof TextView name
                && name.getText().toString().equals("Daniel Home"));
        // The thanks toast follows only an accepted rename.
        assertEquals(editor.getString(R.string.str_thx_changing_name), ShadowToast.getTextOfLatestToast());

        // renamed elsewhere meanwhile: the backend refuses, and no thanks are shown
        server.people.get(15).name = "Dan Elsewhere";
        // Clearing the toasts makes the zero count below reflect only this attempt.
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.edit_me).performClick();
        editor = startNext(result, record_editor.class);
        ((EditText) editor.findViewById(R.id.txt_new_name)).setText("Daniel Eins");
        editor.findViewById(R.id.btn_submit_eit_user).performClick();
        record_editor refused = editor;
        waitFor(refused::isFinishing);
        assertEquals("Dan Elsewhere", server.people.get(15).name);
        assertEquals(0, ShadowToast.shownToastCount());

        row(list, 1).findViewById(R.id.delete_me).performClick();
        editor = startNext(result, record_editor.class);
        editor.findViewById(R.id.btn_submit_dlt_user).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !named(server, "Dana Home"));
        // The adapter counts one row past the data for the footer, so a count of 2 means one
        // record is left out of the two.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** Whether the backend holds someone by that name, read under its lock while it may be changing them. */
    private static boolean named(BackendServer server, String name) {
        // The lock keeps the stream from reading the list while the backend is changing it.
        synchronized (server) {
            return server.people.stream().anyMatch(p -> p.name.equals(name));
        }
    }
}
