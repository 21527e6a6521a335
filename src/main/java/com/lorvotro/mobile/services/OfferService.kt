package com.lorvotro.mobile.services

import android.content.Context

import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.di.Injector

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The offer details screen's service, made for the signed-in user ([userId], 0 signed out) when the
 * screen opens: it holds the screen's requests (see [track]) until [release] drops them.
 */
class OfferService(context: Context, val userId: Long) {

    val context: Context = context.applicationContext

    val apiService: ApiService by lazy { Injector.getInstance().component().get(ApiService::class.java) }

    private val disposables = CompositeDisposable()

    /** Keeps a running request until the service is released. */
    fun track(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Cancels the requests still running; called when the screen is destroyed. */
    fun release() {
        disposables.clear()
    }
}
