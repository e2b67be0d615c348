/*
 * Handles the server's reply to the profile update: it merges the returned "profile" object into
 * userInfo, saves the session and closes the edit activity.
 */
package com.dalrerix.yoclubs.user;

import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SaveProfileCallback extends ToastJsonCallback
{
    final UserInfoEditFragment fragment;
    
    SaveProfileCallback(UserInfoEditFragment fragment, Context context,
            String dialogMessage)
    {
        super(context, dialogMessage);
        this.fragment = fragment;
    }
    
    @Override
    public void handleResponse(JSONObject json)
            throws JSONException
    {
        // A reply without a "profile" object makes getJSONObject throw JSONException, so none of
        // the following steps run.
        JSONObject profileJson = json
                .getJSONObject("profile");
        fragment.userInfo.updateProfile(profileJson);
        fragment.app.getServiceManager().saveSession();
        fragment.getActivity().finish();
    }
    
}
