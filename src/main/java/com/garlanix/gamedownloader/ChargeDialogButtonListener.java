package com.garlanix.gamedownloader;

import android.view.View;

/**
 * Click handler for the dialog's chargelist_btn button; it dismisses the fragment.
 */
class ChargeDialogButtonListener implements View.OnClickListener {
    final ChargeDialogFragment fragment;

    ChargeDialogButtonListener(ChargeDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
    }
}
