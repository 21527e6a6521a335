package com.lorvotro.presentation.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lorvotro.presentation.common.view.BaseFragment
import app.viewmodel.AppUpdateDialogEvent
import app.viewmodel.EventObserver

/**
 * A null receiver is a no-op, and null values are skipped rather than passed to action.
 */
fun <T> LiveData<T>?.observeLiveData(owner: LifecycleOwner, action: (t: T) -> Unit?) {
    this?.observe(owner, Observer { it?.let { t -> action(t) } })
}

fun <T> LiveData<AppUpdateDialogEvent<T>>?.observeLiveDataWrapped(owner: LifecycleOwner, action: (t: T) -> Unit?) {
    this?.observe(owner, EventObserver<T> { action(it) })
}

/**
 * Bound to the view lifecycle, so observation stops when the fragment's view is destroyed.
 */
fun <T> LiveData<T>?.observeFragmentLiveData(
    fragment: BaseFragment,
    action: (t: T) -> Unit?
) {
    this?.observe(
        fragment.viewLifecycleOwner,
        Observer { it?.let { t -> action(t) } }
    )
}
