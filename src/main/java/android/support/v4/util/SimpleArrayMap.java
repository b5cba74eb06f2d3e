/*
 * Maps keys to values using two parallel arrays instead of entry objects: a sorted int array of
 * key hashes, and an object array of key/value pairs. A lookup binary-searches the hashes, then
 * scans the neighbours that share the hash for an equal key. Inserts and removals shift both
 * arrays together, so hash order and pairing stay aligned. Arrays of capacity 4 and 8 are recycled
 * through static pools shared by every instance: freeArrays fills the pools and allocArrays drains
 * them. A null key is stored with hash 0.
 */
package android.support.v4.util;

import java.util.Map;

/**
 * Array-backed map. Hashes are kept sorted in mHashes, and keys and values are interleaved in
 * mArray, so entry i sits at 2i and 2i+1. mSize entries are in use, and lookups rely on the hash
 * order.
 */
public class SimpleArrayMap {
    /**
     * Static pools of spare arrays: mBaseCache for capacity 4 (counted by mBaseCacheSize) and
     * mTwiceBaseCache for capacity 8 (counted by mTwiceBaseCacheSize). Each pool holds at most 10.
     */
    static Object[] mBaseCache;
    static int mBaseCacheSize;
    static Object[] mTwiceBaseCache;
    static int mTwiceBaseCacheSize;
    int[] mHashes;
    Object[] mArray;
    int mSize;

    /**
     * Pushes a discarded array pair onto the pool that matches its length. The object array
     * becomes a list node: slot 0 links the previous head, slot 1 holds the hash array, and slots
     * 2 to 2*size-1 are nulled so pooled arrays keep no keys or values alive. For example, size 3
     * clears slots 5, 4, 3 and 2. Arrays of any other length are dropped, and so are arrays whose
     * pool already holds 10. Pool changes run under one class-monitor lock, which allocArrays also
     * takes.
     */
    private static void freeArrays(int[] hashes, Object[] array, int size) {
        int index;
        if (hashes.length == 8) {
            synchronized (ArrayMap.class) {
                if (mTwiceBaseCacheSize < 10) {
                    array[0] = mTwiceBaseCache;
                    array[1] = hashes;
                    index = (size << 1) - 1;
                    while (index >= 2) {
                        array[index] = null;
                        index--;
                    }
                    mTwiceBaseCache = array;
                    mTwiceBaseCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayMap.class) {
                if (mBaseCacheSize < 10) {
                    array[0] = mBaseCache;
                    array[1] = hashes;
                    index = (size << 1) - 1;
                    while (index >= 2) {
                        array[index] = null;
                        index--;
                    }
                    mBaseCache = array;
                    mBaseCacheSize++;
                }
            }
        }
    }

    /**
     * Starts at capacity 0 with the shared empty arrays, so the first put allocates capacity 4.
     */
    public SimpleArrayMap() {
        this.mHashes = ContainerHelpers.EMPTY_INTS;
        this.mArray = ContainerHelpers.EMPTY_OBJECTS;
        this.mSize = 0;
    }

    /**
     * For capacity 8 or 4, pops the head of the matching pool if there is one; otherwise it
     * allocates fresh arrays with two object slots per hash. Callers copy in whatever entries they
     * need, because a reused array's remaining slots were cleared when it was pooled.
     */
    private void allocArrays(int capacity) {
        Object[] cached;
        if (capacity == 8) {
            synchronized (ArrayMap.class) {
                if (mTwiceBaseCache != null) {
                    cached = mTwiceBaseCache;
                    this.mArray = cached;
                    mTwiceBaseCache = (Object[]) cached[0];
                    this.mHashes = (int[]) cached[1];
                    // Slots 0 and 1 held the pool links, but once the array is back in use they
                    // are entry 0's key and value, so they must be cleared.
                    cached[1] = null;
                    cached[0] = null;
                    mTwiceBaseCacheSize--;
                    return;
                }
            }
        } else if (capacity == 4) {
            synchronized (ArrayMap.class) {
                if (mBaseCache != null) {
                    cached = mBaseCache;
                    this.mArray = cached;
                    mBaseCache = (Object[]) cached[0];
                    this.mHashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    mBaseCacheSize--;
                    return;
                }
            }
        }
        this.mHashes = new int[capacity];
        this.mArray = new Object[(capacity << 1)];
    }

    /**
     * Null keys carry hash 0, so this searches the run of 0 hashes and tests keys by reference
     * instead of with equals.
     */
    int indexOfNull() {
        int size = this.mSize;
        if (size == 0) {
            return -1;
        }
        int index = ContainerHelpers.binarySearch(this.mHashes, size, 0);
        if (index >= 0 && this.mArray[index << 1] != null) {
            int end = index + 1;
            while (end < size && this.mHashes[end] == 0) {
                if (this.mArray[end << 1] == null) {
                    return end;
                }
                end++;
            }
            index--;
            while (index >= 0 && this.mHashes[index] == 0) {
                if (this.mArray[index << 1] == null) {
                    return index;
                }
                index--;
            }
            // On a miss inside a run of equal hashes, the result is the complement of the slot
            // just past the run, so put inserts the new key after its equal-hash neighbours.
            return ~end;
        }
        return index;
    }

    public int indexOfKey(Object key) {
        if (key == null) {
            return indexOfNull();
        }
        return indexOf(key, key.hashCode());
    }

    /**
     * Example: with hashes [3,7,7,9] and a hash-7 key that matches neither 7 entry, the search
     * lands in the run. The forward scan stops at end 3, the backward scan finds nothing, and ~3
     * (-4) is returned; put then inserts at 3. A negative search result passes straight through as
     * the complement of the insertion point.
     */
    int indexOf(Object key, int hash) {
        int size = this.mSize;
        if (size == 0) {
            return -1;
        }
        int index = ContainerHelpers.binarySearch(this.mHashes, size, hash);
        if (index >= 0 && !key.equals(this.mArray[index << 1])) {
            int end = index + 1;
            while (end < size && this.mHashes[end] == hash) {
                if (key.equals(this.mArray[end << 1])) {
                    return end;
                }
                end++;
            }
            index--;
            while (index >= 0 && this.mHashes[index] == hash) {
                if (key.equals(this.mArray[index << 1])) {
                    return index;
                }
                index--;
            }
            return ~end;
        }
        return index;
    }

    /**
     * Values are unsorted, so this is a linear scan over the odd slots. index >> 1 turns a slot
     * into an entry index; for example, slot 5 is entry 2.
     */
    int indexOfValue(Object value) {
        int limit = this.mSize * 2;
        Object[] array = this.mArray;
        int index = 1;
        if (value == null) {
            while (index < limit) {
                if (array[index] == null) {
                    return index >> 1;
                }
                index += 2;
            }
        } else {
            while (index < limit) {
                if (value.equals(array[index])) {
                    return index >> 1;
                }
                index += 2;
            }
        }
        return -1;
    }

    public void clear() {
        if (this.mSize != 0) {
            freeArrays(this.mHashes, this.mArray, this.mSize);
            this.mHashes = ContainerHelpers.EMPTY_INTS;
            this.mArray = ContainerHelpers.EMPTY_OBJECTS;
            this.mSize = 0;
        }
    }

    /**
     * Grows to exactly minimumCapacity and never shrinks. Only the live entries are copied, and
     * the old arrays go to a pool if their length is 4 or 8.
     */
    public void ensureCapacity(int minimumCapacity) {
        if (this.mHashes.length < minimumCapacity) {
            int[] oldHashes = this.mHashes;
            Object[] oldArray = this.mArray;
            allocArrays(minimumCapacity);
            if (this.mSize > 0) {
                System.arraycopy(oldHashes, 0, this.mHashes, 0, this.mSize);
                System.arraycopy(oldArray, 0, this.mArray, 0, this.mSize << 1);
            }
            freeArrays(oldHashes, oldArray, this.mSize);
        }
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? this.mArray[(index << 1) + 1] : null;
    }

    /**
     * Expects 0 <= index < size(), like valueAt and setValueAt; the index is not checked against
     * the size.
     */
    public Object keyAt(int index) {
        return this.mArray[index << 1];
    }

    public Object valueAt(int index) {
        return this.mArray[(index << 1) + 1];
    }

    public Object setValueAt(int index, Object value) {
        index = (index << 1) + 1;
        Object oldValue = this.mArray[index];
        this.mArray[index] = value;
        return oldValue;
    }

    public boolean isEmpty() {
        return this.mSize <= 0;
    }

    /**
     * If the key exists, only its value is replaced and the old value is returned. Otherwise the
     * pair is inserted at the position the lookup reported, which keeps the hashes sorted, and
     * null is returned.
     */
    public Object put(Object key, Object value) {
        int size = this.mSize;
        int newCapacity = 8;
        int index;
        int hash;
        if (key == null) {
            index = indexOfNull();
            hash = 0;
        } else {
            hash = key.hashCode();
            index = indexOf(key, hash);
        }
        Object oldValue;
        int[] oldHashes;
        Object[] oldArray;
        if (index >= 0) {
            index = (index << 1) + 1;
            oldValue = this.mArray[index];
            this.mArray[index] = value;
            return oldValue;
        }
        index = ~index;
        // Growth when full: below 4 entries it grows to 4, from 4 to 7 it grows to 8, and from 8
        // on it grows by half. For example, size 8 grows to 12 and size 12 grows to 18.
        if (size >= this.mHashes.length) {
            if (size < 8) {
                if (size < 4) {
                    newCapacity = 4;
                }
            } else {
                newCapacity = size + (size >> 1);
            }
            oldHashes = this.mHashes;
            oldArray = this.mArray;
            allocArrays(newCapacity);
            if (this.mHashes.length > 0) {
                System.arraycopy(oldHashes, 0, this.mHashes, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, this.mArray, 0, oldArray.length);
            }
            freeArrays(oldHashes, oldArray, size);
        }
        // Shifts the entries at and after index one place right to open the slot; appending at the
        // end needs no shift.
        if (index < size) {
            System.arraycopy(this.mHashes, index, this.mHashes, index + 1, size - index);
            System.arraycopy(this.mArray, index << 1, this.mArray, (index + 1) << 1, (size - index) << 1);
        }
        this.mHashes[index] = hash;
        this.mArray[index << 1] = key;
        this.mArray[(index << 1) + 1] = value;
        this.mSize++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    /**
     * Expects a valid index and returns the removed value. Removing the only entry releases the
     * arrays and reverts the map to the shared empty arrays.
     */
    public Object removeAt(int index) {
        int newCapacity = 8;
        Object oldValue = this.mArray[(index << 1) + 1];
        if (this.mSize <= 1) {
            freeArrays(this.mHashes, this.mArray, this.mSize);
            this.mHashes = ContainerHelpers.EMPTY_INTS;
            this.mArray = ContainerHelpers.EMPTY_OBJECTS;
            this.mSize = 0;
        } else {
            int[] oldHashes;
            Object[] oldArray;
            int lastSlot;
            // Shrinks when capacity exceeds 8 and less than a third of it is used. The new
            // capacity is 8, or 1.5 times the current size when the size is above 8. For example,
            // capacity 30 with 9 entries gives 9 < 10, so the new capacity is 9 + 4 = 13. The copy
            // skips the removed entry.
            if (this.mHashes.length > 8 && this.mSize < this.mHashes.length / 3) {
                if (this.mSize > 8) {
                    newCapacity = this.mSize + (this.mSize >> 1);
                }
                oldHashes = this.mHashes;
                oldArray = this.mArray;
                allocArrays(newCapacity);
                this.mSize--;
                if (index > 0) {
                    System.arraycopy(oldHashes, 0, this.mHashes, 0, index);
                    System.arraycopy(oldArray, 0, this.mArray, 0, index << 1);
                }
                if (index < this.mSize) {
                    System.arraycopy(oldHashes, index + 1, this.mHashes, index, this.mSize - index);
                    System.arraycopy(oldArray, (index + 1) << 1, this.mArray, index << 1, (this.mSize - index) << 1);
                }
            } else {
                this.mSize--;
                if (index < this.mSize) {
                    System.arraycopy(this.mHashes, index + 1, this.mHashes, index, this.mSize - index);
                    System.arraycopy(this.mArray, (index + 1) << 1, this.mArray, index << 1, (this.mSize - index) << 1);
                }
                // Nulls the vacated last pair so the array keeps no stale reference.
                lastSlot = this.mSize << 1;
                this.mArray[lastSlot] = null;
                this.mArray[lastSlot + 1] = null;
            }
        }
        return oldValue;
    }

    public int size() {
        return this.mSize;
    }

    /**
     * Compares with any java.util.Map entry by entry. Each value must equal the other map's value,
     * and a null value also needs containsKey, because get returns null for absent keys too. An
     * exception the other map throws for one of these keys counts as unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Map) {
            Map map = (Map) other;
            if (size() != map.size()) {
                return false;
            }
            int i = 0;
            while (i < this.mSize) {
                try {
                    Object key = keyAt(i);
                    Object value = valueAt(i);
                    Object otherValue = map.get(key);
                    if (value == null) {
                        if (otherValue != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                    i++;
                } catch (NullPointerException ignored) {
                    return false;
                } catch (ClassCastException ignored) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Sums keyHash ^ valueHash over all entries, the same form java.util.Map uses; the stored hash
     * is 0 for a null key. Because it is a sum, entry order does not affect the result.
     */
    public int hashCode() {
        int i;
        int valueHash;
        int[] hashes = this.mHashes;
        Object[] array = this.mArray;
        int result = 0;
        int valueIndex = 1;
        for (i = 0; i < this.mSize; i++) {
            Object value = array[valueIndex];
            int keyHash = hashes[i];
            if (value == null) {
                valueHash = 0;
            } else {
                valueHash = value.hashCode();
            }
            result += keyHash ^ valueHash;
            valueIndex += 2;
        }
        return result;
    }

    /**
     * 28 characters per entry is only an initial-capacity hint. A key or value that is the map
     * itself prints as "(this Map)" instead of recursing into toString.
     */
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder stringBuilder = new StringBuilder(this.mSize * 28);
        stringBuilder.append('{');
        for (int i = 0; i < this.mSize; i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            Object key = keyAt(i);
            if (key != this) {
                stringBuilder.append(key);
            } else {
                stringBuilder.append("(this Map)");
            }
            stringBuilder.append('=');
            Object value = valueAt(i);
            if (value != this) {
                stringBuilder.append(value);
            } else {
                stringBuilder.append("(this Map)");
            }
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
