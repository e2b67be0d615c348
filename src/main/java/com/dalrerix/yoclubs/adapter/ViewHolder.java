/*
 * Caches the four child views of one feed row so getView need not look them up again.
 */
package com.dalrerix.yoclubs.adapter;

import android.widget.TextView;

import com.dalrerix.http.HttpImageView;

class ViewHolder {
    TextView name;
    TextView time;
    HttpImageView avatar;
    TextView content;
}
