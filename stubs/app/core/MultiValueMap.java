/* Stand-in for the Flurry SDK's multi-value map (not served): each key holds a list of values; entrySet lists every key-value pair. */
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiValueMap<K, V> {
    public final HashMap<K, List<V>> map = new HashMap<>();

    public List<Map.Entry<K, V>> entrySet() {
        List<Map.Entry<K, V>> entries = new ArrayList<>();
        for (Map.Entry<K, List<V>> entry : map.entrySet()) {
            for (V value : entry.getValue()) {
                entries.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), value));
            }
        }
        return entries;
    }
}
