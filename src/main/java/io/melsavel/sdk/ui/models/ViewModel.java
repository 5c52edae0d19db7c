/*
 * Holds base display settings inherited by the label and button models: width starts at -1, scale
 * at 1 and clickable at false.
 */
package io.melsavel.sdk.ui.models;

import java.io.Serializable;

/**
 * Display information related to ui component
 */
public class ViewModel implements Serializable {

    private int width  = -1;
    private float scale = 1;

    private boolean clickable = false;

    public int getWidth() {
        return width;
    }

    public float getScale() {
        return scale;
    }

    public boolean isClickable() {
        return clickable;
    }

}
