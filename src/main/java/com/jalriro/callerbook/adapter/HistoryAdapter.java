/*
 * Shows a list of History entries in a RecyclerView, one row per entry with its value and date
 * text, inflated from the hitory_item layout. The list passed to the constructor is read directly
 * on each bind and count, so changes to it appear once the adapter is notified. Tapping a row's
 * value area hands the text shown in that row to MainActivity.cur_instance.do_search_for_me.
 */
package com.jalriro.callerbook.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriro.callerbook.MainActivity;
import com.jalriro.callerbook.R;
import com.jalriro.callerbook.models.History;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    private List<History> list_history;
    Context context;
    Activity activity;


    /**
     * Looks up the row's views once per inflated row, so binding only sets text, splitter
     * visibility and the click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView value, date;
        public RelativeLayout rv_txt_value;

        View item_splitter;
        public MyViewHolder(View view) {
            super(view);


            value = view.findViewById(R.id.txt_value);
            date = view.findViewById(R.id.txt_date);

            rv_txt_value = view.findViewById(R.id.rv_txt_value);


            item_splitter =view.findViewById(R.id.item_splitter);





        }
    }


    public HistoryAdapter(Context context, Activity activity, List<History> list_history) {

        this.list_history = list_history;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hitory_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.MyViewHolder holder, int position) {

        // The last row has no splitter below it
        if(position + 1 == list_history.size()){
            holder.item_splitter.setVisibility(View.GONE);
        } else {
            holder.item_splitter.setVisibility(View.VISIBLE);
        }

        History history = list_history.get(position);

        holder.value.setText(history.getValue());
        holder.date.setText(history.getDate());
        // The adapter-wide field holds the value of whichever row was bound most recently, while
        // the row's tag keeps the value for that row.
        value = history.getValue();
        holder.itemView.setTag(value);



            // The listener reads the text at click time instead of capturing the History object,
            // so a recycled holder searches for whatever it currently shows. It is replaced on
            // every bind.
            holder.rv_txt_value.setOnClickListener(view ->
                    MainActivity.cur_instance.do_search_for_me(holder.value.getText().toString()));




    }

    @Override
    public int getItemCount() {
        return list_history.size();
    }

    String value;




}
