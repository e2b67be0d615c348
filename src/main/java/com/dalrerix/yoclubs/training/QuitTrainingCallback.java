package com.dalrerix.yoclubs.training;

import android.content.Context;

/**
 * Handles the quit reply like the join reply.
 */
class QuitTrainingCallback extends JoinTrainingCallback {

	QuitTrainingCallback(TrainingDetailFragment fragment, Context context,
			String waitingMsg) {
		super(fragment, context, waitingMsg);
	}
}
