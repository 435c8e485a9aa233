/*
 * Plain holder of two ints, colorBg and starImage, and the starName string. Each has a getter and
 * setter with no checks; the ints start at 0 and the name at null.
 */
package com.allania.godsongs.model;

public class Star {
    private int colorBg;
    private int starImage;
    private String starName;

    public int getColorBg() {
        return colorBg;
    }

    public void setColorBg(int colorBg) {
        this.colorBg = colorBg;
    }

    public int getStarImage() {
        return starImage;
    }

    public void setStarImage(int starImage) {
        this.starImage = starImage;
    }

    public String getStarName() {
        return starName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }
}
