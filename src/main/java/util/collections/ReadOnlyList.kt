package util.collections

/**
 * Names a read-only list type, covariant in E, adding no members.
 */
interface ReadOnlyList<out E> : List<E>
