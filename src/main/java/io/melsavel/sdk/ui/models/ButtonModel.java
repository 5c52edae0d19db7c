/*
 * Describes a button as view settings plus a label, an optional URL and an alpha; open() launches
 * the URL and then clears the global restriction flag.
 */
package io.melsavel.sdk.ui.models;

import android.content.Intent;
import android.net.Uri;

import io.melsavel.sdk.Melsavel;
import io.melsavel.sdk.ui.UIRestriction;

public class ButtonModel extends ViewModel {

    private String     url   = "";

    private float      alpha = 0;

    private LabelModel label = new LabelModel();

    public void open(UIRestriction restriction){

        // With an empty url, neither the activity start nor the flag reset happens.
        if(url.isEmpty()) return;

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The stored context is the application context, and starting an activity from a
        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Melsavel.getContext().startActivity(i);

        restriction.clearRestriction();

    }

    public LabelModel getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

}
