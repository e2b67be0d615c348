package com.dalrerix.yoclubs.ui;

/**
 * How BaseFragment loads the next page: when the list footer shows, when it is tapped, or never.
 */
public enum LoadMode {
	Auto_load, Click_load, Never_load
}
