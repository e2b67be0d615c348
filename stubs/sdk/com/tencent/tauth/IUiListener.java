// Stand-in for the Tencent open SDK's com.tencent.tauth.IUiListener (the SDK is served by no registry).
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);
}
