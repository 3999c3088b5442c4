package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;
import android.util.SparseArray;

import com.google.android.exoplayer2.C;

public final class SparseArrayQueue<V> {
    private final Consumer<V> removeCallback;
    /**
     * 第一个元素的 key 不一定是 0
     */
    private final SparseArray<V> values;

    // 记录上一次取值的index
    private int readIndex;

    public SparseArrayQueue() {
        this(value -> {
        });
    }

    public SparseArrayQueue(Consumer<V> removeCallback) {
        this.values = new SparseArray<>();
        this.removeCallback = removeCallback;
        readIndex = C.INDEX_UNSET;
    }

    public void append(int i, V v) {
        if (readIndex == C.INDEX_UNSET) {
            // 初始化
            Assertions.checkState(values.size() == 0);
            readIndex = 0;
        }
        if (values.size() > 0) {
            int lastKey = values.keyAt(values.size() - 1);
            Assertions.checkArgument(i >= lastKey);
            if (lastKey == i) {
                removeCallback.accept(values.valueAt(values.size() - 1));
            }
        }
        values.append(i, v);
    }

    public void clear() {
        for (int i = 0; i < values.size(); i++) {
            removeCallback.accept(values.valueAt(i));
        }
        readIndex = C.INDEX_UNSET;
        values.clear();
    }

    /**
     * 从尾部删除 key 大于指定 key 的元素
     */
    public void discardFrom(int i) {
        for (int j = values.size() - 1; j >= 0 && i < values.keyAt(j); j--) {
            removeCallback.accept(values.valueAt(j));
            values.removeAt(j);
        }
        readIndex =
                values.size() > 0
                        ? Math.min(readIndex, values.size() - 1)
                        : C.INDEX_UNSET;
    }

    /**
     * 从头部删除，只保留 key 不大于指定 key 的最后一个元素及其后的元素
     */
    public void discardTo(int i) {
        while (values.size() > 1 && i >= values.keyAt(1)) {
            removeCallback.accept(values.valueAt(0));
            values.removeAt(0);
            if (readIndex > 0) {
                readIndex--;
            }
        }
    }

    public V get(int i) {
        if (readIndex == C.INDEX_UNSET) {
            readIndex = 0;
        }
        while (readIndex > 0 && i < values.keyAt(readIndex)) {
            readIndex--;
        }
        while (
                readIndex < (values.size() - 1) && i >= values.keyAt(readIndex + 1)
        ) {
            readIndex++;
        }
        return values.valueAt(readIndex);
    }

    public V getLast() {
        return values.valueAt(values.size() - 1);
    }

    public boolean isEmpty() {
        return values.size() == 0;
    }
}
