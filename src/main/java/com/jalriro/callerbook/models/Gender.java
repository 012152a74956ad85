package com.jalriro.callerbook.models;

/**
 * One choice of the gender spinner: its name, icon and text colour.
 */
public class Gender {
    private String name;
    private int image;
    private int color;

    public void setData(String name, int image, int color) {
        this.name = name;
        this.image = image;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getColor() {
        return color;
    }
}
