package io.melsavel.sdk.ui.popup;

import android.view.View;

/**
 * Handles the popup's cancel button by clearing the global restriction flag and then finishing the
 * popup activity, whatever the button's URL.
 */
class PopupCancelClickListener implements View.OnClickListener{

    final PopupRestrictionActivity activity;
    final PopupRestriction restriction;

    PopupCancelClickListener(PopupRestrictionActivity activity, PopupRestriction restriction) {

        this.activity = activity;
        this.restriction = restriction;

    }

    @Override
    public void onClick(View view) {
        restriction.clearRestriction();
        activity.finish();

    }
}
