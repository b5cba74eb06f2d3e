/*
 * Callback that receives the position of the charge row whose button was tapped.
 */
package com.garlanix.gamedownloader;

public interface ChargeSelectionListener {
    void onChargeSelected(int index);
}
