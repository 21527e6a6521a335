/*
 * Turns onClick into a no-argument action that passes the stored isChecked unchanged.
 */
package com.lorvotro.trumpetds.ui.card

private class ZaldeFenCardCheckedClick(
    val onClick: (Boolean) -> Unit,
    val isChecked: Boolean
) : () -> Unit {
    override fun invoke() {
        onClick(isChecked)
    }
}
