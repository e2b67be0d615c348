/*
 * Draws a User in the profile editor, putting each pending edit held by the owning
 * UserInfoEditFragment in place of the stored profile value. Taps on each row go to a listener
 * that is given both this holder and the fragment. onResponse and deliver both pass the reply to
 * refresh, which hides the created, email and phone rows and the header, then fills each text. For
 * most fields the order is the same: a non-null value on the owner, then the profile's value, then
 * an empty string.
 */
package com.dalrerix.yoclubs.user;

import android.util.Log;
import android.view.View;

import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.Gender;
import com.dalrerix.yoclubs.model.User;

import java.util.Date;

/**
 * Edit-mode holder: binds every row to its editor and shows pending edits in place of stored
 * values. The layout ids do not match their content (userInfoSchool shows the nick).
 */
class UserInfoEditViewHolder extends UserInfoViewHolder
{
    /**
     * The fragment whose fields (avatar, nick, word and the rest) hold unsaved edits; null in one
     * of them means that field is unedited and the profile's value shows.
     */
    final UserInfoEditFragment owner;
    
    public UserInfoEditViewHolder(UserInfoEditFragment owner, View view)
    {
        super(owner, view);
        this.owner = owner;
        
        // Each row gets its own listener. phoneRow and emailRow get do-nothing listeners and are
        // hidden in refresh.
        userRow.setOnClickListener(new AvatarPickListener(this, owner));
        phoneRow.setOnClickListener(new NoOpClickListener(this, owner));
        emailRow.setOnClickListener(new IgnoredClickListener(this, owner));
        nickRow.setOnClickListener(new NickClickListener(this, owner));
        wordRow
                .setOnClickListener(new WordClickListener(this, owner));
        descriptionRow.setOnClickListener(new DescriptionClickListener(this, owner));
        genderRow.setOnClickListener(new GenderClickListener(this, owner));
        heightRow.setOnClickListener(new HeightClickListener(this, owner));
        weightRow.setOnClickListener(new WeightClickListener(this, owner));
        birthdayRow.setOnClickListener(new BirthdayClickListener(this, owner));
        addressRow.setOnClickListener(new AddressClickListener(this, owner));
    }
    
    /**
     * Overridden with an empty body, so whatever the parent holder does on start does not happen
     * in edit mode.
     */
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
        // Same path as onResponse: a null reply reaches refresh and is ignored, while a reply that
        // is not a User throws ClassCastException at the cast.
        this.refresh((User) response);
    }
    
    @Override
    public void refresh(User userInfo)
    {
        Log.v("UserInfoEdit", "refresh " + userInfo);
        
        // With a null user every view keeps what it showed before.
        if (userInfo != null)
        {
            nameText.setText(userInfo.getName());
            phoneText.setText(userInfo.getPhone());
            emailText.setText(userInfo.getEmail());
            
            // These parts are hidden on every refresh, while their texts are still filled in
            // around this step.
            createdRow.setVisibility(View.GONE);
            emailRow.setVisibility(View.GONE);
            phoneRow.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            
            // A null date clears the text so an earlier value does not stay.
            if (userInfo.getCreatedDate() != null)
            {
                createdText.setText(DateFormats.formatDateTime(userInfo
                        .getCreatedDate()));
            }
            else
            {
                createdText.setText("");
            }
            
            // A picked bitmap wins over the profile's avatar URL; with neither, the image keeps
            // whatever it showed, unlike the text rows below, which are cleared.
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
            
            // The nick branch checks only that the profile exists; the other text rows also
            // require the profile's own value to be non-null.
            if (owner.nick != null)
            {
                Log.v("UserInfoEdit", "newNick ");
                nickText.setText(owner.nick);
            }
            else if (userInfo.getProfile() != null)
            {
                nickText.setText(userInfo.getProfile()
                        .getNickname());
            }
            else
            {
                nickText.setText("");
            }
            
            if (owner.word != null)
            {
                Log.v("UserInfoEdit", "newWord ");
                wordText.setText(owner.word);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getWord() != null)
            {
                wordText.setText(userInfo.getProfile()
                        .getWord());
            }
            else
            {
                wordText.setText("");
            }
            
            if (owner.description != null)
            {
                descriptionText.setText(owner.description);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getDescription() != null)
            {
                descriptionText.setText(userInfo.getProfile()
                        .getDescription());
            }
            else
            {
                descriptionText.setText("");
            }
            
            // Both branches turn a gender key into a display label with Gender.getLabel and the
            // fragment's activity, so owner.gender holds a key, not a label.
            if (owner.gender != null)
            {
                String genderLabel = Gender.getLabel(owner.gender,
                        owner.getActivity());
                genderText.setText(genderLabel);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getGender() != null)
            {
                String genderKey = userInfo.getProfile().getGender();
                String genderLabel = Gender.getLabel(
                        genderKey, owner.getActivity());
                genderText.setText(genderLabel);
            }
            else
            {
                genderText.setText("");
            }
            
            // An edited height (a String on the owner) is shown as typed; a stored height of 0
            // counts as unset and shows empty rather than "0", while a stored 175 shows "175".
            if (owner.height != null)
            {
                heightText.setText(owner.height);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getHeight() != 0)
            {
                heightText.setText(String.valueOf(userInfo
                        .getProfile().getHeight()));
            }
            else
            {
                heightText.setText("");
            }
            
            // Same rule as height: a stored 0 shows empty.
            if (owner.weight != null)
            {
                weightText.setText(owner.weight);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getWeight() != 0)
            {
                weightText.setText(String.valueOf(userInfo
                        .getProfile().getWeight()));
            }
            else
            {
                weightText.setText("");
            }
            
            if (owner.birthday != null)
            {
                // The row shows the number DateFormats.yearsSince returns for the pending or
                // stored birthday, not the date itself.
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
            
            // Pending address, then the stored one, then empty.
            if (owner.address != null)
            {
                addressText.setText(owner.address);
            }
            else if (userInfo.getProfile() != null
                    && userInfo.getProfile().getAddress() != null)
            {
                addressText.setText(userInfo.getProfile()
                        .getAddress());
            }
            else
            {
                addressText.setText("");
            }
        }
    }
    
    /**
     * Overridden with an empty body, so no preview is drawn in edit mode.
     */
    @Override
    public void showPreview(User userInfo)
    {
    }
}
