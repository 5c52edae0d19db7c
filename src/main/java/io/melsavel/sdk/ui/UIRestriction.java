/*
 * Describes a restriction screen as a serializable bundle of a type plus view, title, message,
 * action and cancel models, each starting as a default instance. The type is protected so
 * subclasses such as PopupRestriction can set it, and it defaults to UNKNOWN.
 */
package io.melsavel.sdk.ui;

import io.melsavel.sdk.ui.models.ButtonModel;
import io.melsavel.sdk.ui.models.LabelModel;
import io.melsavel.sdk.ui.models.ViewModel;

import java.io.Serializable;

public class UIRestriction implements Serializable{

    protected UIRestrictionType type = UIRestrictionType.UNKNOWN;

    private ViewModel    viewModel    = new ViewModel();
    private LabelModel   titleLabel   = new LabelModel();
    private LabelModel   messageLabel = new LabelModel();
    private ButtonModel  actionButton = new ButtonModel();
    private ButtonModel  cancelButton = new ButtonModel();

    /**
     * Resets the shared RestrictionManager flag, not any field of this object, so the effect is
     * global.
     */
    public void clearRestriction(){
        RestrictionManager.restricted = false;
    }

    public ViewModel getViewModel(){
        return viewModel;
    }

    public LabelModel getMessageLabel() {
        return messageLabel;
    }

    public ButtonModel getActionButton() {
        return actionButton;
    }

    public ButtonModel getCancelButton() {
        return cancelButton;
    }

    public LabelModel getTitleLabel() {
        return titleLabel;
    }
}
