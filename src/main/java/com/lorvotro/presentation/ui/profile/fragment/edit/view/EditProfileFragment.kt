/*
 * Lets the user edit their profile: a view model supplies the email, phone, nickname and avatar as
 * live data, and the fragment copies them into the form and keeps the submit button and a progress
 * dialog in sync. Avatar changes go through a camera/gallery/delete chooser; camera and gallery
 * results come back in onActivityResult and are handed to the view model. Submit sends the name
 * and email to updateProfile. The upload and update states are watched as a pair, and the screen
 * closes only once the upload is UPLOADED and the update is UPDATED. The progress dialog is built
 * in onViewStateRestored and released in onDestroyView.
 */
package com.lorvotro.presentation.ui.profile.fragment.edit.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.presentation.common.view.BaseFragment
import callback.ImagePickerActivityCallBacks
import com.lorvotro.common.util.UpdateState
import com.lorvotro.common.util.UploadState
import com.lorvotro.domain.entity.AvatarObject
import com.lorvotro.domain.entity.profile.ProfileImageStatus
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageFromUrl
import com.lorvotro.core.common.presentation.util.ImageProvider
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog.SELECTED
import com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel.EditProfileViewModel
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import dialog.LoadingProgressDialog
import image.ProfileImageTransformation
import kotlinx.android.synthetic.main.fragment_profile_edit.*
import navigation.AddAdNavigator
import util.observe
import com.lorvotro.presentation.common.extension.setVisible
import util.showLoadingProgressDialog
import java.io.File
import javax.inject.Inject

/**
 * The fragment is its own TextWatcher and is registered on both the name and email fields, so one
 * onTextChanged serves both.
 */
class EditProfileFragment : BaseFragment(),
    ImagePickerActivityCallBacks,
    TextWatcher {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var imageProvider: ImageProvider

    @Inject
    lateinit var navigator: AddAdNavigator

    /**
     * Assigned in onCreate, so onActivityResult, the text callbacks and the click listeners all
     * rely on onCreate having run first.
     */
    private lateinit var viewModel: EditProfileViewModel
    /**
     * Null before onViewStateRestored and after onDestroyView, which is why every use goes through
     * a safe call.
     */
    private var progressDialog: LoadingProgressDialog? = null
    private val screenName: String = "EditProfile"
    override val title get() = R.string.edit_profile

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored, and other request codes fall through the when with no
        // effect.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // camera result
                1005 -> viewModel.onImagesSelected(imageProvider.handleImageResultFromCamera())
                // gallery result
                1004 -> {
                    // The gallery path passes the request code, the intent and an empty list, and
                    // forwards whatever list the provider returns.
                    val images = imageProvider.handleImageResultFromGallery(
                        requestCode,
                        data,
                        emptyList()
                    )
                    viewModel.onImagesSelected(images)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, factory).get(EditProfileViewModel::class.java)

        observe(viewModel.messageData) { showMessage(it) }

        observe(viewModel.emailAddress) { email ->
            email?.let {
                profileEmail.setText(it)
            }
        }

        observe(viewModel.mobileNumber) { mobile ->
            mobile?.let {
                profilePhone.setText(it)
                profilePhone.disableEditing()
            }
        }

        observe(viewModel.nickname) { nickname ->
            nickname?.let {
                profileName.setText(it)
            }
        }

        // Chooses the image source by upload state: an UPLOADED avatar with a non-empty url loads
        // remotely and allows deletion. A QUEUED avatar whose url names an existing local file
        // loads that file and enables submit. Any other case gets an empty url.
        observe(viewModel.avatar) {
            userProfileImagePendingMessage.setVisible(it.imageStatus == ProfileImageStatus.PENDING)
            if (it.state == UploadState.UPLOADED && it.url.isNotEmpty()) {
                loadProfileImage(it.url, it.imageStatus, false)
                viewModel.canDeleteAvatar = true
            } else if (it.state == UploadState.QUEUED) {
                viewModel.canDeleteAvatar = false
                // A QUEUED avatar with url "" is what the DELETE choice posts; File("").exists()
                // is false, so it takes the empty-url branch.
                val imgFile = File(it.url)
                if (imgFile.exists()) {
                    // Setting this to true enables submitTo through the isProcessing observer.
                    viewModel.isProcessing.value = true
                    loadProfileImage(imgFile.absolutePath, null, true)
                } else {
                    loadProfileImage("", null, false)
                }
            } else {
                loadProfileImage("", null, false)
            }
        }

        // Mirrors the updateState observer, so navigation happens whichever of the two states
        // arrives last. The error branch uses ||, so an ERROR in either state shows the message.
        observe(viewModel.uploadState) {
            if (it == UploadState.UPLOADED && viewModel.updateState.value == UpdateState.UPDATED
            ) {
                progressDialog?.dismiss()
                navigator.closeEditProfile(true)
            } else if (it == UploadState.ERROR || viewModel.updateState.value == UpdateState.ERROR) {
                progressDialog?.dismiss()
                showMessageText(getString(R.string.update_error))
            }
        }

        observe(viewModel.updateState) {
            if (it == UpdateState.UPDATED && viewModel.uploadState.value == UploadState.UPLOADED) {
                progressDialog?.dismiss()
                navigator.closeEditProfile(true)
            } else if (it == UpdateState.ERROR || viewModel.uploadState.value == UploadState.ERROR) {
                progressDialog?.dismiss()
                showMessageText(getString(R.string.update_error))
            }
        }

        // The delete progress reuses the same dialog; before it exists or after the view is
        // destroyed, this does nothing.
        observe(viewModel.isDeletingAvatar) {
            if (it) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }

        // The emitted value is ignored; any emission turns email editing on.
        observe(viewModel.isEditable) {
            profileEmail.enableEditing()
        }

        // The submit button's enabled state simply follows this flag.
        observe(viewModel.isProcessing) {
            submitProfileButton.isEnabled = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_profile_edit, container, false)

    /**
     * The dialog is dismissed and dropped before super so it does not outlive the view.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun screenTag(): String = screenName

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // enable submitting once the text differs from the loaded profile values
        if (viewModel.nickname.value != s.toString() && viewModel.emailAddress.value != s.toString())
            // This only ever sets true. The same text is compared with both loaded values, so
            // typing a name equal to the loaded email leaves the flag unchanged.
            viewModel.isProcessing.value = true
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Runs on every view restore: it reloads the profile, replaces the dialog after dismissing any
     * earlier one, and wires listeners to the fresh views.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewModel.getProfileData()

        progressDialog?.dismiss()
        progressDialog = context?.showLoadingProgressDialog(getString(R.string.updating_your_profile))
        progressDialog?.setCancelable(true)

        profileEmail.addTextWatcher(this)
        profileName.addTextWatcher(this)

        submitProfileButton.setOnClickListener {
            viewModel.updateProfile(profileName.getText(), profileEmail.getText())
        }

        userProfileImage.setOnClickListener {
            showCameraGalleryChooser()
        }

        profileImageButton.setOnClickListener {
            showCameraGalleryChooser()
        }
    }

    /**
     * A REJECTED status sends a null url, with ic_person_gray as the error image, and a PENDING
     * status asks for a blurred image.
     */
    private fun loadProfileImage(url: String?, imageStatus: ProfileImageStatus?, isFile: Boolean) {
        userProfileImage
            .loadImageFromUrl(
                if (imageStatus == ProfileImageStatus.REJECTED) null else url,
                error = R.drawable.ic_person_gray,
                isFile = isFile,
                imageTransformation = ProfileImageTransformation(),
                isBlured = imageStatus == ProfileImageStatus.PENDING
            )
    }

    private fun showCameraGalleryChooser() {
        // canDeleteAvatar comes from the avatar observer, which sets it true only for an uploaded
        // avatar with a url.
        CameraGalleryChooserDialog.newInstance(viewModel.canDeleteAvatar).apply {
            listener = object : CameraGalleryChooserDialog.Listener {
                override fun onSelected(selected: SELECTED) {
                    when (selected) {
                        SELECTED.GALLERY -> imageProvider.launchGalleryPicker(this@EditProfileFragment.activity)
                        SELECTED.CAMERA -> {
                            // The camera is launched only while the fragment is attached to an
                            // activity.
                            this@EditProfileFragment.activity?.let {
                                imageProvider.launchCamera()
                            }
                        }
                        SELECTED.DELETE -> {
                            // Posting an empty QUEUED avatar sends it back through the avatar
                            // observer, which clears canDeleteAvatar. Submit is enabled here
                            // directly, and isAvatarDeleted tells the view model about the
                            // removal.
                            viewModel.avatar.value =
                                AvatarObject("", null, 0, UploadState.QUEUED, null)
                            this@EditProfileFragment.submitProfileButton.isEnabled = true
                            viewModel.isAvatarDeleted = true
                        }
                    }
                }

                override fun onCancel() {
                }
            }
        }.also {
            // The !! throws if the fragment is detached when the chooser is opened.
            it.show(activity!!.supportFragmentManager, CameraGalleryChooserDialog.TAG)
        }
    }
}
