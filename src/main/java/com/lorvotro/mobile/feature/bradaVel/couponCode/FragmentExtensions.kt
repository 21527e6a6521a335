package com.lorvotro.mobile.feature.bradaVel.couponCode

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's view, which the support library's Fragment (unlike AndroidX's) has no
 * `requireView()` for (used by the coupon dialog): throws while there is no view.
 */
internal fun Fragment.requireView(): View =
        view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
