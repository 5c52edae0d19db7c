/*
 * Shows a restriction popup read from the launching intent, filling in the title and message text
 * and configuring the action and cancel buttons. Each button appears only when its label text is
 * non-empty; a visible button gets a listener that clears the global restriction flag and,
 * depending on the button and URL, finishes this activity.
 */
package io.melsavel.sdk.ui.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.melsavel.sdk.R;

public class PopupRestrictionActivity extends Activity {

    /**
     * Overriding without calling super makes the back key do nothing, so the popup stays until a
     * button listener finishes it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_restriction);

        // The caller must put a serialized PopupRestriction under this extra key; every later step
        // reads from it.
        PopupRestriction restriction = (PopupRestriction)(getIntent().getSerializableExtra("io.melsavel.sdk.intent.popup"));

        TextView titleTextView = findViewById(R.id.io_melsavel_popup_titleTextView);
        titleTextView.setText(restriction.getTitleLabel().getText());

        TextView messageTextView = findViewById(R.id.io_melsavel_popup_messageTextView);
        messageTextView.setText(restriction.getMessageLabel().getText());

        Button actionButton = findViewById(R.id.io_melsavel_popup_actionButton);
        // A button whose label text is empty is set to GONE, so it takes no layout space and never
        // gets a listener.
        if(!restriction.getActionButton().getLabel().getText().isEmpty()) {

            actionButton.setText(restriction.getActionButton().getLabel().getText());
            actionButton.setOnClickListener(new PopupActionClickListener(this, restriction));

        }
        else actionButton.setVisibility(View.GONE);

        Button cancelButton = findViewById(R.id.io_melsavel_popup_cancelButton);
        // The cancel button follows the same rule independently, so either button, both, or
        // neither may show.
        if(!restriction.getCancelButton().getLabel().getText().isEmpty()) {

            cancelButton.setText(restriction.getCancelButton().getLabel().getText());
            cancelButton.setOnClickListener(new PopupCancelClickListener(this, restriction));

        }
        else cancelButton.setVisibility(View.GONE);


    }

}
