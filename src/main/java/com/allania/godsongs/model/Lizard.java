/*
 * Plain holder of three strings, paagam, left and right. Each is set and read through its own
 * accessor pair with no checks, and all start null until set.
 */
package com.allania.godsongs.model;

public class Lizard {
    private String paagam;
    private String left;
    private String right;

    public String getPaagam() {
        return paagam;
    }

    public void setPaagam(String paagam) {
        this.paagam = paagam;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
