/*
 * Consumer that forwards every value, null included, to function; kinds 0 to 14 and all others
 * behave identically.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import io.reactivex.functions.Consumer

class Function1Consumer(private val  function: (Any?) -> Unit, private val kind: Int): Consumer<Any?> {
    override fun accept(t: Any?) {
        when(kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
