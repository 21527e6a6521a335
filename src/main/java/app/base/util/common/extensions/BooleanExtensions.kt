package app.base.util.common.extensions

/**
 * The nullable-flag helper the older Java views call through the object (CheckoutStepIndicator):
 * null counts as false.
 */
object BooleanExtensions {
    fun orFalse(value: Boolean?): Boolean = value ?: false
}
