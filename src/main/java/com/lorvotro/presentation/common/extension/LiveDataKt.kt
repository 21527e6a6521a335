/*
 * Extension helpers for LiveData that combine two sources, observe until a condition holds,
 * re-emit or conditionally set values, and wrap map and switchMap.
 */
package com.lorvotro.presentation.common.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.livedata.LifecycleOneShotObserver
import app.livedata.SingleLiveEvent
import kotlin.Pair

fun <A, B, Result> LiveData<A>.combineWith(second: LiveData<B>, combiner: (A?, B?) -> Result): LiveData<Result> {

    // Either source can trigger an emission, but only once the other holds a non-null value. If
    // this emits 1 while second is empty, nothing is posted; when second then emits 2, combiner(1,
    // 2) is posted.
    val result = MediatorLiveData<Result>()

    result.addSource(this) {
        second.value?.let { secondValue ->
            result.postValue(combiner(it, secondValue))
        }
    }

    result.addSource(second) {
        this.value?.let { thisValue ->
            result.postValue(combiner(thisValue, it))
        }
    }

    return result
}

fun <T> LiveData<T>.observeWithPair(l: (T) -> Unit): Pair<LiveData<T>, Observer<T>> {
    // the same object serves as lifecycle owner and observer
    val observer = LifecycleOneShotObserver(l)
    observe(observer, observer)
    return Pair(this, observer)
}

fun <T> LiveData<T>.toSingleEvent(): SingleLiveEvent<T> {
    val result = SingleLiveEvent<T>()
    result.addSource(this) {
        result.value = it
    }
    return result
}

fun <X> MutableLiveData<X>.clearValue() {
    this.value = null
}

fun <X, Y> LiveData<X>.mapLiveData(body: (X) -> Y): LiveData<Y> {
    val result = this.map { x ->
        body(x)
    }
    return result
}

fun <X> MutableLiveData<X>.refreshValue() {
    // Assigning the current value again notifies active observers even though the value has not
    // changed.
    this.value = value
}

fun <T> LiveData<T>.observeUntil(predicate: (t: T) -> Boolean) {
    // This observer has no lifecycle, so it stays registered until the predicate first returns
    // true. If the predicate never returns true, it is never removed.
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            if (predicate(t))
                removeObserver(this)
        }

    })
}

fun <X> MutableLiveData<X>.setValueIfChanged(newValue: X) {
    // The comparison uses equals, so assigning an equal value sends no notification.
    if (value != newValue) {
        this.value = newValue
    }
}

fun <X, Y> LiveData<X>.switchMapValues(l: (X?) -> LiveData<Y>): LiveData<Y> {
    val result = this.switchMap { x ->
        l(x)
    }
    return result
}

fun <T> LiveData<T>.observeValues(onChanged: (T) -> Unit) {
    // Stays registered for every later value; unlike observeWithPair it is not one-shot.
    observeForever(Observer { onChanged(it) })
}
