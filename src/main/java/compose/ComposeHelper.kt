/*
 * Groups stateless static helpers, exposed to Java through @JvmStatic, that add integers, do float
 * arithmetic and build strings with StringBuilder, plus two that work on a Compose Composer.
 * Several of them append to a builder the caller passes in and return the builder's whole
 * contents, so any text already in that builder appears in the result and the builder stays
 * changed. The close, finish and suffix variants forward to appendLongAndChar, and
 * appendBooleanAndClose forwards to appendBooleanAndChar.
 */
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import com.lorvotro.analytics.base.AnalyticsTracker

object ComposeHelper {

    /**
     * Int addition wraps on overflow: Int.MAX_VALUE, 1, 0 and 0 give Int.MIN_VALUE.
     */
    @JvmStatic
    fun sumInts(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

    /**
     * Mutates the caller's builder. With builder "x=", number 42 and suffix ')', the builder
     * becomes "x=42)" and that string is returned.
     */
    @JvmStatic
    fun appendLongAndChar(suffix: Char, number: Long, builder: StringBuilder): String {
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendChar(suffix: Char, result: String, builder: StringBuilder): String {
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendLast(
        v1: CharSequence, k1: String, v2: CharSequence, k2: String, v3: CharSequence
    ): StringBuilder = StringBuilder().append(v3)

    @JvmStatic
    fun appendLastWithFunction(
        v1: CharSequence, k1: String, func: Function1<*, *>, k2: String, v3: CharSequence
    ): StringBuilder = StringBuilder().append(v3)

    @JvmStatic
    fun appendLastWithLambda(
        a: CharSequence, k1: String, b: Function2<*, *, *>, k2: String, c: CharSequence
    ): StringBuilder = StringBuilder().append(c)

    @JvmStatic
    fun concatToBuilder(prefix: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(suffix)

    /**
     * The order differs from the parameter order because number goes before text. Prefix "a", text
     * "b", number 1, extra 2 and suffix "c" give "a1b2c".
     */
    @JvmStatic
    fun buildMixed(
        prefix: String, text: String, number: Int, extra: Int, suffix: String
    ): StringBuilder = StringBuilder(prefix).append(number).append(text).append(extra).append(suffix)

    @JvmStatic
    fun buildThree(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)

    @JvmStatic
    fun newEventMap(target: AnalyticsTracker, parameter: String): LinkedHashMap<String, Any> {
        return LinkedHashMap()
    }

    /**
     * IntRange includes both ends, so (1, 3) yields 1, 2 and 3, while a start greater than the end
     * yields nothing.
     */
    @JvmStatic
    fun intIterator(start: Int, end: Int): IntIterator =
        IntRange(start, end).iterator()

    /**
     * Wraps updater in a SkippableUpdater and runs block on it with composer and modifier. Only
     * afterwards does it start a replaceable group keyed by key on updater, so block runs before
     * that group opens.
     */
    @JvmStatic
    fun invokeWithComposer(
        updater: Composer,
        block: SkippableUpdater<Composer>.(Composer, Int?) -> Unit,
        composer: Composer,
        modifier: Int?,
        key: Int
    ) {
        val skippableUpdater = SkippableUpdater<Composer>(updater)
        block(skippableUpdater, composer, modifier)
        updater.startReplaceableGroup(key)
    }

    /**
     * The product is taken as a signed Long first and then reinterpreted bit for bit, so (-1, 1)
     * gives ULong.MAX_VALUE.
     */
    @JvmStatic
    fun multiplyULong(first: Long, second: Long): ULong =
        (first * second).toULong()

    @JvmStatic
    fun concatMixed(prefix: String, b: Int, c: String, d: Int, e: Char): String =
        StringBuilder(prefix).append(b).append(c).append(d).append(e).toString()

    @JvmStatic
    fun concat(prefix: String, a: String): String =
        StringBuilder(prefix).append(a).toString()

    /**
     * Starts from b rather than first: (7, "n=", "!") gives "n=7!".
     */
    @JvmStatic
    fun concatIntAndString(first: Int, b: String, last: String): String =
        StringBuilder(b).append(first).append(last).toString()

    /**
     * With a 5, f 1, b 2 and c 3, this returns (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic
    fun lerp(a: Float, f: Float, b: Float, c: Float): Float =
        (a - f) * b + c

    /**
     * The numbers go on either side of a: ("<", "x", 1, 2, ">") gives "<1x2>".
     */
    @JvmStatic
    fun concatWithNumbers(prefix: String, a: String, b: Int, c: Int, suffix: String): String =
        StringBuilder(prefix).append(b).append(a).append(c).append(suffix).toString()

    /**
     * Stores flags as the composer's remembered value first, then hands id and block to
     * composer.apply.
     */
    @JvmStatic
    fun rememberAndApply(flags: Int, composer: Composer,id: Int, block: Composer.(Int) -> Unit) {
        composer.updateRememberedValue(flags); composer.apply(id, block)
    }
    @JvmStatic
    fun concatThree(a: String, b: String, operand: String): String =
        StringBuilder(a).append(b).append(operand).toString()

    /**
     * The unit comes before the number: (5, "km") gives "km5".
     */
    @JvmStatic
    fun concatLong(symbol: Long, unit: String): String =
        StringBuilder(unit).append(symbol).toString()

    @JvmStatic
    fun concatInt(symbol: Int, unit: String): String =
        StringBuilder(unit).append(symbol).toString()

    /**
     * A float is appended in its Java text form, so 1f with 'x' adds "1.0x" to the caller's
     * builder.
     */
    @JvmStatic
    fun appendFloatAndChar(operand: StringBuilder, b: Float, result: Char): String {
        operand.append(b)
        operand.append(result)
        return operand.toString()
    }

    @JvmStatic
    fun appendLongAndString(b: Long, result: String, operand: StringBuilder): String {
        operand.append(b)
        operand.append(result)
        return operand.toString()
    }

    @JvmStatic
    fun appendBooleanAndChar(operand: StringBuilder, b: Boolean, result: Char): String {
        operand.append(b)
        operand.append(result)
        return operand.toString()
    }

    /**
     * Passes the sum to callback and discards whatever the callback returns.
     */
    @JvmStatic
    fun invokeWithSum(operand: Int, a: Int, callback: (Int) -> Any?) {
        callback(operand + a)
    }

    @JvmStatic
    fun checkKeys(target: AnalyticsTracker, parameter: String) {
        target.keys.javaClass
    }

    /**
     * Starts from suffix: (3, "a", "b") gives "a3b".
     */
    @JvmStatic
    fun buildWithInt(number: Int, suffix: String, prefix: String): StringBuilder =
        StringBuilder(suffix).append(number).append(prefix)

    /** Appends number then suffix to the caller's builder and returns its whole contents. */
    @JvmStatic
    fun appendLongAndClose(suffix: Char, number: Long, builder: StringBuilder): String =
        appendLongAndChar(suffix, number, builder)

    /**
     * Gives the same result as appendLongAndClose and mutates the passed builder in the same way.
     */
    @JvmStatic
    fun appendAndClose(suffix: Char, number: Long, builder: StringBuilder): String =
        appendLongAndChar(suffix, number, builder)

    @JvmStatic
    fun appendAndFinish(suffix: Char, number: Long, builder: StringBuilder): String =
        appendLongAndChar(suffix, number, builder)

    @JvmStatic
    fun appendWithSuffix(suffix: Char, number: Long, builder: StringBuilder): String =
        appendLongAndChar(suffix, number, builder)

    /**
     * Argument order matches appendBooleanAndChar, so true with ';' adds "true;" to the builder.
     */
    @JvmStatic
    fun appendBooleanAndClose(builder: StringBuilder, value: Boolean, suffix: Char): String =
        appendBooleanAndChar(builder, value, suffix)
}
