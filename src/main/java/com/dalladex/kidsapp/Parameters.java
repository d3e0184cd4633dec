/*
 * Applies one typeface through a view tree by recursion.
 */
package com.dalladex.kidsapp;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Parameters {

    /**
     * Sets the font on every TextView (buttons included) in the whole tree under root.
     */
    public static void setAppFont(ViewGroup root, Typeface font) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // TextView is tested first, so buttons get the font; the root itself is never styled,
            // only its descendants.
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(font);
            } else if (child instanceof ViewGroup) {
                setAppFont((ViewGroup) child, font);
            }
        }
    }
}
