package com.allania.godsongs.ui;

/**
 * One festival or holiday: its 0-based day of 2021 and its name.
 */
public class Holiday {
    /**
     * 0 is 1 January 2021; HolidayAdapter adds this number to that date.
     */
    private int holidayNo;
    private String holidayName;

    public int getHolidayNo() {
        return holidayNo;
    }

    public void setHolidayNo(int holidayNo) {
        this.holidayNo = holidayNo;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }
}
