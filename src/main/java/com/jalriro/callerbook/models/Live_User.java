/*
 * Asks the backend which user it holds for this device or for a given number, with a form-encoded
 * POST to /users/gt_usr_info. It copies the "u" object of the JSON reply into a Live_User. The
 * fields start as the unknown user, so a missing "u" or any failure leaves autoCoding "0" and the
 * strings empty.
 */
package com.jalriro.callerbook.models;

import android.content.Context;

import com.jalriro.callerbook.GlobalVars;
import com.jalriro.callerbook.helpers.helper_functions;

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
import org.json.JSONObject;

/**
 * The user that the backend already holds for this device (or for a phone number), used to offer
 * auto verification. autoCoding "0" and an empty phone mean none is known.
 */
public class Live_User {
    public String autoCoding = "0";
    public String phone = "";
    public String name = "";
    public String gender = "";
    public String email = "";
    public String address = "";
    public String fb_acc = "";
    public String twt_acc = "";
    public String wbst = "";
    public String oth_mobl = "";

    /**
     * Blocking network call. With by_phone false the backend looks the user up by this device's
     * id, otherwise by pnbr. Any failure gives the unknown user.
     */
    public static Live_User get_user_info(Context ctx, String pnbr, boolean by_phone) {
        // Returned as is when the request or parsing fails, so callers never get null.
        Live_User user = new Live_User();
        try {
            // The address is built from end_point.end_p_comm_server, so changing that one value
            // redirects this call too.
            URL url = new URL(end_point.end_p_comm_server + "/users/gt_usr_info");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<NameValuePair>(10);
            // The account id, device id and package name go with the call; devuid is empty if
            // GlobalVars was not filled at start.
            params.add(new BasicNameValuePair("usrid", helper_functions.get_current_uid(ctx)));
            params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            params.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            params.add(new BasicNameValuePair("platform", "Android"));
            params.add(new BasicNameValuePair("pnbr", pnbr));
            // by_phone travels as "1" or "0", and pnbr is sent in both cases.
            params.add(new BasicNameValuePair("by_phone", by_phone ? "1" : "0"));

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(helper_functions.getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            // Reading the response completes the request; an error status makes getInputStream
            // throw, which lands in the catch.
            String reply = helper_functions.convertInputStreamToString(new BufferedInputStream(urlConnection.getInputStream()));
            // optJSONObject gives null when "u" is missing or not an object, which leaves the
            // unknown user.
            JSONObject u = new JSONObject(reply).optJSONObject("u");
            if (u != null) {
                // optString gives "" for a missing key; autocoding falls back to "0" instead, so a
                // reply without it still reads as unknown.
                user.autoCoding = u.optString("autocoding", "0");
                user.phone = u.optString("phone");
                user.name = u.optString("name");
                user.gender = u.optString("gender");
                user.email = u.optString("email");
                user.address = u.optString("address");
                user.fb_acc = u.optString("fb_acc");
                user.twt_acc = u.optString("twt_acc");
                user.wbst = u.optString("wbst");
                user.oth_mobl = u.optString("oth_mobl");
            }
        } catch (Exception e) {
            // Network errors, a call made on the main thread and bad JSON all end here. The JSON
            // is parsed before any field is set, and optString does not throw, so the fields come
            // either all from the reply or all from the defaults.
            e.printStackTrace();
        }
        return user;
    }
}
