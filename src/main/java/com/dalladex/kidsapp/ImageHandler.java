/*
 * Holds the picture array and the shown position for one ImageSwitcher: a caller sets the array,
 * reports index changes through setCurrentImageIndex and calls loadFirst to put the picture at
 * that index on screen.
 */
package com.dalladex.kidsapp;

import android.app.Activity;
import android.widget.ImageSwitcher;

/**
 * Keeps the drawable array of a sound screen and the index of the picture on screen. The
 * activities change the picture themselves on back/next and then report the new index here.
 */
public class ImageHandler {
    private final ImageSwitcher imageSwitcher;
    /**
     * Empty until setImageLibrary, so loadFirst before it throws ArrayIndexOutOfBoundsException.
     */
    private int[] imageLibrary = new int[0];
    private int currentIndex = 0;

    public ImageHandler(Activity activity, ImageSwitcher imageSwitcher) {
        this.imageSwitcher = imageSwitcher;
    }

    public void setImageLibrary(int[] imageLibrary) {
        this.imageLibrary = imageLibrary;
    }

    /**
     * Puts the picture at the current index into the switcher.
     */
    public void loadFirst() {
        imageSwitcher.setImageResource(imageLibrary[currentIndex]);
    }

    /**
     * Not checked against the array length; an out-of-range index only fails when loadFirst reads
     * the array.
     */
    public void setCurrentImageIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
