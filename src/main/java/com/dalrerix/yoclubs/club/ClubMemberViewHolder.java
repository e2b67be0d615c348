/*
 * Holds one member cell's views and fills them in two steps. bindMember sets the permission badge
 * at once and asks the service manager to load the member's user, passing this holder as the
 * callback. When the response arrives, onResponse hands the User to bindProfile, which fills the
 * avatar, name, gender icon, address and description. deliver routes to onProfileLoaded, which
 * does nothing.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.ClubMember;
import com.dalrerix.yoclubs.model.User;

class ClubMemberViewHolder extends CancellableTask {

  HttpImageView avatar;
  TextView nameText;
  TextView tagText;
  TextView infoText;
  TextView unreadBadge;
  private HttpImageRequest imageLoader;
  Context context;
  ApplicationEx app;

  public ClubMemberViewHolder(Context context, View content) {
    this.context = context;
    this.app = ((ApplicationEx) context.getApplicationContext());
    this.imageLoader = this.app.getImageLoader();
    avatar = (HttpImageView) content.findViewById(R.id.avatarView);
    nameText = (TextView) content.findViewById(R.id.nameText);
    tagText = (TextView) content.findViewById(R.id.locationText);
    infoText = (TextView) content.findViewById(R.id.infoText);
    unreadBadge = (TextView) content.findViewById(R.id.unreadBadge);
  }

  public void bindMember(ClubMember member) {
    // Any positive permission level shows the badge; zero or a negative level hides it.
    if (member.getPerm() > 0) {
      this.unreadBadge.setVisibility(View.VISIBLE);
    } else {
      this.unreadBadge.setVisibility(View.GONE);
    }
    // The second argument is passed as false, and the cell's text stays as it was until the load
    // completes.
    this.app.getServiceManager().loadUser(member.getUser().getId(), false, this);
  }

  public void onProfileLoaded(User user) {
  }

  @Override
  public void deliver(Object obj) {
    this.onProfileLoaded((User) obj);
  }

  @Override
  public void onResponse(Object obj) {
    this.bindProfile((User) obj);
  }

  public void bindProfile(User user) {
    if (user != null && user.getProfile() != null) {
      avatar.loadThumbnail(user.getProfile().getAvatarUrl(), imageLoader);
      nameText.setText(user.getProfile().getNickname());
      // tagText is bound to the view with ID locationText and shows the profile address; a null
      // address hides it.
      if (user.getProfile().getAddress() == null) {
        this.tagText.setVisibility(View.GONE);
      } else {
        tagText.setText(user.getProfile().getAddress());
        this.tagText.setVisibility(View.VISIBLE);
      }
      this.infoText.setText(user.getProfile().getDescription());
      Drawable genderIcon;
      // A missing gender and values other than "M" and "F" show no icon.
      switch (String.valueOf(user.getProfile().getGender())) {
        case "M":
          genderIcon = this.context.getResources().getDrawable(R.drawable.male);
          break;
        case "F":
          genderIcon = this.context.getResources().getDrawable(R.drawable.female);
          break;
        default:
          genderIcon = null;
          break;
      }
      // The icon is sized as a square matching the name's line height, so a 40px line height gives
      // bounds 0,0,40,40; setCompoundDrawables needs the bounds set beforehand.
      int lh = this.nameText.getLineHeight();
      if (genderIcon != null) {
        genderIcon.setBounds(0, 0, lh, lh);
      }
      Log.v("ClubMemberAdapter", "MALE" + String.valueOf(lh));

      this.nameText.setCompoundDrawables(null, null, genderIcon, null);

    } else {
      // A null user or profile blanks the cell and shows "找不到此用户" (user not found) in the info
      // line.
      avatar.loadThumbnail(null, null);
      nameText.setText("");
      this.nameText.setCompoundDrawables(null, null, null, null);
      tagText.setText("");
      infoText.setText("找不到此用户");
    }
  }

}
