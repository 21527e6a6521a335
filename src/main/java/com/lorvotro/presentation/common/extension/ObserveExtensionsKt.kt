/*
 * Attaches LiveData observers that run a lambda, offered in three call forms each: an extension on
 * the LiveData, a top-level function, and an extension on the owner, with the last two passing
 * through to the first. A null LiveData is simply not observed. Plain observers drop null values,
 * wrapped observers hand AppUpdateDialogEvent values to EventObserver, and fragment observers bind
 * to the fragment's view lifecycle owner.
 */
package com.lorvotro.presentation.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lorvotro.presentation.common.view.BaseFragment
import app.viewmodel.AppUpdateDialogEvent
import app.viewmodel.EventObserver

fun <T> LiveData<T>?.observeLiveData(owner: LifecycleOwner, action: (t: T) -> Unit?) {
    // Null emissions never reach the action, so a null value of T is skipped.
    this?.observe(owner, Observer { it?.let { t -> action(t) } })
}

@JvmName("observeLiveDataOf")
fun <T> observeLiveData(liveData: LiveData<T>?, owner: LifecycleOwner, action: (t: T) -> Unit?) =
    liveData.observeLiveData(owner, action)

@JvmName("observeLiveDataOn")
fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>?, action: (t: T) -> Unit?) =
    liveData.observeLiveData(this, action)

fun <T> LiveData<AppUpdateDialogEvent<T>>?.observeLiveDataWrapped(owner: LifecycleOwner, action: (t: T) -> Unit?) {
    // Unwrapping the event and any filtering of it are left to EventObserver.
    this?.observe(owner, EventObserver<T> { action(it) })
}

@JvmName("observeLiveDataWrappedOf")
fun <T> observeLiveDataWrapped(
    liveData: LiveData<AppUpdateDialogEvent<T>>?,
    owner: LifecycleOwner,
    action: (t: T) -> Unit?
) = liveData.observeLiveDataWrapped(owner, action)

@JvmName("observeLiveDataWrappedOn")
fun <T> LifecycleOwner.observeLiveDataWrapped(liveData: LiveData<AppUpdateDialogEvent<T>>?, action: (t: T) -> Unit?) =
    liveData.observeLiveDataWrapped(this, action)

fun <T> LiveData<T>?.observeFragmentLiveData(
    fragment: BaseFragment,
    action: (t: T) -> Unit?
) {
    this?.observe(
        fragment.viewLifecycleOwner,
        Observer { it?.let { t -> action(t) } }
    )
}

@JvmName("observeFragmentLiveDataOf")
fun <T> observeFragmentLiveData(fragment: BaseFragment, liveData: LiveData<T>?, action: (t: T) -> Unit?) =
    liveData.observeFragmentLiveData(fragment, action)

@JvmName("observeFragmentLiveDataOn")
fun <T> BaseFragment.observeFragmentLiveData(liveData: LiveData<T>?, action: (t: T) -> Unit?) =
    liveData.observeFragmentLiveData(this, action)
