/*
 * Turns status and comment text into spannable text whose topics, mentions and links open screens
 * when tapped. A null text becomes an empty string with no spans.
 */
package com.dalrerix.yoclubs.text;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;

import com.dalrerix.yoclubs.model.ClubComment;
import com.dalrerix.yoclubs.model.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {

    // Makes #topics# and http(s) links in a status clickable
    public static SpannableString formatContent(Context context, Status status) {
        String text = status.getText();
        if (text == null)
            text = "";
        SpannableString content = new SpannableString(text);

        for (Matcher m = Pattern.compile("(#[^\\#|.]+#)|(http://[^\\s]+)|(https://[^\\s]+)").matcher(content); m.find(); ) {
            String match = m.group();
            if (match.startsWith("#")) {
                content.setSpan(new TopicSpan(context, match), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (match.startsWith("http")) {
                content.setSpan(new LinkSpan(context, match), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return content;
    }

    // Makes a leading "@name" mention and http(s) links in a comment clickable
    public static SpannableString formatComment(Context context, ClubComment comment) {
        String text = comment.getText();
        if (text == null)
            text = "";
        SpannableString content = new SpannableString(text);

        // lookingAt matches only at index 0, and the name runs to the first colon or, with no
        // colon, to the end; "@amy: hi" spans 0 to 4.
        Matcher matcher = Pattern.compile("@[^:]+").matcher(content);
        if (matcher.lookingAt()) {
            Log.v("TextFormatter","match:" + matcher.start() + "," + matcher.end());
            content.setSpan(new MentionSpan(comment, context), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (Matcher m = Pattern.compile("(http://[^\\s]+)|(https://[^\\s]+)").matcher(content); m.find(); ) {
            String match = m.group();
            if (match.startsWith("http")) {
                content.setSpan(new LinkSpan(context, match), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return content;
    }
}
