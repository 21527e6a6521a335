package com.lorvotro.presentation.common.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/**
 * Typed forms of the back stack readers, for callers that name the value's type
 * (getPreviousBackStackValue<Long>("cityId")). A call without a type argument keeps the untyped form.
 */
@JvmName("getPreviousBackStackValueAs")
fun <T> Fragment.getPreviousBackStackValue(key: String): T? {
    @Suppress("UNCHECKED_CAST")
    return getPreviousBackStackValue(key) as T?
}

@JvmName("observeCurrentBackStackValueAs")
fun <T> Fragment.observeCurrentBackStackValue(key: String): MutableLiveData<T>? {
    @Suppress("UNCHECKED_CAST")
    return observeCurrentBackStackValue(key) as MutableLiveData<T>?
}

@JvmName("getCurrentBackStackValueAs")
fun <T> Fragment.getCurrentBackStackValue(key: String): T? {
    @Suppress("UNCHECKED_CAST")
    return getCurrentBackStackValue(key) as T?
}

@JvmName("observePreviousBackStackValueAs")
fun <T> Fragment.observePreviousBackStackValue(key: String): MutableLiveData<T>? {
    @Suppress("UNCHECKED_CAST")
    return observePreviousBackStackValue(key) as MutableLiveData<T>?
}
