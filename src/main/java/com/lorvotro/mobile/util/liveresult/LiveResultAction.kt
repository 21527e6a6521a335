package com.lorvotro.mobile.util.liveresult

import androidx.lifecycle.MutableLiveData
import com.lorvotro.mobile.domain.common.ResultState

/**
 * A LiveData of results whose values come from [action], run once when it is first observed
 * (used by the older login view model, which posts a use case's results from
 * there).
 */
class LiveResultAction<T>(private val action: LiveResultAction<T>.() -> Unit) : MutableLiveData<ResultState<T>>() {

    private var started = false

    override fun onActive() {
        super.onActive()
        if (!started) {
            started = true
            action()
        }
    }
}
