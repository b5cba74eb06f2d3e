/*
 * Mutable holder for one charge option, whose coins and price strings ChargeListAdapter shows on a
 * row.
 */
package com.garlanix.gamedownloader;

public class ChargeItem {
    private int index;
    private String coins;
    private String price;
    private String label;

    public ChargeItem() {
    }

    /**
     * Coins and price are kept as display strings, and the adapter appends unit text to them.
     */
    public String getCoins() {
        return coins;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
