package io.melsavel.sdk.ui.popup;

import io.melsavel.sdk.ui.UIRestriction;
import io.melsavel.sdk.ui.UIRestrictionType;

/**
 * A UIRestriction whose constructor tags its type as POPUP; it adds no other state.
 */
public class PopupRestriction extends UIRestriction {


    public PopupRestriction(){
        super();
        type = UIRestrictionType.POPUP;
    }

}
