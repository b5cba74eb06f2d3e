/*
 * Click handler bound to one row's charge button; it reports the position it was created with to
 * the adapter's ChargeSelectionListener.
 */
package com.garlanix.gamedownloader;

import android.view.View;

class ChargeItemClickListener implements View.OnClickListener {
    final ChargeListAdapter adapter;
    private final int position;

    ChargeItemClickListener(ChargeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.listener.onChargeSelected(position);
    }
}
