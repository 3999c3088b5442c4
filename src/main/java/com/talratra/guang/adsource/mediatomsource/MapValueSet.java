/*
 * Presents, as a read-only set, the keys of a map whose value equals one fixed non-null value,
 * reading the map on every call. The iterator walks the entry set lazily and skips non-matching
 * entries, while contains looks the key up directly; size is left to subclasses.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.collect.UnmodifiableIterator;
import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
public abstract class MapValueSet<E> extends AbstractSet<E> {
    private final Map<E, ?> map;
    private final Object value;

    public MapValueSet(Map<E, ?> map, Object obj) {
        this.map = (Map) Preconditions.checkNotNull(map);
        this.value = Preconditions.checkNotNull(obj);
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        Iterator<? extends Map.Entry<E, ?>> it = this.map.entrySet().iterator();
        return new AbstractIterator<E>() {
            @Override
            @CheckForNull
            public E computeNext() {
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (MapValueSet.this.value.equals(entry.getValue())) {
                        return (E) entry.getKey();
                    }
                }
                return endOfData();
            }
        };
    }

    @Override
    public boolean contains(@CheckForNull Object obj) {
        // A key that is absent or mapped to null is never contained, because value is non-null and
        // equals(null) is false.
        return this.value.equals(this.map.get(obj));
    }
}
