/*
 * Adds no members; all behavior comes from the library's WXCallbackActivity.
 */
package com.dalrerix.yoclubs.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends
		WXCallbackActivity {
}
