/*
 * Lists search results in a RecyclerView followed by one trailing footer row that asks
 * SearchResult.cur_instance to load more records. getItemCount reports one more than the list size
 * and getItemViewType marks the position equal to the list size as the footer, and
 * onCreateViewHolder and onBindViewHolder branch on that item-or-footer split. Each item row shows
 * name, phone, a flag drawable looked up from the country code and an avatar loaded with Glide.
 * Whether a row offers favourite, search, call and profile actions or edit and delete actions
 * depends on itm_canEdit. The list is held by reference and read on every bind.
 */
package com.jalriro.callerbook.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jalriro.callerbook.ImageViewerActivity;
import com.jalriro.callerbook.MainActivity;
import com.jalriro.callerbook.R;
import com.jalriro.callerbook.SearchResult;
import com.jalriro.callerbook.UserProfile;
import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.DBHandler;
import com.jalriro.callerbook.models.search_result_item;
import com.jalriro.callerbook.record_editor;
import com.jalriro.callerbook.ui_extensions.CircularImageView;

import java.util.ArrayList;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns only TYPE_ITEM and TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 2, TYPE_FOOTER = 1, TYPE_HEADER = 0;

    Context context;
    Activity activity;
    Fragment fragment;
    /**
     * Held as fields so the footer bind can pick a visibility with one conditional expression.
     */
    int gone = View.GONE, visible = View.VISIBLE;

    /**
     * Only the five-argument constructor can turn this off. It is read when a footer is bound.
     */
    boolean footer = true;


    /**
     * Created in each constructor from the context passed in.
     */
    DBHandler db;


    private ArrayList<search_result_item> users_list;

    /**
     * Example: with three results, positions 0 to 2 are items and position 3 is the footer. With
     * an empty list, position 0 is the footer and the only row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == users_list.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }


    /**
     * Holds the load-more view of the single footer row.
     */
    private class Footer_View_Holder extends RecyclerView.ViewHolder {
        RelativeLayout dv_load_more;

        Footer_View_Holder(View view) {
            super(view);
            dv_load_more = view.findViewById(R.id.dv_load_more);
        }
    }


    /**
     * Holds both action sets: action_container for rows whose itm_canEdit is "0" and my_container
     * for the others. Bind shows one set and hides the other.
     */
    public class Item_View_Holder extends RecyclerView.ViewHolder {


        LinearLayout action_container, my_container;

        TextView lbl_res_name;
        TextView lbl_rec_phone;

        RelativeLayout edit_me, delete_me;

        CircularImageView iv_rec_user_profile_pic;
        RelativeLayout dv_user_info;
        ImageView iv_flag;
        RelativeLayout rl_call;
        RelativeLayout rl_user_name;

        ImageView fav_img;
        RelativeLayout item_fav;
        RelativeLayout dv_rec_phone;


        ImageView img_more_info;
        RelativeLayout rv_more_info;


        Item_View_Holder(View view) {
            super(view);
            action_container = view.findViewById(R.id.action_container);
            my_container = view.findViewById(R.id.my_container);

            edit_me = view.findViewById(R.id.edit_me);
            delete_me = view.findViewById(R.id.delete_me);

            lbl_res_name = view.findViewById(R.id.user_name);
            lbl_rec_phone = view.findViewById(R.id.user_number);
            iv_rec_user_profile_pic = view.findViewById(R.id.user_pic);
            dv_user_info = view.findViewById(R.id.dv_profile_pic_container);
            iv_flag = view.findViewById(R.id.iv_flag);
            rl_call = view.findViewById(R.id.rl_call);
            rl_user_name = view.findViewById(R.id.rl_user_name);

            fav_img = view.findViewById(R.id.fav_img);
            img_more_info = view.findViewById(R.id.img_more_info);
            rv_more_info = view.findViewById(R.id.rv_more_info);

            item_fav = view.findViewById(R.id.item_fav);
            dv_rec_phone = view.findViewById(R.id.dv_rec_phone);


        }
    }


    /**
     * Leaves footer at its default true, so the load-more view shows whenever the list is
     * non-empty.
     */
    public UsersAdapter(Context context, Activity activity, ArrayList<search_result_item> users_list, Fragment fragment) {
        db = new DBHandler(context);
        this.users_list = users_list;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

    }

    /**
     * Passing false keeps the footer row in the count but hides its load-more view. Example: with
     * footer true and three results it is visible; with footer false it is gone whatever the list
     * size.
     */
    public UsersAdapter(Context context, Activity activity, ArrayList<search_result_item> users_list, Fragment fragment, boolean footer) {
        db = new DBHandler(context);
        this.users_list = users_list;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.footer = footer;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Item rows use recent_search and the footer uses result_footer.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recent_search, parent, false);
            return new Item_View_Holder(view);
        } else if (viewType == TYPE_FOOTER) {
            View footer_view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.result_footer, parent, false);
            return new Footer_View_Holder(footer_view);
        }
        return null;
    }

    private static final int REQUEST_PHONE_CALL = 1;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof Item_View_Holder) {
            Item_View_Holder itemHolder = (Item_View_Holder) holder;
            // Logic for Item View Holder

            search_result_item user = users_list.get(position);
            itemHolder.lbl_res_name.setText(user.itm_name);
            itemHolder.lbl_rec_phone.setText(user.itm_phone);

            // The country code is lowercased and looked up as a drawable name in this app's
            // package, so "US" becomes "us". getIdentifier returns 0 when no such drawable exists.
            // itm_country must not be null, because toLowerCase is called on it.
            int resId = context.getResources().getIdentifier(user.itm_country.toLowerCase(), "drawable", context.getPackageName());
            itemHolder.iv_flag.setImageResource(resId);


            // If the avatar fails to load, Glide shows the profile drawable instead. centerCrop
            // fills the circular view.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.profile)
                    .centerCrop()
                    .priority(Priority.HIGH);
            Glide.with(context)
                    .asBitmap()
                    .load(user.itm_avatar)
                    .apply(options)
                    .into(itemHolder.iv_rec_user_profile_pic);

            // Listeners are set on every bind because holders are reused. This replaces the
            // listeners left over from the row's previous item.
            itemHolder.iv_rec_user_profile_pic.setOnClickListener(v ->
                                                                              ImageViewerActivity.start(activity, user.itm_avatar, itemHolder.iv_rec_user_profile_pic));

            itemHolder.rl_user_name.setOnClickListener(v ->
                                                                MainActivity.cur_instance.do_search_for_me(user.itm_name));

            // The star reflects the item's current itm_is_fav, which the favourite toggle below
            // also updates.
            if (user.itm_is_fav) {
                itemHolder.fav_img.setImageResource(R.drawable.starfilled);
            } else {
                itemHolder.fav_img.setImageResource(R.drawable.starunfilled);
            }

            // Only the exact string "0" selects the favourite, search, call and profile layout.
            // Any other value shows the edit and delete controls. itm_canEdit must not be null.
            if (user.itm_canEdit.equals("0")) {
                itemHolder.action_container.setVisibility(View.VISIBLE);
                itemHolder.my_container.setVisibility(View.GONE);

                // The toggle flips itm_is_fav on the shared item object before calling set_fav
                // with "r" or "a". A later rebind of this position therefore shows the new star
                // without reloading. The work runs through MainActivity's runOnUiThread, and any
                // exception is logged rather than thrown.
                itemHolder.item_fav.setOnClickListener(v -> {
                    MainActivity.cur_instance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // "r" removes from favourites, "a" adds
                                String act;
                                if (user.itm_is_fav) {
                                    user.itm_is_fav = false;
                                    itemHolder.fav_img.setImageResource(R.drawable.starunfilled);
                                    act = "r";
                                } else {
                                    itemHolder.fav_img.setImageResource(R.drawable.starfilled);
                                    user.itm_is_fav = true;
                                    act = "a";
                                }

                                helper_functions.set_fav(user.itm_uid, act, context);
                            } catch (Exception ex) {
                                Log.e("Fav Exception", ex.getMessage());
                            }
                        }
                    });
                });

                // Tapping the phone number starts a new search for that number, the same way a
                // name tap searches for the name.
                itemHolder.dv_rec_phone.setOnClickListener(v -> {
                    MainActivity.cur_instance.do_search_for_me(user.itm_phone);
                });


                // Dialing is handed to MainActivity.cur_instance with the row's phone number.
                itemHolder.rl_call.setOnClickListener(v -> {

                    MainActivity.cur_instance.call_action(user.itm_phone);
                });

                // The whole item is passed under the "Contact" key with putSerializable, so
                // search_result_item must be Serializable for this to compile.
                itemHolder.rv_more_info.setOnClickListener(v -> {

                    Intent intent = new Intent(context, UserProfile.class);

                    Bundle b = new Bundle();
                    b.putSerializable("Contact", user);
                    intent.putExtras(b);

                    activity.startActivity(intent);
                });


            } else {
                itemHolder.action_container.setVisibility(View.GONE);
                itemHolder.my_container.setVisibility(View.VISIBLE);


                // Edit and delete both open record_editor with the same name, record id and
                // getAmnt_t_unlk extras. Only the "act" extra, "edt" or "del", tells the editor
                // which one to perform.
                itemHolder.edit_me.setOnClickListener(v -> {
                    Intent intent = new Intent(context, record_editor.class);
                    intent.putExtra("str_old_name", user.itm_name);
                    intent.putExtra("rec_id", user.itm_autocoding);
                    intent.putExtra("getAmnt_t_unlk", user.amnt_t_unlk);
                    intent.putExtra("act", "edt");
                    activity.startActivity(intent);
                });


                itemHolder.delete_me.setOnClickListener(v -> {

                    Intent intent = new Intent(context, record_editor.class);
                    intent.putExtra("str_old_name", user.itm_name);
                    intent.putExtra("rec_id", user.itm_autocoding);
                    intent.putExtra("getAmnt_t_unlk", user.amnt_t_unlk);
                    intent.putExtra("act", "del");
                    activity.startActivity(intent);
                });

            }
        } else if (holder instanceof Footer_View_Holder) {
            // Logic for FooterView Holder

            Footer_View_Holder footer_holder = (Footer_View_Holder) holder;
            // Decided on every bind, so a reused footer follows the list as it is now.
            footer_holder.dv_load_more.setVisibility(!footer || users_list.size() == 0 ? gone : visible);

            // Loading more goes through SearchResult.cur_instance, so it depends on that screen's
            // current instance, not on the fragment or activity given to this adapter.
            footer_holder.dv_load_more.setOnClickListener(v -> {

                SearchResult.cur_instance.load_more_records();


            });

        }
    }


    /**
     * The footer is counted even when the list is empty, so the view always has at least one row.
     */
    @Override
    public int getItemCount() {
        // One extra row for the footer
        return users_list.size() + 1;
    }


}
