package com.dalrerix.yoclubs.user;

import android.util.Log;
import android.view.View;

import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.Gender;
import com.dalrerix.yoclubs.model.User;

import java.util.Date;

/**
 * Edit-mode holder: binds every row to its editor and shows pending edits in place of stored
 * values. Row and view names do not match their content (schoolText shows the nick).
 */
class UserInfoViewHolder extends UserInfoViewHolder2
{
    final UserInfoEditFragment owner;
    
    public UserInfoViewHolder(UserInfoEditFragment owner, View view)
    {
        super(owner, view);
        this.owner = owner;
        
        // Each row gets its own listener. editRow and detailRow get do-nothing listeners and are
        // hidden in refresh.
        userRow.setOnClickListener(new AvatarPickListener(this, owner));
        editRow.setOnClickListener(new NoOpClickListener(this, owner));
        detailRow.setOnClickListener(new IgnoredClickListener(this, owner));
        contactRow.setOnClickListener(new NickClickListener(this, owner));
        locationRow
                .setOnClickListener(new WordClickListener(this, owner));
        genderRow.setOnClickListener(new DescriptionClickListener(this, owner));
        schoolRow.setOnClickListener(new GenderClickListener(this, owner));
        jobRow.setOnClickListener(new HeightClickListener(this, owner));
        weightRow.setOnClickListener(new WeightClickListener(this, owner));
        phoneRow.setOnClickListener(new BirthdayClickListener(this, owner));
        emailRow.setOnClickListener(new AddressClickListener(this, owner));
    }
    
    @Override
    public void onStart()
    {
    }
    
    /**
     * The server's reply is drawn in full, with the pending edits over it.
     */
    @Override
    public void onResponse(Object response)
    {
        refresh((User) response);
    }
    
    @Override
    public void deliver(Object response)
    {
        this.refresh((User) response);
    }
    
    @Override
    public void refresh(User userInfo)
    {
        Log.v("UserInfoEdit", "refresh " + userInfo);
        
        if (userInfo != null)
        {
            nameText.setText(userInfo.getName());
            editableNameText.setText(userInfo.getPhone());
            editableBioText.setText(userInfo.getEmail());
            
            // Read-mode sections are hidden because the edit form does not use them.
            descriptionRow.setVisibility(View.GONE);
            detailRow.setVisibility(View.GONE);
            editRow.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            
            if (userInfo.getCreatedDate() != null)
            {
                phoneText.setText(DateFormats.formatDateTime(userInfo
                        .getCreatedDate()));
            }
            else
            {
                phoneText.setText("");
            }
            
            // A newly chosen avatar bitmap takes the place of the stored photo URL until save.
            if (owner.avatar != null)
            {
                Log.v("UserInfoEdit", "new Photo ");
                avatarImage.setCustomImageBitmap(owner.avatar);
            }
            else if (userInfo.getProfile() != null)
            {
                avatarImage.loadThumbnail(userInfo.getProfile()
                        .getAvatarUrl(), owner.app.getImageLoader());
            }
            
            // For every field below, the pending edit wins, then the stored profile value, then
            // empty text.
            if (owner.nick != null)
            {
                Log.v("UserInfoEdit", "newNick ");
                schoolText.setText(owner.nick);
            }
            else if (userInfo.getProfile() != null)
            {
                schoolText.setText(userInfo.getProfile()
                        .getNickname());
            }
            else
            {
                schoolText.setText("");
            }
            
            if (owner.word != null)
            {
                Log.v("UserInfoEdit", "newWord ");
                jobText.setText(owner.word);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getWord() != null)
            {
                jobText.setText(userInfo.getProfile()
                        .getWord());
            }
            else
            {
                jobText.setText("");
            }
            
            if (owner.description != null)
            {
                cityText.setText(owner.description);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getDescription() != null)
            {
                cityText.setText(userInfo.getProfile()
                        .getDescription());
            }
            else
            {
                cityText.setText("");
            }
            
            if (owner.gender != null)
            {
                String genderLabel = Gender.getLabel(owner.gender,
                        owner.getActivity());
                addressText.setText(genderLabel);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getGender() != null)
            {
                String genderKey = userInfo.getProfile().getGender();
                String genderLabel = Gender.getLabel(
                        genderKey, owner.getActivity());
                addressText.setText(genderLabel);
            }
            else
            {
                addressText.setText("");
            }
            
            if (owner.height != null)
            {
                followerCountText.setText(owner.height);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getHeight() != 0)
            {
                followerCountText.setText(String.valueOf(userInfo
                        .getProfile().getHeight()));
            }
            else
            {
                followerCountText.setText("");
            }
            
            if (owner.weight != null)
            {
                fanCountText.setText(owner.weight);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getWeight() != 0)
            {
                fanCountText.setText(String.valueOf(userInfo
                        .getProfile().getWeight()));
            }
            else
            {
                fanCountText.setText("");
            }
            
            if (owner.birthday != null)
            {
                // Shows the age in years since the birthday, not the date itself.
                birthdayText.setText(String.valueOf(DateFormats
                        .yearsSince(owner.birthday)));
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getBirthday() != null)
            {
                Date userBirthday = userInfo.getProfile().getBirthday();
                birthdayText.setText(String.valueOf(DateFormats
                        .yearsSince(userBirthday)));
            }
            else
            {
                birthdayText.setText("");
            }
            
            if (owner.address != null)
            {
                signatureText.setText(owner.address);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getAddress() != null)
            {
                signatureText.setText(userInfo.getProfile()
                        .getAddress());
            }
            else
            {
                signatureText.setText("");
            }
        }
    }
    
    @Override
    public void showPreview(User userInfo)
    {
    }
}
