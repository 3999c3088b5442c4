package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.Map;

/**
 * 按字符下标存放替换串的表 (Guava ArrayBasedEscaperMap 的对应类, 其取表方法在 Guava 中是包内私有的).
 * 表长为最大替换字符 + 1, 没有替换的字符位置为 null.
 */
public final class ArrayBasedEscaperMap {

    private static final char[][] EMPTY_TABLE = new char[0][0];

    private final char[][] table;

    private ArrayBasedEscaperMap(char[][] table) {
        this.table = table;
    }

    /** 由 (字符 -> 替换串) 建表. */
    public static ArrayBasedEscaperMap fromMap(Map<Character, String> replacements) {
        Preconditions.checkNotNull(replacements);
        if (replacements.isEmpty()) {
            return new ArrayBasedEscaperMap(EMPTY_TABLE);
        }
        char max = Collections.max(replacements.keySet());
        char[][] table = new char[max + 1][];
        for (Map.Entry<Character, String> entry : replacements.entrySet()) {
            table[entry.getKey()] = entry.getValue().toCharArray();
        }
        return new ArrayBasedEscaperMap(table);
    }

    char[][] getTable() {
        return table;
    }
}
