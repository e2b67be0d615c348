// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.ShareContent (a type only).
package com.umeng.socialize.bean;

public class ShareContent {
}
