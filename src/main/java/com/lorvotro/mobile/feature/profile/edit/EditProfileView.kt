package com.lorvotro.mobile.feature.profile.edit

import com.lorvotro.mobile.feature.profile.model.Profile
import com.lorvotro.mobile.items.mv3.FilterItem
import com.lorvotro.mobile.network.RetrofitException

/** The profile edit form as [EditProfilePresenter] drives it. */
interface EditProfileView {

    fun showProfile()

    fun showToast(resId: Int)

    fun openLocationPicker()

    fun showProgress(resId: Int)

    fun hideProgress()

    fun onProfileSaved(profile: Profile)

    fun onProfileSaveError(re: RetrofitException)

    fun onLocationSelected(firstLocation: FilterItem.Location?, secondLocation: FilterItem.Location?)

    fun disableSubmitButton()

    fun enableSubmitButton()

    fun showImageChooser()

    fun launchCamera()

    fun launchGallery()

    fun onImagePicked(path: String)

    /** The newly picked picture is dropped (nothing stored on the server changes). */
    fun onImageRemoved()

    fun onImageDeleteError(re: RetrofitException?)

    /** The stored picture was deleted on the server. */
    fun onImageDeleted()
}
