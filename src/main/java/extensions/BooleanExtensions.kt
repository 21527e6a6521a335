package extensions

/**
 * The nullable-flag helper the older checkout views call statically: only true is true (null and
 * false are not).
 */
object BooleanExtensions {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
