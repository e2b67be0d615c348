/*
 * Binds a User's account and profile to the info screen's rows and text views, and doubles as the
 * load task's callback: onStart shows a progress dialog, deliver draws a quick preview of nick and
 * avatar, and onResponse runs the full refresh, which dismisses the dialog. Rows are only ever
 * hidden here and never made visible again, so a row hidden once stays hidden for the life of this
 * holder. Missing values display as empty text rather than leaving old text in place.
 */
package com.dalrerix.yoclubs.user;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.Gender;
import com.dalrerix.yoclubs.model.User;

import java.util.Date;

public class UserInfoViewHolder extends CancellableTask {

	/**
	 * Row containers; refresh hides some of them, and the edit screen compares them with the row
	 * that opened its input dialog.
	 */
	protected LinearLayout userRow;
	protected LinearLayout createdRow;
	protected LinearLayout phoneRow;
	protected LinearLayout emailRow;
	protected LinearLayout nickRow;
	protected LinearLayout wordRow;
	protected LinearLayout descriptionRow;
	protected LinearLayout genderRow;
	protected LinearLayout heightRow;
	protected LinearLayout weightRow;
	protected LinearLayout birthdayRow;
	protected LinearLayout addressRow;
	protected LinearLayout headerLayout;


	protected TextView nameText;
	protected TextView createdText;
	protected TextView phoneText;
	protected TextView emailText;


	protected TextView nickText;

	protected TextView wordText;
	protected TextView descriptionText;
	protected TextView genderText;


    protected HttpImageView avatarImage;


	protected TextView heightText;

	protected TextView weightText;

	protected TextView birthdayText;

	protected TextView addressText;

	/**
	 * Fragment whose activity hosts the dialogs and whose app and ownProfile values refresh reads.
	 */
	final UserInfoFragment fragment;

	/**
	 * Created in onStart; it stays null if refresh runs first, which the null check in refresh
	 * allows.
	 */
	private ProgressDialog progressDialog;

	public UserInfoViewHolder(UserInfoFragment fragment, View containerView) {
		this.fragment = fragment;

		headerLayout =  (LinearLayout)containerView.findViewById(R.id.header_row);

		userRow = (LinearLayout)containerView.findViewById(R.id.userInfoUserRow);
        createdRow = (LinearLayout)containerView.findViewById(R.id.userInfoDescriptionRow);
        phoneRow = (LinearLayout)containerView.findViewById(R.id.userInfoEditRow);
        emailRow = (LinearLayout)containerView.findViewById(R.id.userInfoDetailRow);
        nickRow = (LinearLayout)containerView.findViewById(R.id.userInfoContactRow);
        wordRow = (LinearLayout)containerView.findViewById(R.id.userInfoLocationRow);
        descriptionRow = (LinearLayout)containerView.findViewById(R.id.userInfoGenderRow);
        genderRow = (LinearLayout)containerView.findViewById(R.id.userInfoSchoolRow);
        heightRow = (LinearLayout)containerView.findViewById(R.id.userInfoJobRow);
        weightRow = (LinearLayout)containerView.findViewById(R.id.userInfoBirthdayRow);
        birthdayRow = (LinearLayout)containerView.findViewById(R.id.userInfoPhoneRow);
        addressRow = (LinearLayout)containerView.findViewById(R.id.userInfoEmailRow);

		nameText = (TextView)containerView.findViewById(R.id.userInfoNameText);
		createdText = (TextView)containerView.findViewById(R.id.userInfoPhone);
		phoneText = (TextView)containerView.findViewById(R.id.editableNameText);
		emailText = (TextView)containerView.findViewById(R.id.editableBioText);

		nickText = (TextView)containerView.findViewById(R.id.userInfoSchool);
		wordText = (TextView)containerView.findViewById(R.id.userInfoJob);
		descriptionText = (TextView)containerView.findViewById(R.id.userInfoCity);
		genderText = (TextView)containerView.findViewById(R.id.userInfoGender);

        avatarImage = (HttpImageView)containerView.findViewById(R.id.userInfoAvatarImage);


        heightText = (TextView)containerView.findViewById(R.id.followerCountText);


        weightText = (TextView)containerView.findViewById(R.id.fanCountText);


        birthdayText = (TextView)containerView.findViewById(R.id.birthdayText);


        addressText = (TextView)containerView.findViewById(R.id.signatureText);

	}

	@Override
	public void onStart() {
		// A new dialog on each start; refresh dismisses only the most recent one.
		progressDialog = new ProgressDialog(fragment.getActivity());
		progressDialog.setMessage("Syncing Info...");
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

    public void refresh(User user) {
	    Log.d("UserInfoFragment", "in refresh");
		// Dismissed before the null check, so a null user still closes the spinner.
		if(progressDialog!=null) {
		    Log.d("UserInfoFragment", "dismiss");
		    progressDialog.dismiss();
		}

		if (user == null) {
		    Log.d("UserInfoFragment", "obj is null");
			return;
		}

		// The avatar loads only when a profile exists; otherwise the previous image stays.
		if (user.getProfile() != null) {
			avatarImage.loadThumbnail(
	                user.getProfile().getAvatarUrl()
	                ,fragment.app.getImageLoader());
		}
		// Replaced on each refresh so that a tap opens the photo of the user just bound.
		avatarImage.setOnClickListener(new AvatarViewListener(this, user));

		nameText.setText(user.getName());
		// Other users' profiles hide the phone and email rows entirely.
		if (fragment.ownProfile) {
			phoneText
					.setText(user.getPhone());
			emailText.setText(user.getEmail());
		} else {
		    this.phoneRow.setVisibility(View.GONE);
		    this.emailRow.setVisibility(View.GONE);
		}

		if(user.getName() == null){
		    createdRow.setVisibility(View.GONE);
		}

		// This can hide emailRow even on the user's own profile.
		if(user.getEmail() == null){
            emailRow.setVisibility(View.GONE);
        }

		// A missing created date blanks the text rather than hiding the row.
		if (user.getCreatedDate() != null) {
			createdText.setText(DateFormats.formatDateTime(user.getCreatedDate()));
		} else {
			createdText.setText("");
		}

		// Each profile field falls back to empty text when the profile or that value is null.
		if (user.getProfile() != null) {
			nickText.setText(user.getProfile().getNickname());
		} else {
			nickText.setText("");
		}

		if (user.getProfile() != null && user.getProfile().getWord() != null) {
			wordText.setText(user.getProfile().getWord());
		} else {
			wordText.setText("");
		}

		if (user.getProfile() != null && user.getProfile().getDescription() != null) {
			descriptionText.setText(user.getProfile().getDescription());
		} else {
			descriptionText.setText("");
		}

		if (user.getProfile() != null && user.getProfile().getGender() != null) {
			String gender = user.getProfile().getGender();
			genderText.setText(Gender.getLabel(gender, this.fragment.getActivity()));
		} else {
			genderText.setText("");
		}

        // A height or weight of 0 counts as not set and shows blank; for example 0 shows empty
        // text and 175 shows "175".
        if (user.getProfile() != null && user.getProfile().getHeight() != 0) {
            heightText.setText(String.valueOf(user.getProfile().getHeight()));
        } else {
            heightText.setText("");
        }

        if (user.getProfile() != null && user.getProfile().getWeight() != 0) {
            weightText.setText(String.valueOf(user.getProfile().getWeight()));
        } else {
            weightText.setText("");
        }

        // The row shows DateFormats.yearsSince of the birthday, a count rather than the date
        // itself.
        if (user.getProfile() != null && user.getProfile().getBirthday() != null) {
            Date date = user.getProfile().getBirthday();
            birthdayText.setText(String.valueOf(DateFormats.yearsSince(date)));
        } else {
            birthdayText.setText("");
        }

        if (user.getProfile() != null && user.getProfile().getAddress() != null) {
            addressText.setText(user.getProfile().getAddress());
        } else {
            addressText.setText("");
        }
	}


    /**
     * An early result only updates the nick and avatar. The full binding waits for onResponse.
     */
    @Override
    public void deliver(Object obj) {
        showPreview((User) obj);
    }

    public void showPreview(final User user) {
        Log.d("UserInfoFragment","preview");
        // A user without a profile gets the nick cleared and the avatar left unchanged.
        if (user.getProfile() != null) {
            nickText.setText(user.getProfile().getNickname());
            avatarImage.loadThumbnail(
                    user.getProfile().getAvatarUrl()
                    ,fragment.app.getImageLoader());
        } else {
            nickText.setText("");
        }
    }


    @Override
	public void onResponse(Object obj) {
		// Full binding of the loaded user; the cast expects the task's result to be a User.
		refresh((User)obj);
	}

}
