package util.collections

/**
 * Names a read-only set type, covariant in E, adding no members.
 */
interface ReadOnlySet<out E> : Set<E>
