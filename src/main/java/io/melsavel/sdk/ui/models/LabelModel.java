package io.melsavel.sdk.ui.models;

import android.graphics.Color;

/**
 * Describes a text label: text defaults to empty, color to black, and font to a default Font, on
 * top of inherited ViewModel settings.
 */
public class LabelModel extends ViewModel {

    private String text  = "";
    private int    color = Color.BLACK;
    private Font  font  = new Font();

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public Font getFont() {
        return font;
    }

}
