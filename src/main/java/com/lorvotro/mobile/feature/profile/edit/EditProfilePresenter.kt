package com.lorvotro.mobile.feature.profile.edit

import android.content.Intent
import android.text.TextUtils
import android.util.Pair

import androidx.navigation.ScreenUtils

import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.mobile.R
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.profile.model.Profile
import com.lorvotro.mobile.items.mv3.FilterItem
import com.lorvotro.mobile.network.RetrofitException
import com.lorvotro.mobile.utils.UserSession

import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The profile edit form's presenter: shows the stored profile, picks the place and the picture,
 * and saves the form (a newly picked picture is uploaded first, then name, e-mail and place).
 */
class EditProfilePresenter {

    /** Resolved when first asked for; a service that cannot be made fails that request only. */
    private val apiService: ApiService by lazy { Injector.getInstance().component().get(ApiService::class.java) }

    private var view: EditProfileView? = null
    private val disposables = CompositeDisposable()
    /** A picture picked on this form and not saved yet. */
    private var pickedImagePath: String? = null

    fun attachView(view: EditProfileView) {
        this.view = view
        view.showProfile()
    }

    fun onSubmit(imagePath: String?, name: String, email: String, firstLocationId: Int?, secondLocationId: Int?) {
        if (!isValid(name, email)) {
            return
        }
        view?.showProgress(R.string.please_wait)
        val request = UpdateUser.Request(name.trim(), email.trim().ifEmpty { null },
                firstLocationId?.toLong(), secondLocationId?.toLong())
        val upload: Single<Any> = if (imagePath != null) {
            val file = File(imagePath)
            val body = file.asRequestBody("image/*".toMediaTypeOrNull())
            Single.defer { apiService.uploadProfileImage(mapOf("photo\"; filename=\"${file.name}\"" to body)) }.map { it as Any }
        } else {
            Single.just(Unit)
        }
        disposables.add(upload
                .flatMap { apiService.updateProfile(request) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    pickedImagePath = null
                    UserSession.setUserName(response.nickname)
                    UserSession.setEmail(response.email)
                    UserSession.setProfileImage(response.userImage)
                    response.location?.let { UserSession.setLastProfileLocation(it.id, it.type) }
                    view?.hideProgress()
                    view?.onProfileSaved(Profile(response.nickname, response.mobile, response.email,
                            response.userImage, response.location?.id, response.location?.type))
                }, { error ->
                    view?.hideProgress()
                    view?.onProfileSaveError(RetrofitException.castError(error))
                }))
    }

    /** A name is required; an e-mail may be empty but must be well formed when given. */
    private fun isValid(name: String, email: String): Boolean {
        if (TextUtils.isEmpty(name.trim())) {
            view?.showToast(R.string.empty_username)
            view?.disableSubmitButton()
            return false
        }
        if (!TextUtils.isEmpty(email.trim()) && !ScreenUtils.isValidEmail(email)) {
            view?.showToast(R.string.email_invalid)
            view?.disableSubmitButton()
            return false
        }
        return true
    }

    fun onNameEmailChanged(name: String, email: String) {
        isValid(name, email)
    }

    fun onCityClick() {
        view?.openLocationPicker()
    }

    fun onImageHolderClick() {
        view?.showImageChooser()
    }

    /** The location picker's answer: its city, and its district when one was picked. */
    fun onLocationResult(data: Intent?) {
        val filterItem = FilterItem.newFuckedUpInstance(data?.getStringExtra("FILTER_ITEM"))
        if (filterItem.city == null && filterItem.district == null) {
            return
        }
        view?.onLocationSelected(filterItem.city, filterItem.district)
    }

    fun onCameraClick() {
        view?.launchCamera()
    }

    fun onGalleryClick() {
        view?.launchGallery()
    }

    /** A picture picked on this form is only dropped; the stored one is deleted on the server. */
    fun onDeleteClick() {
        if (pickedImagePath != null) {
            pickedImagePath = null
            view?.onImageRemoved()
            return
        }
        disposables.add(Single.defer { apiService.deleteProfilePhoto() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    UserSession.setProfileImage(null)
                    view?.onImageDeleted()
                }, { error ->
                    view?.onImageDeleteError(RetrofitException.castError(error))
                }))
    }

    fun onImagePicked(path: String) {
        pickedImagePath = path
        view?.onImagePicked(path)
    }

    fun onDestroy() {
        disposables.clear()
        view = null
    }

    /** Takes the picker's picture (its local path and id) to the form. */
    class ImageUploadObserver(private val presenter: EditProfilePresenter) : Observer<Pair<String, Long>> {

        override fun onSubscribe(d: Disposable) {
            presenter.disposables.add(d)
        }

        override fun onNext(image: Pair<String, Long>) {
            presenter.onImagePicked(image.first)
        }

        override fun onError(e: Throwable) {
            presenter.view?.showToast(R.string.images_uploading_error)
        }

        override fun onComplete() {
        }
    }
}
