/*
 * Opens the full-screen photo viewer from one picture of a status and passes along all of that
 * status's picture URLs.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.ui.PhotoViewActivity;

import java.util.List;

class PhotoClickListener implements View.OnClickListener {
    final StatusViewHolder holder;
    final List pictures;
    final int position;

    PhotoClickListener(StatusViewHolder holder, List pictures, int position) {
        this.holder = holder;
        this.pictures = pictures;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.holder.app, PhotoViewActivity.class);
        // Each element of the list must be a String. The copy becomes the array extra, and
        // position is the clicked picture's index in that array.
        String[] pics = new String[this.pictures.size()];
        for (int j = 0; j < pictures.size(); j++) {
            pics[j] = (String) pictures.get(j);
        }
        intent.putExtra("pics", pics);
        intent.putExtra("position", this.position);
        holder.context.startActivity(intent);
    }
}
