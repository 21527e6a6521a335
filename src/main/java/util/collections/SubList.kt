/*
 * Presents a range of a read-only list without copying, shifting each index by a fixed offset.
 */
package util.collections

import util.checkFromToBounds
import util.checkIndex

class SubList<E>(
    private val source: ReadOnlyList<E>,
    fromIndex: Int, toIndex: Int,
) : AbstractList<E>(), ReadOnlyList<E> {
    init {
        checkFromToBounds(fromIndex, toIndex, source.size)
    }
    private val offset = fromIndex
    override val size = toIndex - fromIndex
    override fun get(index: Int): E {
        checkIndex(index, size)
        return source[index + offset]
    }
    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        checkFromToBounds(fromIndex, toIndex, size)
        // Nested views wrap the same source: from 2, then subList(1, 3) reads source indices 3 and
        // 4.
        return SubList(source, fromIndex + offset, toIndex + offset)
    }
}
