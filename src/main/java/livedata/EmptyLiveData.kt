package livedata

import androidx.lifecycle.LiveData

/** A LiveData that never gets a value: what a switchMap returns while there is nothing to load. */
class EmptyLiveData<T>(private val kind: Int) : LiveData<T>() {

    companion object {
        /** A new empty LiveData of the type (the drawer's switchMap while logged out). */
        fun <T> create(): EmptyLiveData<T> = EmptyLiveData(0)
    }
}
