// Stand-in for the Tencent open SDK's com.tencent.connect.auth.QQToken (a type only).
package com.tencent.connect.auth;

public class QQToken {
}
