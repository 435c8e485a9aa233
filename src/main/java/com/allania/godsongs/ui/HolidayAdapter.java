/*
 * RecyclerView adapter that turns each Holiday into a row. The holiday's day number is added to 1
 * January 2021, the result is formatted by CalendarUtils.calendarFormat, and the name fills the
 * second text view. The list is kept by reference, so the owner must notify the adapter after
 * changing it.
 */
package com.allania.godsongs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.R;
import com.allania.godsongs.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * One row per Holiday: its 2021 date, from its day number, and its name.
 */
public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.ViewHolder> {
    private ArrayList<Holiday> listdata;

    public HolidayAdapter(ArrayList<Holiday> listdata) {
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Holiday myListData = listdata.get(position);
        // A fresh date is built on each bind, so a recycled row never carries an old one. For
        // example, day 0 gives 1 January and day 13 gives 14 January. Day 365 gives 1 January
        // 2022, because add carries over into the year.
        Calendar date = new GregorianCalendar(2021, Calendar.JANUARY, 1);
        date.add(Calendar.DAY_OF_YEAR, myListData.getHolidayNo());
        holder.txtDate.setText(CalendarUtils.calendarFormat(date));
        holder.txtName.setText(myListData.getHolidayName());
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Finds the two row views once, when the row is created, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDate;
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txtDate = itemView.findViewById(R.id.txtDate);
            this.txtName = itemView.findViewById(R.id.txtName);
        }
    }
}
