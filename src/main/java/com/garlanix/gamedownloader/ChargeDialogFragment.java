/*
 * Shows a full-screen, untitled, transparent dialog that lists charge options from
 * MyApplication.gameConfigs through a ChargeListAdapter. Taps on a row's button go to the listener
 * passed to the constructor, and the close button dismisses the dialog.
 */
package com.garlanix.gamedownloader;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.bratatra.container.freekick.MyApplication;
import com.bratatra.container.freekick.R;

public class ChargeDialogFragment extends DialogFragment {
    ChargeSelectionListener chargeListener;

    public ChargeDialogFragment(ChargeSelectionListener listener) {
        this.chargeListener = listener;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content view, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Transparent, leaving only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.charge_list, container, false);
        ListView lv = v.findViewById(R.id.chargelist_lv);
        // ChargeListAdapter casts each list element to ChargeItem, so gameConfigs must hold
        // ChargeItem objects.
        lv.setAdapter(new ChargeListAdapter(getActivity(), MyApplication.gameConfigs, chargeListener));
        v.findViewById(R.id.chargelist_btn).setOnClickListener(new ChargeDialogButtonListener(this));
        return v;
    }
}
