package com.talratra.guang.adsource.mediatomsource;

import java.util.Arrays;

/** 把基本类型迭代器读成数组。 */
public final class ArrayUtils2 {

    private ArrayUtils2() {
    }

    /** 读完 source 的全部值，按读到的顺序放进数组。 */
    public static long[] toArray(PrimitiveIterators.LongSourceIterator source) {
        long[] values = new long[16];
        int size = 0;
        while (source.hasNext()) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = source.nextLong();
        }
        return Arrays.copyOf(values, size);
    }
}
