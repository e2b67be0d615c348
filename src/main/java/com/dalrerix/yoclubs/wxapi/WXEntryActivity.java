package com.dalrerix.yoclubs.wxapi;

import com.umeng.socialize.weixin.c.a_2;

/**
 * All behaviour comes from the superclass; this class adds no members.
 */
public class WXEntryActivity extends
		a_2 {
}
