package com.garlanix.gamedownloader;

import android.view.View;

/**
 * Click handler for the dialog's chargelist_btn button; it calls the fragment's a().
 */
class ChargeDialogButtonListener implements View.OnClickListener {
    final ChargeDialogFragment fragment;

    ChargeDialogButtonListener(ChargeDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.a();
    }
}
