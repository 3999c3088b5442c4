package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.CompatibleWith;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface CountedCollection<E> extends Collection<E> {
    @CanIgnoreReturnValue
    @Override
    boolean add(@ParametricNullness E element);

    @CanIgnoreReturnValue
    int add(@ParametricNullness E element, int occurrences);

    @CanIgnoreReturnValue
    @Override
    public boolean remove(@CheckForNull Object element);

    @CanIgnoreReturnValue
    int remove(@CheckForNull @CompatibleWith("E") Object element, int occurrences);

    @CanIgnoreReturnValue
    int setCount(@ParametricNullness E element, int count);

    @CanIgnoreReturnValue
    boolean setCount(@ParametricNullness E element, int oldCount, int newCount);

    Set<E> elementSet();

    Set<CountEntry<E>> entrySet();

    @Override
    boolean equals(@CheckForNull Object object);

    @Override
    int hashCode();

    @Override
    String toString();

    @Override
    Iterator<E> iterator();

    int count(@CheckForNull @CompatibleWith("E") Object element);

    @Override
    boolean containsAll(Collection<?> elementsToCheck);

    @CanIgnoreReturnValue
    @Override
    boolean removeAll(Collection<?> elementsToRemove);

    @CanIgnoreReturnValue
    @Override
    boolean retainAll(Collection<?> elementsToRetain);

    @Override
    int size();

    @Override
    boolean contains(@CheckForNull Object element);

    interface CountEntry<E> {
        int getCount();

        @ParametricNullness
        E getElement();

        @Override
        boolean equals(@CheckForNull Object object);

        @Override
        int hashCode();

        @Override
        String toString();
    }
}
