/*
 * Caches a POI row's two text views so that reused rows skip findViewById.
 */
package com.dalrerix.yoclubs;

import android.widget.TextView;

class PoiViewHolder {
    TextView nameView;
    TextView addressView;
    final PoiAdapter adapter;

    PoiViewHolder(PoiAdapter adapter) {
        this.adapter = adapter;
    }
}
