package com.dalrerix.yoclubs.ui;

import android.view.View;

/**
 * The send button of the comment bar.
 */
class CommentSendListener implements View.OnClickListener {
	final BaseCommentFragment fragment;

	CommentSendListener(BaseCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Each tap calls sendComment once.
		fragment.sendComment();
	}
}
