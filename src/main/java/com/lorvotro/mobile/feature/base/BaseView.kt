package com.lorvotro.mobile.feature.base

import android.support.annotation.StringRes

/** What a screen of the older version shows while it works: loading, and errors by text or resource. */
interface BaseView {
    fun showLoading()

    fun hideLoading()

    fun onError(message: String?)

    fun onError(@StringRes resId: Int)
}
