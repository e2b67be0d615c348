package com.dalrerix.yoclubs.ui;

/**
 * Told by TabBarHolder which of its two tabs was tapped: 0 is the first tab, 1 the second.
 */
public interface TabListener {
	/**
	 * Called on every tap, also on the tab already current.
	 */
	void onTabSelected(int tab);
}
