/*
 * Caches one row's coins text, price text and charge button, so ChargeListAdapter's getView skips
 * view lookups on recycled rows.
 */
package com.garlanix.gamedownloader;

import android.widget.Button;
import android.widget.TextView;

class ViewHolder {
    final ChargeListAdapter adapter;
    TextView coinsView;
    TextView priceView;
    Button chargeButton;

    ViewHolder(ChargeListAdapter adapter) {
        this.adapter = adapter;
        coinsView = null;
        priceView = null;
        chargeButton = null;
    }
}
