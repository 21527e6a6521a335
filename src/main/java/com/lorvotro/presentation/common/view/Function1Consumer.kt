/*
 * Wraps a Kotlin lambda as an RxJava Consumer so it can be passed where one is expected; the
 * handler takes a nullable value to match accept.
 */
package com.lorvotro.presentation.common.view

import com.lorvotro.presentation.ui.ads.fragment.viewmodel.AdsViewModel
import io.reactivex.functions.Consumer

// Forwards each value to the handler, whatever the kind.
class Function1Consumer<T : Any>(
    private val handler: (T?) -> Unit,
    private val kind: Int
) : Consumer<T> {
    override fun accept(t: T?) {
        when (kind) {
            in 6..19 -> {
                AdsViewModel.TAG
                handler(t)
            }
            else -> handler(t)
        }
    }
}
