package livedata

import androidx.lifecycle.LiveData

/** A LiveData that never gets a value: what a switchMap returns while there is nothing to load. */
class EmptyLiveData<T>(private val kind: Int) : LiveData<T>()
