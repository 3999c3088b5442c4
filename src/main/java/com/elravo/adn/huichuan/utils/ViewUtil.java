/*
 * Small helpers for lenient JSON parsing and for setting up a scrolling marquee on a TextView.
 */
package com.elravo.adn.huichuan.utils;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elravo.sdk.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewUtil {

    @Nullable
    public static JSONObject parseJsonOrNull(String json) {
        // Null or empty input and malformed JSON both give null; a parse error is printed, not
        // thrown.
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void setMarquee(TextView textView) {
        if (textView == null) {
            return;
        }
        // A marquee only scrolls on a single-line, selected view; a repeat limit of -1 repeats it
        // indefinitely.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSingleLine();
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        textView.requestFocus();
    }
}
