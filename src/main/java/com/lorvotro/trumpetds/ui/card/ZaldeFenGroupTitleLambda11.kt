package com.lorvotro.trumpetds.ui.card

/**
 * invoke has an empty body, so calling this object does nothing.
 */
internal object ZaldeFenGroupTitleLambda11 : Function0<Unit> {
    override fun invoke() {
    }
}
