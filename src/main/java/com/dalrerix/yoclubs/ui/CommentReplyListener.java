package com.dalrerix.yoclubs.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.model.ClubComment;

/**
 * A tap on a comment row of a comment screen starts a reply to it; other rows do nothing.
 */
class CommentReplyListener implements AdapterView.OnItemClickListener {
	final BaseCommentFragment fragment;

	CommentReplyListener(BaseCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition counts header and footer rows too; their items are not ClubComment or
		// are null, so the check skips them.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof ClubComment) {
			fragment.replyTo((ClubComment) item);
		}
	}
}
