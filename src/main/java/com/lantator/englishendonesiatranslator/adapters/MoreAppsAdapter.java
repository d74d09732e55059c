/*
 * Fills more_apps_row_item rows with an app's title, description, rating figures, install count
 * and banner. When a row's store button is pressed, the app's URL is forwarded to a
 * MoreAppsButtonListener. A row supplied as convertView is reused, but its child views are looked
 * up again on every bind. The listener is optional and is read at click time, so it can be set
 * after the rows exist.
 */
package com.lantator.englishendonesiatranslator.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.models.MoreAppsModel;

import java.util.List;

public class MoreAppsAdapter extends ArrayAdapter<MoreAppsModel> {

    MoreAppsButtonListener moreAppsListener;
    private List<MoreAppsModel> list;
    private SparseBooleanArray mSelectedItemsIds;

    public void setMoreAppsButtonListener(MoreAppsButtonListener moreAppsListener) {
        this.moreAppsListener = moreAppsListener;
    }

    public MoreAppsAdapter(Context context, int resource, List<MoreAppsModel> objects) {
        super(context, resource, objects);
        this.list = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView must be a LinearLayout, since the inflated layout's root is cast
        // to one.
        LinearLayout row = (LinearLayout) convertView;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = (LinearLayout) inflater.inflate(R.layout.more_apps_row_item, null);
        }

        TextView tvAppTitle = (TextView) row.findViewById(R.id.tvAppTitle);
        TextView tvAppsDescription = (TextView) row.findViewById(R.id.tvAppsDescription);
        TextView tvAppsRateCount = (TextView) row.findViewById(R.id.tvAppsRateCount);
        TextView tvApssInstallRate = (TextView) row.findViewById(R.id.tvApssInstallRate);
        TextView tvInstallAppsCount = (TextView) row.findViewById(R.id.tvInstallAppsCount);
        ImageView ivAppsBanner = (ImageView) row.findViewById(R.id.ivAppsBanner);
        Button btnGoPlayStore = (Button) row.findViewById(R.id.btnGoPlayStore);


        // Each value gets "" appended so setText receives a String; a null field shows as the text
        // "null".
        tvAppTitle.setText(getItem(position).getTitle() + "");

        tvAppsDescription.setText(getItem(position).getDescription() + "");

        tvAppsRateCount.setText(getItem(position).getAppRateCount() + "");

        // The install count is shown with the fixed suffix " Bin" added.
        tvInstallAppsCount.setText(getItem(position).getAppCount() + " Bin");

        tvApssInstallRate.setText(getItem(position).getAppRate() + "");

        // The URL is read once per bind and captured by the listener, so the button opens the URL
        // of the item this row currently shows.
        final String appUrl = getItem(position).getAppUrl();

        // getPhotoUrl supplies a drawable resource id, because that is what setImageResource
        // takes.
        ivAppsBanner.setImageResource(getItem(position).getPhotoUrl());

        btnGoPlayStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreAppsListener != null) {
                    moreAppsListener.onButtonClickListenerCompare(appUrl);
                }
            }
        });

        return row;
    }

    public interface MoreAppsButtonListener {
        void onButtonClickListenerCompare(String appUrl);
    }
}
