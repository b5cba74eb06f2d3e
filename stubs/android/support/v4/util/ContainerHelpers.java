/*
 * Stand-in for the support library's ContainerHelpers, the helpers of the array map
 * android.support.v4.util.SimpleArrayMap: its shared empty arrays and the binary search over its
 * sorted hashes.
 */
package android.support.v4.util;

class ContainerHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Searches the first size entries of the sorted hashes. Returns the index of hash, or the
     * complement of the index where it would be inserted.
     */
    static int binarySearch(int[] hashes, int size, int hash) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            int value = hashes[middle];
            if (value < hash) {
                low = middle + 1;
            } else if (value > hash) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        return ~low;
    }
}
