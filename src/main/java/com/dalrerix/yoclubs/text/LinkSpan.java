/*
 * Clickable span that opens WebViewActivity and passes its URL under the "url" extra; the context
 * it holds is the one used to start that activity.
 */
package com.dalrerix.yoclubs.text;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.ui.WebViewActivity;

final class LinkSpan extends BaseClickSpan {

    final Context context;
    final String url;

    LinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }
}
