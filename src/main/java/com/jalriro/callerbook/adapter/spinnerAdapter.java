package com.jalriro.callerbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalriro.callerbook.R;
import com.jalriro.callerbook.models.Gender;

import java.util.List;

/**
 * Gender choices with icon and coloured name. The last item is the header ("select gender"): it
 * is left out of getCount(), so the drop-down never lists it, while setSelection(getCount()) still
 * shows it as the closed spinner's value.
 */
public class spinnerAdapter extends ArrayAdapter<Gender> {
    private final int resource;

    public spinnerAdapter(Context context, int resource, List<Gender> genders) {
        super(context, resource, genders);
        this.resource = resource;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Gender gender = getItem(position);
        ((ImageView) convertView.findViewById(R.id.spinner_image)).setImageResource(gender.getImage());
        TextView name = convertView.findViewById(R.id.spinner_text_view);
        name.setText(gender.getName());
        name.setTextColor(gender.getColor());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
