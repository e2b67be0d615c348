/*
 * Picks which user screen to host: the edit fragment when the "editing" extra is true, otherwise
 * the read-only fragment, for the user id given in the "user" extra.
 */
package com.dalrerix.yoclubs.user;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class UserInfoActivity extends SingleFragmentActivity
{
    
    @Override
    protected Fragment createFragment()
    {
        Intent intent = getIntent();
        boolean editing = intent.getBooleanExtra("editing", false);
        
        String userId = intent.getStringExtra("user");
        // Without a "user" extra the screen shows the signed-in user taken from the service
        // manager.
        if (userId == null)
        {
            userId = ((ApplicationEx) getApplication())
                    .getServiceManager()
                    .getUser()
                    .getId();
        }
        
        if (editing)
        {
            return UserInfoEditFragment.newInstance(userId);
        }
        else
        {
            return UserInfoFragment.newInstance(userId);
        }
    }
}
