package com.cyreno.makeup.adapters;

/**
 * One remedy row: its title and the drawable resource id of its picture.
 */
public class ModelSub {
    private String title;
    private int image;

    public ModelSub(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
