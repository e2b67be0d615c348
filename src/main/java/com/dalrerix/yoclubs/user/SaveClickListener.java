/*
 * Builds the profile update from the fragment's pending fields and either closes the screen, when
 * nothing changed, or starts the avatar upload and save chain.
 */
package com.dalrerix.yoclubs.user;

import android.text.TextUtils;
import android.view.View;

import com.dalrerix.yoclubs.common.DateFormats;

import org.json.JSONException;
import org.json.JSONObject;

class SaveClickListener implements View.OnClickListener
{
    final UserInfoEditFragment fragment;
    
    SaveClickListener(UserInfoEditFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        try
        {
            // org.json removes a key when put is given null, so untouched fields, which stay null,
            // are left out of the request.
            JSONObject profileJson = new JSONObject();
            profileJson.put("nick", fragment.nick);
            profileJson.put("word", fragment.word);
            profileJson.put("descr", fragment.description);
            profileJson.put("gender", fragment.gender);
            // Height and weight are held as text; applyInputField only stores entries that parsed
            // as integers, so these parses see digits, and empty text means no key.
            if (!TextUtils.isEmpty(fragment.weight))
            {
                profileJson.put("weight", Integer.parseInt(fragment.weight));
            }
            if (!TextUtils.isEmpty(fragment.height))
            {
                profileJson.put("height", Integer.parseInt(fragment.height));
            }
            profileJson.put("address", fragment.address);
            if (fragment.birthday != null)
            {
                String bday = DateFormats.formatIso(fragment.birthday);
                profileJson.put("birthday", bday);
            }
            
            // Example: no avatar and only the nick edited gives {"nick": ...} of length 1, so the
            // save still runs; with nothing set, the activity just finishes.
            if (fragment.avatar == null && profileJson.length() == 0)
            {
                fragment.getActivity().finish();
            }
            else
            {
                fragment.uploadAvatarThenSave(profileJson);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    
}
