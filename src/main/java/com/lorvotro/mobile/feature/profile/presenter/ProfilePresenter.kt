package com.lorvotro.mobile.feature.profile.presenter

import android.arch.lifecycle.MutableLiveData

import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.base.BasePresenter
import com.lorvotro.mobile.feature.profile.view.ProfileView
import com.lorvotro.mobile.network.RetrofitException
import com.lorvotro.mobile.utils.UserSession

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The profile screen's presenter: loads the user's profile from the server into the session and
 * has the view show it; a failed load is posted to [errorLiveData].
 */
class ProfilePresenter : BasePresenter<ProfileView>() {

    /** Resolved when first asked for; a service that cannot be made fails that request only. */
    private val apiService: ApiService by lazy { Injector.getInstance().component().get(ApiService::class.java) }

    val errorLiveData = MutableLiveData<RetrofitException>()

    /** Fetches the profile, keeps it in the session, then shows it. */
    fun loadProfile() {
        disposables.add(Single.defer { apiService.getUserProfile() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    UserSession.setUserName(profile.nickname)
                    UserSession.setEmail(profile.email)
                    UserSession.setProfileImage(profile.userImage)
                    profile.location?.let { UserSession.setLastProfileLocation(it.id, it.type) }
                    view?.showProfile()
                }, { error ->
                    errorLiveData.value = RetrofitException.castError(error)
                }))
    }

    /** Shows the profile the session holds now (e.g. after it was edited). */
    fun refresh() {
        view?.showProfile()
    }

    fun onEditClick() {
        view?.openEditProfile()
    }

    fun onSettingsClick() {
        view?.openProfileSettings()
    }
}
