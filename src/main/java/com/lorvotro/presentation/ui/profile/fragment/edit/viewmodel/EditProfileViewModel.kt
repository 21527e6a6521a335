/*
 * Holds the edit-profile screen's state as LiveData and fills it from reactive use cases. At
 * construction it loads the current user and splits it into avatar, nickname, email and mobile
 * fields. imageHandler turns each picked file into a queued avatar, and saveProfileResponse stores
 * a profile response. The consumer classes in this package clear the avatar busy flags and set
 * uploadState and updateState.
 */
package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.common.util.UpdateState
import com.lorvotro.common.util.UploadState
import com.lorvotro.domain.entity.AvatarObject
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.presentation.common.view.BaseViewModel
import pm.o_2
import profile.DeleteAvatarUseCase
import profile.GetUserInfoUseCase
import profile.UpdateUserInfoUseCase
import profile.UploadAvatarUseCase
import com.lorvotro.core.common.domain.usecase.GetUserUseCase
import user.UpdateDbUserUseCase
import usecase.invoke

class EditProfileViewModel(
    getUserUseCase: GetUserUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val updateDbUserUseCase: UpdateDbUserUseCase,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val uploadAvatarUseCase: UploadAvatarUseCase,
    private val deleteAvatarUseCase: DeleteAvatarUseCase
) : BaseViewModel() {

    val isProcessing = MutableLiveData<Boolean>(false)

    val uploadState = MutableLiveData<UploadState>(UploadState.EMPTY)
    val updateState = MutableLiveData<UpdateState>(UpdateState.EMPTY)
    val isDeletingAvatar = MutableLiveData(false)

    /**
     * Every avatar consumer resets this together with isDeletingAvatar, whichever operation ended.
     */
    var isUploadingAvatar = MutableLiveData(false)

    val avatar = MutableLiveData<AvatarObject>()

    var isAvatarChanged: Boolean = false
    var isAvatarDeleted: Boolean = false

    val isEditable = MutableLiveData<Boolean>()

    val nickname = MutableLiveData<String>()
    val emailAddress = MutableLiveData<String>()
    val mobileNumber = MutableLiveData<String>()

    /**
     * fromPublisher subscribes only while the LiveData has an active observer, so the user loads
     * once something observes it.
     */
    init {
        val data = LiveDataReactiveStreams.fromPublisher(
            getUserUseCase.invoke().b().onError()
        )
        observe(data) {
            // A loaded avatar is marked UPLOADED with FileName(0L), unlike picked images, which
            // start QUEUED.
            avatar.value = AvatarObject(
                it.avatar,
                fileName = FileName(0L),
                state = UploadState.UPLOADED,
                imageStatus = it.imageStatus
            )
            nickname.value = it.nickname
            emailAddress.value = it.emailAddress
            mobileNumber.value = it.mobileNumber
        }
    }

    /**
     * Each pair (name, path) becomes AvatarObject(file = path, fileName = name, state = QUEUED).
     * Errors are swallowed, so on failure avatar keeps its previous value.
     */
    fun imageHandler(handleImageResult: o_2<Pair<FileName, FilePath>>) {
        handleImageResult
            .onObservableError()
            .map { AvatarObject(file = it.second, fileName = it.first, state = UploadState.QUEUED) }
            .subscribeOn(ln.a_2.c)
            .observeOn(qm.a_2.a())
            .onObservableError()
            .subscribe(
                {
                    avatar.value = it
                },
                {
                    // errors are ignored
                }
            ).track()
    }

    companion object {
        /**
         * This is an extension declared in the companion, so it can reach the private
         * updateDbUserUseCase. Callers must import it from Companion. No result is written to any
         * LiveData.
         */
        fun EditProfileViewModel.saveProfileResponse(response: UserProfileObject.Response) {
            updateDbUserUseCase.runBuild(response)
                .onCompletableError()
                .o()
                .track()
        }
    }
}
