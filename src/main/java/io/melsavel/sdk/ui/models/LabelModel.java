package io.melsavel.sdk.ui.models;

public class LabelModel extends ViewModel {

    private String text  = "";
    /**
     * 0xff000000 is opaque black in ARGB.
     */
    private int    color = 0xff000000;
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
