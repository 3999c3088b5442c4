package com.talratra.guang.adsource.mediatomsource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数组工具
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** 数组转可修改的 List（null 得到空列表）。 */
    @SafeVarargs
    public static <T> List<T> toList(T... array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
