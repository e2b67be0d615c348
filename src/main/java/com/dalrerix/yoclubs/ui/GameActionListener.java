package com.dalrerix.yoclubs.ui;

/**
 * Told by LoadMoreHolder which of its two tabs was tapped: 0 is the first tab, 1 the second.
 */
public interface GameActionListener {
	void onTabSelected(int tab);
}
