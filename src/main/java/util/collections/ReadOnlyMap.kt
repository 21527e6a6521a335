package util.collections

/**
 * Names a read-only map type, covariant in values, adding no members.
 */
interface ReadOnlyMap<K, out V> : Map<K, V>
