/*
 * Shared helpers for the caller-lookup app: local user state, device checks and blocking HTTP
 * calls to the app's server. Profile fields, flags, the user id, the coin balance and subscription
 * start times are all kept in one private SharedPreferences file named after the package. Most
 * server calls follow one pattern: they build form fields with the device and app identity, encode
 * them with getQuery, POST them and read the whole reply with convertInputStreamToString. Some
 * write replies back into preferences (user id, coin balance, subscription timestamps) that the
 * local getters read later. Apart from set_fav and the Volley upload, every call runs on the
 * caller's thread and swallows its own exceptions.
 */
package com.jalriro.callerbook.helpers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;

import com.android.billingclient.api.Purchase;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.jalriro.callerbook.CommonUtilities;
import com.jalriro.callerbook.GlobalVars;
import com.jalriro.callerbook.countrypicker.Country;
import com.jalriro.callerbook.models.callerdetailsinfo;
import com.jalriro.callerbook.models.end_point;
import com.jalriro.callerbook.models.search_result_item;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields of its own; the shared state lives in SharedPreferences
 * and in the static fields of GlobalVars.
 */
public class helper_functions {
    /**
     * Drains the stream line by line into one String and closes the stream. The result is never
     * null; an empty stream gives "".
     */
    public static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        // readLine drops line terminators, so the lines are joined with nothing between them; a
        // reply "ab\ncd" comes back as "abcd".
        while ((line = bufferedReader.readLine()) != null) {
            result += line;
        }
        // Only the input stream is closed, and only when reading ends without an exception; an
        // IOException from readLine reaches the caller with the stream still open.
        inputStream.close();
        return result;
    }

    /**
     * If the messaging app is missing, asks the user whether to open its store page; otherwise
     * opens a chat with mydto.itm_phone and an empty text.
     */
    public static void whatsapp_send(Context ctx, search_result_item mydto) {
        // The check is done first, so the send URI is only fired when a handler package is known
        // to be installed.
        if (!appInstalledOrNot(ctx, "com.whatsapp")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);

            // set title
            alertDialogBuilder.setTitle("WhatsApp not found");

            // set dialog message
            alertDialogBuilder
                    .setMessage("You have to install Whatsapp app on your device, Continue ?")
                    .setPositiveButton("YES", (dialog, id) -> {
                        // Opens the store listing through a market: URI; this call sits outside
                        // any try block.
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.whatsapp")));
                        dialog.dismiss();
                    })
                    .setNegativeButton("NO", (dialog, id) -> {
                        dialog.dismiss();
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        } else {
            // The phone number is concatenated into the URI without encoding, so it should already
            // hold only characters that are valid in a query value.
            Uri uri = Uri.parse("whatsapp://send?phone=" + mydto.itm_phone + "&text=");
            Intent sendIntent = new Intent("android.intent.action.VIEW", uri);
            // An ActivityNotFoundException is ignored, so the tap simply does nothing when no
            // activity handles the URI.
            try {
                ctx.startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    /**
     * Reports whether the package is installed: getPackageInfo throws NameNotFoundException for an
     * unknown package, which maps to false.
     */
    private static boolean appInstalledOrNot(Context ctx, String packageName) {
        PackageManager pm = ctx.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Treats the stored value as the millisecond time the weekly purchase was confirmed
     * (set_as_wsm_member writes it) and reports membership while fewer than 8 whole days have
     * passed since then.
     */
    public static boolean get_if_as_wsm_member(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        String user_is_member_till = prefs.getString("THIS_USER_IS_WSM_TILL", "");
        boolean result = false;
        // An empty or missing value means no purchase was recorded, so the result stays false
        // without any parsing.
        if (!user_is_member_till.equalsIgnoreCase("")) {
            // A non-numeric stored string throws NumberFormatException, which is not caught here
            // and reaches the caller.
            long user_is_member_till_l = Long.valueOf(prefs.getString("THIS_USER_IS_WSM_TILL", "0"));

            Date currentDate = new Date();
            // toDays truncates, so 7 days and 23 hours still counts as 7 and passes; a stored time
            // 8 days ago gives 691,200,000 ms, which is 8 days and fails. A stored time in the
            // future gives a negative count and also passes.
            long diff = currentDate.getTime() - user_is_member_till_l;
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            if (days <= 7) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Same rule as get_if_as_wsm_member, but for the monthly timestamp written by
     * set_as_msm_member, with a 30-day window.
     */
    public static boolean get_if_as_msm_member(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        String user_is_member_till = prefs.getString("THIS_USER_IS_MSM_TILL", "");
        boolean result = false;
        if (!user_is_member_till.equalsIgnoreCase("")) {
            long user_is_member_till_l = Long.valueOf(prefs.getString("THIS_USER_IS_MSM_TILL", "0"));

            Date currentDate = new Date();
            long diff = currentDate.getTime() - user_is_member_till_l;
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            // For example, a purchase recorded 30 days and 5 hours ago still counts as 30 days and
            // returns true; after 31 whole days the result is false.
            if (days <= 30) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Masks the size bits out of screenLayout; both LARGE and XLARGE satisfy the comparison
     * because the size constants increase with screen size.
     */
    public static boolean isTablet(Context ctx) {
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Returns the saved "lang" value if one was ever stored, even an empty one; otherwise it
     * returns the device locale's language code.
     */
    public static String get_lang(Context ctx) {
        String def_lang = getlocallanguage();
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        String user_lang = "";
        if (!prefs.contains("lang")) {
            user_lang = def_lang;
        } else {
            user_lang = prefs.getString("lang", def_lang);
        }
        return user_lang;
    }

    public static String getlocallanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns the stored room id, or "" if none has been saved.
     */
    public static String get_current_room_uid(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("user_room_credted_uid", "");
    }

    /**
     * Defaults to false until setCheckSharemyLocation has written a value.
     */
    public static boolean checkSharemyLocation(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean("chksharemylocation", false);
    }

    public static void setCheckSharemyLocation(Context ctx, boolean val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("chksharemylocation", val);
        editor.apply();
    }

    /**
     * Stays false until setAcceptedUserAgreement runs; there is no setter that clears the flag
     * back to false.
     */
    public static boolean checkAcceptedUserAgreement(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean("did_i_agreed", false);
    }

    public static void setAcceptedUserAgreement(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("did_i_agreed", true);
        editor.apply();
    }

    /**
     * Returns the code as stored by set_my_country_calling_code, so it carries a leading "+"
     * unless the key was written elsewhere.
     */
    public static String get_my_country_calling_code(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("currentCountryISO_ccode", "");
    }

    /**
     * Normalises to a leading plus, so "91" is stored as "+91" and "+91" is kept as it is; val
     * must be non-null.
     */
    public static void set_my_country_calling_code(Context ctx, String val) {
        if (!val.startsWith("+"))
            val = "+" + val;
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("currentCountryISO_ccode", val);
        editor.apply();
    }

    public static String get_my_country_iso_code(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("currentCountryISOcode", "");
    }

    public static void set_my_country_iso_code(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored upper-cased using the default locale, so "in" becomes "IN".
        editor.putString("currentCountryISOcode", val.toUpperCase());
        editor.apply();
    }

    /**
     * Persists the user id and also mirrors it into GlobalVars.db_id, which the subscription calls
     * send as "usuid"; writing the key any other way leaves the two out of sync.
     */
    public static void set_current_uid(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_credted_uid", val);
        editor.apply();
        GlobalVars.db_id = val;
    }

    public static String get_current_uid(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("user_credted_uid", "");
    }

    /**
     * Local cache of the balance, written by manage_my_uuid and get_my_coins_balance_from_server;
     * defaults to 0.
     */
    public static int get_my_coins_balance(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt("my_coins_balance", 0);
    }

    public static void set_my_coins_balance(Context ctx, int val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("my_coins_balance", val);
        editor.apply();
    }

    public static void set_my_room_name(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_room_name", val);
        editor.apply();
    }

    /**
     * When no room name is stored, falls back to the nickname and persists it, so later calls read
     * it directly. If the nickname is also empty, "" is stored and the fallback repeats on every
     * call.
     */
    public static String get_my_room_name(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        String result = prefs.getString("my_enterd_room_name", "");
        if (result.equalsIgnoreCase("")) {
            result = get_my_nickname(ctx);
            set_my_room_name(ctx, result);
        }
        return result;
    }

    public static void set_my_phone(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_phone", val);
        editor.apply();
    }

    public static String get_my_phone(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_phone", "");
    }

    public static void set_my_nickname(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_nickname", val);
        editor.apply();
    }

    public static String get_my_nickname(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_nickname", "");
    }

    /**
     * Marks the first nearby loading as done by writing "1"; the getter returns "0" until then,
     * and nothing here resets it.
     */
    public static void set_nearb_is_first_time(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("is_first_near_by_loading", "1");
        editor.apply();
    }

    public static String get_nearb_is_first_time(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("is_first_near_by_loading", "0");
    }

    /**
     * Same one-way "0" to "1" marker as the nearby flag, kept under its own key.
     */
    public static void set_contacts_access_is_first_time(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("is_first_contacts_access_by_loading", "1");
        editor.apply();
    }

    public static String get_contacts_access_is_first_time(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("is_first_contacts_access_by_loading", "0");
    }

    public static void set_my_email(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_email", val);
        editor.apply();
    }

    public static String get_my_email(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_email", "");
    }

    public static void set_my_dob(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_dob", val);
        editor.apply();
    }

    public static String get_my_dob(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_dob", "");
    }

    public static void set_my_gender(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_gender", val);
        editor.apply();
    }

    public static String get_my_gender(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_gender", "");
    }

    public static void set_my_address(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_address", val);
        editor.apply();
    }

    public static String get_my_address(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_address", "");
    }

    public static void set_my_fb(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_fb", val);
        editor.apply();
    }

    public static String get_my_fb(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_fb", "");
    }

    /**
     * Stored as a primitive boolean, so a null val would fail when it is unboxed.
     */
    public static void set_if_i_allowed_after_call_process(Context ctx, Boolean val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("if_i_allowed_after_call_process", val);
        editor.apply();
    }

    public static Boolean get_if_i_allowed_after_call_process(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean("if_i_allowed_after_call_process", false);
    }

    public static void set_my_twitter(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_twitter", val);
        editor.apply();
    }

    public static String get_my_twitter(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_twitter", "");
    }

    public static void set_my_website(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_website", val);
        editor.apply();
    }

    public static String get_my_website(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_website", "");
    }

    public static void set_my_other_mobile(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_enterd_other_mobile", val);
        editor.apply();
    }

    public static String get_my_other_mobile(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_other_mobile", "");
    }

    /**
     * Saves the Base64 picture locally first and then starts an asynchronous upload; the upload is
     * skipped when no user id is stored yet.
     */
    public static void set_my_profile_pic(Context ctx, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_profile_pic", val);
        editor.apply();
        submit_user_profile_pic_to_server_by_volley(ctx, val);
    }

    public static String get_my_profile_pic_64(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_profile_pic", "");
    }

    /**
     * Decodes the stored Base64 picture with the DEFAULT flags; no stored picture gives a
     * zero-length array rather than null.
     */
    public static byte[] get_my_profile_pic_array_byte(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        String base64 = prefs.getString("my_profile_pic", "");
        byte[] imageAsBytes = new byte[0];
        if (base64.equalsIgnoreCase(""))
            return imageAsBytes;
        else
            return Base64.decode(base64, android.util.Base64.DEFAULT);
    }

    /**
     * Builds an application/x-www-form-urlencoded body: pairs joined by "&", names and values
     * UTF-8 encoded. For example, ("a","1 2") and ("b","x&y") give "a=1+2&b=x%26y", and an empty
     * list gives "". Every name and value must be non-null.
     */
    public static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (NameValuePair pair : params) {
            if (first)
                first = false;
            else result.append("&");
            // The first pair gets no leading "&" because of the first flag; each later pair is
            // prefixed with one.
            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * POSTs the device and user identity to the location-info endpoint and returns the raw reply.
     * Any failure, including running on the main thread, is only printed and gives "".
     */
    public static String make_sure_the_real_country(Context ctx) {
        String reply = "";
        URL url;
        try {
            url = new URL(end_point.end_p_comm_server + "/geolocations/get_my_loc_info");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(15);
            params.add(new BasicNameValuePair("usuid", get_current_uid(ctx)));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            // The device name is URL-encoded here and again by getQuery, so "My Phone" becomes
            // "My+Phone" and is sent as "My%2BPhone"; the server sees the once-encoded form. The
            // other requests that send machname do the same.
            params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));
            // The body is written, flushed and closed before getInputStream is called, so the full
            // form is sent before the reply is read.
            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            // getInputStream throws for error status codes, and that path ends in the catch block
            // with an empty result.
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            reply = convertInputStreamToString(in);
            if (reply == null || reply.equalsIgnoreCase(""))
                reply = "";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return reply;
    }

    /**
     * Asks the server for the current user's stored profile picture and returns the raw reply
     * text, or "" on any failure.
     */
    public static String get_user_profile_pic_from_server(Context ctx) {
        String reply = "";
        URL url;
        String uid = helper_functions.get_current_uid(ctx);

        try {
            url = new URL(end_point.end_p_comm_server + "/users/gt_exsstt_u_prof_pic_bsxtfour");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");

            List<NameValuePair> params = new ArrayList<NameValuePair>(15);
            params.add(new BasicNameValuePair("usrid", uid));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));
            // Besides the usual identity fields, this call sends end_point.end_p_autocoding under
            // "endp", as do set_fav, pub_dir_unlk_usr and edit_a_name.
            params.add(new BasicNameValuePair("endp", end_point.end_p_autocoding));

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            reply = convertInputStreamToString(in);
            if (reply == null || reply.equalsIgnoreCase(""))
                reply = "";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return reply;
    }

    /**
     * JSON counterpart of submit_user_profile_pic_to_server, sent through Volley so it does not
     * block the caller; set_my_profile_pic uses it.
     */
    private static void submit_user_profile_pic_to_server_by_volley(Context ctx, String pic64) {
        String uid = helper_functions.get_current_uid(ctx);
        // Without a stored user id the server could not link the picture to a user, so nothing is
        // sent.
        if (!uid.equalsIgnoreCase("")) {
            String nocacheUrl = end_point.end_p_comm_server + "/users/p_u_prof_pic_db";
            // This fallback name is sent only if encoding the real device name throws.
            String encoded_device_name = "android_101";
            try {
                encoded_device_name = URLEncoder.encode(GlobalVars.device_name, "utf-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("usrid", uid);
                jsonBody.put("devuid", GlobalVars.dev_uid);
                jsonBody.put("machname", encoded_device_name);
                jsonBody.put("vers", GlobalVars.app_version);
                jsonBody.put("AppName", ctx.getPackageName());
                jsonBody.put("platform", "Android");

                // The picture is nested as {"picbase64": {"file_data": ...}} rather than as a
                // top-level field.
                JSONObject file_data_obj = new JSONObject();
                file_data_obj.put("file_data", pic64);

                jsonBody.put("picbase64", file_data_obj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new queue is created for every upload and stopped from inside whichever callback
            // fires, so it does not stay alive after its one request.
            RequestQueue queue = Volley.newRequestQueue(ctx);

            // Both callbacks only log; Volley runs them on the main thread, and nothing reports
            // the result to the caller.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    nocacheUrl, jsonBody, response -> { Log.d("responce", response.toString()); queue.stop(); },
                    error -> { Log.e("respo", error.toString()); queue.stop(); });

            // The first timeout is 120,000 ms (two minutes) because a large Base64 body may upload
            // slowly; the default retry count and backoff multiplier apply after that.
            request.setRetryPolicy(new DefaultRetryPolicy(120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The new queue's response cache is cleared before the request is added.
            queue.getCache().clear();
            // Add the request to the RequestQueue.
            queue.add(request);

        }
    }

    /**
     * Blocking form-encoded version of the picture upload; it sends the picture as "b64" and only
     * logs the reply. It must run off the main thread, or the request fails inside the catch
     * block.
     */
    public static void submit_user_profile_pic_to_server(Context ctx, String pic64) {
        String uid = helper_functions.get_current_uid(ctx);
        if (!uid.equalsIgnoreCase("")) {
            String reply = "";
            URL url;
            try {
                url = new URL(end_point.end_p_comm_server + "/users/p_u_prof_pic_db");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                List<NameValuePair> params = new ArrayList<NameValuePair>(15);
                params.add(new BasicNameValuePair("usrid", uid));
                params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
                params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
                params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
                params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
                params.add(new BasicNameValuePair("platform", "Android"));
                params.add(new BasicNameValuePair("b64", pic64));

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));

                writer.write(getQuery(params));
                writer.flush();
                writer.close();
                os.close();
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                reply = convertInputStreamToString(in);
                // The reply is only logged; there is no return value, so callers cannot tell
                // whether the upload succeeded.
                if (reply != null && !reply.equalsIgnoreCase("")) {
                    Log.e("picuploaded", " " + reply);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports a weekly subscription purchase to the server and returns its reply, or "" on any
     * failure. Only the purchase's first product id is sent.
     */
    public static String set_as_wsm_member(Context ctx, String exf_ptrn, Purchase purchase_in) {
        String py = "";
        URL url;
        try {
            url = new URL(end_point.end_p_comm_server + "/balmanager/set_as_weekly_subscriber");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(15);
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));
            // Uses GlobalVars.db_id rather than reading preferences, so set_current_uid must have
            // run in this process for the id to be filled in.
            params.add(new BasicNameValuePair("usuid", GlobalVars.db_id));
            params.add(new BasicNameValuePair("exf", exf_ptrn));
            params.add(new BasicNameValuePair("inaoid", purchase_in.getOrderId()));
            // A purchase with no products throws IndexOutOfBoundsException here; the empty catch
            // turns it into a silent "" result.
            params.add(new BasicNameValuePair("sku", purchase_in.getProducts().get(0)));
            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            py = convertInputStreamToString(in);
            // Any non-empty reply is taken as success; its content is not inspected.
            if (py != null && !py.equalsIgnoreCase("")) {
                String searchQuery = purchase_in.getProducts().get(0);
                // Only the weekly product id starts the local 7-day window that
                // get_if_as_wsm_member checks; other product ids are sent to the server but leave
                // local state unchanged.
                if (searchQuery.equalsIgnoreCase("callerbook_subscription_weekly")) {
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Stores the current time in ms as a decimal string, which
                    // get_if_as_wsm_member parses back with Long.valueOf.
                    editor.putString("THIS_USER_IS_WSM_TILL", String.valueOf(new Date().getTime()));
                    editor.apply();
                }
            }

        } catch (Exception e) {
        }
        return py;
    }

    /**
     * Monthly counterpart of set_as_wsm_member: it posts to a different endpoint, prints
     * exceptions instead of ignoring them, and starts the 30-day window read by
     * get_if_as_msm_member.
     */
    public static String set_as_msm_member(Context ctx, String exf_ptrn, Purchase purchase_in) {
        String py = "";
        URL url;
        try {
            url = new URL(end_point.end_p_comm_server + "/balmanager/set_as_vip_member");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(15);
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));
            params.add(new BasicNameValuePair("usuid", GlobalVars.db_id));
            params.add(new BasicNameValuePair("exf", exf_ptrn));
            params.add(new BasicNameValuePair("inaoid", purchase_in.getOrderId()));
            params.add(new BasicNameValuePair("sku", purchase_in.getProducts().get(0)));
            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            py = convertInputStreamToString(in);
            if (py != null && !py.equalsIgnoreCase("")) {
                String searchQuery = purchase_in.getProducts().get(0);
                // Only the monthly product id writes the timestamp; a non-empty reply for any
                // other product id changes nothing locally.
                if (searchQuery.equalsIgnoreCase("callerbook_subscription_monthly")) {
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("THIS_USER_IS_MSM_TILL", String.valueOf(new Date().getTime()));
                    editor.apply();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return py;
    }

    /**
     * Sends the user's edited profile fields to the server and returns its raw reply, or "" on
     * failure. Local preferences are not updated here, so callers store the values with the
     * set_my_* setters themselves.
     */
    public static String submit_profile_to_server(Context ctx, String full_name, String phone, String email, String address,
                                                  String country_calling_code, String gender, String fb_acc, String twt_acc, String wbst,
                                                  String oth_mobile) {
        String reply = "";
        URL url;
        try {
            url = new URL(end_point.end_p_comm_server + "/users/profileinfo");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(20);
            params.add(new BasicNameValuePair("usuid", helper_functions.get_current_uid(ctx)));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));
            // "uid" is always sent empty and "fadd" always "0"; the user is identified by "usuid"
            // instead.
            params.add(new BasicNameValuePair("uid", ""));
            params.add(new BasicNameValuePair("fadd", "0"));

            params.add(new BasicNameValuePair("fullname", full_name));
            params.add(new BasicNameValuePair("pnbr", phone));
            params.add(new BasicNameValuePair("email", email));
            params.add(new BasicNameValuePair("adr", address));
            params.add(new BasicNameValuePair("sel_cc", country_calling_code));
            params.add(new BasicNameValuePair("gndr", gender));
            params.add(new BasicNameValuePair("fb_acc", fb_acc));
            params.add(new BasicNameValuePair("twt_acc", twt_acc));
            params.add(new BasicNameValuePair("wbst", wbst));
            params.add(new BasicNameValuePair("oth_mobl", oth_mobile));

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            reply = convertInputStreamToString(in);
            if (reply == null || reply.equalsIgnoreCase(""))
                reply = "";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return reply;
    }

    /**
     * Registers the device once: when no user id is stored, it asks the server for one and stores
     * the id and starting coin balance. With an id already stored it makes no request.
     */
    public static void manage_my_uuid(Context ctx) {

        String usrid = helper_functions.get_current_uid(ctx);
        // This guard makes the call idempotent; after a successful run the stored id blocks any
        // further registration requests.
        if (usrid.equalsIgnoreCase("")) {
            String reply = "";
            URL url;
            try {
                url = new URL(end_point.end_p_comm_server + "/users/p_u_db");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                List<NameValuePair> params = new ArrayList<NameValuePair>(15);
                // usrid is always "" inside this branch, so the server receives an empty value for
                // this field.
                params.add(new BasicNameValuePair("dvuniqueuserid", usrid));
                params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
                params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
                params.add(new BasicNameValuePair("platform", "Android"));
                params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
                params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));

                writer.write(getQuery(params));
                writer.flush();
                writer.close();
                os.close();
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                reply = convertInputStreamToString(in);
                if (reply != null && !reply.equalsIgnoreCase("")) {
                    // Expects a "~"-separated reply, such as "abc~x~25": field 0 ("abc") becomes
                    // the user id and field 2 ("25") the coin balance, while field 1 is not read.
                    // The -1 limit keeps trailing empty fields, so "abc~x~" still has three
                    // fields.
                    String[] spl = reply.split("~", -1);
                    String u_uid = spl[0];
                    String u_balance = spl[2];
                    // The id is saved before the balance is parsed, so a non-numeric balance keeps
                    // the new id but leaves the old balance, with the NumberFormatException caught
                    // below. A reply with fewer than three fields stores nothing.
                    helper_functions.set_current_uid(ctx, u_uid);
                    helper_functions.set_my_coins_balance(ctx, Integer.parseInt(u_balance));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up a resource id by name, type and package. getIdentifier returns 0 for an unknown
     * name instead of throwing, so callers must check for 0.
     */
    public static int getResourseId(Context ctx, String pVariableName, String pResourcename, String pPackageName) throws RuntimeException {
        try {
            return ctx.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            throw new RuntimeException("Error getting Resource ID.", e);
        }
    }

    /**
     * Sends the add or remove favourite request on a new background thread and returns at once;
     * failures are only logged and no result reaches the caller.
     */
    public static void set_fav(String to_usr_id, String mgn_isfav, Context ctx) {

        // A plain Thread is started on each call, so rapid repeated calls can run at the same time
        // and reach the server in any order.
        new Thread(() -> {

            try {
                URL url = new URL(end_point.end_p_comm_server + "/users/mng_usr_to_my_fav_lst");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");

                List<NameValuePair> params = new ArrayList<NameValuePair>(20);
                params.add(new BasicNameValuePair("usrid", helper_functions.get_current_uid(ctx)));
                params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
                params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
                params.add(new BasicNameValuePair("platform", "Android"));
                params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
                params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
                params.add(new BasicNameValuePair("endp", end_point.end_p_autocoding));
                params.add(new BasicNameValuePair("to_usr_id", to_usr_id));
                params.add(new BasicNameValuePair("mgn_f", mgn_isfav));

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));

                writer.write(getQuery(params));
                writer.flush();
                writer.close();
                os.close();
                // The reply is read and discarded; reading it still waits for the server's answer
                // before the thread ends.
                convertInputStreamToString(new BufferedInputStream(urlConnection.getInputStream()));

            } catch (Exception e) {
                Log.e("set_fav exception", e.getMessage());
            }

        }).start();
    }

    /**
     * Fetches the balance and caches it locally; the return value is always "", whether the call
     * succeeds or fails.
     */
    public static String get_my_coins_balance_from_server(Context ctx) {
        String reply = "";
        URL url;
        try {
            url = new URL(end_point.end_p_comm_server + "/users/g_u_bal");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(20);
            params.add(new BasicNameValuePair("usrid", helper_functions.get_current_uid(ctx)));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            reply = convertInputStreamToString(in);
            // The reply must be a bare integer such as "120", which is then stored as 120;
            // anything else throws NumberFormatException, which is caught, and the cached balance
            // stays as it was.
            if (reply != null && !reply.equalsIgnoreCase("")) {
                helper_functions.set_my_coins_balance(ctx, Integer.parseInt(reply));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // the balance is stored locally; callers read it via get_my_coins_balance
        return "";
    }

    /**
     * Posts an unlock request for to_usr_id that spends coin_unlk coins, together with the
     * selected gender, distance and country filters, and returns the raw reply. It returns "" when
     * no user id is stored.
     */
    public static String pub_dir_unlk_usr(Context ctx, String to_usr_id, int coin_unlk, String sel_gender, String sel_dist_,
                                          List<Country> sel_ccodes) {
        String usrid = helper_functions.get_current_uid(ctx);
        String reply = "";
        // Normalises the distance label: "25 Km" becomes "25 km", then "25km", then "25".
        // sel_dist_ must be non-null, since this runs outside the try block.
        String new_sel_dist_ = sel_dist_.toLowerCase();
        new_sel_dist_ = new_sel_dist_.replace(" ", "");

        String country_filter = "";
        new_sel_dist_ = new_sel_dist_.replace("km", "");
        // Joins country codes with a comma after each one, so US and IN give "US,IN," and an empty
        // list gives "".
        for (int i = 0; i < sel_ccodes.size(); i++) {
            Country mc = sel_ccodes.get(i);
            country_filter += mc.getCode() + ",";
        }

        // The filters above are computed even when this check fails; without a user id nothing is
        // sent.
        if (!usrid.equalsIgnoreCase("")) {
            URL url;
            try {
                url = new URL(end_point.end_p_comm_server + "/geocalculos/mng_usr_unlk_sts_lst");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                List<NameValuePair> params = new ArrayList<NameValuePair>(15);
                params.add(new BasicNameValuePair("usrid", usrid));
                params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
                params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
                params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
                params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
                params.add(new BasicNameValuePair("platform", "Android"));
                params.add(new BasicNameValuePair("endp", end_point.end_p_autocoding));
                params.add(new BasicNameValuePair("to_usr_id", to_usr_id));
                params.add(new BasicNameValuePair("cfltr", country_filter));
                params.add(new BasicNameValuePair("gfltr", sel_gender));
                params.add(new BasicNameValuePair("sel_dist", new_sel_dist_));
                // The coin amount is sent as its decimal text; this method does not change the
                // local balance.
                params.add(new BasicNameValuePair("amnt_t_unlk", String.valueOf(coin_unlk)));

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));

                writer.write(getQuery(params));
                writer.flush();
                writer.close();
                os.close();
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                reply = convertInputStreamToString(in);
                if (reply == null || reply.equalsIgnoreCase("")) {
                    reply = "";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reply;
    }

    /**
     * Posts an edit of record rec_id from o_val to n_val with action act, and returns the server's
     * raw reply or "" on failure.
     */
    public static String edit_a_name(Context ctx, String rec_id, String o_val, String n_val, String act) {
        String reply = "";
        URL url;
        try {
            url = new URL(end_point.end_p_comm_server + "/racorco/ed_a_rec");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(20);
            params.add(new BasicNameValuePair("usrid", helper_functions.get_current_uid(ctx)));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));
            params.add(new BasicNameValuePair("endp", end_point.end_p_autocoding));
            params.add(new BasicNameValuePair("rec_id", rec_id));
            params.add(new BasicNameValuePair("o_val", o_val));
            params.add(new BasicNameValuePair("n_val", n_val));
            params.add(new BasicNameValuePair("act", act));

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            reply = convertInputStreamToString(in);
            if (reply == null || reply.equalsIgnoreCase("")) {
                reply = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return reply;
    }

    /**
     * Uploads the last known latitude and longitude as strings when a user id is stored; the reply
     * is read but not used, and errors are only printed.
     */
    public static void sync_geo_loc(Context ctx, String lat, String lon) {
        String usrid = helper_functions.get_current_uid(ctx);
        if (!usrid.equalsIgnoreCase("")) {
            String reply = "";
            URL url;
            try {
                url = new URL(end_point.end_p_comm_server + "/users/p_u_loc_db");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                List<NameValuePair> params = new ArrayList<NameValuePair>(11);
                params.add(new BasicNameValuePair("usrid", usrid));
                params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
                params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
                params.add(new BasicNameValuePair("platform", "Android"));
                params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
                params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
                params.add(new BasicNameValuePair("last_lat", lat));
                params.add(new BasicNameValuePair("last_long", lon));

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));

                writer.write(getQuery(params));
                writer.flush();
                writer.close();
                os.close();
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                reply = convertInputStreamToString(in);
                if (reply != null && !reply.equalsIgnoreCase("")) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts 6 to 13 characters and then requires a full match of Android's Patterns.PHONE. For
     * example, "12345" fails the length check, and a 14-character string fails before the pattern
     * runs.
     */
    public static final boolean isValidPhoneNumber(CharSequence target) {
        if (target == null || target.length() < 6 || target.length() > 13) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * Looks up the caller name and picture for itm_phone. It always returns a non-null item, but
     * its fields are filled only when the server sends a non-empty reply that parses.
     */
    public static search_result_item quickSon_with_pic(Context ctx, String itm_phone) {
        search_result_item rs = new search_result_item();
        String reply = "";
        URL url;
        try {
            url = new URL(end_point.end_p_comm_server + "/callhandler/quickSon_with_pic");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(15);
            params.add(new BasicNameValuePair("inc_numbr", itm_phone));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));
            params.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            params.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
            // Besides the number, the request carries the user id, the last coordinates held in
            // CommonUtilities and GlobalVars.device_netmac.
            params.add(new BasicNameValuePair("uuid", helper_functions.get_current_uid(ctx)));
            params.add(new BasicNameValuePair("lat", CommonUtilities.last_lat));
            params.add(new BasicNameValuePair("lng", CommonUtilities.last_long));
            params.add(new BasicNameValuePair("ntw", GlobalVars.device_netmac));

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            reply = convertInputStreamToString(in);
            if (reply != null && !reply.equalsIgnoreCase("")) {
                String itm_autocoding = "";
                String itm_avatar = "";
                String itm_name = "";
                // A reply with "~" is read as three fields, such as "code~Name~pic" giving the
                // autocoding, name and avatar. A reply with only one "~" has two fields, so
                // reading index 2 throws, which is caught and leaves the item empty.
                if (reply.contains("~")) {
                    String[] spl_str = reply.split("~", -1);
                    itm_autocoding = spl_str[0];
                    itm_name = spl_str[1];
                    itm_avatar = spl_str[2];
                } else {
                    itm_name = callerdetailsinfo.inline_result_name;
                    itm_avatar = "";
                }
                rs.itm_autocoding = itm_autocoding;
                rs.itm_name = itm_name;
                rs.itm_avatar = itm_avatar;
                rs.itm_phone = itm_phone;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }


    /**
     * Sends the sign-in account details to the server and returns the "autocoding" string from the
     * reply's "u" object. It returns "" when that object is missing or on any failure, and the
     * returned value is not saved locally.
     */
    public static String reg_user(Context ctx, String id, String token, String name, String email, String p_url, String type, String ref_source) {
        String reply = "";
        String autocoding = "";
        URL url;
        try {
            url = new URL(end_point.end_p_comm_server + "/app_dealer/check_wps_cred");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(15);
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            // When no user id is stored, "sys_uid" is sent empty; otherwise it carries the stored
            // id.
            if (helper_functions.get_current_uid(ctx).equalsIgnoreCase("")) {
                params.add(new BasicNameValuePair("sys_uid", ""));
            } else {
                params.add(new BasicNameValuePair("sys_uid", helper_functions.get_current_uid(ctx)));
            }
            params.add(new BasicNameValuePair("id", id));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("name", name));
            params.add(new BasicNameValuePair("email", email));
            params.add(new BasicNameValuePair("p_url", p_url));
            params.add(new BasicNameValuePair("type", type));
            params.add(new BasicNameValuePair("ref_source", ref_source));

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            writer.write(getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            reply = convertInputStreamToString(in);
            if (reply != null && !reply.equalsIgnoreCase("")) {
                Log.e("REGISTER USER", reply);
                // The reply must be a JSON object; if it is not, JSONException goes to the catch
                // block and the result stays "". optString returns "" when "autocoding" is
                // missing.
                JSONObject json = new JSONObject(reply);
                JSONObject ru_obj = json.optJSONObject("u");
                if (ru_obj != null) {
                    autocoding = ru_obj.optString("autocoding");
                    Log.e("autocoding", " " + ru_obj.optString("autocoding"));
                }
            }

        } catch (Exception e) {
            // Every failure ends here and is only logged; the caller just sees an empty
            // autocoding.
            Log.e("REGISTER EXCEPTION", "" + e.getMessage());
        }
        return autocoding;
    }
}
