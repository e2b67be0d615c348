/*
 * Applies the server's reply to a like or unlike post sent by LikeClickListener. A returned status
 * is parsed and rebound into the likes bar holder. A returned likes array replaces the adapter's
 * liker list before the likers strip is redrawn.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.common.Liker;
import com.dalrerix.yoclubs.model.Status;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LikeResponseCallback extends ToastJsonCallback {
    final LikeClickListener likeListener;

    LikeResponseCallback(LikeClickListener likeClickListener, Context context, String message) {
        super(context, message);
        this.likeListener = likeClickListener;
    }

    @Override
    public void handleResponse(JSONObject result) throws JSONException {
        if (result.has("status")) {
            Status status = Status.fromJson(likeListener.holder.app.getModelStore(), result.getJSONObject("status"));
            likeListener.holder.bind(status);
        }
        if (result.has("likes")) {
            List likers = Liker.listFromJson(this.likeListener.holder.app.getModelStore(), result.getJSONArray("likes"));
            // The list is refilled in place rather than replaced, so any reference held to it sees
            // the new likers.
            this.likeListener.holder.adapter.likers.clear();
            this.likeListener.holder.adapter.likers.addAll(likers);
            this.likeListener.holder.adapter.likersAdapter.notifyDataSetChanged();
        }
    }
}
