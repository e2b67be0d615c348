// Stand-in for the Tencent open SDK's com.tencent.tauth.UiError (a type only).
package com.tencent.tauth;

public class UiError {
}
