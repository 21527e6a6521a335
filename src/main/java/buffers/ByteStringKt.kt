/*
 * Hex digit helpers and a lookup from byte position to segment index in okio's
 * SegmentedByteString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package buffers

import okio.SegmentedByteString

@PublishedApi
internal val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    'a', 'b', 'c', 'd', 'e', 'f')

@PublishedApi
internal fun hexDigitToInt(digit: Char): Int {
  return when (digit) {
    in '0'..'9' -> digit - '0'
    in 'a'..'f' -> digit - 'a' + 10
    in 'A'..'F' -> digit - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $digit")
  }
}

// Returns the index of the segment that holds the byte at [pos].
@PublishedApi
internal fun SegmentedByteString.segment(pos: Int): Int {
  // Searches directory for pos + 1; with [3, 7], pos 2 finds index 0, while pos 3 misses and
  // inverts to insertion point 1.
  var s = directory.binarySearch(pos + 1, 0, segments.size)
  if (s < 0) {
    s = s.inv()
  }
  return s
}
