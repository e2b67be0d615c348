/*
 * Shows the signed-in user's profile tab. It inflates the profile layout and, on each resume,
 * fills the name, avatar and gender icon from the session's current user. It wires the rows to
 * listeners that open the user info, settings, user agreement and feedback screens or start a
 * logout. Views are looked up in onActivityCreated, so they exist before onResume first fills
 * them.
 */
package com.dalrerix.yoclubs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.User;

public class ProfileFragment extends Fragment {
    private ApplicationEx app;
    private AccountManager session;
    private HttpImageView avatar;
    private ImageView genderIcon;
    private TextView nameView;
    private Button logoutButton;

    @Override
    public void onActivityCreated(Bundle inState) {
        super.onActivityCreated(inState);

        // The application's service manager is the AccountManager session that updateUserView
        // reads the current user from.
        app = (ApplicationEx) getActivity().getApplication();
        session = app.getServiceManager();

        // getView() here returns the hierarchy built by onCreateView, which runs before
        // onActivityCreated.
        avatar = (HttpImageView) getView().findViewById(R.id.profile_ava);
        genderIcon = (ImageView) getView().findViewById(R.id.profile_gender);
        nameView = (TextView) getView().findViewById(R.id.profile_name);

        logoutButton = (Button) getView().findViewById(R.id.logout_button);
        logoutButton.setOnClickListener(new LogoutClickListener(this));

        // One LinearLayout variable is reused for the four clickable rows, and each row gets its
        // own listener holding this fragment.
        LinearLayout btn = (LinearLayout) getView().findViewById(R.id.user_info_button);
        btn.setOnClickListener(new UserInfoClickListener(this));

        btn = (LinearLayout) getView().findViewById(R.id.setting_button);
        btn.setOnClickListener(new SettingClickListener(this));

        btn = (LinearLayout) getView().findViewById(R.id.user_agreement_button);
        btn.setOnClickListener(new UserAgreementClickListener(this));

        btn = (LinearLayout) getView().findViewById(R.id.send_feedback_button);
        btn.setOnClickListener(new FeedbackClickListener(this));

        getActivity().setTitle("个人");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            // Without a containing frame the view would never be displayed,
            // so there is no reason to create its view hierarchy.
            return null;
        } else {
            return inflater.inflate(R.layout.fragment_profile, container, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume, not just once, lets the shown profile follow changes to the
        // session's user made while the fragment was paused.
        updateUserView();
    }

    private void updateUserView() {
        final User currentUser = session.getUser();
        // With no user or no profile, the views keep whatever they showed before.
        if (currentUser == null || currentUser.getProfile() == null)
            return;

        nameView.setText(currentUser.getProfile().getNickname());
        // The avatar URL is loaded as a thumbnail through the application's image loader.
        avatar.loadThumbnail(currentUser.getProfile().getAvatarUrl(), app.getImageLoader());

        // Only "M" and "F" show an icon; any other code, or none, hides it.
        switch (String.valueOf(currentUser.getProfile().getGender())) {
            case "M":
                genderIcon.setImageResource(R.drawable.man);
                genderIcon.setVisibility(Button.VISIBLE);
                break;
            case "F":
                genderIcon.setImageResource(R.drawable.woman);
                genderIcon.setVisibility(Button.VISIBLE);
                break;
            default:
                genderIcon.setVisibility(Button.GONE);
                break;
        }
    }

    /**
     * Fetches the AccountManager again and hands it to LogoutCallback, which opens the login
     * screen when the server answers.
     */
    final void logout() {
        AccountManager accountManager = app.getServiceManager();
        accountManager.logout(getActivity(), new LogoutCallback(this, accountManager));
    }
}
