/*
 * Lists the users who liked a status, reading them page by page from that status's likes endpoint.
 * onCreate sets up the paged reader and an adapter over the likers list. refresh loads the first
 * page and replaces the list, while loadMore appends later pages; both work through callbacks that
 * write into this fragment's list and adapter. Tapping a row opens that user's info screen.
 */
package com.dalrerix.yoclubs.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.sync.PagedReader;
import com.dalrerix.yoclubs.ui.BaseFragment;
import com.dalrerix.yoclubs.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged fragment that list users who liked the status.
 */

public class LikesFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private ApplicationEx app;

    /**
     * Shared by reference with the adapter and both page callbacks, so it must be changed in
     * place, not replaced.
     */
    List likers = new ArrayList();
    LikerListAdapter adapter;
    private PagedReader loader;

    public LikesFragment() {
        super();
    }

    public static LikesFragment newInstance(String statusId) {
        LikesFragment fragment = null;

        // With no status id, no fragment is made and null is returned.
        if (statusId == null)
            return fragment;

        Bundle args = new Bundle();
        args.putString("status", statusId);

        fragment = new LikesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();

        // Load the first page
        loader.loadFirstPage(new FirstPageCallback(this));
    }

    @Override
    public void loadMore() {
        super.loadMore();

        // Load next page
        loader.loadNextPage(new LoadMoreCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the status id
        String statusId = getArguments().getString("status");
        // onCreate needs the arguments that newInstance sets. Without an id, the loader and
        // adapter stay null, and a later refresh or loadMore would fail on the loader.
        if (statusId != null) {
            app = (ApplicationEx) getActivity().getApplication();

            loader = new PagedReader(app, "likes",
                    "/statuses/" + statusId + "/show_likes", "likes",
                    new LikerParser(app.getModelStore()));
            // Must stay at 20 to match the full-page test in both page callbacks.
            loader.setPageSize(20);

            // Create adapter
            adapter = new LikerListAdapter(getActivity(), likers);

            // Set adapter
            setAdapter(adapter);

            // Set listener
            setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // getItem gives null past the end of the list, which is why null is checked.
        Object item = adapter.getItem(position);
        if (item != null && (item instanceof HasUser)) {
            User user = ((HasUser) item).getUser();
            String userId = user.getId();

            // Show user info activity
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("user", userId);
            startActivity(intent);
        }
    }

    /**
     * Loads on first show, and again on any resume that finds the list empty, for example after an
     * empty first page.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Load data
        if (likers.size() == 0)
            refresh();
    }
}
