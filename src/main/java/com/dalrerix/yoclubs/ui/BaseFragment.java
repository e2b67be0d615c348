package com.dalrerix.yoclubs.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;

/**
 * A list with pull-to-refresh (swipe_refresh around the listView) and a load-more footer.
 * Subclasses override refresh() to reload the head and loadMore() to load the next page, calling
 * super first; their callbacks then call setHasMore and dismissLoading. Nothing is loaded
 * automatically until a callback says more pages exist.
 */
public class BaseFragment extends BaseListFragment {
	private SwipeRefreshLayout refreshLayout;
	private View footer;
	private ProgressBar tailProgressBar;
	private TextView tailTextView;

	private boolean hasMore = false;
	/**
	 * Set by loadMore and cleared by setHasMore or dismissLoading; requestMore refuses while it is
	 * true, so one page loads at a time.
	 */
	private boolean loading = false;
	private String footerText;

	/**
	 * Auto_load shows the loading footer whenever more pages exist; other modes show the more text
	 * until a load starts.
	 */
	protected LoadMode getLoadMode() {
		return LoadMode.Auto_load;
	}

	protected RefreshMode getRefreshMode() {
		return RefreshMode.Pull_refresh;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_refresh_list, container, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
		if (refreshLayout != null) {
			refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
			// The listener is always attached, but the gesture works only in Pull_refresh mode.
			refreshLayout.setEnabled(getRefreshMode() == RefreshMode.Pull_refresh);
		}

		// Never_load leaves footer null, which turns updateFooter into a no-op.
		if (getLoadMode() != LoadMode.Never_load) {
			footer = inflater.inflate(R.layout.list_tail, listView, false);
			tailProgressBar = (ProgressBar) footer.findViewById(R.id.tailProgressBar);
			tailTextView = (TextView) footer.findViewById(R.id.tailTextView);
			footer.setOnClickListener(new TailClickListener(this));
			// Added as a non-selectable footer; taps go to the view's own TailClickListener.
			listView.addFooterView(footer, null, false);
			listView.setOnScrollListener(new TailScrollListener(this));
			updateFooter();
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// With the footer null, callbacks arriving after the view is gone skip updateFooter.
		refreshLayout = null;
		footer = null;
		tailProgressBar = null;
		tailTextView = null;
	}

	/**
	 * Reloads the head of the list; the base shows the refresh spinner.
	 */
	public void refresh() {
		startRefreshing();
	}

	/**
	 * Loads the next page; the base shows the footer as loading until setHasMore or
	 * dismissLoading.
	 */
	public void loadMore() {
		loading = true;
		updateFooter();
	}

	public void startRefreshing() {
		if (refreshLayout != null && getRefreshMode() == RefreshMode.Pull_refresh) {
			refreshLayout.setRefreshing(true);
		}
	}

	/**
	 * Ends a refresh or a page load without changing whether more pages exist.
	 */
	public void dismissLoading() {
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
		loading = false;
		updateFooter();
	}

	public void setHasMore(boolean more) {
		setHasMore(more, null);
	}

	public void setHasMore(boolean more, int messageRes) {
		// getString needs an attached fragment, so when detached no message is stored.
		setHasMore(more, isAdded() ? getString(messageRes) : null);
	}

	/**
	 * Ends a page load; with no more pages the footer shows the message (nothing when it is null
	 * or empty).
	 */
	public void setHasMore(boolean more, String message) {
		hasMore = more;
		footerText = message;
		// Also clears loading, so a page callback need not call dismissLoading as well.
		loading = false;
		updateFooter();
	}

	/**
	 * Starts the next page when there is one and none is loading already.
	 */
	final void requestMore(LoadMode mode) {
		if (getLoadMode() == mode && hasMore && !loading) {
			loadMore();
		}
	}

	private void updateFooter() {
		if (footer == null) {
			return;
		}
		String text;
		if (loading || (hasMore && getLoadMode() == LoadMode.Auto_load)) {
			tailProgressBar.setVisibility(View.VISIBLE);
			text = getString(R.string.loading);
		} else if (hasMore) {
			tailProgressBar.setVisibility(View.GONE);
			text = getString(R.string.more);
		} else {
			tailProgressBar.setVisibility(View.GONE);
			text = footerText;
		}
		tailTextView.setText(text);
		// A null or empty text hides the label instead of leaving a blank line.
		tailTextView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
	}
}
