/*
 * Wraps a Kotlin two-argument lambda as an RxJava BiFunction, passing both arguments straight
 * through and returning the lambda's pair unchanged.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import io.reactivex.functions.BiFunction

class BiFunctionAdapter<T : Any, W : Any>(
    private val function: (T, W) -> Pair<T?, W?>
) : BiFunction<T, W, Pair<T?, W?>> {
    override fun apply(t: T, u: W): Pair<T?, W?> {
        return function(t, u)
    }
}
