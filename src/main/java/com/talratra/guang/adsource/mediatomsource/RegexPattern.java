package com.talratra.guang.adsource.mediatomsource;

/** 已编译的正则（Guava CommonPattern 是包内可见的）。 */
public abstract class RegexPattern {

    /** 原始的正则文本。 */
    public abstract String pattern();

    /** 整个输入是否匹配。 */
    public abstract boolean matches(CharSequence input);

    @Override
    public String toString() {
        return pattern();
    }
}
