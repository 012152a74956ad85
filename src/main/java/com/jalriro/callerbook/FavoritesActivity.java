/*
 * Shows the signed-in user's favorites, fetched from the server, in a RecyclerView. On create, a
 * background thread shows a progress dialog and calls get_fav_lst. It then posts a runnable that
 * builds the adapter on the shared list and dismisses the dialog. When a reply arrives,
 * get_fav_lst queues its list update on the UI thread before that runnable, so the list is filled
 * before the adapter is made. Swipe-to-refresh runs get_fav_lst again on a new thread, and the
 * shared list changes only on the UI thread.
 */
package com.jalriro.callerbook;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalriro.callerbook.adapter.UsersAdapter;
import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.models.end_point;
import com.jalriro.callerbook.models.search_result_item;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FavoritesActivity extends AppCompatActivity {
    RecyclerView rcv_fav;
    UsersAdapter users_Adapter;
    SwipeRefreshLayout swipe_to_refresh;
    ProgressDialog progressFav;
    /**
     * This same list object is handed to the adapter, so clearing and adding to it in place show
     * on screen once the adapter is notified.
     */
    ArrayList list_of_search_result_item =new ArrayList<search_result_item>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        topBarAction();
        rcv_fav = findViewById(R.id.rcv_fav);

        progressFav = new ProgressDialog(FavoritesActivity.this);
        progressFav.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressFav.setMessage(getString( R.string.wait_message ));

        swipe_to_refresh = findViewById(R.id.swipe_to_refresh);

        // The network call runs off the main thread, and all dialog and view work goes back
        // through runOnUiThread.
        Thread tb = new Thread(() -> {

            if (!isDestroyed()) {
                runOnUiThread(() -> progressFav.show());
            }

            get_fav_lst(false);

            // This runnable is queued after any update posted inside get_fav_lst, so when it runs
            // the list already holds the fetched rows.
            runOnUiThread(() -> {
                        users_Adapter = new UsersAdapter(this, this, list_of_search_result_item,
                                null, false);

                        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        rcv_fav.setLayoutManager(llm);

                        rcv_fav.setAdapter(users_Adapter);
                        progressFav.dismiss();
            });
        });
        tb.start();


        // Refreshing reloads into the existing list; get_fav_lst tells the adapter as it changes it.
        swipe_to_refresh.setOnRefreshListener(() -> {
        Thread toreload = new Thread(() -> {
            try {
                get_fav_lst(false);
                if (!isDestroyed()) {
                    runOnUiThread(() -> {
                        // get_fav_lst catches its own exceptions, so the spinner stops after each
                        // reload whether or not the reply changed the list.
                        swipe_to_refresh.setRefreshing(false);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        toreload.start();
    });
    swipe_to_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light);


        MainActivity.fill_my_coins_balance(FavoritesActivity.this,FavoritesActivity.this.getApplicationContext(),findViewById(R.id.txt_balance_main));
    }

    /**
     * Sets this screen's title and icon in the top bar. Back closes the activity, and the coins
     * button opens CoinsActivity.
     */
    public void topBarAction()
    {
        TextView pageTitle = findViewById( R.id.topBarTitle );
        pageTitle.setText(R.string.favorite);

        ImageView pageIcon = findViewById( R.id.topBarAvatar );
        pageIcon.setImageResource(R.drawable.fav_white);

        RelativeLayout btn_back = findViewById(R.id.back_button);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    finish();
            }
        });

        RelativeLayout btn_coins = findViewById(R.id.btn_coins);
        btn_coins.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(FavoritesActivity.this, CoinsActivity.class);
                startActivity(intent);
            }
        });

    }
    /**
     * append false replaces the list; true appends to it. With no user id nothing is
     * fetched and the list is unchanged, as it is when the reply cannot be read. The return value
     * is always "".
     */
    public String get_fav_lst(Boolean append) {
        String str_response = "";
        // An empty uid is taken to mean no signed-in user, so no request is made.
        String usr_id = helper_functions.get_current_uid(this);
        if (!usr_id.equalsIgnoreCase(""))
        {

            // Rows are read into a list of their own; the shown list changes on the UI thread only.
            List<search_result_item> fetched = new ArrayList<search_result_item>();
            try {

                // Sends a form-encoded POST with the user id and the device id from GlobalVars,
                // then reads the whole reply into one string.
                URL url = new URL(end_point.end_p_comm_server + "/users/gt_fav_lst");

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");

                List<NameValuePair> params = new ArrayList<NameValuePair>(15);
                params.add(new BasicNameValuePair("usrid", helper_functions.get_current_uid(this)));
                params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));

                // The body has to be written and the stream closed before getInputStream, which
                // sends the request and waits for the reply.
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(helper_functions.getQuery(params));
                writer.flush();
                writer.close();
                os.close();

                BufferedInputStream urlInput = new BufferedInputStream(urlConnection.getInputStream());
                str_response = helper_functions.convertInputStreamToString(urlInput);

                // An empty reply changes nothing. Otherwise the object must hold an array under
                // "t"; getJSONArray throws if it is absent, and the catch below then leaves the
                // list as it was.
                if (str_response != null && !str_response.equalsIgnoreCase("")) {
                    JSONObject json_answer = new JSONObject(str_response);
                    JSONArray jsonArray = json_answer.getJSONArray("t");

                    String rc_avatar_path = json_answer.optString("rcpicpath");

                    // The opt getters give an empty string, 0 or false for missing fields. Each
                    // element must be an object, because optJSONObject returns null for anything
                    // else and the next line uses the result.
                    for (int j = 0; j <= jsonArray.length() - 1; j++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(j);
                        search_result_item itm_srch_res = new search_result_item();
                        itm_srch_res.itm_autocoding = jsonObject.optString("ID");
                        itm_srch_res.itm_name = jsonObject.optString("Name");
                        itm_srch_res.itm_gender = jsonObject.optString("Gender");
                        itm_srch_res.itm_phone = jsonObject.optString("Phone");
                        itm_srch_res.itm_country = jsonObject.optString("Country");
                        itm_srch_res.itm_address = jsonObject.optString("Address");
                        itm_srch_res.itm_email = jsonObject.optString("email");
                        itm_srch_res.itm_facebook = jsonObject.optString("facebook");
                        itm_srch_res.itm_canEdit = jsonObject.optString("rec_can_edit");
                        itm_srch_res.amnt_t_unlk = jsonObject.optInt("amnt_t_unlk");
                        itm_srch_res.itm_uid = jsonObject.optString("itm_uid");
                        itm_srch_res.u_level = jsonObject.optString("u_level");
                        itm_srch_res.itm_is_fav = jsonObject.optBoolean("itm_is_fav");


                        String Avatar = jsonObject.optString("avatar");
                        if (!Avatar.equalsIgnoreCase("")) {

                            // A value beginning with http is used as it is. A relative name is
                            // appended straight after rcpicpath with no separator added. An empty
                            // avatar leaves itm_avatar unset.
                            if (Avatar.startsWith("http") || Avatar.startsWith("https")) {
                                itm_srch_res.itm_avatar = Avatar;
                            } else {
                                itm_srch_res.itm_avatar = rc_avatar_path + Avatar;
                            }
                        }

                        fetched.add(itm_srch_res);
                    }
                    // The list is cleared first only when append is false, and then the fetched
                    // rows are added. The null check covers the first load, whose update runs
                    // before the adapter exists.
                    runOnUiThread(() -> {
                        if (!append)
                        {
                            list_of_search_result_item.clear();
                        }
                        list_of_search_result_item.addAll(fetched);
                        if (users_Adapter != null) users_Adapter.notifyDataSetChanged();
                    });
                    MainActivity.cur_instance.hidethekeyboard();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return "";

    }
}
