/*
 * Binds FLModel entries to rows of the list_item layout, reusing inflated rows through a
 * ViewHolder stored as each row's tag. getView fills in the id and the two language texts, then
 * picks a background color from the model's durum string. add and remove change the shared items
 * list and then call notifyDataSetChanged so the list redraws. getCount and getItem read that same
 * list, so changes made to it from elsewhere show up only after a notify.
 */
package com.lantator.englishendonesiatranslator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.models.FLModel;

import java.util.List;

/**
 * Shows FLModel rows in list_item and tints each row by its durum value. The list passed in is
 * kept as items, and it backs both the count and item lookup.
 */
public class FLAdapter extends ArrayAdapter<FLModel> {


    /**
     * Used only to get the LayoutInflater when a new row has to be inflated.
     */
    private Context context;
    List<FLModel> items;

    public FLAdapter(Context context, List<FLModel> objects) {
        super(context, R.layout.list_item, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FLModel getItem(int position) {
        // Positions index straight into items, so they must lie in 0..size-1.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);

            holder = new ViewHolder();

            holder.layout_item = (RelativeLayout) convertView.findViewById(R.id.layout_item);
            holder.tvId = (TextView) convertView.findViewById(R.id.tvId);
            holder.tvFirstLanguage = (TextView) convertView.findViewById(R.id.tvFirstLanguage);
            holder.tvSecondLanguage = (TextView) convertView.findViewById(R.id.tvSecondLanguage);

            // The holder rides on the view's tag, so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FLModel model = getItem(position);
        // Appending "" makes a String; passing the int alone would make setText treat it as a
        // string resource id.
        holder.tvId.setText(model.getId() + "");
        holder.tvFirstLanguage.setText(model.getfirstLan());
        holder.tvSecondLanguage.setText(model.getsecondLan());

        String durum = model.getDurum().toString();

        // Only "3", "2", "1" and "0" set a color; any other durum leaves the background as it was,
        // which on a recycled row is the previous row's color.
        if (durum.equals("3")) {
            holder.layout_item.setBackgroundResource(R.color.blue);
        } else if (durum.equals("2")) {
            holder.layout_item.setBackgroundResource(R.color.gray);
        } else if (durum.equals("1")) {
            holder.layout_item.setBackgroundResource(R.color.yellow);
        } else if (durum.equals("0")) {
            holder.layout_item.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    @Override
    public void add(FLModel object) {
        items.add(object);
        super.notifyDataSetChanged();
    }

    @Override
    public void remove(FLModel object) {
        items.remove(object);
        super.notifyDataSetChanged();
    }

    private class ViewHolder {
        RelativeLayout layout_item;
        TextView tvId;
        TextView tvFirstLanguage;
        TextView tvSecondLanguage;
    }

}
