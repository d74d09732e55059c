/*
 * Binds SLModel entries to rows of list_item and caches each row's child views in a ViewHolder
 * kept on the view's tag. Each bind writes the id and both language strings, then colors the row
 * from the durum value. add and remove edit the shared items list directly and call
 * notifyDataSetChanged to redraw. Count and lookup read that list too, so outside changes to it
 * appear only once a notify happens.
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
import com.lantator.englishendonesiatranslator.models.SLModel;

import java.util.List;

/**
 * Shows SLModel rows in the same list_item layout and tints each by its durum value. The list
 * passed in is kept as items, and it backs the count and item lookup.
 */
public class SLAdapter extends ArrayAdapter<SLModel> {


    /**
     * Kept only so getView can get a LayoutInflater for new rows.
     */
    private Context context;
    List<SLModel> items;

    public SLAdapter(Context context, List<SLModel> objects) {
        super(context, R.layout.list_item, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SLModel getItem(int position) {
        // Positions index straight into items, so they must lie in 0..size-1.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row returns id 0, so ids carry no identity.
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

            // The holder is stored on the tag so later binds of this view reuse the looked-up
            // children.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SLModel model = getItem(position);
        // The "" concatenation turns the id into a String; a bare int would be read by setText as
        // a string resource id.
        holder.tvId.setText(model.getId() + "");
        holder.tvFirstLanguage.setText(model.getfirstLan());
        holder.tvSecondLanguage.setText(model.getsecondLan());

        String durum = model.getDurum().toString();

        // Only the four values "3" to "0" pick a color; anything else keeps the existing
        // background, which a recycled row carries over from its last item.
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
    public void add(SLModel object) {
        items.add(object);
        super.notifyDataSetChanged();
    }

    @Override
    public void remove(SLModel object) {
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
