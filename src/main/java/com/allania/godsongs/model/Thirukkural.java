/*
 * Plain holder for one row that ThirukkuralAdapter binds: the strings line1, line2 and desc, and
 * the int number. Each has a getter and setter with no checks.
 */
package com.allania.godsongs.model;

public class Thirukkural {
    private String line1;
    private String line2;
    private String desc;
    /**
     * Starts at 0 until set; the adapter shows it as text.
     */
    private int number;

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
