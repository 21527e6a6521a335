package app.livedata

import androidx.lifecycle.LiveData

/**
 * The LiveData a switchMap returns when there is nothing to look up. Kind 0 never emits; kind 1
 * emits null once, so observers learn that the value is absent.
 */
class EmptyResult<T>(kind: Int) : LiveData<T>() {
    init {
        if (kind == 1) {
            value = null
        }
    }
}
