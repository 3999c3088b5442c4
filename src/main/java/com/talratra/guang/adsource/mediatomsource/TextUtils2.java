package com.talratra.guang.adsource.mediatomsource;

/**
 * 字符串判空工具
 */
public final class TextUtils2 {

    private TextUtils2() {
    }

    /** null、空串或只含空白字符时为 true。 */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
