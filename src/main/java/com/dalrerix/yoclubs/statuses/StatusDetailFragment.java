/*
 * Shows one status with its comments and likers and lets the user post new comments. onCreate
 * looks up the status by id, then builds the comment loader and a feed adapter that shares the
 * fragment's comment and liker lists. Each resume refetches the first page through
 * HeadCommentsCallback, and loading more appends later pages through TailCommentsCallback. Both
 * callbacks, and a successful post, change those shared lists in place and then notify the
 * adapter.
 */
package com.dalrerix.yoclubs.statuses;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.ClubComment;
import com.dalrerix.yoclubs.model.Status;
import com.dalrerix.yoclubs.model.StatusCommentsLoader;
import com.dalrerix.yoclubs.ui.BaseCommentFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class StatusDetailFragment extends BaseCommentFragment {
    private StatusCommentsLoader commentsTimeline;
    StatusFeedAdapter adapter;
    Status status;
    /**
     * These lists are handed to the adapter once, in onCreate. They must be changed in place and
     * never reassigned, or the adapter would keep showing the old ones.
     */
    List comments = new ArrayList();
    List likers = new ArrayList();

    public static StatusDetailFragment newInstance(String statusId, String type) {
        Bundle args = new Bundle();
        args.putString("status", statusId);
        // For a null type the key is left out, so getString returns null in onCreate and the
        // source selection is skipped.
        if (type != null) {
            args.putString("type", type);
        }
        StatusDetailFragment fragment = new StatusDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    final void refreshHead() {
        if (this.commentsTimeline == null) {
            Log.d("StatusDetailFragment", "refreshHeadComments: comments timeline is null");
        }
        // The page size of 20 matches the full-page threshold that both comment callbacks use to
        // decide whether more pages remain.
        this.commentsTimeline.refresh(20, new HeadCommentsCallback(this));
    }

    private void loadTailComments() {
        if (this.commentsTimeline == null) {
            Log.d("StatusDetailFragment", "loadTailStatusComments: comments timeline is null");
        }
        this.commentsTimeline.loadMore(20, new TailCommentsCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String statusIdString = args.getString("status");
        String type = args.getString("type");
        this.status = repository.getStatus(statusIdString);
        // requireNonNull throws a NullPointerException here if the repository holds no status for
        // the given id.
        commentsTimeline = new StatusCommentsLoader(Objects.requireNonNull(status), client, commentCache);
        adapter = new StatusFeedAdapter(getActivity(), status, this.comments, this.likers);
        // The type is matched ignoring case; any other value makes no setSource call.
        if (type != null) {
            if (type.equalsIgnoreCase("game")) {
                adapter.setSource(status.getGame());
            } else if (type.equalsIgnoreCase("training")) {
                adapter.setSource(status.getTraining());
            } else if (type.equalsIgnoreCase("club")) {
                adapter.setSource(status.getClub());
            }
        }
        setAdapter(adapter);
        setHasOptionsMenu(true);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.status_detail_fragment, container, false);
        Log.d("StatusDetailFragment", "inflateView");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefreshing();
        refresh();
    }

    @Override
    public void refresh() {
        Log.v("StatusDetailFragment", "onRefreshHead");
        super.refresh();
        com.umeng.analytics.MobclickAgent.onPageStart("StatusDetailFragment");
        refreshHead();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        loadTailComments();
        com.umeng.analytics.MobclickAgent.onPageEnd("StatusDetailFragment");
    }

    @Override
    public void onCommentRemoved(ClubComment comment) {
        super.onCommentRemoved(comment);
        this.comments.remove(comment);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void postComment(JSONObject jsonObject) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting...");
        progressDialog.setIndeterminate(true);
        // The dialog is only configured here; PostCommentCallback shows it and dismisses it around
        // the request.
        serviceHost.postJson("/statuses/" + this.status.getKey() + "/post_comment", jsonObject, new PostCommentCallback(this, progressDialog));
    }
}
