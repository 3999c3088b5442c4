package com.talratra.guang.adsource.mediatomsource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectList {
    private final ArrayList<Object> items;

    public ObjectList(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void add(Object item) {
        items.add(item);
    }

    public void addAll(Object values) {
        if (values == null) {
            return;
        }
        if (values instanceof Object[]) {
            Object[] asArray = (Object[]) values;
            if (asArray.length > 0) {
                items.ensureCapacity(items.size() + asArray.length);
                Collections.addAll(items, asArray);
            }
        } else if (values instanceof Collection) {
            items.addAll((Collection) values);
        } else if (values instanceof Iterable) {
            for (Object t : ((Iterable) values)) {
                items.add(t);
            }
        } else if (values instanceof Iterator) {
            Iterator<?> iterator = (Iterator<?>) values;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("" + values.getClass());
        }
    }

    public int size() {
        return items.size();
    }

    public Object[] toArray(Object[] out) {
        return items.toArray(out);
    }
}
