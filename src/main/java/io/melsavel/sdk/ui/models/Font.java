/*
 * Turns a stored family name and style into an Android Typeface, falling back to sans serif for
 * unrecognized families.
 */
package io.melsavel.sdk.ui.models;

import android.graphics.Typeface;

import java.io.Serializable;

public class Font implements Serializable {

    private String family = "SANS_SERIF";
    private int style = Typeface.NORMAL;

    public Typeface getTypeface(){

        Typeface tf = Typeface.SANS_SERIF;

        // Matching ignores case, so "Serif" and "SERIF" both pick SERIF; any other name, including
        // the default "SANS_SERIF", keeps sans serif.
        if(family.toLowerCase().equals("serif"))
            tf = Typeface.SERIF;
        else if(family.toLowerCase().equals("monospace"))
            tf = Typeface.MONOSPACE;

        return Typeface.create(tf, getStyle());
    }

    public int getStyle() {
        return style;
    }

}
