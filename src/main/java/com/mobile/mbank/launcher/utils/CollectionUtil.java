/*
 * Static helpers for null-tolerant emptiness checks, list slicing, head and tail access, merging
 * sorted lists, predicate-driven removal, search and copying, map factories and visitors, and
 * string dumps of maps and bundles. The methods keep no state and work only on their arguments. A
 * few call each other: removeIf(List) dispatches to the ArrayList or LinkedList overload, headOf
 * delegates to head for lists, and toMap builds on createHash and isEmpty.
 */
package com.mobile.mbank.launcher.utils;

import android.os.Bundle;

import com.mobile.mbank.base.utils.CheckUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * # Collection Util # 
 */
public class CollectionUtil {

	/**
	 * Private so the class is used only through its static methods.
	 */
	private CollectionUtil() {
		// empty
	}

	public static boolean isEmpty(int[] arr) {
		return arr == null || arr.length == 0;
	}

	public static <T> boolean isEmpty(T[] arr) {
		return arr == null || arr.length == 0;
	}
	
	/**
	 * arr must be non-null, because iterating a null array throws NullPointerException; a null
	 * element matches only a null target, and other elements compare with equals.
	 */
	public static <T> boolean contains(T[] arr, T target) {
		for (T t : arr) {
			if(t == null ? target == null : (target != null && t.equals(target)))
				return true;
		}
		return false;
	}
	
	public static <T> List<T> ensureNotNull(List<T> list) {
		// The empty list returned for null is immutable, so a caller that adds to the result must
		// not pass null.
		return list == null ? Collections.<T> emptyList() : list;
	}

	// /////////////////////////
	// # Public Methods #
	// /////////////////////////
	public static boolean isEmpty(Collection<?> container) {
		return container == null || container.isEmpty();
	}

	public static <E> List<E> list(E[] array) {
		// Always returns a fresh mutable ArrayList, empty for a null array, so the caller can
		// change it without touching the array.
		ArrayList<E> ret = new ArrayList<E>();
		if (array != null) {
			for (E e : array)
				ret.add(e);
		}
		return ret;
	}

	public static void removeRange(List<?> list, int start, int end) {
		// Removes indices from start inclusive to end exclusive through the subList view; bounds
		// out of range throw IndexOutOfBoundsException. Example: [a,b,c,d] with 1 and 3 leaves
		// [a,d].
		list.subList(start, end).clear();
	}

	public static <T> List<T> removeRangeTo(List<T> source, int start, int end, List<T> target) {
		// Copies the range into target before clearing it from source, so elements move over in
		// their original order; target is returned for chaining.
		List<T> subList = source.subList(start, end);
		target.addAll(subList);
		subList.clear();
		return target;
	}

	public static <E> E headOf(Collection<E> collection) {
		if (collection == null || collection.isEmpty()) {
			return null;
		} else {
			// Lists go through head; other collections yield whatever their iterator returns
			// first, which has no fixed order for hash-based sets.
			if (collection instanceof List<?>) {
				return head((List<E>) collection);
			} else {
				return collection.iterator().next();
			}
		}
	}

	public static <E> E head(List<E> list) {
		// A null or empty list gives null, so a null result can also mean the first element itself
		// is null.
		if (list == null || list.isEmpty()) {
			return null;
		} else {
			if (list instanceof LinkedList<?>) {
				return ((LinkedList<E>) list).getFirst();
			} else {
				return list.get(0);
			}
		}
	}

	public static <E> E tail(List<E> list) {
		// list must be non-null here; an empty list gives null.
		if (list.isEmpty()) {
			return null;
		} else {
			if (list instanceof LinkedList<?>) {
				return ((LinkedList<E>) list).getLast();
			} else {
				return list.get(list.size() - 1);
			}
		}
	}

	public static <T> int joinUnique(List<T> target, List<T> source) {
		// Returns the resulting size, or 0 when target is null. Elements already in target or
		// repeated within source are skipped, and new ones are appended in source order. Example:
		// target [a,b] and source [b,c,c] give [a,b,c] and return 3.
		if (target == null) {
			return 0;
		} else if (isEmpty(source)) {
			return target.size();
		} else {
			List<T> tempList = new ArrayList<T>(source.size());
			for (T obj : source) {
				int index = target.indexOf(obj);

				// tempList catches repeats within source, because target is not extended until the
				// loop ends.
				if (index < 0 && !tempList.contains(obj)) {
					tempList.add(obj);
				}
			}

			target.addAll(tempList);
			return target.size();
		}
	}

	/**
	 * # 更新列表 # 
	 */
	public static <T> void update(List<T> sortedTarget, List<T> sortedSource, Comparator<T> comp) {
		// Both lists must be sorted by comp. An empty source returns early and leaves target
		// untouched; otherwise the lists are merged into temp and temp then replaces target's
		// contents.
		if(sortedSource.isEmpty())
			return;
		
		// 先组成全数据
		int targetIndex = 0, targetEnd = sortedTarget.size();
		int sourceIndex = 0, sourceEnd = sortedSource.size();
		List<T> temp = new ArrayList<T>(targetEnd + sourceEnd);
		while (true) {
			// 一方没有数据了，追加另一方剩余数据后结束
			if (targetIndex == targetEnd) {
				temp.addAll(temp.size(), sortedSource.subList(sourceIndex, sourceEnd));
				break;
			}
			if (sourceIndex == sourceEnd) {
				temp.addAll(temp.size(), sortedTarget.subList(targetIndex, targetEnd));
				break;
			}

			T left = sortedTarget.get(targetIndex);
			T right = sortedSource.get(sourceIndex);
			int compareResult = comp.compare(left, right);
			if (compareResult < 0) {
				temp.add(left);
				++targetIndex;
			} else if (compareResult > 0) {
				temp.add(right);
				++sourceIndex;
			} else {
				// On a tie the source element is kept and the target one is dropped, so the merge
				// also acts as an update. Example: target [1,3,5] and source [3,4] give [1,
				// source's 3, 4, 5].
				temp.add(right);
				++targetIndex;
				++sourceIndex;
			}
		}

		// sortedTarget must be mutable; clearing and refilling keeps the same list object, so
		// other holders of it see the result.
		sortedTarget.clear();
		sortedTarget.addAll(temp);
	}

	/**
	 * 删除ArrayList中符合条件的元素
	 *
	 * @param container
	 * @param pred
	 * @return 删除的元素个数
	 */
	public static <T> int removeIf(ArrayList<T> container, Predicate<T> pred) {
		if (container == null || pred == null || container.isEmpty()) {
			return 0;
		} else {
			// Compacts in place: first reads every element, and result writes each kept element to
			// the next slot, so kept elements shift left in order. Example: removing b from
			// [a,b,c,d] writes a, c, d to slots 0 to 2, then clears slot 3 and returns 1. set is
			// not a structural change, so the two iterators do not invalidate each other.
			ListIterator<T> first = container.listIterator();
			ListIterator<T> result = container.listIterator();
			int keepCount = 0;
			// 分两个ListIterator迭代筛选
			// 优化remove的操作，因ArrayList remove时会不停地做复制操作
			while (first.hasNext()) {
				T cur = first.next();
				if (!pred.test(cur)) {
					result.next();
					result.set(cur);
					keepCount++;
				}
			}
			int containerSize = container.size();
			if (keepCount != containerSize) {
				container.subList(keepCount, containerSize).clear();
			}
			return containerSize - keepCount;
		}
	}

	/**
	 * 使用iterator.remove()优化，优化remove的操作，ArrayList remove时会不停地做复制操作，
	 * 而LinkedList不会
	 *
	 * @see #removeIf(ArrayList, Predicate)
	 * @param container
	 * @param pred
	 * @return 删除的元素个数
	 */
	public static <T> int removeIf(LinkedList<T> container, Predicate<T> pred) {
		if (container == null || pred == null || container.isEmpty()) {
			return 0;
		} else {
			// Each match is unlinked through iter.remove during the single pass, and the count of
			// removed elements is returned.
			int removeCount = 0;
			Iterator<T> iter = container.iterator();
			while (iter.hasNext()) {
				final T obj = iter.next();
				if (pred.test(obj)) {
					removeCount++;
					iter.remove();
				}
			}
			return removeCount;
		}
	}

	/**
	 * 删除List中符合条件的元素，仅支持ArrayList和LinkedList
	 *
	 * @see #removeIf(ArrayList, Predicate)
	 * @param container
	 * @param pred
	 * @return 删除的元素个数
	 */
	public static <T> int removeIf(List<T> container, Predicate<T> pred) {
		// Only ArrayList and LinkedList are handled; any other list calls CheckUtil.d(false), is
		// left unchanged and gives 0.
		if (container instanceof ArrayList<?>) {
			return removeIf((ArrayList<T>) container, pred);
		} else if (container instanceof LinkedList<?>) {
			return removeIf((LinkedList<T>) container, pred);
		} else {
			CheckUtil.d(false);
			return 0;
		}
	}

	/**
	 * 查找指定条件的元素
	 *
	 * @param container
	 * @param pred
	 * @return
	 */
	public static <T> T findIf(Collection<? extends T> container, Predicate<T> pred) {
		// Returns the first match in iteration order, or null when none matches; container must be
		// non-null.
		for (T value : container) {
			if (pred.test(value))
				return value;
		}
		return null;
	}

	public interface Predicate<T> {
		boolean test(T value);
	}
	/////////////////////////
	// Copy collection with predicate
	/////////////////////////

	/**
	 * 参考STL的{@code copy_if},copy source中符合条件的元素到dest中
	 * @param dest
	 * @param source
	 * @param pred
	 * @param <T>
	 */
	public static <T> int copyIf(Collection<? super T> dest, Collection<? extends T> source, Predicate<T> pred) {
		int count = 0;
		// count rises for every match even when dest.add returns false, for example for a
		// duplicate added to a Set.
		for(T item : source) {
			if(pred.test(item)) {
				dest.add(item);
				++count;
			}
		}
		return count;
	}

	/////////////////////////
	// Map
	/////////////////////////
	public static <K, V> Map<K, V> createHash() {
		return new HashMap<K, V>();
	}

	public static <K, V> Map<K, V> createSyncHash() {
		// Single calls lock the wrapper, but iterating the returned map needs the caller to hold
		// the map's own lock, as Collections.synchronizedMap requires.
		return Collections.synchronizedMap(new HashMap<K, V>());
	}

	public static <K, V> Map<K, V> createLinkedHash() {
		return new LinkedHashMap<K, V>();
	}

	public static <K, V> Map<K, V> createSyncLinkedHash() {
		return Collections.synchronizedMap(new LinkedHashMap<K, V>());
	}

	public static <K, V> V get(Map<K, V> map, K key, V def) {
		// def is also returned when the key maps to null, not only when the key is absent.
		V ret = map.get(key);
		return ret != null ? ret : def;
	}

	/**
	 * {@link Collections#newSetFromMap(Map)}
	 * @param <T>
	 * @return a set backed by a {@link WeakHashMap}
	 */
	public static <T> Set<T> newWeakHashSet() {
		// Elements drop out once nothing else holds a strong reference to them, since WeakHashMap
		// keys are weak.
		return java.util.Collections.newSetFromMap(new WeakHashMap<T, Boolean>());
	}

	/**
	 * {@link Collections#newSetFromMap(Map)}
	 * @param <T>
	 * @return a set backed by a {@link ConcurrentHashMap}
	 */
	public static <T> Set<T> newConcurrentHashSet() {
		// ConcurrentHashMap rejects null keys, so this set cannot hold null.
		return java.util.Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
	}

	public static <K> Set<K> ensureNotNull(Set<K> set) {
		return set == null ? Collections.<K> emptySet() : set;
	}

	/**
	 * 新建一个HashMap，并使用指定的key value做初始化
	 * @param k
	 * @param v
	 * @param <K>
	 * @param <V>
	 * @return
	 */
	public static <K, V> Map<K, V> newHashMap(K k, V v) {
		Map<K, V> map = new HashMap<K, V>();
		map.put(k, v);
		return map;
	}
	
	/**
	 * {@code KeyValues}数组中，第偶数个元素是Key,第奇数个元素是Value
	 * @param keyValues
	 * @param <T>
	 * @return
	 */
	public static <T> Map<T, T> newHashMap(T... keyValues) {
		// Values are read in key-then-value pairs: ("a","1","b","2") gives {a=1, b=2}. A repeated
		// key keeps its last value, and a null array or an odd count throws.
		if(keyValues == null || (keyValues.length % 2 != 0)) {
			throw  new IllegalArgumentException("KeyValues is null or with a wrong length");
		}
		Map<T, T> map = new HashMap<T, T>();
		int size = keyValues.length / 2;
		for(int i = 0; i < size; ++i) {
			T key = keyValues[i * 2];
			T value = keyValues[i * 2 + 1];
			map.put(key, value);
		}
		return map;
	}

	public static <K, V> Map<K, V> ensureNotNull(Map<K, V> map) {
		return map == null ? Collections.<K, V> emptyMap() : map;
	}

	public static <K, V> boolean isEmpty(Map<K, V> map) {
		return map == null || map.isEmpty();
	}

	public interface MapVisitor<K, V> {
		public void walk(K key, V value);
	}

	public interface MayStopMapVisitor<K, V> {
		/**
		 * 如果返回true，直接退出遍历
		 * @param key
		 * @param value
		 * @return
		 */
		public boolean walk(K key, V value);
	}

	/**
	 * 遍历map的每一项
	 * @param map
	 * @param walker
	 * @param <K>
	 * @param <V>
	 */
	public static <K, V> void visit(Map<K, V> map, MapVisitor<K, V> walker) {
		// Entries reach walker in the map's iteration order; structurally changing the map from
		// walk makes a fail-fast iterator such as HashMap's throw ConcurrentModificationException.
		Set<java.util.Map.Entry<K, V>> entries = map.entrySet();
		Iterator<java.util.Map.Entry<K, V>> iter = entries.iterator();
		while (iter.hasNext()) {
			java.util.Map.Entry<K, V> item = iter.next();
			walker.walk(item.getKey(), item.getValue());
		}
	}

	public static <K, V> void visit(Map<K, V> map, MayStopMapVisitor<K, V> walker) {
		Set<java.util.Map.Entry<K, V>> entries = map.entrySet();
		Iterator<java.util.Map.Entry<K, V>> iter = entries.iterator();
		while (iter.hasNext()) {
			java.util.Map.Entry<K, V> item = iter.next();
			// Stops right after the first entry for which walk returns true.
			if(walker.walk(item.getKey(), item.getValue()))
				break;
		}
	}


	public interface MapKeyGenerator<K, V> {
		public K getKey(V v);
	}

	public static <K, V> Map<K, V> toMap(Collection<V> source, MapKeyGenerator<K, V> generator) {
		// Items that generate equal keys overwrite one another, so the last one wins; a null or
		// empty source gives an empty map.
		Map<K, V> map = createHash();
		if (!isEmpty(source)) {
			for (V item : source) {
				map.put(generator.getKey(item), item);
			}
		}
		return map;
	}

	public static String buildString(Bundle bundle) {
		// A null bundle gives an empty string but an empty bundle gives "{}"; entries appear as
		// key:value joined by ", ", for example {a:1, b:null}.
		String ret = "";
		if (bundle != null) {
			Set<String> keys = bundle.keySet();
			StringBuilder sb = new StringBuilder();
			sb.append("{");
			boolean first = true;
			for (String key : keys) {
				if (!first) {
					sb.append(", ");
				}
				Object value = bundle.get(key);
				sb.append(key).append(":").append(value);
				first = false;
			}
			sb.append("}");
			ret = sb.toString();
		}
		return ret;
	}

	public static <K, V> String buildString(Map<K, V> map) {
		String ret = "";
		// Unlike the Bundle variant, an empty map gives an empty string rather than "{}".
		if (map != null && !map.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			Set<K> keys = map.keySet();
			sb.append("{");
			boolean first = true;
			for (K key : keys) {
				if (!first) {
					sb.append(", ");
				}
				V value = map.get(key);
				sb.append(key).append(":").append(value);
				first = false;
			}
			sb.append("}");
			ret = sb.toString();
		}
		return ret;
	}

}
