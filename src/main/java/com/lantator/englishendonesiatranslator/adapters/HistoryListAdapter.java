/*
 * Fills history_item rows with a HistoryModel's source text, its result and a relative age taken
 * from its stored date string. A tapped row's data is passed to a registered
 * HistoryButtonListener. The rows themselves report as disabled, so taps are caught only by the
 * click listener on the lyHistoryItem layout inside each row. timeAgo parses the date with a fixed
 * pattern and hands the epoch millis to getTimeAgo, which turns the age into a short label. The
 * listener is optional, and without one taps do nothing.
 */
package com.lantator.englishendonesiatranslator.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.models.HistoryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends ArrayAdapter<HistoryModel> {

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * This is the same list object given to the base adapter, so edits to it are what getItem
     * returns.
     */
    public List<HistoryModel> list;
    public SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
    HistoryButtonListener historyButtonListener;

    public void setHistoryButtonListener(HistoryButtonListener historyButtonListener) {
        this.historyButtonListener = historyButtonListener;
    }

    public HistoryListAdapter(Context context, int resource, List<HistoryModel> objects) {
        super(context, resource, objects);
        this.list = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout row = (RelativeLayout) convertView;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = (RelativeLayout) inflater.inflate(R.layout.history_item, null);
        }

        TextView tvHistoryText = (TextView) row.findViewById(R.id.tvHistoryText);
        TextView tvHistoryResult = (TextView) row.findViewById(R.id.tvHistoryResult);
        TextView tvHistoryDate = (TextView) row.findViewById(R.id.tvHistoryDate);
        LinearLayout item = (LinearLayout) row.findViewById(R.id.lyHistoryItem);

        tvHistoryText.setText(getItem(position).getText().toString());

        tvHistoryResult.setText(getItem(position).getResult().toString());

        tvHistoryDate.setText(timeAgo(getItem(position).getDate()));

        // The click listener captures a fresh copy of this row's fields, so a tap reports the item
        // the row was last bound to even after the view has been recycled.
        final HistoryModel historyModel = new HistoryModel();
        historyModel.setResult(getItem(position).getResult().toString());
        historyModel.setText(getItem(position).getText().toString());
        historyModel.setDate(getItem(position).getDate().toString());
        historyModel.setLang(getItem(position).getLang());
        historyModel.setFavorite(getItem(position).getFavorite());
        historyModel.setId(getItem(position).getId());

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (historyButtonListener != null) {
                    historyButtonListener.onButtonClickHistory(historyModel);
                }
            }
        });

        return row;
    }

    public String timeAgo(String date) {

        // The parse uses the default locale and time zone, so the resulting millis depend on
        // device settings.
        String inputPattern = "dd.MM.yyyy hh:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(inputPattern);

        Date dat = null;
        try {
            dat = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getTimeAgo(dat.getTime());
    }


    public static String getTimeAgo(long time) {
        // Values under 10^12 are read as seconds: 1,700,000,000 becomes 1,700,000,000,000 ms,
        // while real millisecond stamps are already above that bound.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        // A time in the future or not above zero gives null instead of a label.
        if (time > now || time <= 0) {
            return null;
        }

        // Under a minute, under two minutes and 50 to 90 minutes each give a fixed label. From 2
        // to 50 minutes the result is whole minutes, so 30 minutes gives "30 min". Up to 24 hours
        // it is whole hours, so 3.5 hours gives "3 Hour". From 24 to 48 hours there is a fixed
        // label, and past that it is whole days, so 100 hours gives "4 day".
        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return "5 sec";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "1 min";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " min";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "1 sa";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " Hour";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "D\u00fcn";
        } else {
            return diff / DAY_MILLIS + " day";
        }
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    public interface HistoryButtonListener {
        void onButtonClickHistory(HistoryModel item);
    }
}
