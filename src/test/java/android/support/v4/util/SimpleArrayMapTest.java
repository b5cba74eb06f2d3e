/*
 * Checks SimpleArrayMap against a HashMap kept in step through 43 puts and 36 removals. This
 * covers colliding hashes, the null key, replacing a value, equals and hashCode across the two map
 * types, and clear.
 */
package android.support.v4.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class SimpleArrayMapTest {
    @Test
    public void putGetRemoveThroughGrowthAndShrinking() {
        SimpleArrayMap map = new SimpleArrayMap();
        Map<Object, Object> expected = new HashMap<Object, Object>();
        for (int i = 0; i < 40; i++) {
            map.put("key" + i, i);
            expected.put("key" + i, i);
        }
        // "Aa" and "BB" share a hash code, and the null key is stored with hash 0.
        map.put("Aa", "first");
        map.put("BB", "second");
        map.put(null, "none");
        expected.put("Aa", "first");
        expected.put("BB", "second");
        expected.put(null, "none");
        assertEquals(43, map.size());
        assertEquals("first", map.get("Aa"));
        assertEquals("second", map.get("BB"));
        assertEquals("none", map.get(null));
        // Replacing an existing key returns its old value, 39, and leaves the size at 43.
        assertEquals(39, map.put("key39", 390));
        expected.put("key39", 390);
        assertTrue(map.equals(expected));
        assertEquals(expected.hashCode(), map.hashCode());

        // Removing key0 to key34 leaves key35 to key39, Aa, BB and null; once BB goes, 7 entries
        // remain and Aa must still be found without its colliding neighbour.
        for (int i = 0; i < 35; i++) {
            assertEquals(i, map.remove("key" + i));
            expected.remove("key" + i);
        }
        assertEquals("second", map.remove("BB"));
        expected.remove("BB");
        assertTrue(map.equals(expected));
        assertEquals("first", map.get("Aa"));
        assertEquals(390, map.get("key39"));
        assertTrue(map.containsKey(null));
        assertTrue(map.containsValue(38));
        assertFalse(map.containsKey("key0"));
        assertNull(map.get("key0"));

        expected.put("key0", 0);
        // The one extra key in expected makes the maps unequal, even though every entry of map is
        // also in expected.
        assertFalse(map.equals(expected));
        map.clear();
        assertTrue(map.isEmpty());
        // An empty map prints as a pair of braces with nothing between them.
        assertEquals("{}", map.toString());
    }
}
