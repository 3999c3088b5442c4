package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public final class ComparatorUtils {
    private ComparatorUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <E> Comparator<? super E> comparatorOf(SortedSet<E> sortedSet) {
        Comparator<? super E> comparator = sortedSet.comparator();
        return comparator == null ? (Comparator<? super E>) Ordering.natural() : comparator;
    }

    public static boolean isSameOrdering(Comparator<?> requiredOrder, Iterable<?> iterable) {
        Comparator<?> actualOrder;
        Preconditions.checkNotNull(requiredOrder);
        Preconditions.checkNotNull(iterable);
        if (iterable instanceof SortedSet) {
            SortedSet<?> sortedSet = (SortedSet<?>) iterable;
            actualOrder = comparatorOf(sortedSet);
        } else if (iterable instanceof SortedIterable) {
            actualOrder = ((SortedIterable<?>) iterable).comparator();
        } else {
            return false;
        }
        return requiredOrder.equals(actualOrder);
    }
}
