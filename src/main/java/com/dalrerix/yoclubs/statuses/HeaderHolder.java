/*
 * Holds the title view of an inflated list_header row, so a recycled header can be retitled
 * without another findViewById.
 */
package com.dalrerix.yoclubs.statuses;

import android.view.View;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;

class HeaderHolder {
    TextView titleView;

    public HeaderHolder(View convertView) {
        this.titleView = (TextView) convertView.findViewById(R.id.list_header_text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
