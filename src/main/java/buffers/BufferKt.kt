/*
 * Extension functions on g: readUtf8Line decodes a line ending at a known index and drops its
 * terminator. selectPrefix matches bytes against a flat int table in options.b, walking u_2 nodes
 * through f from a until it returns to head.
 */
package buffers

import t6.g
import t6.q_2
import t6.u_2

@PublishedApi
internal val HEX_DIGITS_UTF8 = "0123456789abcdef".toByteArray(Charsets.UTF_8)

fun g.readUtf8Line(newline: Long): String {
  // For "ab\r\n" with newline 3, N(2) gives "ab" and two bytes are skipped; newline 0 skips one
  // byte and gives an empty string.
  return if (newline > 0 && K(newline - 1) == '\r'.code.toByte()) {
    // Read everything until '\r\n', then skip the '\r\n'.
    val result = N(newline - 1, Charsets.UTF_8)
    skip(2L)
    result
  } else {
    // Read everything until '\n', then skip the '\n'.
    val result = N(newline, Charsets.UTF_8)
    skip(1L)
    result
  }
}

@PublishedApi
internal fun g.selectPrefix(
    options: q_2,
    selectTruncated: Boolean
): Int {
  val head = a ?: return if (selectTruncated) -2 else -1
  var seg: u_2? = head

  var data = seg!!.a
  var pos = seg.b
  var limit = seg.c

  val triePos = options.b

  var result = -1
  var trieLimit = 0
  loop@ while (true) {
    // Each node opens with a scan count and a prefix index or -1; result keeps the last index
    // seen.
    val scanByteCount = triePos[trieLimit++]
    val prefixIndex = triePos[trieLimit++]
    if (prefixIndex != -1) result = prefixIndex

    if (seg == null) break@loop

    var foundVariant = -1

    // A negative count means -count bytes to match in order, then one next value; a positive count
    // lists that many candidate bytes, then as many next values.
    if (scanByteCount < 0) {
      // Scan through the prefix bytes until a non-matching byte.
      val scanLimit = trieLimit + -scanByteCount
      while (true) {
        val c = data[pos++]
        val byteA = 0xff and c.toInt()
        val trieByte = triePos[trieLimit++]
        if (byteA != trieByte) return result
        val scanComplete = trieLimit == scanLimit
        if (pos == limit) {
          seg = seg!!.f!!
          pos = seg.b
          data = seg.a
          limit = seg.c
          if (seg === head) {
            if (!scanComplete) break@loop
            seg = null
          }
        }
        if (scanComplete) {
          foundVariant = triePos[trieLimit]
          break
        }
      }
    } else {
      val byteA = 0xff and data[pos++].toInt()

      // Scan through the remaining trie, looking for a single match.
      val selectLimit = trieLimit + scanByteCount
      while (true) {
        if (trieLimit == selectLimit) return result
        val trieByte = triePos[trieLimit]
        if (byteA == trieByte) {
          foundVariant = triePos[trieLimit + scanByteCount]
          if (pos == limit) {
            seg = seg!!.f!!
            pos = seg.b
            data = seg.a
            limit = seg.c
            if (seg === head) {
              seg = null
            }
          }
          break
        }

        trieLimit++
      }
    }

    when {
      // A non-negative next value is the answer; a negative one is the negated offset of the next
      // node.
      foundVariant >= 0 -> return foundVariant
      else -> {
        trieLimit = -foundVariant
      }
    }
  }

  if (selectTruncated) return -2
  return result
}
