package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Objects;

import java.util.Arrays;

import javax.annotation.CheckForNull;

/**
 * 键到 int 计数的开放链式哈希表（Guava 的 ObjectCountHashMap 是包内可见的）。
 * 条目紧凑地存放在下标 0..size-1；删除时把最后一个条目挪到空位。
 * entries[i] 的高 32 位是键的哈希，低 32 位是同一桶里下一个条目的下标（-1 表示没有）。
 */
@ElementTypesAreNonnullByDefault
public class IndexTable<K> {

    private static final int UNSET = -1;
    private static final long NEXT_MASK = 0xFFFFFFFFL;
    private static final int MAXIMUM_CAPACITY = 1 << 30;
    private static final int DEFAULT_SIZE = 3;
    private static final float DEFAULT_LOAD_FACTOR = 1.0f;

    transient Object[] keys;
    transient int[] values;
    transient int size;
    transient int modCount;
    private transient int[] table;
    transient long[] entries;
    private transient float loadFactor;
    private transient int threshold;

    public IndexTable() {
        init(DEFAULT_SIZE, DEFAULT_LOAD_FACTOR);
    }

    public IndexTable(int expectedSize, float loadFactor) {
        init(expectedSize, loadFactor);
    }

    public void init(int expectedSize, float loadFactor) {
        if (expectedSize < 0) {
            throw new IllegalArgumentException("Initial capacity must be non-negative");
        }
        if (!(loadFactor > 0)) {
            throw new IllegalArgumentException("Illegal load factor");
        }
        int buckets = closedTableSize(expectedSize, loadFactor);
        this.table = newTable(buckets);
        this.loadFactor = loadFactor;
        this.keys = new Object[expectedSize];
        this.values = new int[expectedSize];
        this.entries = newEntries(expectedSize);
        this.threshold = Math.max(1, (int) (buckets * loadFactor));
    }

    private static int[] newTable(int size) {
        int[] array = new int[size];
        Arrays.fill(array, UNSET);
        return array;
    }

    private static long[] newEntries(int size) {
        long[] array = new long[size];
        Arrays.fill(array, UNSET);
        return array;
    }

    private int hashTableMask() {
        return table.length - 1;
    }

    public int firstIndex() {
        return (size == 0) ? -1 : 0;
    }

    public int nextIndex(int index) {
        return (index + 1 < size) ? index + 1 : -1;
    }

    /** 删掉一个条目后，遍历应从哪个下标继续。 */
    public int adjustAfterRemove(int indexBeforeRemove, int indexRemoved) {
        return indexBeforeRemove - 1;
    }

    public int size() {
        return size;
    }

    @SuppressWarnings("unchecked")
    @ParametricNullness
    public K getKey(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return (K) keys[index];
    }

    public int getValue(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return values[index];
    }

    private static int getHash(long entry) {
        return (int) (entry >>> 32);
    }

    private static int getNext(long entry) {
        return (int) entry;
    }

    private static long swapNext(long entry, int newNext) {
        return (entry & ~NEXT_MASK) | (NEXT_MASK & newNext);
    }

    /** 放入 key -> value（value 须为正），返回旧值；原来没有时返回 0。 */
    public int put(@ParametricNullness K key, int value) {
        if (value <= 0) {
            throw new IllegalArgumentException("count cannot be negative or zero but was: " + value);
        }
        long[] entries = this.entries;
        Object[] keys = this.keys;
        int[] values = this.values;
        int hash = smearedHash(key);
        int tableIndex = hash & hashTableMask();
        int newEntryIndex = this.size;
        int next = table[tableIndex];
        if (next == UNSET) {
            table[tableIndex] = newEntryIndex;
        } else {
            int last;
            long entry;
            do {
                last = next;
                entry = entries[next];
                if (getHash(entry) == hash && Objects.equal(key, keys[next])) {
                    int oldValue = values[next];
                    values[next] = value;
                    return oldValue;
                }
                next = getNext(entry);
            } while (next != UNSET);
            entries[last] = swapNext(entry, newEntryIndex);
        }
        if (newEntryIndex == Integer.MAX_VALUE) {
            throw new IllegalStateException("Cannot contain more than Integer.MAX_VALUE elements!");
        }
        int newSize = size + 1;
        resizeMeMaybe(newSize);
        insertEntry(newEntryIndex, key, value, hash);
        this.size = newSize;
        if (newEntryIndex >= threshold) {
            resizeTable(2 * table.length);
        }
        modCount++;
        return 0;
    }

    /** 在 entryIndex 写入新条目（子类可在此维护额外结构）。 */
    public void insertEntry(int entryIndex, @ParametricNullness K key, int value, int hash) {
        this.entries[entryIndex] = ((long) hash << 32) | (NEXT_MASK & UNSET);
        this.keys[entryIndex] = key;
        this.values[entryIndex] = value;
    }

    private void resizeMeMaybe(int newSize) {
        int entriesSize = entries.length;
        if (newSize > entriesSize) {
            int newCapacity = entriesSize + Math.max(entriesSize >>> 1, 1);
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            if (newCapacity != entriesSize) {
                resizeEntries(newCapacity);
            }
        }
    }

    /** 把条目数组扩到 newCapacity。 */
    public void resizeEntries(int newCapacity) {
        this.keys = Arrays.copyOf(keys, newCapacity);
        this.values = Arrays.copyOf(values, newCapacity);
        long[] entries = this.entries;
        int oldCapacity = entries.length;
        entries = Arrays.copyOf(entries, newCapacity);
        if (newCapacity > oldCapacity) {
            Arrays.fill(entries, oldCapacity, newCapacity, UNSET);
        }
        this.entries = entries;
    }

    private void resizeTable(int newCapacity) {
        int[] oldTable = table;
        if (oldTable.length >= MAXIMUM_CAPACITY) {
            threshold = Integer.MAX_VALUE;
            return;
        }
        int newThreshold = 1 + (int) (newCapacity * loadFactor);
        int[] newTable = newTable(newCapacity);
        long[] entries = this.entries;
        int mask = newTable.length - 1;
        for (int i = 0; i < size; i++) {
            long oldEntry = entries[i];
            int hash = getHash(oldEntry);
            int tableIndex = hash & mask;
            int next = newTable[tableIndex];
            newTable[tableIndex] = i;
            entries[i] = ((long) hash << 32) | (NEXT_MASK & next);
        }
        this.threshold = newThreshold;
        this.table = newTable;
    }

    /** key 所在下标，没有时 -1。 */
    public int indexOf(@CheckForNull Object key) {
        int hash = smearedHash(key);
        int next = table[hash & hashTableMask()];
        while (next != UNSET) {
            long entry = entries[next];
            if (getHash(entry) == hash && Objects.equal(key, keys[next])) {
                return next;
            }
            next = getNext(entry);
        }
        return -1;
    }

    public int get(@CheckForNull Object key) {
        int index = indexOf(key);
        return (index == -1) ? 0 : values[index];
    }

    /** 删除 key，返回它的值；没有时返回 0。 */
    public int remove(@CheckForNull Object key) {
        int hash = smearedHash(key);
        int tableIndex = hash & hashTableMask();
        int next = table[tableIndex];
        if (next == UNSET) {
            return 0;
        }
        int last = UNSET;
        do {
            if (getHash(entries[next]) == hash && Objects.equal(key, keys[next])) {
                int oldValue = values[next];
                if (last == UNSET) {
                    table[tableIndex] = getNext(entries[next]);
                } else {
                    entries[last] = swapNext(entries[last], getNext(entries[next]));
                }
                moveLastEntry(next);
                size--;
                modCount++;
                return oldValue;
            }
            last = next;
            next = getNext(entries[next]);
        } while (next != UNSET);
        return 0;
    }

    /** 把最后一个条目挪到 dstIndex（dstIndex 的条目已被删除）。 */
    public void moveLastEntry(int dstIndex) {
        int srcIndex = size() - 1;
        if (dstIndex < srcIndex) {
            keys[dstIndex] = keys[srcIndex];
            values[dstIndex] = values[srcIndex];
            keys[srcIndex] = null;
            values[srcIndex] = 0;
            long lastEntry = entries[srcIndex];
            entries[dstIndex] = lastEntry;
            entries[srcIndex] = UNSET;
            int tableIndex = getHash(lastEntry) & hashTableMask();
            int lastNext = table[tableIndex];
            if (lastNext == srcIndex) {
                table[tableIndex] = dstIndex;
            } else {
                int previous;
                long entry;
                do {
                    previous = lastNext;
                    lastNext = getNext(entry = entries[lastNext]);
                } while (lastNext != srcIndex);
                entries[previous] = swapNext(entry, dstIndex);
            }
        } else {
            keys[dstIndex] = null;
            values[dstIndex] = 0;
            entries[dstIndex] = UNSET;
        }
    }

    public void clear() {
        modCount++;
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, 0);
        Arrays.fill(table, UNSET);
        Arrays.fill(entries, UNSET);
        this.size = 0;
    }

    private static int smearedHash(@CheckForNull Object o) {
        int hashCode = (o == null) ? 0 : o.hashCode();
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    private static int closedTableSize(int expectedEntries, float loadFactor) {
        expectedEntries = Math.max(expectedEntries, 2);
        int tableSize = Integer.highestOneBit(expectedEntries);
        if (expectedEntries > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            return (tableSize > 0) ? tableSize : MAXIMUM_CAPACITY;
        }
        return tableSize;
    }
}
