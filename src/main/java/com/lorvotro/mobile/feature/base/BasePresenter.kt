package com.lorvotro.mobile.feature.base

import io.reactivex.disposables.CompositeDisposable

/**
 * The older screens' presenters: the attached view, and the requests that end when it is released,
 * so no answer reaches a released view.
 */
open class BasePresenter<V : Any> {

    protected var view: V? = null
        private set
    protected val disposables = CompositeDisposable()

    open fun attachView(view: V) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }
}
