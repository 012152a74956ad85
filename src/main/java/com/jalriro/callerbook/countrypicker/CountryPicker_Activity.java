/*
 * Builds the country list from the regions libphonenumber supports, sorted by name. Each entry
 * gets its name in the device language, its "+code" and a drawable named after the lowercased
 * region, if one exists. Every edit of the search box rebuilds the shown list from the full list.
 * A tap passes the chosen country to VerificationActivity or MainActivity through their static
 * cur_instance, so that screen must still be alive.
 */
package com.jalriro.callerbook.countrypicker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.jalriro.callerbook.MainActivity;
import com.jalriro.callerbook.R;
import com.jalriro.callerbook.VerificationActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Lists every country that has a calling code; typing narrows the list. A tap hands the country to
 * the screen named by the "ref_source" extra (its selected_countries and
 * set_the_selected_countries) and closes.
 */
public class CountryPicker_Activity extends AppCompatActivity {

    /**
     * The full sorted list; it is not changed after onCreate, so each filter pass starts from all
     * countries.
     */
    List<Country> all_countries = new ArrayList<>();
    ArrayAdapter<Country> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_picker);

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        for (String region : phoneUtil.getSupportedRegions()) {
            // getIdentifier gives 0 when no drawable has that name, and Country keeps 0 as "no
            // flag"; for example, region "GB" looks for drawable "gb".
            int flag = getResources().getIdentifier(region.toLowerCase(), "drawable", getPackageName());
            all_countries.add(new Country(region, new Locale("", region).getDisplayCountry(),
                    "+" + phoneUtil.getCountryCodeForRegion(region), flag));
        }
        // Names are compared as plain strings, so the order follows the names in the device
        // language.
        all_countries.sort(Comparator.comparing(Country::getName));

        // The adapter gets its own copy because afterTextChanged clears and refills it; clearing
        // all_countries instead would lose the countries.
        adapter = new ArrayAdapter<Country>(this, R.layout.country_picker_row, new ArrayList<>(all_countries)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null)
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.country_picker_row, parent, false);
                Country country = getItem(position);
                ((ImageView) convertView.findViewById(R.id.row_icon)).setImageResource(country.getFlag());
                ((TextView) convertView.findViewById(R.id.row_title)).setText(country.getName());
                ((TextView) convertView.findViewById(R.id.row_side_details)).setText(country.getDialCode());
                return convertView;
            }
        };
        ListView listView = findViewById(R.id.country_code_picker_listview);
        listView.setAdapter(adapter);
        // getItem reads from the filtered adapter, so the position refers to the row as shown, not
        // to all_countries.
        listView.setOnItemClickListener((parent, view, position, id) -> pick(adapter.getItem(position)));

        EditText search = findViewById(R.id.country_code_picker_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box yields "", which every name contains, so clearing the search brings
                // back the full list.
                String typed = s.toString().trim().toLowerCase();
                adapter.clear();
                for (Country country : all_countries) {
                    // Names and dial codes match on substrings, the ISO code only exactly. Typing
                    // "44" matches "+44", and would also match a longer code such as "+244".
                    // Typing "g" finds names containing g but no code.
                    if (country.getName().toLowerCase().contains(typed)
                            || country.getCode().toLowerCase().equals(typed)
                            || country.getDialCode().contains(typed))
                        adapter.add(country);
                }
            }
        });
    }

    void pick(Country country) {
        String ref_source = getIntent().getStringExtra("ref_source");
        // Only the exact value "VerificationActivity" goes there; any other value, or none, sends
        // the country to MainActivity.
        if ("VerificationActivity".equals(ref_source)) {
            // The list is cleared first so it holds only this country when the target screen
            // re-reads it.
            VerificationActivity.cur_instance.selected_countries.clear();
            VerificationActivity.cur_instance.selected_countries.add(country);
            VerificationActivity.cur_instance.set_the_selected_countries();
        } else {
            MainActivity.cur_instance.selected_countries.clear();
            MainActivity.cur_instance.selected_countries.add(country);
            MainActivity.cur_instance.set_the_selected_countries();
        }
        finish();
    }
}
