// Stand-in for the Umeng social SDK's com.umeng.socialize.weixin.view.WXCallbackActivity, the activity that the
// WeChat client calls back; with no WeChat client here it has nothing to receive.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
