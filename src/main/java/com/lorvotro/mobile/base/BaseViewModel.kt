/*
 * Gathers RxJava subscriptions in one CompositeDisposable, added through either the extension or
 * addDisposable, and disposes them all when the ViewModel is cleared.
 */
package com.lorvotro.mobile.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * Both functions compile to addDisposable(Disposable) on the JVM, so this one is renamed to
     * avoid a signature clash.
     */
    @JvmName("addToDisposables")
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
