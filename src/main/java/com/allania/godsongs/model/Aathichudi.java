/*
 * Plain holder of three strings, mainLine, trans and desc. Each is read and written through its
 * own getter and setter with no checks, and all start null.
 */
package com.allania.godsongs.model;

public class Aathichudi {
    private String mainLine;
    private String trans;
    private String desc;

    public String getMainLine() {
        return mainLine;
    }

    public void setMainLine(String mainLine) {
        this.mainLine = mainLine;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
