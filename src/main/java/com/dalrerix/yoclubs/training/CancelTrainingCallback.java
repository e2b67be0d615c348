package com.dalrerix.yoclubs.training;

import android.content.Context;

/**
 * Handles the cancel reply like the join reply.
 */
class CancelTrainingCallback extends JoinTrainingCallback {

	CancelTrainingCallback(TrainingDetailFragment fragment, Context context,
			String waitingMsg) {
		super(fragment, context, waitingMsg);
	}
}
