package com.dalrerix.yoclubs.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.ClubComment;
import com.dalrerix.yoclubs.model.ModelStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A refreshable list with a comment bar. The subclass layout (createContentView) holds, besides
 * swipe_refresh and listView, the EditText comment_edit and the send button comment_send_button.
 * Send passes {"text": ...} to postComment; the subclass posts it and calls clearInput on success.
 * A tap on a comment row starts a reply: the input begins with "@nick:" and reply_to is sent too.
 */
public abstract class BaseCommentFragment extends BaseFragment {
	public ApplicationEx client;
	public AccountManager serviceHost;
	/**
	 * The user session store.
	 */
	public ModelStore repository;
	/**
	 * A child of the session store for the comments of this screen; detached in onDestroy.
	 */
	public ModelStore commentCache;

	private EditText commentEdit;
	private ClubComment replyTo;
	private String replyPrefix;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		client = (ApplicationEx) getActivity().getApplication();
		serviceHost = client.getServiceManager();
		repository = client.getModelStore();
		// Each instance gets its own child store; onDestroy detaches it, so it is not for use
		// afterwards.
		commentCache = new ModelStore(repository, "comments");
		// Set before the view exists; replyTo needs commentEdit, which only onCreateView assigns.
		setOnItemClickListener(new CommentReplyListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		commentEdit = (EditText) view.findViewById(R.id.comment_edit);
		view.findViewById(R.id.comment_send_button).setOnClickListener(
				new CommentSendListener(this));
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// clearInput checks for null, but replyTo and sendComment need a live view.
		commentEdit = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		commentCache.detach();
	}

	/**
	 * Sends the comment built from the input, e.g. {"text":"hi"}.
	 */
	public abstract void postComment(JSONObject json);

	/**
	 * Told when a comment is gone, so the subclass drops it from its list.
	 */
	public void onCommentRemoved(ClubComment comment) {
	}

	public void clearInput() {
		if (commentEdit != null) {
			commentEdit.setText("");
		}
	}

	final void replyTo(ClubComment comment) {
		replyTo = comment;
		replyPrefix = "@" + comment.getUser().getProfile().getNickname() + ":";
		commentEdit.setText(replyPrefix);
		commentEdit.setSelection(replyPrefix.length());
	}

	/**
	 * An empty input sends nothing.
	 */
	final void sendComment() {
		// Whitespace-only input counts as empty, and the sent text is trimmed.
		String text = commentEdit.getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("text", text);
			// reply_to is sent only while the text still starts with the prefix; deleting the
			// prefix makes a plain comment. replyTo stays set after a send.
			if (replyTo != null && text.startsWith(replyPrefix)) {
				json.put("reply_to", replyTo.getKey());
			}
		} catch (JSONException e) {
			// A failed put drops the send and keeps the input.
			e.printStackTrace();
			return;
		}
		postComment(json);
	}
}
