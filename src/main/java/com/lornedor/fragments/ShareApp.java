/*
 * Share screen fragment. It inflates its layout, starts the ripple animation on the content view,
 * and wires the share button to ShareAppClick, which opens a system chooser for a plain-text
 * share.
 */
package com.lornedor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.skyfishjy.library.RippleBackground;
import com.lornedor.R;

public class ShareApp extends Fragment {

    View view;
    RippleBackground rippleBackground;
    ImageView shareBtn;

    public ShareApp() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_share_app, container, false);
        rippleBackground = (RippleBackground) view.findViewById(R.id.content);
        // The ripple starts on each view creation, since a new view is inflated every time.
        rippleBackground.startRippleAnimation();
        shareBtn = (ImageView) view.findViewById(R.id.share_btn);

        // ShareAppClick uses this fragment only to call startActivity.
        shareBtn.setOnClickListener(new ShareAppClick(this));
        return view;
    }
}
