/*
 * Static equality and hashing helpers that accept nulls; the private constructor prevents
 * instances.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public final class ObjectUtils extends ObjectMethodsBase {

    private ObjectUtils(){}

    public static boolean equal(@CheckForNull Object obj0, @CheckForNull Object obj1) {
        // The same reference, including two nulls, counts as equal. A null obj0 with a non-null
        // obj1 is false.
        return obj0 == obj1 || obj0 != null && obj0.equals(obj1);
    }

    public static int hash(@CheckForNull Object... objects) {
        // Order matters: hash() gives 1.
        return Arrays.hashCode(objects);
    }

}
