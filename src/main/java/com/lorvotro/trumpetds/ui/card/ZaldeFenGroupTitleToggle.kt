/*
 * Wraps an onToggleExpand callback as a function object that forwards each call to it.
 */
package com.lorvotro.trumpetds.ui.card

private class ZaldeFenGroupTitleToggle(
    private val onToggleExpand: () -> Unit
) : () -> Unit {
    /**
     * Invoking the object and calling toggle have the same effect.
     */
    override fun invoke() { toggle() }
    fun toggle() {
        onToggleExpand()
    }
}
