/*
 * Lets the user confirm a phone number before going on to MainActivity. There are two ways: accept
 * a profile that Live_User already returns for this device, or request an SMS code and type it
 * back. onCreate first runs initialize_app to fill GlobalVars, apply the saved language and seed
 * the country. It then loads Live_User on a worker thread and offers a yes/no dialog when that
 * user has a phone and autoCoding is not "0". The send and retry buttons go through
 * send_confirmation_code, which debounces taps and builds number from codeCountry plus the typed
 * digits. number_verification_process then calls send_sms and stores the second "~" field of the
 * reply in code, which the verify button compares with the typed code before saving the number,
 * country and isVerified flag. The fields nameCountry, codeCountry, number and code are shared by
 * these handlers, the background replies and set_the_selected_countries.
 */
package com.jalriro.callerbook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.jalriro.callerbook.countrypicker.Country;
import com.jalriro.callerbook.countrypicker.CountryPicker_Activity;
import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.models.Live_User;
import com.jalriro.callerbook.models.end_point;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.cordova.networkinformation.NetworkManager;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VerificationActivity extends AppCompatActivity {
    /**
     * Time of the last accepted send tap on the elapsedRealtime clock; send_confirmation_code
     * ignores taps within 1500 ms of it, and the starting value of zero lets the first tap
     * through.
     */
    private long mLastClickTime = 0;
    /**
     * Public static handle to this activity, set in onCreate and not reset anywhere in this class.
     */
    public static VerificationActivity cur_instance = null;
    EditText phone_number;
    String str_phoneNumber;
    RelativeLayout btn_send_confirmation_code;
    Button retry;
    /**
     * Calling code joined with the typed digits, e.g. "+1" and "5551234" give "+15551234"; the
     * verify handler rewrites it in place to carry exactly one leading "+".
     */
    String number;
    Button btnVerifyCode;
    RelativeLayout VerificationContainer,VerificationCodeContainer;
    /**
     * Code expected from the user; it stays null until a send_sms reply has been parsed, and each
     * later reply replaces it.
     */
    String code;
    @SuppressLint("SuspiciousIndentation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initialize_app must run before the country is read further down, because it may store a
        // SIM-based country when none is saved yet.
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_verification);
            cur_instance = this;
            rl_country = findViewById(R.id.rl_country);
            txt_name_country = findViewById(R.id.txt_name_country);
            txt_code_country = findViewById(R.id.txt_code_country);
            iv_flag = findViewById(R.id.iv_flag);
            dv_skip = findViewById(R.id.dv_skip);
            // Skip opens MainActivity without saving a number and finishes this screen, so Back
            // does not return to it.
            dv_skip.setOnClickListener((v) -> {
                Intent myIntent = new Intent(this, MainActivity.class);
                startActivity(myIntent);
                finish();
            });
            initialize_app();
        phone_number = findViewById(R.id.et_phone_number);
        progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Not cancelable, so the user cannot close it while a send or an auto-verification save is
        // running; those paths dismiss it when their UI-thread step runs.
        mLoading = new ProgressDialog(this);
        mLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mLoading.setMessage(getResources().getString(R.string.str_loading));
        mLoading.setCancelable(false);


        // The user lookup runs on a worker thread, and the result is handed back to the UI thread
        // because the dialog must be built there.
        new Thread(() -> {
            Live_User live_user_received= Live_User.get_user_info(this, "",false);
            runOnUiThread(() -> {
                // The dialog appears only when autoCoding is anything other than "0" and the phone
                // is not empty, e.g. autoCoding "1" with phone "+15551234" shows it.
                if(!(live_user_received.autoCoding.equalsIgnoreCase("0")) && !(live_user_received.phone.equalsIgnoreCase("")))
                {
                    // The string resource uses xxx and yyy as placeholders for the found name and
                    // phone.
                    String msg = getResources().getString(R.string.str_msg_auto_verification).replace("xxx",live_user_received.name).replace("yyy",live_user_received.phone);
                        Log.e("found_phone", " "+live_user_received.phone);
                    new AlertDialog.Builder(this)
                           .setTitle("\uD83E\uDD17"+getResources().getString(R.string.str_u_found))
                            .setCancelable(false)
                            .setMessage(msg)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                // Accepting writes the found phone under isVerified in MyProfile
                                // and hands the profile to save_the_fields_locally, which later
                                // dismisses mLoading and opens MainActivity.
                                public void onClick(DialogInterface dialog, int which) {
                                mLoading.show();
                                    SharedPreferences sharedpreferences = getSharedPreferences("MyProfile", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("isVerified", ""+live_user_received.phone);
                                    editor.apply();
                                    save_the_fields_locally(live_user_received);
                                    GlobalVars.verified_phone_number = live_user_received.phone;
                                }
                            })

                            .setNegativeButton(android.R.string.no, null).show();
                }
                    });
        }).start();


            progress = new ProgressDialog(this);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            // Number entry is visible first; number_verification_process hides
            // VerificationContainer and shows VerificationCodeContainer when a send starts.
            VerificationContainer = findViewById(R.id.VerificationContainer);
            VerificationCodeContainer = findViewById(R.id.VerificationCodeContainer);
            btn_send_confirmation_code = findViewById(R.id.btn_send_confirmation_code);
            btn_send_confirmation_code.setOnClickListener((v) -> {
                send_confirmation_code();
            });
            retry = findViewById(R.id.retry);
            // Retry takes the same path as the send button, so the 1500 ms debounce applies and
            // the new reply replaces code.
            retry.setOnClickListener((v) -> {
                send_confirmation_code();
            });
            btnVerifyCode = findViewById(R.id.btnVerifyCode);
            EditText confirmation_code = findViewById(R.id.edt_verified_code);
            btnVerifyCode.setOnClickListener((v) -> {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.setMessage(getResources().getString(R.string.str_phn_number_verifiying));
                        progress.show();
                    }
                });
                String entered_code = confirmation_code.getText().toString();
                // an empty field never verifies, even when no code came from the backend
                if (!entered_code.isEmpty() && entered_code.equals(code)) {
                    String finalPhoneNumber;
                    // Removes every "+" from number and then prefixes one, so "+15551234" and
                    // "15551234" both become "+15551234".
                    if(number.startsWith("+")){
                        number = number.replace("+","");
                    }
                        finalPhoneNumber = "+"+number;
                    // Saving runs off the UI thread; MainActivity is started back on the UI thread
                    // only after the phone, profile, country and isVerified flag are stored.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                helper_functions.set_my_phone(VerificationActivity.this, finalPhoneNumber);
                                helper_functions.submit_profile_to_server(VerificationActivity.this, "", finalPhoneNumber, "", "", codeCountry, "", "", "", "", "");
                                helper_functions.set_my_country_iso_code(VerificationActivity.this, nameCountry);
                                helper_functions.set_my_country_calling_code(VerificationActivity.this, codeCountry);
                                progress.dismiss();
                                SharedPreferences sharedpreferences = getSharedPreferences("MyProfile", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // isVerified holds the verified number itself rather than a flag
                                // value; the auto-verification dialog writes the same key.
                                editor.putString("isVerified", ""+finalPhoneNumber);
                                editor.apply();
                                runOnUiThread(() -> {
                                   Intent intent = new Intent(VerificationActivity.this, MainActivity.class);
                                   startActivity(intent);
                                   finish();
                                });
                            } catch (Exception e) {
                                // If any helper throws, the error is only logged and the user
                                // stays on this screen.
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    // A wrong code, an empty entry and a reply that has not arrived all end here
                    // with the same timeout message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder alertdialog = new AlertDialog.Builder(VerificationActivity.this);
                            alertdialog.setTitle(R.string.str_error_receiving_code);
                            alertdialog.setCancelable(false);
                            alertdialog.setMessage(R.string.str_receiving_code_time_out);
                            // OK and No both just close the dialog so the user can retype the code
                            // or retry.
                            alertdialog.setPositiveButton(VerificationActivity.this.getString(R.string.str_ok), (dialog, which) -> { }
                            );
                            alertdialog.setNegativeButton(android.R.string.no, null);
                            alertdialog.show();
                            progress.dismiss();
                        }
                    });
                }
            });
            rl_country.setOnClickListener((v)->{
                // Opens the picker for a single country; request code 1 tags the result, and
                // ref_source tells the picker which screen asked.
                Intent intent = new Intent(this, CountryPicker_Activity.class);
                intent.putExtra("ref_source", "VerificationActivity");
                intent.putExtra("is_multiple", "no");
                startActivityForResult(intent, 1);
            });

            // Reads back the stored country, which initialize_app seeds from the SIM when empty;
            // if either value is null, the US and +1 defaults stay.
            codeCountry = helper_functions.get_my_country_calling_code(this);
            nameCountry = helper_functions.get_my_country_iso_code(this);
            if (nameCountry != null && codeCountry != null) {
                txt_name_country.setText(nameCountry);
                txt_code_country.setText(codeCountry);
                // Flag drawables are looked up by lowercase ISO code, e.g. "US" finds drawable
                // "us"; getIdentifier returns 0 when no such drawable exists.
                resourceImg = iv_flag.getContext().getResources().getIdentifier(nameCountry.toLowerCase(), "drawable", getApplicationContext().getPackageName());
                iv_flag.setImageResource(resourceImg);
            }
            // The terms row and the terms text open the same page in web_loader.
            RelativeLayout rl = findViewById(R.id.dv_terms);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(VerificationActivity.this, web_loader.class);
                    intent.putExtra("fname_to_load", "https://vendor.example/privacy");
                    intent.putExtra("title","Terms and Conditions");
                    startActivity(intent);
                }
            });
            TextView terms = findViewById(R.id.terms);
            terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(VerificationActivity.this, web_loader.class);
                    intent.putExtra("fname_to_load", "https://vendor.example/privacy");
                    intent.putExtra("title","Terms and Conditions");
                    startActivity(intent);
                }
            });
        }
    /**
     * Fills the GlobalVars device fields and resets the verified number. It makes sure a uid
     * exists, applies the saved language, clears command extras from the launch intent and seeds
     * the country from the SIM when none is stored.
     */
    private void initialize_app() {
        GlobalVars.dev_uid = getUuid();
        GlobalVars.device_name = getDeviceName();
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            GlobalVars.app_version = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Cleared every time this screen initializes; within this class only the auto-verification
        // accept path sets it again.
        GlobalVars.verified_phone_number="";
        GlobalVars.db_id = helper_functions.get_current_uid(getApplicationContext());
        // An empty uid means none is stored yet, so manage_my_uuid runs on a worker thread;
        // send_sms reads the uid again when it builds its request.
        if(GlobalVars.db_id.equals("")){
            new Thread(() -> {
                try {
                    helper_functions.manage_my_uuid(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();

        }

        NetworkManager nm = new NetworkManager(this);
        GlobalVars.network_type = nm.get_Current_Network_Type();
        // A language saved under "lang" overrides the device language; updating the base context's
        // configuration makes later resource lookups in this activity use it.
        String lang = get_lang();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
        // The command extras are read and then replaced with an empty bundle, so later getIntent
        // calls on this activity find no command.
        if(getIntent().getStringExtra("command") != null
        ){
            String command = getIntent().getStringExtra("command");

            if (getIntent().getStringExtra("param_value") != null)
            {
                String param_value = getIntent().getStringExtra("param_value");
            }
            getIntent().replaceExtras(new Bundle());
        }else if(getIntent().getStringExtra("command_l1") != null){
            String command = getIntent().getStringExtra("command_l1");

            if (getIntent().getStringExtra("Phone_Number") != null)
            {
                String Phone_Number = getIntent().getStringExtra("Phone_Number");
            }
            getIntent().replaceExtras(new Bundle());
        }
        SharedPreferences sharedpreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        if (sharedpreferences.contains("inptsrvuid")) {
            String old_uid = sharedpreferences.getString("inptsrvuid", "");
            String old_mynum = sharedpreferences.getString("myverifiedphonenumber", "");
        }
        // With no stored country, the SIM values are saved at once. make_sure_the_real_countri
        // posts its result to the UI thread, which runs only after this method returns, so a
        // non-empty backend reply overwrites them.
        if(helper_functions.get_my_country_iso_code(this).isEmpty()) {
            make_sure_the_real_countri();
            helper_functions.set_my_country_iso_code(this, getSimCountryISO());
            helper_functions.set_my_country_calling_code(this, getSimCountryISO_ccode());
        }
    }
    /**
     * Expects at least one entry in selected_countries; it applies the first and ignores the rest,
     * and an empty list throws IndexOutOfBoundsException.
     */
    public void set_the_selected_countries() {
        Country cn = selected_countries.get(0);
        nameCountry = cn.getCode();
        codeCountry = cn.getDialCode();
        txt_name_country.setText(nameCountry);
        txt_code_country.setText(codeCountry);
        // Here the flag comes straight from the Country object instead of a drawable lookup by
        // name.
        resourceImg = cn.getFlag();
        iv_flag.setImageResource(resourceImg);
    }
    /**
     * Returns the stored uid, or "" when the key is absent.
     */
    public String get_inptsrvuid() {
        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        if (!sharedpreferences.contains("inptsrvuid")) {
            return "";
        } else {
            return sharedpreferences.getString("inptsrvuid", "");
        }

    }

    /**
     * Asks the helper for the country on a worker thread. The reply is split on "~" with the ISO
     * code in the first field and the calling code in the third, e.g. fields "DE", …, "49".
     */
    public void make_sure_the_real_countri() {
        new Thread(() -> {
            try {
                String result = helper_functions.make_sure_the_real_country(getApplicationContext());
                runOnUiThread(() -> {
                    // An empty reply keeps the current country.
                    if (!result.equalsIgnoreCase("")) {
                        String[] pieces = result.split("~", -1);
                        nameCountry = pieces[0];
                        codeCountry = pieces[2];
                        // The shown code is compared without its "+", so "+49" on screen and "49"
                        // from the reply count as equal and the views are left alone; the stored
                        // values are updated either way.
                        String cod = txt_code_country.getText().toString().replace("+", "");
                        resourceImg = iv_flag.getContext().getResources().getIdentifier(nameCountry.toLowerCase(), "drawable", getApplicationContext().getPackageName());
                        helper_functions.set_my_country_iso_code(this, nameCountry);
                        helper_functions.set_my_country_calling_code(this, codeCountry);
                        if (!cod.equalsIgnoreCase(codeCountry)) {
                            iv_flag.setImageResource(resourceImg);
                            txt_code_country.setText("+"+codeCountry);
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
     * Returns the SIM country as TelephonyManager reports it, which can be empty when there is no
     * SIM.
     */
    public String getSimCountryISO() {
        return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
    }
    /**
     * Maps the SIM country to a calling code, e.g. "de" becomes "DE" and then "+49".
     * libphonenumber returns 0 for an unknown region, which yields "+0".
     */
    public String getSimCountryISO_ccode() {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        String simISO = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
            int ccode = phoneNumberUtil.getCountryCodeForRegion(simISO.toUpperCase());
        return "+"+ccode;
    }
    public String getlocallanguage() {

        return Locale.getDefault().getLanguage();
    }
    /**
     * Avoids repeating the maker, e.g. maker "samsung" with model "SM-G991B" gives "Samsung
     * SM-G991B", while a model that starts with the maker name is returned alone.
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
     * Uppercases only the first character and keeps the rest as is; null or empty input gives "".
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
    public String getUuid() {

        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /**
     * Falls back to the device language when no "lang" entry is saved.
     */
    public String get_lang() {

        Context context = getApplicationContext();
        String def_lang = getlocallanguage();
        String lang = def_lang;
        SharedPreferences sharedpreferences = context.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        if (!sharedpreferences.contains("lang")) {

        } else {
            lang = sharedpreferences.getString("lang", def_lang);
        }
        return lang;
    }
    /**
     * progress covers code verification; mLoading covers sending the code and the
     * auto-verification save.
     */
    ProgressDialog progress,mLoading;
    RelativeLayout dv_skip;
    TextView txt_name_country, txt_code_country;
    /**
     * Defaults until a stored or picked country replaces them. The default and the SIM path store
     * the calling code with a "+", and getCodeFromFullNumber stores it without one, which is why
     * the number builders normalize the "+".
     */
    String nameCountry = "US";
    String codeCountry = "+1";
    int resourceImg;
    ImageView iv_flag;
    RelativeLayout rl_country;
    /**
     * Filled from outside this class; set_the_selected_countries reads only its first entry.
     */
    public List<Country> selected_countries = new ArrayList<Country>();
    /**
     * Posts the device, app and phone details to the comm server and returns the raw reply body,
     * or "" when the reply is empty or any exception occurs.
     */
    public String send_sms(String phoneNumber){
        String code = "";
            try {
                URL url = new URL(end_point.end_p_comm_server + "/SenderF/isf");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                // 15 is only the initial capacity; twelve pairs are added, several of them as
                // empty strings.
                List<NameValuePair> params = new ArrayList<NameValuePair>(15);
                String uid = helper_functions.get_current_uid(getApplicationContext());
                params.add(new BasicNameValuePair("usuid",uid));
                params.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
                params.add(new BasicNameValuePair("AppName", getPackageName()));
                params.add(new BasicNameValuePair("platform", "Android"));
                params.add(new BasicNameValuePair("version", GlobalVars.app_version));
                params.add(new BasicNameValuePair("phone", phoneNumber));
                params.add(new BasicNameValuePair("width", ""));
                params.add(new BasicNameValuePair("height", ""));
                params.add(new BasicNameValuePair("colorDepth", ""));
                params.add(new BasicNameValuePair("coord", ""));
                params.add(new BasicNameValuePair("connection", ""));
                params.add(new BasicNameValuePair("AutoCoding", ""));

                // The body is written and the writer closed before getInputStream, which completes
                // the request and gives access to the reply.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer
                        = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(helper_functions.getQuery(params));
                writer.flush();
                writer.close();
                os.close();
                BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
                code = helper_functions.convertInputStreamToString(in);
                if (code == null || code.equalsIgnoreCase("")) {
                    code = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        return code;
        }

    /**
     * Taps within 1500 ms of the last accepted one are dropped, e.g. a second tap 900 ms after the
     * first does nothing.
     */
    public void send_confirmation_code(){
      if (SystemClock.elapsedRealtime() - mLastClickTime < 1500){
          return;
      }
    mLastClickTime = SystemClock.elapsedRealtime();
    str_phoneNumber = phone_number.getText().toString();
            // number is rebuilt before validation, so it changes even when the field turns out to
            // be blank.
            number = codeCountry.concat(str_phoneNumber);
            // Blank means nothing is left after removing spaces and "+", so " + " is rejected and
            // "5551234" goes ahead.
            if (str_phoneNumber.replace(" ", "").replace("+", "").equalsIgnoreCase("")) {
                AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
                alertdialog.setTitle(R.string.str_invalid_phone_numer);
                alertdialog.setCancelable(false);
                alertdialog.setMessage(R.string.str_error_empty_phone);
                alertdialog.setPositiveButton(getString(R.string.str_ok), (dialog, which) -> {
                        }
                );

                alertdialog.setNegativeButton(android.R.string.no, null);

                alertdialog.show();
            } else {
            number_verification_process(number);
        }

    }
    /**
     * Shows mLoading, switches to the code-entry container at once, then requests the code on a
     * worker thread.
     */
    private void number_verification_process(String number) {
        mLoading.show();
        String phoneNumber = number;
        // Gives phoneNumber exactly one leading "+", e.g. "+15551234" and "15551234" both become
        // "+15551234".
        if (number.startsWith("+")) {
            number = number.replace("+", "");
            phoneNumber = number;
        }
            phoneNumber = "+".concat(phoneNumber);
        getResources().getString(R.string.str_vcode_msg).replace("xxx",phoneNumber);
        VerificationContainer.setVisibility(View.GONE);
        VerificationCodeContainer.setVisibility(View.VISIBLE);
        // Copied to a final local because phoneNumber is reassigned above and the lambda needs an
        // effectively final value.
        String finalPhoneNumber = phoneNumber;
        new Thread(() -> {
            try {
                String reply = send_sms(finalPhoneNumber);
                // code is written on the UI thread, the same thread the verify handler reads it
                // on; until this runs, a verify tap compares against the previous code or null.
                runOnUiThread(() -> {
                    mLoading.dismiss();
                    // the server answers with "~"-separated fields, the code being the second one
                    String[] fields = reply.split("~", -1);
                    String code = "";
                    if (fields.length >= 2) {
                        code = fields[1];
                    }
                    this.code = code;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }).start();
    }
    /**
     * Fetches the profile picture on a worker thread, then on the UI thread stores each Live_User
     * field and derives the country from the stored phone. It then dismisses mLoading, which the
     * accept dialog showed, and opens MainActivity.
     */
    public void save_the_fields_locally(Live_User mUser) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String pic_from_server = helper_functions.get_user_profile_pic_from_server(getApplicationContext());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        helper_functions.set_my_phone(getApplicationContext(), mUser.phone);
                        helper_functions.set_my_nickname(getApplicationContext(), mUser.name);
                        helper_functions.set_my_gender(getApplicationContext(), mUser.gender);
                        helper_functions.set_my_email(getApplicationContext(), mUser.email);
                        helper_functions.set_my_address(getApplicationContext(), mUser.address);
                        helper_functions.set_my_fb(getApplicationContext(), mUser.fb_acc);
                        helper_functions.set_my_twitter(getApplicationContext(), mUser.twt_acc);
                        helper_functions.set_my_website(getApplicationContext(), mUser.wbst);
                        helper_functions.set_my_other_mobile(getApplicationContext(), mUser.oth_mobl);
                        helper_functions.set_my_profile_pic(getApplicationContext(), pic_from_server);
                        // Has to follow set_my_phone, because getCodeFromFullNumber reads the
                        // phone that was just stored.
                        getCodeFromFullNumber();
                        mLoading.dismiss();
                        Intent myIntent = new Intent(VerificationActivity.this, MainActivity.class);
                        startActivity(myIntent);
                        finish();
                    }
                });
            }
        }).start();

    }
    /**
     * Tries every region libphonenumber supports. A region is kept only when the stored number is
     * possible there, parses, is valid for that region and contains its country code, e.g.
     * "+4915112345678" matches DE with code 49. If several regions pass, the one iterated last
     * wins, and the calling code is stored without a "+".
     */
    private void getCodeFromFullNumber(){
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String fullNumber = helper_functions.get_my_phone(this);
        String pReg="";
        Set<String> pRegs = phoneUtil.getSupportedRegions();
        Iterator<String> it = pRegs.iterator();
        String pNumber="";
        while (it.hasNext()){
            pReg = it.next();
            try {
                if(phoneUtil.isPossibleNumber(fullNumber,pReg)) {
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(fullNumber, pReg);
                    if(phoneUtil.isValidNumberForRegion(phoneNumber, pReg)) {
                        pNumber = String.valueOf(phoneNumber.getNationalNumber());
                        String pCode = String.valueOf(phoneNumber.getCountryCode());
                        // The country code's digits must appear somewhere in the stored number for
                        // the region to be accepted.
                        if (helper_functions.get_my_phone(this).contains(pCode)) {
                            Log.e("codename"," "+pReg+": "+phoneNumber.getCountryCode()+", "+phoneNumber.getNationalNumber());
                            codeCountry = String.valueOf(phoneNumber.getCountryCode());
                            nameCountry = pReg;
                            helper_functions.set_my_country_calling_code(this,codeCountry);
                            helper_functions.set_my_country_iso_code(this,nameCountry);
                        }
                    }
                }
            } catch (NumberParseException e) {
                // A parse failure for one region is only logged, and the loop moves on to the next
                // region.
                e.printStackTrace();
            }
        }
    }

}
