package util.collections

/**
 * Marker subtype of ReadOnlyList; declares no members of its own.
 */
interface ReadOnlyListMarker<out E> : ReadOnlyList<E>
