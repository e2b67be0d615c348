/*
 * Starts the chosen image source and keeps the Uri ImagePicker returns in cameraUri, which
 * onActivityResult falls back to when the result carries no data.
 */
package com.dalrerix.yoclubs.user;

import android.content.DialogInterface;

import com.dalrerix.yoclubs.ui.ImagePicker;

class PhotoSourceListener implements DialogInterface.OnClickListener
{
    final UserInfoEditFragment fragment;
    
    PhotoSourceListener(UserInfoEditFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Index 0 is the first entry of showPhotoSourceDialog's list; request codes 102 and 101
        // are the ones onActivityResult answers by cropping.
        if (which == 0)
        {
            fragment.cameraUri = ImagePicker.takePhoto(fragment,
                    102);
        }
        else
        {
            fragment.cameraUri = ImagePicker.pickImage(fragment,
                    101);
        }
    }
    
}
