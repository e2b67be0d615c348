/*
 * Callback fired when the user taps to join or leave a training.
 */
package com.dalrerix.yoclubs.training;

public interface JoinToggleListener {

	public void onToggle();
}
