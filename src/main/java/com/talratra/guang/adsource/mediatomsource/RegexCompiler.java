package com.talratra.guang.adsource.mediatomsource;

/** 把正则文本编译成 RegexPattern。 */
public interface RegexCompiler {
    RegexPattern compile(String pattern);

    boolean isPcreSupported();
}
