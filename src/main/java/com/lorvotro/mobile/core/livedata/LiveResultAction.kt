package com.lorvotro.mobile.core.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData whose values come from [action], run once when it is first observed (used by its
 * caller, the older verify view model; `common.livedata.LiveResultAction` is the same on the old
 * `android.arch` LiveData, which an AndroidX fragment cannot observe).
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
