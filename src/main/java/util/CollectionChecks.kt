/*
 * Bounds checks that throw before a view reads its backing data.
 */
package util

/**
 * Index checks of the read-only collection views in util.collections.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
}

/**
 * The range is half-open. From 2 to 2 with size 2 passes as empty, while toIndex 3 with size 2
 * throws IndexOutOfBoundsException.
 */
fun checkFromToBounds(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
}
