/*
 * Lets the user pick the app language from the codes in R.array.languages_array. Each code is
 * listed by its name in its own language, and the saved "lang" preference is checked in advance. A
 * tap stores the chosen code in the package-named preferences. Nothing here switches the locale,
 * so the choice takes effect only when the main screen next starts.
 */
package com.jalriro.callerbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalriro.callerbook.helpers.helper_functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The language the app uses: one of R.array.languages_array (language codes), saved as the "lang"
 * preference that get_lang reads; the main screen applies it when it next starts.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        topBarAction();

        String[] codes = getResources().getStringArray(R.array.languages_array);
        List<String> names = new ArrayList<>();
        for (String code : codes) {
            // A Locale built from the code alone names itself in its own language, so "de" would
            // be listed as "Deutsch" rather than in the device language.
            Locale locale = new Locale(code);
            names.add(locale.getDisplayLanguage(locale));
        }
        ListView listView = findViewById(R.id.listVIew);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // If the saved value matches no code, no row is checked; row i matches codes[i] because
        // names was built in the same order.
        String current = helper_functions.get_lang(this);
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(current)) listView.setItemChecked(i, true);
        }
        // position indexes codes directly, since the adapter holds names in the same order; apply
        // writes in the background.
        listView.setOnItemClickListener((parent, view, position, id) ->
                getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit()
                        .putString("lang", codes[position]).apply());
    }

    /**
     * Back closes the screen, the coin button opens CoinsActivity, and
     * MainActivity.fill_my_coins_balance fills the balance text.
     */
    public void topBarAction() {
        ((TextView) findViewById(R.id.topBarTitle)).setText(R.string.settings);
        ((ImageView) findViewById(R.id.topBarAvatar)).setImageResource(R.drawable.settings_white);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        findViewById(R.id.btn_coins).setOnClickListener(v -> startActivity(new Intent(this, CoinsActivity.class)));
        MainActivity.fill_my_coins_balance(this, getApplicationContext(), findViewById(R.id.txt_balance_main));
    }
}
