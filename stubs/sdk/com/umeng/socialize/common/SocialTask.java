// Stand-in for the Umeng social SDK's background task, com.umeng.socialize.common.SocialTask: doInBackground on
// a worker thread, onPreExecute and onPostExecute on the main looper.
package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

public abstract class SocialTask {

	protected void onPreExecute() {
	}

	protected abstract Object doInBackground();

	protected void onPostExecute(Object result) {
	}

	public final void execute() {
		final Handler main = new Handler(Looper.getMainLooper());
		onPreExecute();
		new Thread() {
			@Override
			public void run() {
				final Object result = doInBackground();
				main.post(new Runnable() {
					@Override
					public void run() {
						onPostExecute(result);
					}
				});
			}
		}.start();
	}
}
