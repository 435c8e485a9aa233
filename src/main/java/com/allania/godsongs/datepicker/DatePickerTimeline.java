package com.allania.godsongs.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allania.godsongs.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A horizontal strip of days around the active date, one tile a day with its weekday and day of
 * month. Tapping a tile makes it the active date and tells the listener.
 */
public class DatePickerTimeline extends HorizontalScrollView {
    /** Days shown before and after the active date. */
    static final int SPAN = 7;
    /**
     * A HorizontalScrollView takes a single child, so the tiles go into this strip.
     */
    private final LinearLayout strip;
    private OnDateSelectedListener listener;

    public DatePickerTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the days around the given date, that date marked. */
    public void setActiveDate(Calendar date) {
        // Rebuilt from scratch on each call: 2 * SPAN + 1 = 15 tiles, with the active date in the
        // middle.
        strip.removeAllViews();
        for (int i = -SPAN; i <= SPAN; i++) {
            // One clone per tile, so add() leaves the caller's date alone and each click handler
            // keeps its own day.
            final Calendar day = (Calendar) date.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            TextView tile = new TextView(getContext());
            tile.setGravity(Gravity.CENTER);
            tile.setPadding(16, 8, 16, 8);
            // English short weekday above the day of the month, e.g. Fri over 1.
            tile.setText(day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH) + "\n" + day.get(Calendar.DAY_OF_MONTH));
            tile.setTextColor(i == 0 ? Color.WHITE : Color.BLACK);
            tile.setBackgroundColor(i == 0 ? ContextCompat.getColor(getContext(), R.color.colorPrimaryDark) : Color.TRANSPARENT);
            tile.setSelected(i == 0);
            tile.setOnClickListener(v -> {
                // The strip is rebuilt around the tapped day before the listener hears of it. With
                // no listener, the tap only moves the strip.
                setActiveDate(day);
                if (listener != null)
                    listener.onDateSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                            day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.DAY_OF_WEEK));
            });
            strip.addView(tile);
        }
    }
}
