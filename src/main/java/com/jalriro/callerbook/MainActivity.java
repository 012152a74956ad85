/*
 * Runs the app's main screen: a search box with server-side suggestions, a country selector,
 * recent searches from the local database, a coin balance, an adaptive banner ad and a background
 * update check. onCreate calls findViewByid first, because every later step reads the views it
 * binds; onCreateSearchFragment creates db before RecentlySearch reads it. Each change to the
 * search box restarts a 500 ms timer. When it fires, querier_timeout starts worker threads that
 * call get_search_by_term, and the suggestions are then shown on the UI thread. Tapping a
 * suggestion reaches do_search_for_me through the static cur_instance and opens SearchResult.
 * Device id, name, version and user id are shared with the rest of the app through GlobalVars,
 * which initialize_app fills before the update check reads them.
 */
package com.jalriro.callerbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.jalriro.callerbook.adapter.HistoryAdapter;
import com.jalriro.callerbook.adapter.UsersAdapter;
import com.jalriro.callerbook.countrypicker.Country;
import com.jalriro.callerbook.countrypicker.CountryPicker_Activity;
import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.models.History;
import com.jalriro.callerbook.models.end_point;
import com.jalriro.callerbook.models.search_result_item;
import com.jalriro.callerbook.ui_extensions.CircularImageView;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.cordova.networkinformation.NetworkManager;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Other classes reach into this screen through public members: the static db, selected_countries,
 * ISMyRecords, List_recently_history and cur_instance.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Points to the most recently created instance; it is set in onCreate and again in
     * intialize_country_picker. suggestAdapter rows call do_search_for_me through it.
     */
    public static MainActivity cur_instance;
    /**
     * Null until onCreateSearchFragment builds it, so RecentlySearch and the history write in
     * send_search_query depend on that call coming first.
     */
    public static DBHandler db;
    /**
     * set_the_selected_countries reads only index 0, so calling it while this list is empty throws
     * IndexOutOfBoundsException.
     */
    public List<Country> selected_countries =new ArrayList<>();
    public EditText txt_search_box;
    /**
     * These defaults are shown only until intialize_country_picker replaces them with the stored
     * ISO and calling codes.
     */
    String nameCountry ="US";
    String codeCountry ="+1";
    /**
     * Drawable id found by the lower-cased ISO code, or taken from Country.getFlag; getIdentifier
     * gives 0 when no drawable has that name.
     */
    int resourceImg;
    TextView txt_name_country, txt_code_country;
    ImageView iv_flag;
    RelativeLayout rl_country;
    TextView lbl_sel_country;
    CircularImageView img_sel_country;
    CircularImageView img_prof_pic;
    RecyclerView RecentyRecyclerView ;

    ProgressDialog progress;
    TextView txt_no_search;
    RecyclerView rv_users;
    /**
     * Raw list that holds search_result_item objects. It is cleared for a first page and appended
     * to for more pages, and send_search_query casts its last element to read the paging id.
     */
    ArrayList list_of_search_result_item = new ArrayList<search_result_item>();
    UsersAdapter users_Adapter;
    LinearLayout rl_no_search;

    RelativeLayout dv_pick_country;
    View in_suggest_search;
    ListView ls_suggest_search;
    RelativeLayout dv_search,dv_suggest_search,search_container;
    FrameLayout fl_search;
    /**
     * Replaced by a new list on every get_search_by_term call. It is filled on a worker thread and
     * read on the UI thread in send_searchTerm.
     */
    ArrayList<String> list_of_search_byterm;
    suggestAdapter suggest_adapter;
    Animation shake;
    /**
     * When true, send_search_query adds is_my_rec=1 to the request.
     */
    public boolean ISMyRecords = false;
    boolean isSelected  = false;
    RelativeLayout dv_magic_ad_loader;
    LinearLayout dv_btn_coins;
    /**
     * Created on the main thread in onCreateSearchFragment, so posted runnables run on the main
     * looper; it is used only to debounce querier_timeout.
     */
    Handler removing_handler;

    /**
     * Overwritten by each send_search_query call; the "0" value is one of the conditions for
     * saving the term to history.
     */
    public String is_searching_my_records = "0";
    /**
     * Gives the 24-hour timestamp stored with each History row; it is built at field
     * initialisation, before initialize_app changes the default locale.
     */
    public SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    FragmentTransaction transaction;
    TextView txt_balance_main;

    SwipeRefreshLayout swipe_recently_search;

    /**
     * Call order matters: views are bound first, then the globals, ad, country, search wiring and
     * database are set up, and only then is the history list loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cur_instance = this;

        findViewByid();
        initialize_app();
        add_admob_banner();
        intialize_country_picker();
        onCreateSearchFragment();
        RecentlySearch();
        // RecentlySearch reads the database synchronously on the main thread, so the indicator is
        // switched on and off in the same pass.
        swipe_recently_search.setOnRefreshListener(

                () -> {
                    swipe_recently_search.setRefreshing(true);

                    RecentlySearch();

                    swipe_recently_search.setRefreshing(false);
                }
        );

        // The update check does blocking network I/O, so it runs on its own thread; checkforupdate
        // posts any dialog back with runOnUiThread.
        new Thread(() -> {
            try {
                checkforupdate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        // Only logs the layout direction; nothing else depends on it.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
            Log.e("Direction","RTL");
        }
    }

    /**
     * Adds an AdView to the dv_third_part_ads container and requests one banner. The container is
     * made visible only in onAdLoaded, so after a failed load it keeps the visibility the layout
     * gave it. The other listener callbacks only defer to the base class.
     */
    public void add_admob_banner(){
        RelativeLayout dv_third_part_ads = Objects.requireNonNull(findViewById(R.id.dv_third_part_ads));
        AdView mAdView = new AdView(this);

        mAdView.setAdUnitId(admob_units.CB_android_banner);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                dv_third_part_ads.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        dv_third_part_ads.addView(mAdView, params);
        // The size is set after the view is attached and before loadAd, because an AdView needs
        // its size before it can load.
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);

    }
    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner:
     * 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity.this , adWidth);
    }
    /**
     * Builds db and the debounce handler, then wires typing to suggestions and the keyboard action
     * to the results screen. It finishes by showing the coin balance.
     */
    public void onCreateSearchFragment(){

        db = new DBHandler(this);
        removing_handler=new Handler();
        txt_search_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The popup is hidden both before and after each edit, so stale suggestions never
                // stay over new text.
                disappearSuggestionPopup();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending run and reposts it, so suggestions are
                // fetched 500 ms after the last change: typing "abc" quickly gives one run, for
                // "abc".
                if (removing_handler != null )
                    removing_handler.removeCallbacks(querier_timeout);
                removing_handler.postDelayed(querier_timeout, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
                disappearSuggestionPopup();
            }
        });

        // The search action restarts the debounce timer and reports the event as handled. The
        // DONE, NEXT and UNSPECIFIED actions open SearchResult, but the listener returns false for
        // them.
        txt_search_box.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                if (removing_handler != null )
                    removing_handler.removeCallbacks(querier_timeout);
                removing_handler.postDelayed(querier_timeout, 500);
                handled = true;
            }
            // UNSPECIFIED is included so a plain Enter, which does not report a specific IME
            // action, also submits. The suggestion run still pending from typing is cancelled first.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                removing_handler.removeCallbacks(querier_timeout);
                // Puts back the fully rounded background that send_searchTerm swaps for
                // above_rounded_white_area while the popup is open.
                dv_search.setBackground(getResources().getDrawable(R.drawable.rounded_edittext));
                txt_search_box.setBackground(getResources().getDrawable(R.drawable.rounded_edittext));
                dv_suggest_search.setVisibility(View.GONE);

                // An empty box only plays the shake animation, and no search screen is opened.
                if (txt_search_box.getText().toString().isEmpty())
                    txt_search_box.startAnimation(shake);
                else {
                    Intent intent = new Intent(MainActivity.this, SearchResult.class);
                    intent.putExtra("myRecords", false);
                    intent.putExtra("searchTerms",txt_search_box.getText().toString());

                    MainActivity.this.startActivity(intent);
                }
            }
            return handled;
        });

        // txt_balance_main was bound by findViewByid, which onCreate runs before this method.
        fill_my_coins_balance(MainActivity.this,MainActivity.this.getApplicationContext(),txt_balance_main);
    }

/**
 * Closes the suggestion popup and puts back the rounded search field backgrounds.
 */
private void disappearSuggestionPopup(){
    dv_search.setBackground(getResources().getDrawable(R.drawable.rounded_edittext));
    txt_search_box.setBackground(getResources().getDrawable(R.drawable.rounded_edittext));
    if (dv_suggest_search.getVisibility() == View.VISIBLE)
        dv_suggest_search.setVisibility(View.GONE);

}
    /**
     * Shows the balance cached by helper_functions at once, then refreshes it from the server on a
     * worker thread and re-reads the cache on the UI thread. If the fetch throws, only the stack
     * trace is printed and the cached value stays on screen. It is static so that other screens
     * can pass in their own Activity and TextView.
     */
    public static void fill_my_coins_balance(Activity act, Context ctx , TextView txt_balance_main){
        txt_balance_main.setText(String.valueOf(helper_functions.get_my_coins_balance(ctx)));
        new Thread(() -> {
            try {
                helper_functions.get_my_coins_balance_from_server(ctx);
                act.runOnUiThread(() -> {
                    String balance = String.valueOf(helper_functions.get_my_coins_balance(ctx));
                    txt_balance_main.setText(balance);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Any open SearchResult is finished first through its static instance, so only one results
     * screen is on the stack after this call.
     */
    public void do_search_for_me(String sel_Search){

        if (SearchResult.cur_instance != null)
            SearchResult.cur_instance.finish();

        // setText fires the TextWatcher and schedules querier_timeout. isSelected is set in the
        // same main-thread pass, well before the 500 ms delay ends, so that run is swallowed.
        txt_search_box.setText(sel_Search);
        txt_search_box.clearFocus();
        isSelected = true;
        dv_search.setBackground(getResources().getDrawable(R.drawable.rounded_edittext));
        txt_search_box.setBackground(getResources().getDrawable(R.drawable.rounded_edittext));
        dv_suggest_search.setVisibility(View.GONE);
       Intent intent = new Intent(MainActivity.this, SearchResult.class);
       intent.putExtra("myRecords", false);
       intent.putExtra("searchTerms",txt_search_box.getText().toString());
       MainActivity.this.startActivity(intent);
    }

    /**
     * Blocking POST to the search endpoint, so it must not run on the main thread. Results are
     * appended to list_of_search_result_item and the return value is "" on every path. Get_more
     * asks for the page after the last loaded item; otherwise the list is cleared first. With no
     * stored user id, nothing is sent.
     */
    public String send_search_query(String is_searching_my_records , Boolean tagItAsHistory, Boolean Get_more){
        String search_result = "";
        String UserID = helper_functions.get_current_uid(MainActivity.this);
        if (UserID.equalsIgnoreCase("")) return "";

        this.is_searching_my_records = is_searching_my_records;
        String search_term = txt_search_box.getText().toString();
        // country selection
        String selected_country_code = lbl_sel_country.getText().toString();

        if (!Get_more) this.list_of_search_result_item.clear();
        try{
            HttpURLConnection httpcon;
            //Connect to our url
            String Requested_addr = end_point.end_p_comm_server  + "/search/s_n_1";
            httpcon = (HttpURLConnection) (new URL(Requested_addr).openConnection());
            httpcon.setRequestMethod("POST");
            // 15 is only the starting capacity; the ArrayList grows to hold the twenty or more
            // pairs added below.
            List<NameValuePair> params = new ArrayList<NameValuePair>(15);
            params.add(new BasicNameValuePair("usuid", helper_functions.get_current_uid(MainActivity.this)));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name,"utf-8") ));
            params.add(new BasicNameValuePair("platform", "Android"));
            params.add(new BasicNameValuePair("lang", helper_functions.get_lang(MainActivity.this)));
            params.add(new BasicNameValuePair("mvpn", helper_functions.get_my_phone(MainActivity.this)));
            params.add(new BasicNameValuePair("app_vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("AppName", getPackageName()));
            params.add(new BasicNameValuePair("nid", search_term));
            params.add(new BasicNameValuePair("phn_country", ""));
            params.add(new BasicNameValuePair("fcntry", selected_country_code));
            params.add(new BasicNameValuePair("lang", helper_functions.get_lang(MainActivity.this)));
            params.add(new BasicNameValuePair("lat", CommonUtilities.last_lat));
            params.add(new BasicNameValuePair("lng", CommonUtilities.last_long));
            params.add(new BasicNameValuePair("g_altitude", ""));
            params.add(new BasicNameValuePair("g_accuracy", ""));
            params.add(new BasicNameValuePair("g_altitude_accuracy", ""));
            params.add(new BasicNameValuePair("g_speed", ""));
            params.add(new BasicNameValuePair("g_timestamp", ""));

            if (ISMyRecords == true)
                params.add(new BasicNameValuePair("is_my_rec", "1"));

            // The paging id is the itm_autocoding of the last loaded item. With an empty list,
            // get(-1) throws, the catch below handles it, and no request is sent.
            if (Get_more)
            {
                String Last_Loaded_Item_search_result_item=  ((search_result_item) this.list_of_search_result_item.get(this.list_of_search_result_item.size() - 1)).itm_autocoding ;
                params.add(new BasicNameValuePair("l_l_id", Last_Loaded_Item_search_result_item));
            }

            OutputStream os = httpcon.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));
            // The body is the form string produced by helper_functions.getQuery, written as UTF-8
            // before the response is read.
            writer.write(helper_functions.getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream inp=new BufferedInputStream(httpcon.getInputStream());
            search_result = helper_functions.convertInputStreamToString(inp);
            // A null or empty response skips parsing, so the list keeps only what was loaded
            // before.
            if (search_result !=null && search_result.equalsIgnoreCase("") == false) {
                JSONObject jobj = new JSONObject(search_result);
                // The response must be a JSON object with a "t" array; if "t" is missing,
                // getJSONArray throws into the catch below. "rcpicpath" is optional and defaults
                // to "".
                JSONArray posts= jobj.getJSONArray("t");
                String picPath = jobj.optString("rcpicpath");
                // The bound i <= length-1 visits the same indexes as i < length; an empty array
                // adds nothing.
                for(int i=0 ;i<=posts.length()-1 ;i++){
                    JSONObject ResObj = posts.optJSONObject(i);
                    search_result_item itm = new search_result_item();
                    itm.itm_autocoding =  ResObj.optString("ID");
                    itm.itm_name = ResObj.optString("Name");
                    itm.itm_gender = ResObj.optString("Gender");
                    itm.itm_phone = ResObj.optString("Phone");
                    itm.itm_country = ResObj.optString("Country");
                    itm.itm_address = ResObj.optString("Address");
                    itm.itm_email = ResObj.optString("email");
                    itm.itm_facebook = ResObj.optString("facebook");
                    itm.itm_canEdit = ResObj.optString("rec_can_edit");

                    // The opt getters never throw on missing keys: strings default to "",
                    // amnt_t_unlk to 0 and itm_is_fav to false.
                    itm.amnt_t_unlk = ResObj.optInt("amnt_t_unlk");
                    itm.itm_uid = ResObj.optString("itm_uid");
                    itm.u_level = ResObj.optString("u_level");
                    itm.itm_is_fav =   ResObj.optBoolean("itm_is_fav");

                    String avatar = ResObj.optString("avatar");
                    // An empty avatar leaves itm_avatar unset. A value starting with "http" is
                    // used as is; any other value is appended to rcpicpath, so "pics/" plus
                    // "7.jpg" gives "pics/7.jpg".
                    if (!avatar.equalsIgnoreCase("")){
                        if (avatar.startsWith("http") || avatar.startsWith("https"))
                            itm.itm_avatar = avatar;
                        else
                            itm.itm_avatar = picPath + avatar;
                    }

                    list_of_search_result_item.add(itm);
                }

                // A History row is written only for a first page (Get_more false), with
                // tagItAsHistory false, in the "0" mode, and only after a non-empty response has
                // been parsed.
                if (is_searching_my_records == "0" && !tagItAsHistory && !Get_more){
                    String currDate = simpleDateFormat.format(Calendar.getInstance().getTime());
                    History history= new History(search_term, currDate);
                    db.addHistory(history);
                }
                hidethekeyboard();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The format depends on the default locale, unlike the fixed pattern of simpleDateFormat.
     */
    public String getCurrDate(){
        Calendar calendar = Calendar.getInstance();
        java.util.Date date = calendar.getTime();
        return date.toLocaleString();
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public void hidethekeyboard(){
        // hide the keyboard
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The handler runs this on the main thread, and it moves the work to a new thread. An empty
     * box, or the single run swallowed by isSelected, sends nothing.
     */
    Runnable querier_timeout = () -> {
        new Thread(() -> {

                    if (txt_search_box.getText().toString().equalsIgnoreCase("")) return;
                    // isSelected is a one-shot flag set when a term is searched through do_search_for_me.
                    // It swallows the next timer run so the text written into the box at that moment
                    // does not reopen the suggestion popup. It is cleared here.
                    if (isSelected ){
                        isSelected = false;
                        return;
                    }
                    send_searchTerm(txt_search_box.getText().toString());
                }
        ).start();
    };
    /**
     * Binds every view the other methods use, so it has to run before initialize_app and the
     * search and country setup. The progress dialog is only configured here, not shown.
     */
    public void findViewByid(){

        swipe_recently_search = findViewById(R.id.swipe_recently_search);

        swipe_recently_search.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        RecentyRecyclerView  = findViewById(R.id.RecentyRecyclerView);

        dv_magic_ad_loader = findViewById(R.id.dv_magic_ad_loader);
        img_prof_pic = findViewById(R.id.img_prof_pic);
        progress = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        progress.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progress.setMessage(this.getString(R.string.wait_message));

        txt_search_box = findViewById(R.id.txt_search_box);
        // lbl_sel_country and txt_code_country point to the same view, so the search requests send
        // whatever calling code is on screen, such as "+1". img_sel_country and iv_flag likewise
        // share R.id.iv_flag.
        lbl_sel_country = findViewById(R.id.txt_code_country);
        img_sel_country = findViewById(R.id.iv_flag);

        txt_no_search = findViewById(R.id.txt_no_search);
        rv_users = findViewById(R.id.Rvsearch_users);
        rl_no_search = findViewById(R.id.rl_no_search);

        dv_pick_country = findViewById(R.id.dv_pick_country);

        in_suggest_search =  findViewById(R.id.in_suggest_search);
        ls_suggest_search = findViewById(R.id.ls_suggest_search);

        dv_search = findViewById(R.id.dv_search);
        dv_suggest_search = findViewById(R.id.dv_suggest_search);


        search_container = findViewById(R.id.search_container);
        fl_search = findViewById(R.id.fl_search);
        txt_balance_main = findViewById(R.id.txt_balance_main);


        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

    }

    /**
     * Blocking POST to the suggestion endpoint, called from a worker thread. The list is replaced
     * before anything else, so a failed or skipped request leaves an empty or partial list rather
     * than the previous suggestions.
     */
    public void get_search_by_term(String qury){
        // for auto suggestions
        list_of_search_byterm = new ArrayList<String>();
        String sel_country = lbl_sel_country.getText().toString();
        if (helper_functions.get_current_uid(MainActivity.this) == ""){ return;}
        try{
            HttpURLConnection httpcon;
            //Connect to our url
            String Requested_addr = end_point.end_p_comm_server  + "/smartandlight/gtsrhpred";
            httpcon = (HttpURLConnection) (new URL(Requested_addr).openConnection());
            httpcon.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(15);
            params.add(new BasicNameValuePair("usuid", helper_functions.get_current_uid(MainActivity.this)));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name,"utf-8") ));
            params.add(new BasicNameValuePair("platform", "Android"));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("AppName", getPackageName()));
            params.add(new BasicNameValuePair("fcntry", sel_country ));
            params.add(new BasicNameValuePair("q", qury ));
            OutputStream os = httpcon.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(helper_functions.getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream inp=new BufferedInputStream(httpcon.getInputStream());
            String search_result = helper_functions.convertInputStreamToString(inp);
            if (search_result !=null && search_result.equalsIgnoreCase("") == false)
            {
                JSONObject jobj = new JSONObject(search_result);
                JSONArray posts= jobj.getJSONArray("t");
                // Each element's "value" string becomes one suggestion; an element without that
                // key adds "".
                for(int i=0 ;i<=posts.length()-1 ;i++){
                    JSONObject ResObj = posts.optJSONObject(i);
                    String val = ResObj.optString("value");
                    list_of_search_byterm.add(val);

                }
            }
        }
        catch(Exception e){ e.printStackTrace();}


    }
    /**
     * The term is wrapped in percent signs on both sides, so "ali" is sent as "%ali%". The copy
     * into finalSearchTerm exists because the lambda needs an effectively final variable.
     */
    public void send_searchTerm(String searchTerm ){

        searchTerm = "%" + searchTerm + "%";

        String finalSearchTerm = searchTerm;
        new Thread(() -> {
            if (finalSearchTerm.equalsIgnoreCase("")) { return; }
            get_search_by_term(finalSearchTerm);
            // Views are touched only while the activity is not destroyed, because the request may
            // finish after the screen has closed.
            if(!isDestroyed()){
                runOnUiThread(() -> {
                    // The popup opens only when suggestions came back, but the adapter is replaced
                    // every time, so an empty result also clears the old rows.
                    if (list_of_search_byterm.size() != 0){
                        dv_search.setBackground(getResources().getDrawable(R.drawable.above_rounded_white_area));
                        txt_search_box.setBackground(getResources().getDrawable(R.drawable.above_rounded_white_area));
                        dv_suggest_search.setVisibility(View.VISIBLE);
                    }
                    // Inside the lambda, this is still the MainActivity instance, which serves as
                    // the adapter's context.
                    suggest_adapter = new suggestAdapter(this, list_of_search_byterm);
                    ls_suggest_search.setAdapter(suggest_adapter);
                });
            }
        }).start();
    }

    /**
     * Tapping the country row opens CountryPicker_Activity for single selection with request code
     * 1. The labels and flag start from the values stored by helper_functions.
     */
    public void intialize_country_picker() {
        cur_instance = this;
        rl_country = findViewById(R.id.dv_pick_country);
        txt_name_country = findViewById(R.id.txt_name_country);
        txt_code_country = findViewById(R.id.txt_code_country);
        iv_flag = findViewById(R.id.iv_flag);

        rl_country.setOnClickListener((View view) -> {
                Intent i = new Intent(MainActivity.this, CountryPicker_Activity.class);
                i.putExtra("ref_source","MainActivity");
                i.putExtra("is_multiple","no");
                startActivityForResult(i, 1);
        });
        // The stored country is shown as VerificationActivity shows it.
        nameCountry = helper_functions.get_my_country_iso_code(this);
        codeCountry = helper_functions.get_my_country_calling_code(this);
        txt_name_country.setText(nameCountry);
        txt_code_country.setText(codeCountry);
        // The flag drawable is looked up by the lower-cased ISO code, so "US" becomes "us"; a code
        // with no drawable gives id 0.
        resourceImg = getResources().getIdentifier(nameCountry.toLowerCase(), "drawable", getPackageName());
        iv_flag.setImageResource(resourceImg);
    }

    /**
     * Prefixes the model with the capitalised manufacturer unless the model already starts with it
     * (a case-sensitive test): "abc" and "X1" give "Abc X1", while "abc" and "abc X1" give "Abc
     * X1" without repeating the name.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Fills GlobalVars with the device id, device name, version code, user id and network type. It
     * then sets the locale, clears launch command extras, makes sure a country is stored and loads
     * the profile picture. The update thread started later in onCreate reads the globals set here.
     */
    private void initialize_app(){
        GlobalVars.dev_uid = getUuid();
        GlobalVars.device_name = getDeviceName();

        try {
            // The version code is sent as a string; if the package lookup fails, app_version keeps
            // its earlier value.
            GlobalVars.app_version = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        GlobalVars.verified_phone_number = "";
        GlobalVars.db_id = helper_functions.get_current_uid(getApplicationContext());

        // With no stored user id, one is obtained on a worker thread, and the balance is then
        // requested again.
        if (GlobalVars.db_id.equals("")) {
            new Thread(() -> {
                try {
                    helper_functions.manage_my_uuid(getApplicationContext());
                    // The balance shown so far was asked for before this device had a user id.
                    fill_my_coins_balance(MainActivity.this, getApplicationContext(), txt_balance_main);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
        NetworkManager networkManager = new NetworkManager(MainActivity.this);
        GlobalVars.network_type = networkManager.get_Current_Network_Type();

        // The stored language becomes the process-wide default locale, and the base context
        // resources are updated so later string lookups use it.
        String My_Langae = get_lang();
        Locale myLocale = new Locale(My_Langae);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        Intent intent = getIntent();
        // "command" takes precedence over "command_l1". After reading, the extras are replaced
        // with an empty Bundle, so the same intent does not carry them a second time.
        if (intent.getStringExtra("command") != null) {
            String command = intent.getStringExtra("command");

            final boolean info_available_in_extras = (intent.getStringExtra("param_value") != null);
            String json_value = "";
            if (info_available_in_extras == true) {
                json_value = intent.getStringExtra("param_value");
            }
            intent.replaceExtras(new Bundle());
        } else {
            if (intent.getStringExtra("command_l1") != null) {
                String command = intent.getStringExtra("command_l1");
                final boolean info_available_in_extras = (intent.getStringExtra("Phone_Number") != null);
                String json_value = "";
                if (info_available_in_extras == true) {
                    json_value = intent.getStringExtra("Phone_Number");
                }
                intent.replaceExtras(new Bundle());
            }
        }
        SharedPreferences sharedpreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        String current_uid = "";
        String db_uid = "";
        if (sharedpreferences.contains("inptsrvuid")) {
            current_uid = sharedpreferences.getString("inptsrvuid", "");
            db_uid = sharedpreferences.getString("myverifiedphonenumber", "");


        }

        // With no stored country, the SIM values are saved right away while the server lookup runs
        // on its own thread; a non-empty server answer later overwrites them.
        // intialize_country_picker runs after this, so it shows the SIM-based values first.
        if ( helper_functions.get_my_country_iso_code(this).isEmpty() ) {

            make_sure_the_real_countri();

            helper_functions.set_my_country_iso_code(this, getSimCountryISO());
            helper_functions.set_my_country_calling_code(this,  getSimCountryISO_ccode() );

        }

        // Glide decodes the stored profile picture bytes and shows the profilewhite drawable if
        // loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.profilewhite)
                .centerCrop()
                .priority(Priority.HIGH);

        Glide.with(this)
                .asBitmap()
                .load( helper_functions.get_my_profile_pic_array_byte(getApplicationContext()))
                .apply(requestOptions)
                .into(img_prof_pic);


        img_prof_pic.setOnClickListener((v -> startActivity(new Intent(MainActivity.this, MyProfileActivity.class))));
    }

    /**
     * Asks helper_functions for the country on a worker thread and applies the answer on the UI
     * thread. The answer is split on "~" with limit -1, so empty trailing fields are kept; the ISO
     * code is taken from piece 0 and the calling code from piece 2, so at least three pieces are
     * expected.
     */
    public void make_sure_the_real_countri(){
        new Thread(()-> {
            try {
                final String country = helper_functions.make_sure_the_real_country(getApplicationContext());
                runOnUiThread(() -> {
                    if (!country.equalsIgnoreCase("")) {
                        String[] pieces = country.split("~",-1);
                        nameCountry = pieces[0];
                        codeCountry = pieces[2];
                        // The displayed code with "+" removed is compared with the new code: "+1"
                        // against "1" matches, so the views stay as they are. The stored
                        // preferences are written in either case.
                        String current_country_code = txt_code_country.getText().toString().replace("+","");
                        resourceImg = iv_flag.getContext().getResources()
                                .getIdentifier(nameCountry.toLowerCase(), "drawable", getApplicationContext().getPackageName());


                        helper_functions.set_my_country_iso_code(MainActivity.this,nameCountry);
                        helper_functions.set_my_country_calling_code(MainActivity.this,  codeCountry);

                        if (!current_country_code.equalsIgnoreCase(codeCountry)){
                            iv_flag.setImageResource(resourceImg);
                            txt_code_country.setText("+" + codeCountry);
                            txt_name_country.setText(nameCountry);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Returns the SIM's ISO country code as TelephonyManager reports it, in lower case, or "" when
     * it is not available.
     */
    public String getSimCountryISO(){
        TelephonyManager tm = (TelephonyManager) getSystemService( Context.TELEPHONY_SERVICE );
        return tm.getSimCountryIso();
    }

    /**
     * The ISO code is upper-cased for PhoneNumberUtil: "us" gives "US", then 1, then "+1". A
     * region unknown to the library gives 0, so the result is "+0".
     */
    public String getSimCountryISO_ccode(){
        TelephonyManager tm = (TelephonyManager)getSystemService(this.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getSimCountryIso();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        int  ccode = phoneUtil.getCountryCodeForRegion(countryCodeValue.toUpperCase());
        countryCodeValue = "+" + ccode;
        return countryCodeValue;
    }

    /**
     * Returns "" when the "inptsrvuid" key has never been written. The user id that the backend
     * gives is kept by helper_functions.set_current_uid, which also sets GlobalVars.db_id.
     */
    public String get_inptsrvuid() {
        Context context = getApplicationContext();
        SharedPreferences sharedpreferences = context.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        String db_uid = "";
        if (sharedpreferences.contains("inptsrvuid")) {
            db_uid = sharedpreferences.getString("inptsrvuid", "");
        } else {
            return "";
        }
        return db_uid;
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged: "abc x" becomes "Abc x".
     * null or "" gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Settings.Secure.ANDROID_ID, kept in GlobalVars.dev_uid and sent with each request.
     */
    public String getUuid() {
        return Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Uses the stored "lang" preference when the key exists, and otherwise the value from
     * helper_functions.getlocallanguage.
     */
    public String get_lang() {
        Context ctx = getApplicationContext();
        String lang_c = helper_functions.getlocallanguage();
        SharedPreferences sp_lang = ctx.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        String langCode = "";
        if (sp_lang.contains("lang")) {
            langCode = sp_lang.getString("lang", lang_c);
        } else {
            langCode = lang_c;
        }
        return langCode;
    }

    /**
     * The checks are separate ifs, not an else-if chain; each view id matches at most one of them.
     * Both ln_coins and dv_btn_coins open CoinsActivity.
     */
    public void onButtonClick(View v) {
        if(v.getId() == R.id.btn_nearby)

        {
            Intent myintent = new Intent(this, LiveLocation.class);
            startActivity(myintent);

        }if(v.getId() == R.id.btn_favorites)

        {
            Intent myintent = new Intent(this,
                    FavoritesActivity.class);
            startActivity(myintent);

        }if(v.getId() == R.id.btn_settings)

        {
            Intent myintent = new Intent(this, SettingsActivity.class);
            startActivity(myintent);

        }if(v.getId() == R.id.btn_history)

        {
            Intent myintent = new Intent(this, HistoryActivity.class);
            startActivity(myintent);

        }if(v.getId() == R.id.ln_coins )

        {
            Intent myintent = new Intent(this, CoinsActivity.class);
            startActivity(myintent);

        }if(v.getId() == R.id.dv_btn_coins )

        {
            Intent myintent = new Intent(this, CoinsActivity.class);
            startActivity(myintent);

        }if(v.getId() == R.id.btn_my_records)

        {
            // Without a verified phone number, VerificationActivity is started in a new, cleared
            // task and this screen finishes. Otherwise SearchResult opens in my-records mode
            // without any search terms.
            String isMyverifiedNumber = helper_functions.get_my_phone(this);
            if (isMyverifiedNumber.equalsIgnoreCase("")){
                Intent verification_Intent = new Intent(this, VerificationActivity.class);
                verification_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                verification_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                verification_Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                verification_Intent.putExtra("EXIT", true);
                startActivity(verification_Intent);
                finish();
            }
            else {

                Intent intent = new Intent(MainActivity.this, SearchResult.class);
                intent.putExtra("myRecords", true);
                MainActivity.this.startActivity(intent);
            }
        }
    }

    /**
     * Applies the first picked country to the labels and flag; the name shows the country code and
     * the code label shows the dial code.
     */
    public void set_the_selected_countries(){
        Country country = selected_countries.get(0);

        nameCountry = country.getCode();
        codeCountry = country.getDialCode();
        txt_name_country.setText(nameCountry);
        txt_code_country.setText(codeCountry);

        resourceImg = country.getFlag();
        iv_flag.setImageResource(resourceImg);


    }

    /**
     * Blocking version check, run from the thread started in onCreate. It posts the app's package
     * and version code and compares the response text with the installed versionCode.
     */
    public void checkforupdate(){
        try {
            String currentapp_version = "";
            try {
                currentapp_version = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            URL url = new URL(end_point.end_p_comm_server + "/gcmhandler/versioner/cur_cb_id_and_vers");
            HttpURLConnection httpcon = (HttpURLConnection) (url.openConnection());
            httpcon.setRequestMethod("POST");

            List<NameValuePair> params = new ArrayList<NameValuePair>(11);
            params.add(new BasicNameValuePair("usrid", GlobalVars.db_id));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));

            params.add(new BasicNameValuePair("AppName", this.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
            OutputStream os = httpcon.getOutputStream();

            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(helper_functions.getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream inp = new BufferedInputStream(httpcon.getInputStream());
            String cur_app_vers = helper_functions.convertInputStreamToString(inp);
            // Any difference, even an empty response, shows the dialog; when the local lookup
            // failed, currentapp_version is "", so any non-empty response also differs. For
            // example, "42" against "42" shows nothing, while "43" against "42" asks the user.
            if (!cur_app_vers.equalsIgnoreCase(currentapp_version)) {
                runOnUiThread(() -> {
                    try {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
                        builder1.setMessage(R.string.new_application_update_message);
                        // The dialog cannot be dismissed by back or outside taps. Yes opens the
                        // store page through a market: URI and finishes this screen; No only
                        // closes the dialog.
                        builder1.setCancelable(false);
                        builder1.setPositiveButton(getResources().getString(R.string.str_yes),
                                (dialog, id) -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + getPackageName()));
                                    startActivity(intent);
                                    finish();

                                });
                        builder1.setNegativeButton(getResources().getString(R.string.str_no),
                                (dialog, id) -> {

                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            Log.i("GET RESPONSE", cur_app_vers);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * ACTION_VIEW with a tel: URI opens the dialer with the number filled in; it does not place
     * the call.
     */
    public void call_action(String phonenumber){
        Intent intent_call = new Intent(Intent.ACTION_VIEW);
        intent_call.setData(Uri.parse("tel:" + phonenumber));
        startActivity(intent_call);

    }

    /**
     * Shows suggestion strings in search_cursor_item rows. Tapping a row searches its text through
     * the static cur_instance.
     */
    public static class suggestAdapter extends ArrayAdapter<String> {
        public suggestAdapter(Context context, ArrayList<String> suggestions) {
            super(context, R.layout.search_cursor_item, suggestions);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is given; otherwise the holder
            // saved in the view's tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.search_cursor_item, parent, false);
                holder.value =  convertView.findViewById(R.id.txt_search_suggest);
                holder.item_splitter = convertView.findViewById(R.id.item_splitter);
                convertView.setTag(holder);
            } else {
                // view already defined, retrieve view holder
                holder = (ViewHolder) convertView.getTag();
            }

            holder.value.setText(getItem(position));
            // The listener is set on every bind and reads the row's text at click time, so a
            // recycled row searches what it currently shows.
            holder.value.setOnClickListener(v -> {
                MainActivity.cur_instance.do_search_for_me(holder.value.getText().toString());
            });
            return convertView;
        }



        private static class ViewHolder {
            TextView value;
            View  item_splitter;
        }
    }


    /**
     * Reads history rows from db on the calling thread and builds a new adapter and vertical
     * layout manager each time, so a refresh replaces the list completely. db must already exist.
     */
    public void RecentlySearch(){
        ArrayList<History> list = (ArrayList<History>) db.getFirst5History();
        List_recently_history = list;
        historyAdapter = new HistoryAdapter(this, MainActivity.this,  list);
        LinearLayoutManager layoutManager

                = new LinearLayoutManager(

                MainActivity.this,LinearLayoutManager.VERTICAL,false);
        // Set LayoutManager on Recycler View
        RecentyRecyclerView.setLayoutManager(layoutManager);

        // Set Adapter on Recycler View
        RecentyRecyclerView.setAdapter(historyAdapter);

    }
    /**
     * Holds the list from the latest RecentlySearch call, the same list the adapter shows.
     */
    public ArrayList<History> List_recently_history;
    HistoryAdapter historyAdapter;

}
