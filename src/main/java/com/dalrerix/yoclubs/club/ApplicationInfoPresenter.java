/*
 * Binds one club application to the detail screen. When the application arrives through
 * onResponse, bind stores it, starts loading the applicant through userCallback and fills in the
 * date and reason. It then shows either the approve and reject buttons or a status label. The view
 * fields must be assigned before bind runs, since bind writes to them without checks. cancel stops
 * the applicant load as well as this task.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.ClubApplication;

class ApplicationInfoPresenter extends CancellableTask {

	final  ClubApplicationInfoActivity activity;
	
	/**
	 * Created in the constructor and owned by this presenter; it is cancelled together with it in
	 * cancel.
	 */
	ApplicantCallback userCallback;
	Context context;

	public ApplicationInfoPresenter(ClubApplicationInfoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		userCallback = new ApplicantCallback(this);
	}

	LinearLayout userRow;
	HttpImageView avatarView;
	TextView nameView;
	TextView dateView;
	TextView reasonView;
	TextView statusView;

	LinearLayout buttonRow;
	
	ClubApplication application;

	public void bind(ClubApplication application) {
		if (application != null) {
			this.application = application;
			// bind user info
			activity.app.getServiceManager().loadUser(this.application.getUser().getId(), false, userCallback);
			userRow.setOnClickListener(new UserRowClickListener(this));

			dateView.setText(DateFormats.formatDateTime(this.application.getCreatedAt()));
			reasonView.setText(this.application.getText());
			Log.v("ClubApplInfoActivity", "stat : " + String.valueOf(application.getStatus()));
			// Status 0 shows the button row and wires approve and reject. Statuses 1, 2 and 3 each
			// set a fixed label, and any other non-zero value shows statusView with whatever text
			// it already had.
			if (application.getStatus() != 0) {
				buttonRow.setVisibility(View.GONE);
				statusView.setVisibility(View.VISIBLE);
				if (application.getStatus() == 1) {
					statusView.setText("已批准");
				} else if (application.getStatus() == 2) {
					statusView.setText("已拒绝");
				}  else if (application.getStatus() == 3) {
					statusView.setText("已退出");
				}
			} else {
				statusView.setVisibility(View.GONE);
				buttonRow.setVisibility(View.VISIBLE);
				// The buttons are looked up on the activity rather than held in fields, and they
				// get fresh listeners on every bind.
				Button agreeBtn = (Button) activity.findViewById(R.id.btn_ok);
				Button disagreeBtn = (Button) activity.findViewById(R.id.btn_notok);
				agreeBtn.setOnClickListener(new ApproveClickListener(this));
				disagreeBtn.setOnClickListener(new RejectClickListener(this));
			}
		}
	}

	@Override
	public void onResponse(Object responseData) {
		bind((ClubApplication) responseData);
	}

	@Override
	public void cancel() {
		userCallback.cancel();
		super.cancel();
	}

	
	

}
