/*
 * Declares an abstract string escape and exposes it as a Guava Function whose apply delegates to
 * escape.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Function;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.DoNotMock;

/**
 * 字符串转义器
 */
@ElementTypesAreNonnullByDefault
@DoNotMock("Use Escapers.nullEscaper() or another methods from the *Escapers classes")
@GwtCompatible
public abstract class StringEscaper {

    /**
     * 以函数形式调用本转义器的视图
     */
    private final Function<String, String> functionView = new Function<String, String>() {
        @Override
        public String apply(String from) {
            // Calls the subclass's escape each time apply runs.
            return escape(from);
        }
    };

    /**
     * 返回以函数形式调用本转义器的视图。
     */
    public final Function<String, String> asFunction() {
        // Returns the same instance on every call, created once per escaper.
        return functionView;
    }

    /**
     * 返回转义后的字符串。
     */
    public abstract String escape(String input);
}
