package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.okhttp.HttpHandler;
import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.models.end_point;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in on a free port for each test and points the app at it. */
public abstract class BackendTestBase {
    private static final String HTTP_HANDLER = "callerbook.test.http.handler";
    protected BackendServer server;

    static {
        // http:// as Android opens it (its OkHttp-based HttpURLConnection), not as the JVM does. The JVM
        // takes one factory only, so it hands each URL to the handler of the Robolectric sandbox now running.
        System.getProperties().put(HTTP_HANDLER, new HttpHandler());
        try {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL(null, url.toString(), (URLStreamHandler) System.getProperties().get(HTTP_HANDLER)).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier sandbox; it reads HTTP_HANDLER anew for every URL
        }
    }

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0, Path.of("stubs/server/people.csv")).start();
        end_point.end_p_comm_server = server.url();
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Starts the launcher activity and waits until the backend has registered the device and the screen
     * shows a country (Robolectric's SIM has none, so "+0" until the backend has located the device).
     */
    protected MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView code = main.findViewById(R.id.txt_code_country);
        waitFor(() -> !helper_functions.get_current_uid(main).isEmpty() && !code.getText().toString().equals("+0"));
        return main;
    }

    /** The view of a RecyclerView's row, scrolled into sight. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource the view shows, e.g. a country's flag. */
    protected static int flag(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Starts the activity that the given one asked for last. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the app's network calls run on threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached in 10 s");
    }
}
