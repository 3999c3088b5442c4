package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Arrays;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true, serializable = true)
public class LinkedIndexTable<K> extends IndexTable<K> {

    /**
     * -2 marks a list end inside links; firstIndex() and nextIndex() turn it into -1, the value
     * callers stop on.
     */
    private static final int NULL_INDEX = -2;

    // 用于维护一个双向链表，记录元素的插入顺序
    // 高32位为前驱下标，低32位为后继下标
    @VisibleForTesting
    public transient long[] links;

    private transient int firstIndex;

    private transient int lastIndex;

    public LinkedIndexTable() {
        this(3);
    }

    public static <K> LinkedIndexTable<K> create() {
        return new LinkedIndexTable<>();
    }

    public static <K> LinkedIndexTable<K> createWithCapacity(int expectedSize) {
        return new LinkedIndexTable<>(expectedSize);
    }

    /**
     * The high half holds the predecessor. For example, 0x00000003_00000005 gives prev 3, and >>>
     * followed by the cast turns a stored -2 back into -2.
     */
    private int getPrev(int index) {
        return (int) (links[index] >>> 32);
    }

    /**
     * The int cast keeps only the low 32 bits, so this reads the successor. For
     * 0x00000003_00000005 it gives 5.
     */
    private int getNext(int index) {
        return (int) links[index];
    }

    private void setPrev(int index, int prev) {
        long[] links = this.links;
        // Only the high half is replaced; sign bits of a negative prev shift out past bit 63, so
        // the next half is kept.
        links[index] = (links[index] & 0xFFFFFFFFL) | ((long) prev << 32);
    }

    /**
     * Joins prev to next. A NULL_INDEX on either side moves firstIndex or lastIndex instead of
     * writing into links.
     */
    private void link(int prev, int next) {
        if (prev == NULL_INDEX) {
            firstIndex = next;
        } else {
            setNext(prev, next);
        }
        if (next == NULL_INDEX) {
            lastIndex = prev;
        } else {
            setPrev(next, prev);
        }
    }

    private void setNext(int index, int next) {
        long[] links = this.links;
        // next is masked first, because a sign-extended -2 would otherwise overwrite the prev half
        // with ones.
        links[index] = (links[index] & ~0xFFFFFFFFL) | (next & 0xFFFFFFFFL);
    }

    @Override
    public void clear() {
        super.clear();
        firstIndex = NULL_INDEX;
        lastIndex = NULL_INDEX;
    }

    @Override
    public int firstIndex() {
        // Maps the internal end marker to the -1 that the iteration loops compare against.
        return firstIndex == NULL_INDEX ? -1 : firstIndex;
    }

    @Override
    public void init(int expectedSize, float loadFactor) {
        super.init(expectedSize, loadFactor);
        this.firstIndex = NULL_INDEX;
        this.lastIndex = NULL_INDEX;
        // Every slot starts as -1L, which is -1 in both halves; resizeEntries fills new slots the
        // same way.
        links = new long[expectedSize];
        Arrays.fill(links, -1L);
    }

    // 插入元素时维护链表
    @Override
    public void insertEntry(int dstIndex, @ParametricNullness K key, int keyHash, int mask) {
        // On an empty table lastIndex is NULL_INDEX, so the first link call sets firstIndex to the
        // new entry.
        super.insertEntry(dstIndex, key, keyHash, mask);
        // 接在上一个添加的元素之后
        link(lastIndex, dstIndex);
        // 新元素作为链表末尾
        link(dstIndex, NULL_INDEX);
    }

    // 删除元素时，把最后一个元素移到该位置
    @Override
    public void moveLastEntry(int mask) {
        // This is read before super.moveLastEntry runs, so it is the slot of the last entry while
        // it still counts. Here mask is the slot being removed.
        int oldSize = size() - 1;
        link(getPrev(mask), getNext(mask));
        // If another entry sits in the last slot, its neighbours are pointed at slot mask, where
        // the existing comment says it is moved.
        if (mask < oldSize) {
            link(getPrev(oldSize), mask);
            link(mask, getNext(oldSize));
        }
        super.moveLastEntry(mask);
    }

    @Override
    public int nextIndex(int index) {
        int next = getNext(index);
        return next == NULL_INDEX ? -1 : next;
    }

    @Override
    public int adjustAfterRemove(int i, int r) {
        // When i equals the size after removal, the entry that was at i now lives in slot r, so
        // iteration resumes at r.
        return i == size() ? r : i;
    }

    @Override
    public void resizeEntries(int newCapacity) {
        super.resizeEntries(newCapacity);
        int oldLength = links.length;
        links = Arrays.copyOf(links, newCapacity);
        Arrays.fill(links, oldLength, newCapacity, -1L);
    }

    /**
     * Creates an empty {@code LinkedIndexTable} with an expected number of entries of
     * {@code expectedSize}.
     *
     * @param expectedSize the number of entries the table is expected to hold
     */
    public LinkedIndexTable(int expectedSize) {
        this(expectedSize, 1.0f);
    }

    /**
     * Creates an empty {@code LinkedIndexTable} with an expected number of entries of
     * {@code expectedSize} and a load factor of {@code loadFactor}.
     *
     * @param expectedSize the number of entries the table is expected to hold
     * @param loadFactor   threshold load factor before resizing
     */
    public LinkedIndexTable(int expectedSize, float loadFactor) {
        super(expectedSize, loadFactor);
    }

    /**
     * Constructs a new instance containing the elements of the specified table,
     * in the same order.
     *
     * @param table table whose elements will be copied to the new instance
     */
    public LinkedIndexTable(IndexTable<K> table) {
        init(table.size(), 1.0f);
        for (int i = table.firstIndex(); i != -1; i = table.nextIndex(i)) {
            put(table.getKey(i), table.getValue(i));
        }
    }

}
