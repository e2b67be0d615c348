/*
 * Base for the clickable spans here: text is drawn in the paint's link color and without
 * underline.
 */
package com.dalrerix.yoclubs.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

abstract class BaseClickSpan extends ClickableSpan {

    public BaseClickSpan() {}

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
