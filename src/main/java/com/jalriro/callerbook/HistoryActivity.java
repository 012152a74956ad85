/*
 * Lists the history rows stored through MainActivity.db, with buttons that filter to all rows,
 * yesterday, the last week or the last month. startDate and endDate hold the chosen range and
 * btn_filter the chosen button; the filter clicks and swipe-to-refresh both read them, so a
 * refresh repeats the last filter. Each load swaps in a new adapter through InitializeAdapter,
 * which also stops the refresh spinner. Clearing empties this screen's list, MainActivity's own
 * history list and the table.
 */
package com.jalriro.callerbook;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalriro.callerbook.adapter.HistoryAdapter;
import com.jalriro.callerbook.models.History;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class HistoryActivity extends AppCompatActivity {

    HistoryAdapter historyAdapter;
    RecyclerView rv_history, rv_users;
    ArrayList list_of_search_result_item = new ArrayList<>();
    public String is_searching_my_records = "0";
    RelativeLayout rl_clear_history;
    SwipeRefreshLayout swipe_Container_of_lst_global_rooms_list;

    /**
     * The current filter range, passed to getRecentyHistory. onCreate sets it to the last 12
     * months, and the range buttons overwrite it.
     */
    Date endDate,startDate;
    String MONTHS = "months";
    String DAYS = "days";


    /**
     * After buttonClick, btn_filter points at the highlighted button; before any filter click it
     * is null.
     */
    TextView btn_all,btn_yest,btn_week,btn_month,btn_filter;
    int[] btns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        swipe_Container_of_lst_global_rooms_list = findViewById(R.id.swipe_Container_of_lst_global_rooms_list);
        topBarAction();
        rv_history = findViewById(R.id.rv_users);

        // The opening range runs from now minus 12 months to now. Both bounds are exclusive and
        // stored dates parse to midnight, so rows dated exactly 12 months ago are left out.
        endDate = pastDate(0, DAYS);
        startDate = pastDate(-12, MONTHS);
        ArrayList<History> List_recently_history =(ArrayList) MainActivity.db.getRecentyHistory(startDate, endDate);
        InitializeAdapter(List_recently_history);

        rl_clear_history = findViewById(R.id.rl_clear_history);
        rl_clear_history.setOnClickListener(v -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
            builder.setMessage(getResources().getString(R.string.str_confirm_clear_search_history));
            builder.setPositiveButton("YES", (dialog, which) -> {


                // the rows shown now, which a filter may have put in place of List_recently_history
                InitializeAdapter(new ArrayList<>());

                // MainActivity keeps its own history list and adapter, and they are cleared here
                // so that screen matches the emptied table.
                MainActivity.cur_instance.List_recently_history.clear();
                MainActivity.cur_instance.historyAdapter.notifyDataSetChanged();

                MainActivity.db.deleteAll();

                dialog.dismiss();

            });


            builder.setNegativeButton("NO", (dialog, which) -> {
                dialog.dismiss();

            });


            AlertDialog alert = builder.create();
            alert.show();

        });


        // Refreshing reuses the last chosen filter: all rows, or its range. InitializeAdapter stops the spinner.
        swipe_Container_of_lst_global_rooms_list.setOnRefreshListener(() -> {
            swipe_Container_of_lst_global_rooms_list.setRefreshing(true);


            // Before any filter click, btn_filter is null, so this takes the range branch with the
            // opening 12-month range. The identity test works because findViewById returns the
            // same view object each time.
            ArrayList<History> history_list =(ArrayList) (btn_filter == btn_all ? MainActivity.db.getAllHistory() : MainActivity.db.getRecentyHistory(startDate, endDate));
            InitializeAdapter(history_list);

        });
        swipe_Container_of_lst_global_rooms_list.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);






        btns = new int[]{R.id.btn_all,R.id.btn_yest,R.id.btn_week,R.id.btn_month};

        btn_all = findViewById(R.id.btn_all);
        btn_all.setOnClickListener(v -> {
            buttonClick(btn_all.getId());
            ArrayList<History> history_list =(ArrayList) MainActivity.db.getAllHistory();
            InitializeAdapter(history_list);

        });

        btn_yest = findViewById(R.id.btn_yest);
        btn_yest.setOnClickListener(v -> {
            buttonClick(btn_yest.getId());

            // With start and end on the same day, between takes its same-day branch, so only rows
            // dated yesterday match.
            startDate = pastDate(-1, DAYS);
            endDate = pastDate(-1, DAYS);

            ArrayList<History> history_list =(ArrayList) MainActivity.db.getRecentyHistory(startDate, endDate);
            InitializeAdapter(history_list);

        });

        btn_week = findViewById(R.id.btn_week);
        btn_week.setOnClickListener(v -> {
            buttonClick(btn_week.getId());

            // The range is exclusive at both ends, so rows dated seven days ago are left out and
            // today's rows are kept.
            startDate = pastDate(-7, DAYS);
            endDate = pastDate(0, DAYS);

            ArrayList<History> history_list =(ArrayList) MainActivity.db.getRecentyHistory(startDate, endDate);
            InitializeAdapter(history_list);

        });

        btn_month = findViewById(R.id.btn_month);
        btn_month.setOnClickListener(v -> {
            buttonClick(btn_month.getId());

            // A month back from now, counted by Calendar.MONTH rather than a fixed number of days.
            // As with the week filter, rows dated on the starting day fall before start.
            startDate = pastDate(-1, MONTHS);
            endDate = pastDate(0, DAYS);

            ArrayList<History> history_list =(ArrayList) MainActivity.db.getRecentyHistory(startDate, endDate);
            InitializeAdapter(history_list);

        });


        MainActivity.fill_my_coins_balance(HistoryActivity.this,HistoryActivity.this.getApplicationContext(),findViewById(R.id.txt_balance_main));
    }




    public void topBarAction()
    {
        TextView pageTitle = findViewById( R.id.topBarTitle );
        pageTitle.setText(R.string.str_history);

        ImageView pageIcon = findViewById( R.id.topBarAvatar );
        pageIcon.setImageResource(R.drawable.history_white);

        RelativeLayout btn_back = findViewById(R.id.back_button);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        RelativeLayout btn_coins = findViewById(R.id.btn_coins);
        btn_coins.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(HistoryActivity.this, CoinsActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Resets the background and text color of every button except id, then highlights id's button
     * and leaves btn_filter pointing at it. An id not in btns leaves all four plain, with
     * btn_filter at the last entry, btn_month.
     */
    public void buttonClick(int id) {
        for (int i = 0; i < btns.length; i++) {
            if(id!=btns[i]) {
                btn_filter = findViewById(btns[i]);
                btn_filter.setBackgroundResource(0);
                btn_filter.setTextColor(Color.parseColor("#c9c9c9"));
            }
        }
        if(id==R.id.btn_all) {
            btn_filter = findViewById(R.id.btn_all);
            btn_filter.setBackgroundResource(R.drawable.rounded_history_filter_button);
            btn_filter.setTextColor(Color.parseColor("#ffffff"));
        }

        if(id==R.id.btn_yest) {
            btn_filter = findViewById(R.id.btn_yest);
            btn_filter.setBackgroundResource(R.drawable.rounded_history_filter_button);
            btn_filter.setTextColor(Color.parseColor("#ffffff"));
        }
        if(id==R.id.btn_week) {
            btn_filter = findViewById(R.id.btn_week);
            btn_filter.setBackgroundResource(R.drawable.rounded_history_filter_button);
            btn_filter.setTextColor(Color.parseColor("#ffffff"));
        }
        if(id==R.id.btn_month) {
            btn_filter = findViewById(R.id.btn_month);
            btn_filter.setBackgroundResource(R.drawable.rounded_history_filter_button);
            btn_filter.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Builds a fresh adapter and layout manager for each list instead of changing the old
     * adapter's data. It also stops any spinner a swipe started.
     */
    public void InitializeAdapter(ArrayList<History> List_recently_history){
        historyAdapter = new HistoryAdapter(this, this,List_recently_history );

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_history.setLayoutManager(llm);

        rv_history.setAdapter(historyAdapter);
        swipe_Container_of_lst_global_rooms_list.setRefreshing(false);
    }
    /**
     * Shifts the current time by amount days or months, and negative amounts go back. For example,
     * DAYS with -7 gives the same clock time seven days earlier. Any other type returns the
     * current time unchanged.
     */
    private Date pastDate(int amount, String type){
        Calendar cal = Calendar.getInstance();

        if(type.equals(DAYS)){
            cal.add(Calendar.DATE, amount);
        }


        if(type.equals(MONTHS)){
            cal.add(Calendar.MONTH, amount);
        }

        return (cal.getTime());
    }


}
