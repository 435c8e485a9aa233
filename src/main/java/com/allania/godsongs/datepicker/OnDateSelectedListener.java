package com.allania.godsongs.datepicker;

/**
 * Told of a tap on a day of the DatePickerTimeline. The month is 0-based, as Calendar counts it,
 * and the last number is the day of the week (Calendar.DAY_OF_WEEK).
 */
public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day, int dayOfWeek);

    /**
     * DatePickerTimeline calls only onDateSelected; implementers must still define this.
     */
    void onDisabledDateSelected(int year, int month, int day, int dayOfWeek, boolean isDisabled);
}
