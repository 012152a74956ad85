/*
 * Drives search result rows against a running test backend. Each test starts the main screen,
 * searches through search(), and clicks views in the first row. The tests cover the favourites
 * round trip, the dial and map intents, the profile screen and the loaded pictures. Backend state
 * is changed or held still inside synchronized (server) blocks, so the test controls when the
 * backend's view of the data changes.
 */
package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalriro.callerbook.helpers.helper_functions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResultRowsTest extends BackendTestBase {

    /**
     * Returns the result screen only after its list has an adapter, which is when its rows can be
     * read; callers take row 0 straight away, so dropping the wait would find an empty list.
     */
    private SearchResult search(MainActivity main, String term) {
        main.do_search_for_me(term);
        SearchResult result = startNext(main, SearchResult.class);
        RecyclerView list = result.findViewById(R.id.rv_search_users);
        waitFor(() -> list.getAdapter() != null);
        return result;
    }

    @Test
    public void theStarAddsToFavouritesAndTakesOutAndARefreshReloadsThem() throws Exception {
        MainActivity main = startMain();
        String uid = helper_functions.get_current_uid(main);
        SearchResult result = search(main, "Mary Johnson");
        // Row 0 is the first match for the term; clicking its star changes the favourites of the
        // account with the current uid.
        View mary = row(result.findViewById(R.id.rv_search_users), 0);

        mary.findViewById(R.id.item_fav).performClick();
        // The click reaches the backend asynchronously. The favourites screen must open only after
        // the account holds the favourite, or it would load the list as it was before the click.
        waitFor(() -> server.account(uid).favourites.contains("P4"));
        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView fav_list = favourites.findViewById(R.id.rcv_fav);
        waitFor(() -> fav_list.getAdapter() != null);
        assertEquals("Mary Johnson", ((TextView) row(fav_list, 0).findViewById(R.id.user_name)).getText().toString());
        // The row after the single favourite is the load-more footer, and its GONE view shows that
        // no further page is offered.
        assertEquals(View.GONE, row(fav_list, 1).findViewById(R.id.dv_load_more).getVisibility());

        // pulled to refresh: the rows shown stay until the backend's answer replaces them
        SwipeRefreshLayout swipe = favourites.findViewById(R.id.swipe_to_refresh);
        // Holding the server's lock stalls the reply to the refresh. The 300 ms sleep gives the
        // screen time to clear its rows if it were going to, and the size check shows it kept the
        // one row.
        synchronized (server) {
            swipe.setRefreshing(true);
            refreshListener(swipe).onRefresh();
            Thread.sleep(300);
            assertEquals(1, favourites.list_of_search_result_item.size());
        }
        // Leaving the synchronized block lets the reply through. The spinner then stops, and the
        // row must still name the same contact.
        waitFor(() -> !swipe.isRefreshing());
        assertEquals("Mary Johnson", ((TextView) row(fav_list, 0).findViewById(R.id.user_name)).getText().toString());

        // A second click on the same star removes the favourite. The wait then checks that the
        // account's list on the backend is empty.
        mary.findViewById(R.id.item_fav).performClick();
        waitFor(() -> server.account(uid).favourites.isEmpty());
        // The reload is called directly rather than through the swipe. The check on the next line
        // needs the list updated by the time the call returns.
        favourites.get_fav_lst(false);
        assertTrue(favourites.list_of_search_result_item.isEmpty());
    }

    /**
     * Reads the listener the activity gave SwipeRefreshLayout from the library's private field
     * mListener, so that calling onRefresh acts like a pull. If a library update renames the
     * field, this fails with NoSuchFieldException.
     */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
    }

    @Test
    public void callAndMoreInfoShowTheContactWhoseProfileCallsAndShowsTheWay() {
        MainActivity main = startMain();
        // The address is set before the search so the row carries "#" and "&", which must survive
        // into the profile fields and the map query.
        synchronized (server) {
            server.people.get(0).address = "12 Main St #4 & 5 Springfield";
        }
        SearchResult result = search(main, "John Smith");
        View john = row(result.findViewById(R.id.rv_search_users), 0);
        // flag() reports which drawable the flag view shows. The row here and the profile below
        // must both show R.drawable.us.
        assertEquals(R.drawable.us, flag(john.findViewById(R.id.iv_flag)));

        john.findViewById(R.id.rl_call).performClick();
        // The dial intent is recorded on the main activity, not on the result screen, so the row
        // starts it through the main activity's context.
        assertEquals("tel:+12025550143", shadowOf(main).getNextStartedActivity().getDataString());

        john.findViewById(R.id.rv_more_info).performClick();
        UserProfile profile = startNext(result, UserProfile.class);
        assertEquals("John Smith", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());
        assertEquals("+12025550143", ((TextView) profile.findViewById(R.id.user_phone_number)).getText().toString());
        assertEquals("john.smith@example.com", ((EditText) profile.findViewById(R.id.email_txt)).getText().toString());
        assertEquals("12 Main St #4 & 5 Springfield", ((EditText) profile.findViewById(R.id.nearbytext)).getText().toString());
        assertEquals("John Smith", ((EditText) profile.findViewById(R.id.fb_txt)).getText().toString());
        assertEquals("Male", ((TextView) profile.findViewById(R.id.txt_gender)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.iv_gender_male).getVisibility());
        assertEquals(R.drawable.us, flag(profile.findViewById(R.id.iv_flag)));

        profile.findViewById(R.id.dv_call).performClick();
        assertEquals("tel:+12025550143", shadowOf(main).getNextStartedActivity().getDataString());
        profile.findViewById(R.id.dv_view_location).performClick();
        Intent maps = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // getQueryParameter decodes the URI, so this equality holds only if "#" and "&" were
        // percent-encoded when the intent was built. Otherwise "#" would begin a fragment and "&"
        // would split the parameter.
        assertEquals("loc:12 Main St #4 & 5 Springfield", maps.getData().getQueryParameter("q"));
    }

    /** Waits until the view shows John's picture as the backend serves it (solid green, stubs/server/pics/john.png). */
    private static void showsJohnsPicture(ImageView view) {
        // Loading is asynchronous, so the check waits for a BitmapDrawable and then samples only
        // the centre pixel of the decoded bitmap.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(Color.rgb(46, 125, 50), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /**
     * Native graphics mode makes Robolectric decode real pixels, which getPixel in
     * showsJohnsPicture needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theContactsPictureShowsInTheRowTheProfileAndTheViewerAndLocalShowsYourOwn() {
        MainActivity main = startMain();
        SearchResult result = search(main, "John Smith");
        View john = row(result.findViewById(R.id.rv_search_users), 0);
        showsJohnsPicture(john.findViewById(R.id.user_pic));
        john.findViewById(R.id.rv_more_info).performClick();
        UserProfile profile = startNext(result, UserProfile.class);
        showsJohnsPicture(profile.findViewById(R.id.user_profile));

        profile.findViewById(R.id.user_profile).performClick();
        Intent viewer = shadowOf(profile).getNextStartedActivity();
        // The viewer receives the picture's backend URL as EXTRA_IMAGE_URL and loads it itself,
        // and the same centre colour must appear there.
        assertEquals(server.url() + "/pics/john.png", viewer.getStringExtra("EXTRA_IMAGE_URL"));
        showsJohnsPicture(Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get()
                .findViewById(R.id.snappy_image_viewer));

        // Stores a base64 image as the user's own picture. The viewer is then opened with "local"
        // in place of a URL.
        helper_functions.set_my_profile_pic(main, "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        ImageViewerActivity own = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent(main, ImageViewerActivity.class).putExtra("EXTRA_IMAGE_URL", "local")).setup().get();
        ImageView picture = own.findViewById(R.id.snappy_image_viewer);
        // Only the presence of a drawable is checked here, not its pixels.
        waitFor(() -> picture.getDrawable() != null);
    }
}
