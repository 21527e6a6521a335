/*
 * A stateless singleton implementing () -> Unit with an empty body, usable as a no-op click
 * callback.
 */
package com.lorvotro.trumpetds.ui.card

private object PromotionCardDefaultOnClick : () -> Unit { override fun invoke() {} }
