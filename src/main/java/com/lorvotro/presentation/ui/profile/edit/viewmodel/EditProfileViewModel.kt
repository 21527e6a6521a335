/*
 * Keeps a profile-editing screen's LiveData fields in step with the stored user and sends the
 * user's edits to the server. The init block streams the stored user into the avatar, nickname,
 * email and mobile fields. getProfileData writes fetched details into storage, and that stream
 * then passes them to those fields. imageHandler turns a picked file into a QUEUED avatar.
 * updateProfileAndUploadAvatar checks the email, then runs the profile request and, for a queued
 * avatar, an upload or delete request side by side, coordinating them through isUpdating,
 * isAvatarUploading, updateState and uploadState.
 */
package com.lorvotro.presentation.ui.profile.edit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.common.util.UpdateState
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.AvatarObject
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.MessageData
import app.viewmodel.AppUpdateDialogEvent as Event
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import app.usecase2.GetCurrentUserUseCase
import app.usecase2.GetUserDetailsUseCase
import app.usecase2.SearchTextUseCase
import app.usecase2.UpdateUserProfileUseCase as UpdateUserInfoUseCase
import reactive.toFlowable
import com.lorvotro.domain.entity.UserObject
import extensions.execute
import io.reactivex.Flowable
import app.usecase6.FlowableRepositoryUseCase
import app.usecase6.UpdateUserProfileUseCase

/**
 * The use cases come in through the injected constructor; getUserUseCase is used only in init, so
 * it is not kept as a property.
 */
class EditProfileViewModel @Inject constructor(
    getUserUseCase: FlowableRepositoryUseCase,
    private val getUserInfoUseCase: GetUserDetailsUseCase,
    private val updateDbUserUseCase: UpdateUserProfileUseCase,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val uploadAvatarUseCase: SearchTextUseCase,
    private val deleteAvatarUseCase: GetCurrentUserUseCase
) : BaseViewModel() {

    val isLoading = MutableLiveData(false)

    /**
     * Set only by the avatar branch of updateProfileAndUploadAvatar: UPLOADED when nothing was
     * queued or the request succeeded, ERROR on failure.
     */
    val uploadState = MutableLiveData(UploadState.EMPTY)

    val updateState = MutableLiveData(UpdateState.EMPTY)

    val isUpdating = MutableLiveData(false)

    val isAvatarUploading = MutableLiveData(false)

    /**
     * Holds either the stored avatar (UPLOADED) or a newly picked one (QUEUED); only the QUEUED
     * state makes a save send an avatar request.
     */
    val avatar = MutableLiveData<AvatarObject>()

    val emailError = MutableLiveData<Boolean>()

    val nickname = MutableLiveData<String>()

    val emailAddress = MutableLiveData<String>()

    val mobileNumber = MutableLiveData<String>()

    val isProfileUpdated = MutableLiveData(false)

    val profileUpdatedEvent = isProfileUpdated.toSingleEvent()

    /** The profile requests' error messages, for the screen to show. */
    val messageEvent: LiveData<MessageData> get() = errorEvent

    /** Raised when a profile request finds the user signed out; the screen then opens sign-in. */
    @Suppress("UNCHECKED_CAST")
    val showLoginEvent: LiveData<Event<Boolean>> get() = unauthenticatedEvent as LiveData<Event<Boolean>>

    /** [isAvatarUploading] under the name the older screen's avatar callbacks set. */
    val isUploadingAvatar: MutableLiveData<Boolean> get() = isAvatarUploading

    /**
     * The other busy flag those callbacks clear: in this version the avatar callbacks clear
     * [isUpdating] beside [isAvatarUploading].
     */
    val isDeletingAvatar: MutableLiveData<Boolean> get() = isUpdating

    var hasPendingChanges = false

    /**
     * When true and an avatar is queued, a save sends the delete request instead of uploading the
     * picked file.
     */
    var shouldDeleteAvatar = false

    init {
        // distinctUntilChanged stops an unchanged user record from writing the same values to the
        // fields again.
        @Suppress("UNCHECKED_CAST")
        val userLiveData = LiveDataReactiveStreams.fromPublisher(
            getUserUseCase.toFlowable()
                .distinctUntilChanged()
                .handleFlowableError() as Flowable<Any>
        )

        userLiveData.observeUntilCleared {
            it as UserObject
            // Any new user emission replaces the avatar with the stored one marked UPLOADED, which
            // also drops a queued pick that has not been sent yet.
            avatar.value = AvatarObject(url = it.avatar, id = 0L, state = UploadState.UPLOADED, imageStatus = it.imageStatus)
            nickname.value = it.nickname
            emailAddress.value = it.emailAddress
            mobileNumber.value = it.mobileNumber
        }
    }

    fun getProfileData() {
        // On success the response is written to storage after a 1000 ms delay, and the init stream
        // then updates the fields.
        getUserInfoUseCase.execute()
            .handleSingleError()
            .delay(1000, TimeUnit.MILLISECONDS)
            .subscribe(
                Consumer { response ->
                    updateDbUserUseCase.buildCompletable(response as UserProfileObject.Response)
                        .handleCompletableError()
                        .subscribe()
                        .addDisposable()
                },
                Consumer {
                    // A failed fetch is only printed; no busy flag or state changes.
                    it.printStackTrace()
                }
            ).addDisposable()
    }

    fun imageHandler(handleImageResult: Observable<Pair<FileName, FilePath>>) {
        handleImageResult
            .handleObservableError()
            .map {
                @Suppress("UNCHECKED_CAST") it as Pair<FileName, FilePath>
                // The file name becomes the id and the path the url; QUEUED marks it to be sent on
                // the next save.
                AvatarObject(url = it.second.path, id = it.first.name, state = UploadState.QUEUED)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .handleObservableError()
            .subscribe(
                Consumer { avatar.value = it as AvatarObject },
                Consumer { it.printStackTrace() }
            ).addDisposable()
    }

    @Suppress("ComplexMethod")
    fun updateProfileAndUploadAvatar(email: String?, nickname: String?) {
        // An empty email is allowed; a non-empty one has to be well-formed
        if (email.orEmpty().isNotEmpty() && (email.orEmpty().isEmpty() || !Pattern.compile("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches())) {
            // Returning here sends neither request and leaves the busy flags unchanged.
            emailError.value = true
            return
        }

        // The profile request and the avatar request below run side by side. isUpdating is cleared
        // in the avatar callbacks, and in the profile callbacks when no avatar request is running.
        updateState.value = UpdateState.EMPTY
        // updateState is reset first so the avatar callbacks' UPDATED check reflects only this
        // save.
        isUpdating.value = true
        updateUserInfoUseCase.convert(
            UserProfileObject.Request(
                nickname,
                email
            )
        ).handleSingleError()
            .subscribe(Consumer {
                updateState.value = UpdateState.UPDATED
                updateDbUserUseCase.buildCompletable(it as UserProfileObject.Response)
                    .handleCompletableError()
                    .subscribe()
                    .addDisposable()
                // If the avatar request is still running, isUpdating stays true, and the avatar
                // callback clears it later.
                isUpdating.value = isAvatarUploading.value == true
                isProfileUpdated.value = true
            }, Consumer {
                // A profile failure does not cancel the avatar request; the two results are
                // reported separately.
                updateState.value = UpdateState.ERROR
                isUpdating.value = isAvatarUploading.value == true
            })
            .addDisposable()
        // Only a newly picked avatar is sent; otherwise the avatar counts as already uploaded
        if (avatar.value?.state == UploadState.QUEUED) {
            isAvatarUploading.value = true
            val avatarUrl = avatar.value?.url
            // Deleting ignores avatarUrl; only the upload branch sends the picked path.
            if (shouldDeleteAvatar) {
                deleteAvatarUseCase.execute().handleSingleError().subscribe(Consumer {
                    // Only a true result counts as success. A false result is reported as an
                    // error.
                    if (it == true) {
                        isAvatarUploading.value = false
                        isUpdating.value = false
                        uploadState.value = UploadState.UPLOADED
                        // isProfileUpdated is raised here only if the profile request has already
                        // succeeded in this save.
                        if (updateState.value == UpdateState.UPDATED) isProfileUpdated.value = true
                    } else {
                        isAvatarUploading.value = false
                        isUpdating.value = false
                        uploadState.value = UploadState.ERROR
                    }
                }, Consumer {
                    isAvatarUploading.value = false
                    isUpdating.value = false
                    uploadState.value = UploadState.ERROR
                }).addDisposable()
            } else {
                // Uploads the local path that imageHandler stored as the avatar url.
                uploadAvatarUseCase.observe(avatarUrl.orEmpty()).handleObservableError()
                    .subscribe(Consumer {
                        isAvatarUploading.value = false
                        isUpdating.value = false
                        uploadState.value = UploadState.UPLOADED
                        if (updateState.value == UpdateState.UPDATED) isProfileUpdated.value = true
                    }, Consumer {
                        isAvatarUploading.value = false
                        isUpdating.value = false
                        uploadState.value = UploadState.ERROR
                    }).addDisposable()
            }
        } else {
            // With nothing queued, the avatar counts as done, so only the profile request decides
            // the outcome.
            uploadState.value = UploadState.UPLOADED
        }
    }

    companion object {
        /** Keeps the profile response in the stored user, as [getProfileData] does; the older screen's consumers call it. */
        fun EditProfileViewModel.saveProfileResponse(response: UserProfileObject.Response) {
            // Declared as an extension inside the class, so it can reach the private
            // updateDbUserUseCase; callers need it in scope to call it on an instance.
            updateDbUserUseCase.buildCompletable(response)
                .handleCompletableError()
                .subscribe()
                .addDisposable()
        }
    }
}
