package com.dalrerix.yoclubs.common;

import com.dalrerix.yoclubs.model.User;

/**
 * Implemented by items that hold a reference to a User, so that list
 * adapters can handle them alike.
 */

public interface HasUser {
	/**
	 * Lets adapters and click handlers take the user from any item, e.g. a Liker.
	 */
	public User getUser();
}
