package android.support.v4.c;

import java.util.Map;

/**
 * Array-backed map. Hashes are kept sorted in f_2, and keys and values are interleaved in g, so
 * entry i sits at 2i and 2i+1. h entries are in use, and lookups rely on the hash order.
 */
public class l {
    /**
     * Static pools of spare arrays: b for capacity 4 (counted by c_3) and d for capacity 8
     * (counted by e). Each pool holds at most 10.
     */
    static Object[] b;
    static int c_3;
    static Object[] d;
    static int e;
    int[] f_2;
    Object[] g;
    int h;

    /**
     * Returns a pair of arrays to the pool when the hash array's length is 4 or 8 and the pool has
     * room; arrays of any other size are dropped. Slot 0 links to the previous pool head and slot
     * 1 holds the hash array.
     */
    private static void a(int[] hashes, Object[] array, int size) {
        int index;
        if (hashes.length == 8) {
            synchronized (a_2.class) {
                if (e < 10) {
                    array[0] = d;
                    array[1] = hashes;
                    // Clears every used slot above the two header slots; size 3 clears slots 5
                    // down to 2.
                    index = (size << 1) - 1;
                    while (index >= 2) {
                        array[index] = null;
                        index--;
                    }
                    d = array;
                    e++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (a_2.class) {
                if (c_3 < 10) {
                    array[0] = b;
                    array[1] = hashes;
                    index = (size << 1) - 1;
                    while (index >= 2) {
                        array[index] = null;
                        index--;
                    }
                    b = array;
                    c_3++;
                }
            }
        }
    }

    public l() {
        this.f_2 = c.a;
        this.g = c.c;
        this.h = 0;
    }

    /**
     * Installs arrays of the given capacity, reusing pooled ones for 4 or 8. The previous arrays
     * are neither copied nor released here.
     */
    private void e(int capacity) {
        Object[] cached;
        if (capacity == 8) {
            synchronized (a_2.class) {
                if (d != null) {
                    cached = d;
                    this.g = cached;
                    d = (Object[]) cached[0];
                    this.f_2 = (int[]) cached[1];
                    // The header slots are cleared so the reused array keeps no pool links.
                    cached[1] = null;
                    cached[0] = null;
                    e--;
                    return;
                }
            }
        } else if (capacity == 4) {
            synchronized (a_2.class) {
                if (b != null) {
                    cached = b;
                    this.g = cached;
                    b = (Object[]) cached[0];
                    this.f_2 = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    c_3--;
                    return;
                }
            }
        }
        this.f_2 = new int[capacity];
        this.g = new Object[(capacity << 1)];
    }

    /**
     * Lookup for the null key, which is stored with hash 0. Returns the entry index, or a negative
     * value whose complement is the insertion point.
     */
    int a() {
        int size = this.h;
        if (size == 0) {
            return -1;
        }
        int index = c.a(this.f_2, size, 0);
        // Several keys may share hash 0, so the run of equal hashes is scanned in both directions.
        if (index >= 0 && this.g[index << 1] != null) {
            int end = index + 1;
            while (end < size && this.f_2[end] == 0) {
                if (this.g[end << 1] == null) {
                    return end;
                }
                end++;
            }
            index--;
            while (index >= 0 && this.f_2[index] == 0) {
                if (this.g[index << 1] == null) {
                    return index;
                }
                index--;
            }
            // Inserting after the run keeps the hashes sorted; end 5 gives -6.
            return end ^ -1;
        }
        return index;
    }

    public int a(Object key) {
        if (key == null) {
            return a();
        }
        return a(key, key.hashCode());
    }

    /**
     * hash must be key.hashCode(), and key must not be null.
     */
    int a(Object key, int hash) {
        int size = this.h;
        if (size == 0) {
            return -1;
        }
        int index = c.a(this.f_2, size, hash);
        if (index >= 0 && !key.equals(this.g[index << 1])) {
            int end = index + 1;
            while (end < size && this.f_2[end] == hash) {
                if (key.equals(this.g[end << 1])) {
                    return end;
                }
                end++;
            }
            index--;
            while (index >= 0 && this.f_2[index] == hash) {
                if (key.equals(this.g[index << 1])) {
                    return index;
                }
                index--;
            }
            return end ^ -1;
        }
        return index;
    }

    /**
     * Linear scan of the value slots at odd positions; slot 5 maps to entry 2. Returns -1 if the
     * value is absent.
     */
    int b(Object value) {
        int limit = this.h * 2;
        Object[] array = this.g;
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
        if (this.h != 0) {
            // The arrays are pooled before the fields are reset, since pooling clears them.
            a(this.f_2, this.g, this.h);
            this.f_2 = c.a;
            this.g = c.c;
            this.h = 0;
        }
    }

    /**
     * Only grows. Contents are copied before the old arrays go back to the pool, which would clear
     * them.
     */
    public void a(int minimumCapacity) {
        if (this.f_2.length < minimumCapacity) {
            int[] oldHashes = this.f_2;
            Object[] oldArray = this.g;
            e(minimumCapacity);
            if (this.h > 0) {
                System.arraycopy(oldHashes, 0, this.f_2, 0, this.h);
                System.arraycopy(oldArray, 0, this.g, 0, this.h << 1);
            }
            a(oldHashes, oldArray, this.h);
        }
    }

    public boolean containsKey(Object key) {
        return a(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return b(value) >= 0;
    }

    public Object get(Object key) {
        int index = a(key);
        return index >= 0 ? this.g[(index << 1) + 1] : null;
    }

    /**
     * The index must be below size(); only the array bounds are checked.
     */
    public Object b(int index) {
        return this.g[index << 1];
    }

    public Object c(int index) {
        return this.g[(index << 1) + 1];
    }

    /**
     * Replaces the value of an entry and returns the old one; the key is unchanged.
     */
    public Object a(int index, Object value) {
        index = (index << 1) + 1;
        Object oldValue = this.g[index];
        this.g[index] = value;
        return oldValue;
    }

    public boolean isEmpty() {
        return this.h <= 0;
    }

    public Object put(Object key, Object value) {
        int size = this.h;
        int newCapacity = 8;
        int index;
        int hash;
        if (key == null) {
            index = a();
            hash = 0;
        } else {
            hash = key.hashCode();
            index = a(key, hash);
        }
        Object oldValue;
        int[] oldHashes;
        Object[] oldArray;
        // Existing key: the value is replaced in place and the size is unchanged.
        if (index >= 0) {
            index = (index << 1) + 1;
            oldValue = this.g[index];
            this.g[index] = value;
            return oldValue;
        }
        index ^= -1;
        // Growth: below 4 entries gives 4, 4 to 7 gives 8, otherwise half again, so 8 becomes 12.
        if (size >= this.f_2.length) {
            if (size < 8) {
                if (size < 4) {
                    newCapacity = 4;
                }
            } else {
                newCapacity = size + (size >> 1);
            }
            oldHashes = this.f_2;
            oldArray = this.g;
            e(newCapacity);
            if (this.f_2.length > 0) {
                System.arraycopy(oldHashes, 0, this.f_2, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, this.g, 0, oldArray.length);
            }
            // Must follow the copies, because pooling overwrites the old arrays.
            a(oldHashes, oldArray, size);
        }
        // Shifts later entries up one place to open the slot and keep the hashes sorted.
        if (index < size) {
            System.arraycopy(this.f_2, index, this.f_2, index + 1, size - index);
            System.arraycopy(this.g, index << 1, this.g, (index + 1) << 1, (size - index) << 1);
        }
        this.f_2[index] = hash;
        this.g[index << 1] = key;
        this.g[(index << 1) + 1] = value;
        this.h++;
        return null;
    }

    public Object remove(Object key) {
        int index = a(key);
        return index >= 0 ? d(index) : null;
    }

    /**
     * Removes an entry and returns its value. Removing the last entry resets to the same empty
     * arrays the constructor uses.
     */
    public Object d(int index) {
        int newCapacity = 8;
        Object oldValue = this.g[(index << 1) + 1];
        if (this.h <= 1) {
            a(this.f_2, this.g, this.h);
            this.f_2 = c.a;
            this.g = c.c;
            this.h = 0;
        } else {
            int[] oldHashes;
            Object[] oldArray;
            int lastSlot;
            // Shrinks when capacity exceeds 8 and under a third is used: capacity 36 with 11
            // entries becomes 16.
            if (this.f_2.length > 8 && this.h < this.f_2.length / 3) {
                if (this.h > 8) {
                    newCapacity = this.h + (this.h >> 1);
                }
                oldHashes = this.f_2;
                oldArray = this.g;
                e(newCapacity);
                this.h--;
                if (index > 0) {
                    System.arraycopy(oldHashes, 0, this.f_2, 0, index);
                    System.arraycopy(oldArray, 0, this.g, 0, index << 1);
                }
                if (index < this.h) {
                    System.arraycopy(oldHashes, index + 1, this.f_2, index, this.h - index);
                    System.arraycopy(oldArray, (index + 1) << 1, this.g, index << 1, (this.h - index) << 1);
                }
            } else {
                this.h--;
                if (index < this.h) {
                    System.arraycopy(this.f_2, index + 1, this.f_2, index, this.h - index);
                    System.arraycopy(this.g, (index + 1) << 1, this.g, index << 1, (this.h - index) << 1);
                }
                // Clears the vacated last slot so the array drops its references.
                lastSlot = this.h << 1;
                this.g[lastSlot] = null;
                this.g[lastSlot + 1] = null;
            }
        }
        return oldValue;
    }

    public int size() {
        return this.h;
    }

    /**
     * Equal to any Map with the same entries. A null value needs containsKey to tell it apart from
     * a missing key, and exceptions from the other map count as unequal.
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
            while (i < this.h) {
                try {
                    Object key = b(i);
                    Object value = c(i);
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
     * Sum of key hash XOR value hash per entry, matching the Map contract. Stored hashes are used,
     * so the null key counts as 0.
     */
    public int hashCode() {
        int i;
        int valueHash;
        int[] hashes = this.f_2;
        Object[] array = this.g;
        int result = 0;
        int valueIndex = 1;
        for (i = 0; i < this.h; i++) {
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

    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Presized at 28 characters per entry.
        StringBuilder stringBuilder = new StringBuilder(this.h * 28);
        stringBuilder.append('{');
        for (int i = 0; i < this.h; i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            Object key = b(i);
            // The map itself is printed as "(this Map)" to avoid endless recursion.
            if (key != this) {
                stringBuilder.append(key);
            } else {
                stringBuilder.append("(this Map)");
            }
            stringBuilder.append('=');
            Object value = c(i);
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
