package com.talratra.guang.adsource.mediatomsource;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

/**
 * TTML 的一组文字样式（ExoPlayer 中同名类是包内可见的）：字色、粗体、斜体；没设的项不生效。
 */
public final class TtmlStyle {

    private int fontColor;
    private boolean hasFontColor;
    private boolean bold;
    private boolean italic;

    public TtmlStyle setFontColor(int fontColor) {
        this.fontColor = fontColor;
        this.hasFontColor = true;
        return this;
    }

    public TtmlStyle setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TtmlStyle setItalic(boolean italic) {
        this.italic = italic;
        return this;
    }

    /** 把 other 里设过的项叠加到本样式上（other 为 null 时不变）。 */
    public TtmlStyle chain(@Nullable TtmlStyle other) {
        if (other != null) {
            if (other.hasFontColor) {
                setFontColor(other.fontColor);
            }
            bold |= other.bold;
            italic |= other.italic;
        }
        return this;
    }

    /** 给 text 的 [start, end) 加上本样式的 span。 */
    void applyTo(SpannableStringBuilder text, int start, int end) {
        if (start >= end) {
            return;
        }
        if (hasFontColor) {
            text.setSpan(new ForegroundColorSpan(fontColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int typeface = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        if (typeface != Typeface.NORMAL) {
            text.setSpan(new StyleSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
