/*
 * Groups stand-alone static helpers that share no state apart from the volatile sharedChannel
 * field. The four-limb helpers treat an IntArray of four 32-bit words, least significant first, as
 * one unsigned 128-bit number: they compare, test, add, subtract, multiply and square it, with
 * products going into eight words. encodeTrie writes a sorted list of byte strings as a trie of
 * 4-byte ints into an okio Buffer, recursing once per child node. pickStorageVolume builds
 * candidates through getAppStorageRoots and listExternalVolumes and accepts only a volume that
 * passes the isWritable probe. The rest convert jids, chars and hashes and read or write ints and
 * longs in both byte orders.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log

import androidx.compose.material.b_2
import androidx.compose.runtime.Composable

import com.lorvotro.trumpetds.ui.card.PromotionCardColors
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

import io.grpc.U_2
import io.reactivex.Observable
import io.sentry.instrumentation.file.SentryFileOutputStream
import io.sentry.instrumentation.file.SentryFileReader

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.AbstractCollection
import java.util.HashSet
import java.util.Scanner
import java.util.StringTokenizer
import java.util.UUID

import kotlin.collections.AbstractMutableMap

import okio.Buffer
import okio.ByteString

import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.a_2
import org.jxmpp.stringprep.XmppStringprepException

import storage.StorageVolume

/**
 * The library-internal helpers the shrinker had merged into MiscUtils's companion (4-limb field
 * arithmetic, okio's trie encoding, jid lists, storage-volume listing, byte-order reads and writes),
 * split from it so the use-case base and the promotion-card palettes build on their own. Nothing
 * in the app calls them.
 */
object MiscLibInternals {
          /**
           * Volatile, so a value written by one thread is seen by the next read on any other.
           */
          @JvmField
          @Volatile
          var sharedChannel: U_2? = null

          /**
           * Compares two four-limb unsigned numbers from the most significant limb, limb 3,
           * downward; the first limb that differs decides.
           */
          @JvmStatic
          fun isGreaterOrEqual(x: IntArray, y: IntArray): Boolean {
              var i = 3
              while (i >= 0) {
                  // Flipping the top bit maps unsigned order onto signed Int order: 0xFFFFFFFF (-1
                  // as Int) becomes 0x7FFFFFFF and 1 becomes 0x80000001, so the larger unsigned
                  // value also compares larger here.
                  val x_i = x[i] xor 0x80000000.toInt()
                  val y_i = y[i] xor 0x80000000.toInt()
                  if (x_i < y_i) {
                      return false
                  }
                  if (x_i > y_i) {
                      return true
                  }
                  --i
              }
              // Every limb is equal, so x equals y and counts as greater or equal.
              return true
          }

          /**
           * Limb 0 is the least significant, so the value is 1 exactly when limb 0 holds 1 and
           * limbs 1 to 3 are 0.
           */
          @JvmStatic
          fun isOne(x: IntArray): Boolean {
              if (x[0] != 1) {
                  return false
              }
              for (i in 1..3) {
                  if (x[i] != 0) {
                      return false
                  }
              }
              return true
          }

          // Squares the four 32-bit limbs of x into the eight limbs of zz.
          @JvmStatic
          fun square(x: IntArray, zz: IntArray) {
              var x_i: Long
              val x0 = x[0].toLong() and 0xFFFFFFFFL
              var zz_i: Long
              var c = 0
              var i = 3
              var j = 8
              // Stores the squares of limbs 3, 2 and 1 halved: each 64-bit square goes into two
              // words shifted right by one, zz[7..6] for limb 3 down to zz[3..2] for limb 1. The
              // later steps add each cross product once and shift every word left by one, which
              // turns it into 2·xi·xj and undoes the halving of the squares.
              do {
                  x_i = x[i].toLong() and 0xFFFFFFFFL
                  zz_i = x_i * x_i
                  // The bit the halving drops off the bottom of the higher square, kept in c,
                  // becomes the top bit of this word, so the eight-word value is halved as a whole
                  // and not square by square.
                  zz[--j] = c shl 31 or zz_i.ushr(33).toInt()
                  zz[--j] = zz_i.ushr(1).toInt()
                  c = zz_i.toInt()
                  --i
              } while (i > 0)
              // x0 squared gets no cross product in its lowest word, so zz[0] takes its low 32
              // bits unshifted; for x0 = 3 it holds 9.
              zz_i = (x0 * x0)
              zz[0] = zz_i.toInt()
              val x1 = x[1].toLong() and 0xFFFFFFFFL
              val zz2 = zz[2].toLong() and 0xFFFFFFFFL
              val zz1 = x1 * x0 + (zz_i.ushr(33) or ((c shl 31).toLong() and 0xFFFFFFFFL))
              val w1 = zz1.toInt()
              // From here each word is the next running sum shifted left by one, with the top bit
              // of the word before brought in through ushr(31). zz[1]'s lowest bit is bit 32 of x0
              // squared, which the halved form in zz1 leaves out.
              zz[1] = (zz_i.ushr(32).toInt() and 1) or (w1 shl 1)
              val x2 = x[2].toLong() and 0xFFFFFFFFL
              val zz3 = zz[3].toLong() and 0xFFFFFFFFL
              val zz4 = zz[4].toLong() and 0xFFFFFFFFL
              val sum2 = x2 * x0 + (zz2 + zz1.ushr(32))
              val w2 = sum2.toInt()
              zz[2] = w1.ushr(31) or (w2 shl 1)
              val sum3 = b_2.f(x2, x1, sum2.ushr(32), zz3)
              val sum4 = zz4 + sum3.ushr(32)
              val x3 = x[3].toLong() and 0xFFFFFFFFL
              val sum5 = (zz[5].toLong() and 0xFFFFFFFFL) + sum4.ushr(32)
              val sum6 = (zz[6].toLong() and 0xFFFFFFFFL) + sum5.ushr(32)
              val c3 = x0 * x3 + (sum3 and 0xFFFFFFFFL)
              val w3 = c3.toInt()
              zz[3] = w2.ushr(31) or (w3 shl 1)
              val c4 = b_2.f(x3, x1, c3.ushr(32), sum4 and 0xFFFFFFFFL)
              val c5 = b_2.f(x3, x2, c4.ushr(32), sum5 and 0xFFFFFFFFL)
              val sum7 = sum6 + c5.ushr(32)
              val w4 = c4.toInt()
              zz[4] = w3.ushr(31) or (w4 shl 1)
              val w5 = (c5 and 0xFFFFFFFFL).toInt()
              zz[5] = w4.ushr(31) or (w5 shl 1)
              val w6 = sum7.toInt()
              zz[6] = w5.ushr(31) or (w6 shl 1)
              // zz[7] adds the last carry before its shift; the square of a 128-bit value fits in
              // 256 bits, so no set bit is shifted out.
              zz[7] = w6.ushr(31) or ((zz[7] + sum7.ushr(32).toInt()) shl 1)
          }

        /**
         * Adds limb by limb from the least significant, carrying in a Long. z becomes x + y + the
         * value z held on entry, so z must start at zero for a plain sum. Returns the carry out of
         * limb 3, from 0 to 2. For x = [0xFFFFFFFF, 0, 0, 0], y = [1, 0, 0, 0] and z zero, z ends
         * as [0, 1, 0, 0] and 0 is returned.
         */
        @JvmStatic
        fun add(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = 0L
            var i = 0
            do {
                c += (x[i].toLong() and 0xFFFFFFFFL) + (y[i].toLong() and 0xFFFFFFFFL) + (z[i].toLong() and 0xFFFFFFFFL)
                z[i] = c.toInt()
                c = c ushr 32
            } while (++i < 4)
            return c.toInt()
        }

        // Multiplies the four 32-bit limbs of x and y into the eight limbs of zz.
        @JvmStatic
        fun multiply(x: IntArray, y: IntArray, zz: IntArray) {
            val y0 = y[0].toLong() and 0xFFFFFFFFL
            val y1 = y[1].toLong() and 0xFFFFFFFFL
            val y2 = y[2].toLong() and 0xFFFFFFFFL
            val y3 = y[3].toLong() and 0xFFFFFFFFL
            val x0 = x[0].toLong() and 0xFFFFFFFFL
            // Row 0 writes x0 times each limb of y into zz[0..4], so whatever zz held before is
            // never read.
            val c0 = x0 * y0
            zz[0] = c0.toInt()
            val c1 = x0 * y1 + (c0 ushr 32)
            zz[1] = c1.toInt()
            val c2 = x0 * y2 + (c1 ushr 32)
            zz[2] = c2.toInt()
            val c3 = x0 * y3 + (c2 ushr 32)
            zz[3] = c3.toInt()
            zz[4] = (c3 ushr 32).toInt()
            // Rows 1 to 3 add x_i times y into zz from word i upward. zz[i + 4] is written rather
            // than added, because no earlier row has reached that word.
            for (i in 1..3) {
                val x_i = x[i].toLong() and 0xFFFFFFFFL
                val d0 = x_i * y0 + (zz[i].toLong() and 0xFFFFFFFFL)
                zz[i] = d0.toInt()
                // A 32-by-32-bit product plus a stored word plus a carry is at most (2^32 − 1)² +
                // 2·(2^32 − 1) = 2^64 − 1. Each sum therefore fits 64 bits read as unsigned, which
                // is why the carries are taken with ushr.
                val d1 = x_i * y1 + (zz[i + 1].toLong() and 0xFFFFFFFFL) + (d0 ushr 32)
                zz[i + 1] = d1.toInt()
                val d2 = x_i * y2 + (zz[i + 2].toLong() and 0xFFFFFFFFL) + (d1 ushr 32)
                zz[i + 2] = d2.toInt()
                val d3 = x_i * y3 + (zz[i + 3].toLong() and 0xFFFFFFFFL) + (d2 ushr 32)
                zz[i + 3] = d3.toInt()
                zz[i + 4] = (d3 ushr 32).toInt()
            }
        }

        /**
         * Computes z = x − y limb by limb without reading z. The arithmetic shr turns a borrow
         * into a carry of −1, so the result is 0, or −1 when y is greater than x. For x = [0, 1,
         * 0, 0] and y = [1, 0, 0, 0], limb 0 becomes 0xFFFFFFFF with carry −1, limb 1 becomes 0,
         * and 0 is returned.
         */
        @JvmStatic
        fun subtract(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = 0L
            var i = 0
            do {
                c += (x[i].toLong() and 0xFFFFFFFFL) - (y[i].toLong() and 0xFFFFFFFFL)
                z[i] = c.toInt()
                c = c shr 32
            } while (++i < 4)
            return c.toInt()
        }

        /**
         * Keeps the iteration order of jids; the list is sized up front to their count.
         */
        @JvmStatic
        fun jidsToStrings(jids: Collection<Jid>): ArrayList<String> {
            val strings = ArrayList<String>(jids.size)
            for (jid in jids) {
                strings.add(jid.toString())
            }
            return strings
        }


        /**
         * Writes each char as two bytes, high byte first (UTF-16 big-endian). The array is (n + 1)
         * × 2 bytes long, so its last two bytes stay 0: ['A'] gives [0x00, 0x41, 0x00, 0x00]. Null
         * or empty input gives an empty array.
         */
        @JvmStatic
        fun charsToBytes(chars: CharArray?): ByteArray {
            return if (chars != null && chars.size > 0) {
                val size: Int = (chars.size + 1) * 2
                val bytes = ByteArray(size)
                for (index in chars.indices) {
                    val charIndex = index * 2
                    bytes[charIndex] = (chars[index].code ushr 8).toByte()
                    bytes[charIndex + 1] = chars[index].code.toByte()
                }
                bytes
            } else {
                ByteArray(0)
            }
        }


        /**
         * Writes the trie node for byteStrings[fromIncluded until toExclusive] at byte position
         * byteStringOffset into scratch, then writes its children after it. options is the
         * position, in 4-byte units, where scratch starts in the whole output, so child pointers
         * come out absolute. The first entry is read as the minimum and the last as the maximum,
         * so the range must be sorted. indices[k] is the value written when byteStrings[k] ends.
         */
        @JvmStatic
        fun encodeTrie(
            options: Long,
            scratch: Buffer, // The contents of this buffer change during recursive calls.
            byteStringOffset: Int,
            byteStrings: List<ByteString>,
            fromIncluded: Int,
            toExclusive: Int,
            indices: List<Number>,
        ) {
            var fromIncluded = fromIncluded
            // An empty range, or a string shorter than the offset, fails with
            // IllegalArgumentException.
            require(fromIncluded < toExclusive)
            for (index in fromIncluded until toExclusive) {
                require(byteStrings[index].size >= byteStringOffset)
            }

            // Read the minimum string, optionally skipping its terminator.
            var minByteString = byteStrings[fromIncluded]
            val maxByteString = byteStrings[toExclusive - 1]
            // A first string that ends exactly at the offset is a match ending at this node: its
            // index becomes the node's terminator and the range starts after it. Otherwise -1
            // records that nothing ends here.
            val terminatorIndex = if (byteStringOffset == minByteString.size) {
                val terminatorIndexInt = indices[fromIncluded].toInt()
                fromIncluded++
                minByteString = byteStrings[fromIncluded]
                terminatorIndexInt
            } else {
                -1
            }

            // Split from..<to over the byte at byteStringOffset.
            if (minByteString[byteStringOffset] != maxByteString[byteStringOffset]) {
                // Sorting keeps equal bytes together, so each change between neighbours starts a
                // new choice: bytes a, a, b, c give 3.
                var selectChoiceCount = 1
                for (i in fromIncluded + 1 until toExclusive) {
                    if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                        selectChoiceCount++
                    }
                }

                // Compute the total node size, in 4-byte units.
                val selectNodeSize = 2 + selectChoiceCount * 2
                // Children are placed right after this node, so the first one sits at scratch's
                // length in ints, plus options, plus this node's size.
                val selectChildrenOffset = scratch.size / 4 + options + selectNodeSize

                scratch.writeInt(selectChoiceCount)
                scratch.writeInt(terminatorIndex)

                var i = fromIncluded
                while (i < toExclusive) {
                    val rangeByte = byteStrings[i][byteStringOffset]
                    if (i == fromIncluded || rangeByte != byteStrings[i - 1][byteStringOffset]) {
                        // Masked to 0..255 so bytes from 0x80 up are written as positive ints.
                        scratch.writeInt(rangeByte.toInt() and 0xff)
                    }
                    i++
                }

                // Children go into their own buffer and are appended at the end, since all of this
                // node's targets must be written before any child.
                val childNodes = Buffer()
                var rangeStart = fromIncluded
                while (rangeStart < toExclusive) {
                    val rangeByte = byteStrings[rangeStart][byteStringOffset]
                    // Finds where the run of strings sharing rangeByte ends; if nothing changes,
                    // the run goes to toExclusive.
                    var rangeEnd = toExclusive

                    for (i in rangeStart + 1 until toExclusive) {
                        if (rangeByte != byteStrings[i][byteStringOffset]) {
                            rangeEnd = i
                            break
                        }
                    }

                    // A run of one string that ends right after this byte needs no child, so its
                    // index, 0 or more, is written as the target.
                    if (rangeStart + 1 == rangeEnd &&
                        byteStringOffset + 1 == byteStrings[rangeStart].size
                    ) {
                        scratch.writeInt(indices[rangeStart].toInt())
                    } else {
                        // Otherwise the target is the child's absolute position negated, which
                        // marks it as a pointer: with selectChildrenOffset 10 and 12 bytes of
                        // children so far it writes -13.
                        scratch.writeInt(((selectChildrenOffset + childNodes.size / 4).toInt()) * -1)
                        // The child is encoded into childNodes with options set to
                        // selectChildrenOffset, so its own pointers are absolute as well.
                        encodeTrie(
                            selectChildrenOffset,
                            childNodes,
                            byteStringOffset + 1,
                            byteStrings,
                            rangeStart,
                            rangeEnd,
                            indices,
                        )
                    }
                    rangeStart = rangeEnd
                }

                scratch.writeAll(childNodes)
                return
            }

            // Search for the longest common prefix.
            var scanByteCount = 0
            // In a sorted range a prefix shared by the first and last string is shared by all, so
            // only those two are compared.
            for (i in byteStringOffset until minOf(minByteString.size, maxByteString.size)) {
                if (minByteString[i] != maxByteString[i]) break
                scanByteCount++
            }

            // Compute the total node size, in 4-byte units.
            val scanNodeSize = 2 + scanByteCount + 1
            val scanChildrenOffset = scratch.size / 4 + options + scanNodeSize

            // The negated prefix length marks a scan node, while a select node starts with its
            // positive choice count.
            scratch.writeInt(-scanByteCount)
            scratch.writeInt(terminatorIndex)
            for (i in byteStringOffset until byteStringOffset + scanByteCount) {
                scratch.writeInt(minByteString[i].toInt() and 0xff)
            }

            // With one string left, check requires it to end right after the prefix, and its index
            // becomes the target.
            if (fromIncluded + 1 == toExclusive) {
                check(byteStringOffset + scanByteCount == byteStrings[fromIncluded].size)
                scratch.writeInt(indices[fromIncluded].toInt())
                return
            }

            val childNodes = Buffer()
            // childNodes is still empty here, so this writes the negated scanChildrenOffset.
            scratch.writeInt((scanChildrenOffset + childNodes.size / 4).toInt() * -1)
            encodeTrie(
                scanChildrenOffset,
                childNodes,
                byteStringOffset + scanByteCount,
                byteStrings,
                fromIncluded,
                toExclusive,
                indices,
            )
            scratch.writeAll(childNodes)
        }

        /**
         * A null from get can mean a missing key or a key mapped to null. Only in that case is
         * containsKey asked, and the entry matches when its value is also null. For {k → null} and
         * the entry (k, null), get gives null, containsKey is true and the result is true.
         */
        @JvmStatic
        fun containsEntry(mutableMap: AbstractMutableMap<Any?, Any?>, ele: Map.Entry<Any?, Any?>): Boolean {
            val data = mutableMap[ele.key]
            val matches: Boolean? = if (data == null) null else data == ele.value
            return matches ?: (ele.value == null && mutableMap.containsKey(ele.key))
        }

        /**
         * From API 29 (Q) on, the app's own directories are used when a context is given,
         * otherwise the device-wide list. Below API 29, the device-wide list is extended with the
         * app directories that are not equal to an entry already in it. The result is the
         * non-emulated, writable volume with the highest index, the earliest on ties, or null when
         * none qualifies.
         */
        @JvmStatic
        fun pickStorageVolume(context: Context?): StorageVolume? {
            val volumes: List<StorageVolume>
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                volumes = if (context != null) getAppStorageRoots(context) else listExternalVolumes()
            } else {
                val externalVolumes = listExternalVolumes()
                if (context != null) {
                    val appVolumes = getAppStorageRoots(context)
                    appVolumes.removeAll(externalVolumes)
                    externalVolumes.addAll(appVolumes)
                }
                volumes = externalVolumes
            }

            var best: StorageVolume? = null
            for (i in volumes.indices) {
                val vol = volumes[i]
                // isEmulated is checked first, so an emulated volume is never probed by
                // isWritable, which writes a file.
                if (!vol.isEmulated &&
                    isWritable(File(vol.path)) &&
                    (best == null || best.index < vol.index)
                ) {
                    best = vol
                }
            }
            return best
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun md5Hex(input: String): String? {
            // input.toByteArray() encodes as UTF-8. The digest is written as uppercase hex, two
            // characters per byte, so an MD5 gives 32 characters.
            val md = MessageDigest.getInstance("MD5")
            md.update(input.toByteArray())
            val digest = md.digest() ?: return null
            val sb = StringBuilder(digest.size * 2)

            for (d in digest) {
                // Masking before the shift stops a negative byte from sign-extending: 0xA5 (-91)
                // gives 'A' and then '5'.
                sb.append("0123456789ABCDEF"[(d.toInt() and 0xF0) shr 4])
                sb.append("0123456789ABCDEF"[d.toInt() and 0x0F])
            }
            return sb.toString()
        }

        /**
         * The internal files directory comes first, marked emulated. Each external files directory
         * that is present and mounted follows, marked non-emulated. All carry index -1, so
         * pickStorageVolume keeps the first writable non-emulated one among them.
         */
        @JvmStatic
        fun getAppStorageRoots(context: Context): ArrayList<StorageVolume> {
            val roots = ArrayList<StorageVolume>()

            roots.add(
                StorageVolume(
                    path = context.filesDir.absolutePath,
                    index = -1,
                    isEmulated = true,
                    isReadonly = false
                )
            )

            val accessibleRoots = ArrayList<File>()
            // getExternalFilesDirs can hold null for storage that is not available, hence the null
            // check.
            for (file in context.getExternalFilesDirs(null)) {
                if (file != null && Environment.MEDIA_MOUNTED == Environment.getStorageState(file)) {
                    accessibleRoots.add(file)
                }
            }

            for (file in accessibleRoots) {
                roots.add(
                    StorageVolume(
                        path = file.absolutePath,
                        index = -1,
                        isEmulated = false,
                        isReadonly = false
                    )
                )
            }

            return roots
        }

        /**
         * Gathers volumes from five sources, in order: the primary external storage, vold block
         * mounts in /proc/mounts, directories named by EXTERNAL_STORAGE and SECONDARY_STORAGE, the
         * primary directory, and /proc/mounts mounts confirmed by /system/etc/vold.fstab. Each
         * lookup catches its own errors and the method goes on with what it has. The last three
         * sources add only paths not yet listed.
         */
        @JvmStatic
        fun listExternalVolumes(): ArrayList<StorageVolume> {
            var externalSdCardPath = ""
            var internalVolume: StorageVolume? = null
            var externalVolumes: ArrayList<StorageVolume> = ArrayList<StorageVolume>()

            var path: String
            try {
                // Any failure, or a null directory, leaves the path empty.
                path = if (null != Environment.getExternalStorageDirectory()) {
                    Environment.getExternalStorageDirectory().path
                } else {
                    ""
                }
            } catch (th: Throwable) {
                path = ""
                th.printStackTrace()
            }
            var likelySdCard: Boolean
            try {
                // true xor removable means "not removable". It is later passed in the isEmulated
                // position of the primary volume, so non-removable primary storage counts as
                // emulated and pickStorageVolume passes it over.
                likelySdCard = true xor Environment.isExternalStorageRemovable()
            } catch (th: Throwable) {
                likelySdCard = false
                th.printStackTrace()
            }

            val mounted: Boolean
            mounted = try {
                val sdCardStatus = Environment.getExternalStorageState()
                // Read-only mounts count as mounted.
                if (sdCardStatus == Environment.MEDIA_MOUNTED || sdCardStatus == Environment.MEDIA_MOUNTED_READ_ONLY) {
                    true
                } else {
                    false
                }
            } catch (th: Throwable) {
                th.printStackTrace()
                false
            }

            val isReadonly = try {
                Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED_READ_ONLY
            } catch (th: Throwable) {
                th.printStackTrace()
                // On failure the volume is taken as read-only.
                true
            }

            // The primary volume is kept only when mounted. Its path is remembered so that the
            // mounts scan does not add it twice.
            var internalVolume2 = if (mounted) StorageVolume(path, -1, likelySdCard, isReadonly) else null
            if (internalVolume2 != null) {
                externalVolumes.add(internalVolume2)
                internalVolume = internalVolume2
            }
            if (internalVolume != null) {
                externalSdCardPath = internalVolume.path
            }

            val paths = ArrayList<StorageVolume>()
            var bufferedReader: BufferedReader? = null
            try {
                val pathReceived = HashSet<String?>()
                // /proc/mounts lines are space-separated fields: device, mount point, type and
                // options.
                bufferedReader = BufferedReader(SentryFileReader("/proc/mounts"))
                var lineNum = 1

                Log.d("StorageUtils", "/proc/mounts")
                while (true) {
                    val line = bufferedReader.readLine()
                    if (line == null) {
                        break
                    }
                    Log.d("StorageUtils", line)
                    // Only lines naming vfat or /mnt are looked at, and only the first line for
                    // each mount point counts.
                    if (line.contains("vfat") || line.contains("/mnt")) {
                        val tokens = StringTokenizer(line, " ")
                        tokens.nextToken()
                        val mountPoint = tokens.nextToken()
                        if (pathReceived.contains(mountPoint)) {
                            continue
                        } else {
                            tokens.nextToken()
                            // "ro" among the comma-separated options marks the mount read-only.
                            val flags = tokens.nextToken()
                            val flagList = listOf(*flags.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                            val isReadonlyMountPoint = flagList.contains("ro")
                            if (mountPoint == externalSdCardPath) {
                                pathReceived.add(externalSdCardPath)
                            } else if (line.contains("/dev/block/vold") &&
                                    !line.contains("/mnt/secure") &&
                                    !line.contains("/mnt/asec") &&
                                    !line.contains("/mnt/obb") &&
                                    !line.contains("/dev/mapper") &&
                                    !line.contains("tmpfs")) {
                                pathReceived.add(mountPoint)
                                // A volume is added only if its directory exists. lineNum grows
                                // only on an add, so these volumes get indexes 1, 2 and so on, and
                                // pickStorageVolume prefers the last one found.
                                if (File("$mountPoint${File.separator}").exists()) {
                                    paths.add(
                                        StorageVolume(
                                            mountPoint,
                                            lineNum++,
                                            false,
                                            isReadonlyMountPoint
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: FileNotFoundException) {
                // A read error ends the scan but keeps the volumes found so far; the reader is
                // closed in finally either way.
                e.printStackTrace()
            } catch (e2: IOException) {
                e2.printStackTrace()
            } finally {
                try {
                    bufferedReader?.close()
                } catch (e: IOException) { /* ignored */ }
            }
            externalVolumes.addAll(paths)
            val dirsToScan = HashSet<File>()
            val localPaths = HashSet<File>()
            var sdCardFile: File
            val secondaryAsString = System.getenv("EXTERNAL_STORAGE")
            if (secondaryAsString != null) {
                // A trailing separator is added to each path.
                localPaths.add(File(secondaryAsString + File.separator))
            }
            val secondaryStorage = System.getenv("SECONDARY_STORAGE")
            if (secondaryStorage != null) {
                // SECONDARY_STORAGE can list several paths joined by the path separator; empty
                // trailing pieces are dropped.
                val secondaryPaths = secondaryStorage.split(File.pathSeparator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val secondaryCount = secondaryPaths.size
                var secondaryIndex = 0
                while (secondaryIndex < secondaryCount) {
                    val path2 = secondaryPaths[secondaryIndex]
                    localPaths.add(File(path2 + File.separator))
                    ++secondaryIndex
                }
            }
            val localPathIterator = localPaths.iterator()
            while (localPathIterator.hasNext()) {
                sdCardFile = localPathIterator.next()
                // Only directories that pass the write probe are kept.
                if (isWritable(sdCardFile)) {
                    dirsToScan.add(sdCardFile)
                }
            }
            if (Environment.getExternalStorageDirectory() != null) {
                sdCardFile = Environment.getExternalStorageDirectory()
                if (isWritable(sdCardFile)) {
                    dirsToScan.add(sdCardFile)
                }
            }
            val secondaryDirs: MutableMap<String, File> = HashMap()
            val scanned = java.util.ArrayList<String>(10)
            val valid = java.util.ArrayList<String>(10)
            // /mnt/sdcard starts in both lists, so it always passes the filter below.
            scanned.add("/mnt/sdcard")
            valid.add("/mnt/sdcard")
            var scan: Scanner? = null
            try {
                val proc_fstab = File("/proc/mounts")
                if (proc_fstab.exists()) {
                    scan = Scanner(proc_fstab)
                    while (scan.hasNext()) {
                        val procLine = scan.nextLine()
                        if (procLine.startsWith("/dev/block/vold/")) {
                            // The second space-separated field of a vold line is its mount point.
                            var peak = procLine.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                            if (peak != "/mnt/sdcard") {
                                scanned.add(peak)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                try {
                    scan?.close()
                } catch (ex: Exception) {
                    // empty catch
                }
            }
            scan = null
            try {
                val fstab = File("/system/etc/vold.fstab")
                if (fstab.exists()) {
                    scan = Scanner(fstab)
                    while (scan.hasNext()) {
                        val fstabLine = scan.nextLine()
                        if (fstabLine.startsWith("dev_mount")) {
                            // In a dev_mount line the third field is the mount point. Anything
                            // from the first colon on is cut, so "a:b" gives "a".
                            var voldPeak = fstabLine.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                            if (voldPeak.contains(":")) {
                                voldPeak = voldPeak.substring(0, voldPeak.indexOf(":"))
                            }
                            if (voldPeak != "/mnt/sdcard") {
                                valid.add(voldPeak)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                try {
                    scan?.close()
                } catch (ex: Exception) {
                    // empty catch
                }
            }

            // Keeps only the mount points that vold.fstab also lists. After a removal, i steps
            // back so the element moved into place i is not skipped.
            var i = 0
            while (i < scanned.size) {
                val path2 = scanned[i]
                if (!valid.contains(path2)) {
                    scanned.removeAt(i)
                    i--
                }
                i++
            }
            valid.clear()

            val folders = ArrayList<String>(10)
            for (path2 in scanned) {
                val file = File(path2)
                if (file.exists() && file.isDirectory && file.canWrite()) {
                    // Each writable directory is fingerprinted by its entries' name hashes and
                    // lengths. A directory whose fingerprint was already seen is taken as the same
                    // storage and dropped.
                    val listFiles = file.listFiles()
                    val sb = StringBuilder("[")
                    if (listFiles != null) {
                        for (ss in listFiles) {
                            sb.append(ss.name.hashCode()).append(":").append(ss.length()).append(", ")
                        }
                    }
                    sb.append("]")
                    if (!folders.contains(sb.toString())) {
                        val key = "sdCard_" + secondaryDirs.size
                        // Keys run sdCard, externalSdCard, then sdCard_2, sdCard_3 and so on,
                        // taken from the map's size at that moment.
                        val key2 = if (secondaryDirs.size == 0) {
                            "sdCard"
                        } else {
                            if (secondaryDirs.size == 1) "externalSdCard" else key
                        }
                        folders.add(sb.toString())
                        secondaryDirs[key2] = file
                    }
                }
            }
            val secondaryDirIterator = secondaryDirs.values.iterator()
            while (secondaryDirIterator.hasNext()) {
                sdCardFile = secondaryDirIterator.next()
                if (isWritable(sdCardFile)) {
                    dirsToScan.add(sdCardFile)
                }
            }
            // dirsToScan is a HashSet, so its directories are visited in no fixed order. Each path
            // not already listed is added with index -1, non-emulated and writable.
            for (sdCardDir in dirsToScan) {
                var exist = false
                for (volume in externalVolumes) {
                    if (volume.path == sdCardDir.absolutePath) {
                        exist = true
                        break
                    }
                }

                if (!exist) {
                    externalVolumes.add(
                        StorageVolume(
                            path = sdCardDir.absolutePath,
                            index = -1,
                            isEmulated = false,
                            isReadonly = false
                        )
                    )
                }
            }

            return externalVolumes
        }



        /**
         * Reads 4 bytes from i, most significant first. The first byte needs no mask, since shl 24
         * pushes its sign bits out: [0x12, 0x34, 0x56, 0x78] gives 0x12345678.
         */
        @JvmStatic
        fun readBigEndianInt(i: Int, source: ByteArray): Int {
            return (source[i].toInt() shl 24) or ((source[i + 1].toInt() and 0xFF) shl 16) or
                    ((source[i + 2].toInt() and 0xFF) shl 8) or (source[i + 3].toInt() and 0xFF)
        }

        @JvmStatic
        fun addParsedJids(raw: List<CharSequence>, elements: AbstractCollection<Jid>) {
            // Each entry's text goes to a_2.c and the result is added. An XmppStringprepException
            // becomes an AssertionError, which ends the loop with the earlier entries already
            // added.
            raw.forEach {
                try {
                    val cache = a_2.a
                    elements.add(a_2.c(it.toString()))
                } catch (e : XmppStringprepException) {
                    throw AssertionError(e)
                }
            }
        }

        /**
         * Writes 8 bytes from i, high 32 bits first: 0x0102030405060708 gives the bytes 01 to 08
         * in order.
         */
        @JvmStatic
        fun writeBigEndianLong(dest: ByteArray, i: Int, s: Long) {
            writeBigEndianInt((s ushr 32).toInt(), i, dest)
            writeBigEndianInt((s and 0xFFFFFFFF).toInt(), i + 4, dest)
        }

        /**
         * toByte keeps only the low 8 bits of each shifted value, so no masking is needed.
         */
        @JvmStatic
        fun writeBigEndianInt(value: Int, i: Int, dest: ByteArray) {
            dest[i] = (value ushr 24).toByte()
            dest[i + 1] = (value ushr 16).toByte()
            dest[i + 2] = (value ushr 8).toByte()
            dest[i + 3] = value.toByte()
        }

        /**
         * Least significant byte first: 0x12345678 is written as 78 56 34 12.
         */
        @JvmStatic
        fun writeLittleEndianInt(value: Int, i: Int, dest: ByteArray) {
            dest[i] = value.toByte()
            dest[i + 1] = (value ushr 8).toByte()
            dest[i + 2] = (value ushr 16).toByte()
            dest[i + 3] = (value ushr 24).toByte()

        }

        /**
         * Probes by writing two bytes to a new file with a random UUID name inside file, then
         * deleting it in finally whether or not the write worked. Any Throwable, such as a missing
         * directory or a denied write, gives false.
         */
        @JvmStatic
        fun isWritable(file: File): Boolean {
            try {
                val fileName = file.absolutePath + File.separator + UUID.randomUUID().toString()
                val probeFile = File(fileName)
                val stream: FileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(probeFile), probeFile)
                try {
                    stream.use { it.write("hi".toByteArray()) }
                } finally {
                    probeFile.delete()
                }
                Log.i("StorageUtils", file.absolutePath + " is writable")
                return true
            } catch (e: Throwable) {
                Log.i("StorageUtils", file.absolutePath + " is NOT writable")
                return false
            }
        }

        /**
         * The last byte is not masked, since shl 24 pushes its sign bits out.
         */
        @JvmStatic
        fun readLittleEndianInt(i: Int, source: ByteArray): Int {
            return (source[i].toInt() and 0xFF) or ((source[i + 1].toInt() and 0xFF) shl 8) or
             ((source[i + 2].toInt() and 0xFF) shl 16) or (source[i + 3].toInt() shl 24)
        }

        /**
         * The int at i is the low half and the one at i + 4 the high half. Both are masked, so a
         * negative low int such as -1 does not set the upper 32 bits.
         */
        @JvmStatic
        fun readLongLittleEndian(i: Int, source: ByteArray): Long {
            val s = readLittleEndianInt(i, source).toLong()
            val s2 = readLittleEndianInt(i + 4, source)
            return ((s2.toLong() and 0xFFFFFFFF) shl 32) or (s and 0xFFFFFFFF)
        }

        /**
         * True only when all four limbs are 0.
         */
        @JvmStatic
        fun isZero(x: IntArray): Boolean {
            for (i in 0..3) {
                if (x[i] != 0) {
                    return false
                }
            }
            return true
        }

         @JvmStatic
         fun orZero(x: Double?): Double  {
            // A null becomes 0.0.
            return x ?: 0.0
        }

        /**
         * Math.getExponent gives MAX_EXPONENT + 1 for NaN and the infinities, so the test holds
         * exactly for finite values, zeros and subnormals included.
         */
        @JvmStatic
        fun isFinite(d: Double): Boolean {
            val exponent = Math.getExponent(d)
            return exponent <= java.lang.Double.MAX_EXPONENT
        }
}
