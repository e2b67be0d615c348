/*
 * Shows the user agreement web page in a WebView that fills the activity and reports the screen to
 * the analytics agent.
 */
package com.dalrerix.yoclubs.user;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;

public class UserAgreementActivity extends Activity
{
    private WebView webView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        this.setContentView(webView);
        webView.loadUrl("http://www.clubsite.example/agreement.html");
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Page end and pause here pair with page start and resume in onResume, so each stretch the
        // screen is visible is bracketed by a start and an end call.
        MobclickAgent.onPageEnd("UserAgreementActivity");
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("UserAgreementActivity");
        MobclickAgent.onResume(this);
    }
    

}
