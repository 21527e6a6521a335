package com.lorvotro.mobile.feature.profile.setting

import com.lorvotro.mobile.R
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.tools.SessionTools
import com.lorvotro.mobile.utils.ChatSettings

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * The profile settings' presenter: opens the rows' screens and signs the user out (the session is
 * dropped whether or not the server answers the sign-out).
 */
class ProfileSettingPresenter {

    /** Resolved when first asked for; a service that cannot be made fails that request only. */
    private val apiService: ApiService by lazy { Injector.getInstance().component().get(ApiService::class.java) }

    /** The chat settings the notification row changes. */
    val preferences: ChatSettings = ChatSettings

    val eventBus: EventBus = EventBus.getDefault()

    private var view: ProfileSettingView? = null
    private val disposables = CompositeDisposable()

    fun attach(view: ProfileSettingView) {
        this.view = view
        view.initViews()
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    fun onEditProfileClicked() {
        view?.openEditProfile()
    }

    fun onLawsClicked() {
        view?.openLaws()
    }

    fun onRateClicked() {
        view?.openStorePage()
    }

    fun onShareClicked() {
        view?.shareApp()
    }

    fun logout() {
        view?.showLogoutLoading(R.string.inLoggingOut)
        disposables.add(Single.defer { apiService.logoutUser() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onLoggedOut(true) }, { onLoggedOut(false) }))
    }

    private fun onLoggedOut(serverAnswered: Boolean) {
        SessionTools.onLogout(serverAnswered)
        view?.hideLoading()
        view?.onLogoutSuccess(true)
    }
}
