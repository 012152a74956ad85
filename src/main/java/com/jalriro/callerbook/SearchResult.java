package com.jalriro.callerbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalriro.callerbook.adapter.UsersAdapter;

/**
 * Results of a search ("searchTerms", the text of the main search box) or of the user's own
 * records ("myRecords"). The query runs through MainActivity.cur_instance.send_search_query off the
 * main thread and fills its list_of_search_result_item, which this screen shows; the footer's load
 * more appends the next page.
 */
public class SearchResult extends AppCompatActivity {

    public static SearchResult cur_instance;
    RecyclerView rv_search_users;
    TextView txt_no_search;
    UsersAdapter users_Adapter;
    String is_my_records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        cur_instance = this;

        boolean myRecords = getIntent().getBooleanExtra("myRecords", false);
        is_my_records = myRecords ? "1" : "0";
        MainActivity.cur_instance.ISMyRecords = myRecords;

        topBarAction(myRecords ? getString(R.string.str_my_records) : getIntent().getStringExtra("searchTerms"));

        txt_no_search = findViewById(R.id.txt_no_search);
        rv_search_users = findViewById(R.id.rv_search_users);
        rv_search_users.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        run_query();
    }

    /** Runs the query and shows its rows; record_editor runs it again once one of the rows changed. */
    public void run_query() {
        // The worker empties and refills the shared list, so the screen lets go of the adapter that
        // shows it until the reply is in.
        rv_search_users.setAdapter(null);
        new Thread(() -> {
            MainActivity.cur_instance.send_search_query(is_my_records, false, false);
            runOnUiThread(() -> {
                if (isDestroyed()) return;
                users_Adapter = new UsersAdapter(this, this, MainActivity.cur_instance.list_of_search_result_item, null);
                rv_search_users.setAdapter(users_Adapter);
                txt_no_search.setVisibility(MainActivity.cur_instance.list_of_search_result_item.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    public void load_more_records() {
        new Thread(() -> {
            MainActivity.cur_instance.send_search_query(is_my_records, false, true);
            runOnUiThread(() -> users_Adapter.notifyDataSetChanged());
        }).start();
    }

    public void topBarAction(String title) {
        ((TextView) findViewById(R.id.topBarTitle)).setText(title);
        ((ImageView) findViewById(R.id.topBarAvatar)).setImageResource(R.drawable.ic_search);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        findViewById(R.id.btn_coins).setOnClickListener(v -> startActivity(new Intent(this, CoinsActivity.class)));
        MainActivity.fill_my_coins_balance(this, getApplicationContext(), findViewById(R.id.txt_balance_main));
    }
}
