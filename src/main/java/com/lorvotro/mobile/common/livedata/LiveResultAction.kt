package com.lorvotro.mobile.common.livedata

import android.arch.lifecycle.MutableLiveData

/**
 * A LiveData whose values come from [action], run once when it is first observed (used by
 * its caller, the category tier's view model, which posts its results from there).
 */
class LiveResultAction<T>(private val action: LiveResultAction<T>.() -> Unit) : MutableLiveData<T>() {

    private var started = false

    override fun onActive() {
        super.onActive()
        if (!started) {
            started = true
            action()
        }
    }
}
