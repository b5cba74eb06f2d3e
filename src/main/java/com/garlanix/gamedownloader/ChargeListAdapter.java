/*
 * Binds a list of ChargeItem objects to rows that show coins and price, plus a charge button. Each
 * row's views are cached in a ViewHolder stored as the view's tag. Each button tap reports its row
 * position to the ChargeSelectionListener given at construction.
 */
package com.garlanix.gamedownloader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratatra.container.freekick.R;

import java.util.ArrayList;

public class ChargeListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;
    ChargeSelectionListener listener;
    private int count;
    private LayoutInflater inflater;

    public ChargeListAdapter(Context context, ArrayList applist, ChargeSelectionListener listener) {
        this.context = context;
        this.items = applist;
        // The count is captured once, so later changes to the list do not change getCount.
        count = applist.size();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return count;
    }

    public Object getItem(int index) {
        return items.get(index);
    }

    /**
     * A row's id is simply its position.
     */
    public long getItemId(int id) {
        return id;
    }

    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.item_applist, parent, false);
            holder.coinsView = convertView.findViewById(R.id.item_get);
            holder.priceView = convertView.findViewById(R.id.item_cost);
            holder.chargeButton = convertView.findViewById(R.id.item_charge);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChargeItem item = (ChargeItem) items.get(index);
        holder.coinsView.setText(item.getCoins() + "金币");
        holder.priceView.setText(item.getPrice() + "元");
        // A fresh listener is set on every bind, because a recycled row may now show a different
        // position.
        holder.chargeButton.setOnClickListener(new ChargeItemClickListener(this, index));
        return convertView;
    }
}
