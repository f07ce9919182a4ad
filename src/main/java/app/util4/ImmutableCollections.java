/*
 * Builds read-only lists, maps and sets. Empty and one-element inputs become JDK empty or
 * singleton collections; larger ones fill a collection from createMap or createSet, which pick a
 * compact structure for small sizes and a hash-based one above a cutoff, and are then wrapped in
 * an unmodifiable view.
 */
package app.util4;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import collection.CompactMap;
import collection.CompactSet;

public abstract class ImmutableCollections {

  public static <E> List<E> listFrom(E element) {
    return Collections.singletonList(element);
  }

  /**
   * Two or more elements wrap Arrays.asList, which is backed by the caller's array, so later
   * writes to it show through.
   */
  public static <E> List<E> listFrom(E... elements) {
    switch (elements.length) {
      case 0:
        return Collections.emptyList();
      case 1:
        return Collections.singletonList(elements[0]);
      default:
        return Collections.unmodifiableList(Arrays.asList(elements));
    }
  }

  public static <K, V> Map<K, V> mapFrom(K key1, V value1, K key2, V value2, K key3, V value3) {
    // Repeated keys make later puts replace earlier values, leaving fewer than three entries.
    Map<K, V> map = createMap(3, false);
    map.put(key1, value1);
    map.put(key2, value2);
    map.put(key3, value3);
    return Collections.unmodifiableMap(map);
  }

  /**
   * The flag has no effect here: size 3 gives a CompactMap, and size 300, over the 256 cutoff, a
   * HashMap with load factor 1.0.
   */
  public static <K, V> Map<K, V> createMap(int size, boolean lowerThreshold) {
    return size <= 256 ? new CompactMap(size) : new HashMap(size, 1.0f);
  }

  public static <K, V> Map<K, V> mapFrom(K[] keys, V[] values) {
    int length = keys.length;
    // Mismatched arrays, such as 2 keys and 3 values, throw before any entry is stored.
    if (length != values.length) {
      throw new IllegalArgumentException("Key and values array lengths not equal: " + length + " != " + values.length);
    }
    switch (length) {
      case 0:
        return Collections.emptyMap();
      case 1:
        return Collections.singletonMap(keys[0], values[0]);
      default:
        Map<K, V> map = createMap(length, false);
        for (int i = 0; i < keys.length; i++) {
          map.put(keys[i], values[i]);
        }
        return Collections.unmodifiableMap(map);
    }
  }

  public static <E> Set<E> setFrom(E e1, E e2, E e3) {
    Set<E> set = createSet(3, false);
    set.add(e1);
    set.add(e2);
    set.add(e3);
    return Collections.unmodifiableSet(set);
  }

  // Small sets use the compact implementation; the threshold and load factor depend on the flag
  public static <E> Set<E> createSet(int size, boolean lowerThreshold) {
    // Size 200 gives a CompactSet with the flag false (cutoff 256) but a HashSet(200, 0.75f) with
    // it true (cutoff 128); above 256 the false case uses load factor 1.0.
    return size <= (true != lowerThreshold ? 256 : 128) ? new CompactSet(size) : new HashSet(size, true != lowerThreshold ? 1.0f : 0.75f);
  }

  public static <E> Set<E> setFrom(E... elements) {
    switch (elements.length) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(elements[0]);
      case 2:
        E e1 = elements[0];
        E e2 = elements[1];
        Set<E> set = createSet(2, false);
        set.add(e1);
        set.add(e2);
        return Collections.unmodifiableSet(set);
      case 3:
        return setFrom(elements[0], elements[1], elements[2]);
      case 4:
        E e3 = elements[0];
        E e4 = elements[1];
        E e5 = elements[2];
        E e6 = elements[3];
        Set<E> set2 = createSet(4, false);
        set2.add(e3);
        set2.add(e4);
        set2.add(e5);
        set2.add(e6);
        return Collections.unmodifiableSet(set2);
      default:
        Set<E> createdSet = createSet(elements.length, false);
        Collections.addAll(createdSet, elements);
        return Collections.unmodifiableSet(createdSet);
    }
  }
}
