/*
 * Treats any count above zero as logged in, and zero or negatives as not.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

internal class IsLoginMapper : Function1<Int, Boolean> {
    override fun invoke(it: Int): Boolean {
        return it > 0
    }
}
