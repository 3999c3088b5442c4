package com.talratra.guang.adsource.mediatomsource;

import java.util.regex.Pattern;

/** 基于 java.util.regex.Pattern 的 RegexPattern。 */
public final class JdkPattern extends RegexPattern {
    private final Pattern pattern;

    public JdkPattern(Pattern pattern) {
        if (pattern == null) {
            throw new NullPointerException("pattern");
        }
        this.pattern = pattern;
    }

    @Override
    public String pattern() {
        return pattern.pattern();
    }

    @Override
    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
