/*
 * Adapts a list of PoiInfo results to rows that show name and address. setItems swaps in the list,
 * and getView inflates a new row or reuses one, caching its two text views in a PoiViewHolder
 * stored as the row's tag.
 */
package com.dalrerix.yoclubs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

class PoiAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List items;
    final GroundSearchActivity activity;

    /**
     * The list is kept by reference and nothing here calls notifyDataSetChanged, so the caller
     * must do that for the list view to redraw.
     */
    public void setItems(List l) {
        items = l;
    }

    public PoiAdapter(GroundSearchActivity activity, Context ctx) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any results arrive.
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int id) {
        // The row position doubles as its id.
        return id;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup group) {
        PoiViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_poi_item, group, false);
            holder = new PoiViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.poi_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.poi_address);
            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (PoiViewHolder) convertView.getTag();
        }

        // Each element must be a PoiInfo; the raw List gives no compile-time check.
        PoiInfo info = (PoiInfo) items.get(position);
        holder.nameView.setText(info.name);
        holder.addressView.setText(info.address);

        return convertView;
    }
}
