package com.dalrerix.yoclubs.ui;

/**
 * Whether pulling down the list of a BaseFragment refreshes it.
 */
public enum RefreshMode {
	Pull_refresh, Never_refresh
}
