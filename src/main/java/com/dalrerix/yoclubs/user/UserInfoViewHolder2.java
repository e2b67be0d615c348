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

/**
 * Binds a User to the user_detail layout. It also acts as the fetch callback: onStart shows
 * progress, deliver shows a preview, and onResponse does the full refresh.
 */
public class UserInfoViewHolder2 extends CancellableTask {

	protected LinearLayout userRow;
	protected LinearLayout descriptionRow;
	protected LinearLayout editRow;
	protected LinearLayout detailRow;
	protected LinearLayout contactRow;
	protected LinearLayout locationRow;
	protected LinearLayout genderRow;
	protected LinearLayout schoolRow;
	protected LinearLayout jobRow;
	protected LinearLayout weightRow;
	protected LinearLayout phoneRow;
	protected LinearLayout emailRow;
	protected LinearLayout headerLayout;


	protected TextView nameText;
	protected TextView phoneText;
	protected TextView editableNameText;
	protected TextView editableBioText;


	protected TextView schoolText;

	protected TextView jobText;
	protected TextView cityText;
	protected TextView addressText;


    protected HttpImageView avatarImage;


	protected TextView followerCountText;

	protected TextView fanCountText;

	protected TextView birthdayText;

	protected TextView signatureText;

	final UserInfoFragment fragment;

	/**
	 * Created in onStart. It stays null when no request has started.
	 */
	private ProgressDialog progressDialog;

	public UserInfoViewHolder2(UserInfoFragment fragment, View containerView) {
		this.fragment = fragment;

		headerLayout =  (LinearLayout)containerView.findViewById(R.id.header_row);

		userRow = (LinearLayout)containerView.findViewById(R.id.userInfoUserRow);
        descriptionRow = (LinearLayout)containerView.findViewById(R.id.userInfoDescriptionRow);
        editRow = (LinearLayout)containerView.findViewById(R.id.userInfoEditRow);
        detailRow = (LinearLayout)containerView.findViewById(R.id.userInfoDetailRow);
        contactRow = (LinearLayout)containerView.findViewById(R.id.userInfoContactRow);
        locationRow = (LinearLayout)containerView.findViewById(R.id.userInfoLocationRow);
        genderRow = (LinearLayout)containerView.findViewById(R.id.userInfoGenderRow);
        schoolRow = (LinearLayout)containerView.findViewById(R.id.userInfoSchoolRow);
        jobRow = (LinearLayout)containerView.findViewById(R.id.userInfoJobRow);
        weightRow = (LinearLayout)containerView.findViewById(R.id.userInfoBirthdayRow);
        phoneRow = (LinearLayout)containerView.findViewById(R.id.userInfoPhoneRow);
        emailRow = (LinearLayout)containerView.findViewById(R.id.userInfoEmailRow);

		nameText = (TextView)containerView.findViewById(R.id.userInfoNameText);
		phoneText = (TextView)containerView.findViewById(R.id.userInfoPhone);
		editableNameText = (TextView)containerView.findViewById(R.id.editableNameText);
		editableBioText = (TextView)containerView.findViewById(R.id.editableBioText);

		schoolText = (TextView)containerView.findViewById(R.id.userInfoSchool);
		jobText = (TextView)containerView.findViewById(R.id.userInfoJob);
		cityText = (TextView)containerView.findViewById(R.id.userInfoCity);
		addressText = (TextView)containerView.findViewById(R.id.userInfoGender);

        avatarImage = (HttpImageView)containerView.findViewById(R.id.userInfoAvatarImage);


        followerCountText = (TextView)containerView.findViewById(R.id.followerCountText);


        fanCountText = (TextView)containerView.findViewById(R.id.fanCountText);


        birthdayText = (TextView)containerView.findViewById(R.id.birthdayText);


        signatureText = (TextView)containerView.findViewById(R.id.signatureText);

	}

	@Override
	public void onStart() {
		// A new dialog is built for each fetch, and refresh dismisses it.
		progressDialog = new ProgressDialog(fragment.getActivity());
		progressDialog.setMessage("Syncing Info...");
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

    public void refresh(User user2) {
	    Log.d("UserInfoFragment", "in refresh");
		// The dialog is dismissed before the null check, so a failed or empty fetch still clears
		// the spinner.
		if(progressDialog!=null) {
		    Log.d("UserInfoFragment", "dismiss");
		    progressDialog.dismiss();
		}

		if (user2 == null) {
		    Log.d("UserInfoFragment", "obj is null");
			return;
		}

		final User user = user2;

		if (user.getProfile() != null) {
			avatarImage.loadThumbnail(
	                user.getProfile().getAvatarUrl()
	                ,fragment.app.getImageLoader());
		}
		avatarImage.setOnClickListener(new AvatarViewListener(this, user));

		nameText.setText(user.getName());
		// Other users' profiles hide the edit and detail rows entirely.
		if (fragment.ownProfile) {
			editableNameText
					.setText(user.getPhone());
			editableBioText.setText(user.getEmail());
		} else {
		    this.editRow.setVisibility(View.GONE);
		    this.detailRow.setVisibility(View.GONE);
		}

		if(user.getName() == null){
		    descriptionRow.setVisibility(View.GONE);
		}

		// This can hide detailRow even on the user's own profile.
		if(user.getEmail() == null){
            detailRow.setVisibility(View.GONE);
        }

		// A missing date clears the field instead of leaving a stale value.
		if (user.getCreatedDate() != null) {
			phoneText.setText(DateFormats.formatDateTime(user.getCreatedDate()));
		} else {
			phoneText.setText("");
		}

		if (user.getProfile() != null) {
			schoolText.setText(user.getProfile().getNickname());
		} else {
			schoolText.setText("");
		}

		if (user.getProfile() != null && user.getProfile().getWord() != null) {
			jobText.setText(user.getProfile().getWord());
		} else {
			jobText.setText("");
		}

		if (user.getProfile() != null && user.getProfile().getDescription() != null) {
			cityText.setText(user.getProfile().getDescription());
		} else {
			cityText.setText("");
		}

		if (user.getProfile() != null && user.getProfile().getGender() != null) {
			String gender = user.getProfile().getGender();
			addressText.setText(Gender.getLabel(gender, this.fragment.getActivity()));
		} else {
			addressText.setText("");
		}

        // A count of 0 shows as blank rather than "0".
        if (user.getProfile() != null && user.getProfile().getHeight() != 0) {
            followerCountText.setText(String.valueOf(user.getProfile().getHeight()));
        } else {
            followerCountText.setText("");
        }

        if (user.getProfile() != null && user.getProfile().getWeight() != 0) {
            fanCountText.setText(String.valueOf(user.getProfile().getWeight()));
        } else {
            fanCountText.setText("");
        }

        if (user.getProfile() != null && user.getProfile().getBirthday() != null) {
            Date date = user.getProfile().getBirthday();
            // Shows the number of years since the birthday, not the date itself.
            birthdayText.setText(String.valueOf(DateFormats.yearsSince(date)));
        } else {
            birthdayText.setText("");
        }

        if (user.getProfile() != null && user.getProfile().getAddress() != null) {
            signatureText.setText(user.getProfile().getAddress());
        } else {
            signatureText.setText("");
        }
	}


    /**
     * An early result only updates the school and avatar. The full binding waits for onResponse.
     */
    @Override
    public void deliver(Object obj) {
        showPreview((User) obj);
    }

    public void showPreview(final User user) {
        Log.d("UserInfoFragment","preview");
        // A user without a profile gets the school cleared and the avatar left unchanged.
        if (user.getProfile() != null) {
            schoolText.setText(user.getProfile().getNickname());
            avatarImage.loadThumbnail(
                    user.getProfile().getAvatarUrl()
                    ,fragment.app.getImageLoader());
        } else {
            schoolText.setText("");
        }
    }


    @Override
	public void onResponse(Object obj) {
		refresh((User)obj);
	}

}
