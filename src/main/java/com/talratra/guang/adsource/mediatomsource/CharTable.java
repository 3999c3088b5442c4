/*
 * Turns a Character-to-String map into a char array of arrays indexed directly by character value,
 * so a lookup is an array index rather than a map search. fromMap builds the array once and
 * getTable returns that same array without copying.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Collections;
import java.util.Map;

@ElementTypesAreNonnullByDefault
@Beta
@GwtCompatible
public final class CharTable {

    private static final char[][] EMPTY = new char[0][0];
    private final char[][] table;

    private CharTable(char[][] table) {
        this.table = table;
    }

    /** Creates a CharTable implementation based on a Map. */
    public static CharTable fromMap(Map<Character, String> map) {
        return new CharTable(buildTable(map));
    }

    /** Builds an internal representation that is a true table keyed by character value. */
    @VisibleForTesting
    public static char[][] buildTable(Map<Character, String> map) {
        Preconditions.checkNotNull(map);
        // An empty map returns the shared zero-length EMPTY array.
        if (map.isEmpty()) {
            return EMPTY;
        }
        // The length comes from the largest key. For example, keys 'a' (97) and 'c' (99) give
        // length 100: rows 97 and 99 hold the strings and every other row, such as 98, stays null.
        char[][] tmp = new char[Collections.max(map.keySet()) + 1][];
        for (char c : map.keySet()) {
            tmp[c] = map.get(c).toCharArray();
        }
        return tmp;
    }

    public char[][] getTable() {
        return table;
    }

}
