/*
 * Runs the edit-profile screen. It wraps the inflated layout in a DetailScreenBinding, asks
 * EditProfileViewModel for the profile, and copies its LiveData into the email, mobile, name and
 * avatar views. Picked images come back through onActivityResult and go to the view model's
 * imageHandler. Edits to the email or name set isLoading, which enables the done button. The
 * screen closes only when both the avatar upload state and the profile update state report
 * success. Views are reached through the private extension properties at the end, so they are only
 * usable between onCreateView and onDestroyView.
 */
package com.lorvotro.presentation.ui.profile.edit.view

import com.google.android.material.snackbar.Snackbar
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.button.MaterialButton
import com.lorvotro.common.util.UpdateState
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.profile.ProfileImageStatus
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableOpenGalleryClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog
import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import app.ui.toolbar.ToolbarBaseFragment
import app.binding.DetailScreenBinding
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import app.ui.widget.LoadingDialog
import java.io.File
import javax.inject.Inject

class EditProfileFragment : ToolbarBaseFragment(),
    ToolbarActionablePolicy,
    TextWatcher {

    companion object {
        /**
         * Back-stack key under which the login flow's result code is read in onViewStateRestored.
         */
        private const val KEY_REQUEST_CODE_LOGIN = "KEY_REQUEST_CODE_LOGIN"
        /**
         * Request codes matched in onActivityResult. 1004 routes to the gallery handler and 1005
         * to the camera handler.
         */
        private const val REQUEST_CODE_GALLERY = 1004
        private const val REQUEST_CODE_TAKE_PICTURE = 1005
    }

    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var imageProvider: ImageProvider2

    /**
     * Screen-scoped view model. It is created in onCreate, so it is available before any view
     * callback uses it.
     */
    lateinit var viewModel: EditProfileViewModel
    /**
     * Activity-scoped, so the setVisible calls here affect state shared with the hosting activity.
     */
    lateinit var mainViewModel: MainViewModel
    /**
     * Progress dialog shared by the update observers. It is rebuilt in onViewStateRestored and
     * released in onDestroyView.
     */
    var dialog: LoadingDialog? = null
    var _binding: DetailScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding: DetailScreenBinding
        get() = _binding!!
    private val screenName = "EditProfile"

    override fun getScreenName(): String {
        return screenName
    }

    override val title: Int? = R.string.edit_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, factory)
            .get(EditProfileViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), factory)
            .get(MainViewModel::class.java)
    }

    /**
     * Only RESULT_OK results are handled. For example, requestCode 1005 with RESULT_OK reads the
     * camera result from imageProvider, while a cancelled pick or any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_GALLERY -> handleGalleryImage(requestCode, data)
                REQUEST_CODE_TAKE_PICTURE -> viewModel.imageHandler(imageProvider.handleImageResultFromCamera())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding fields are filled by position, so the order of these findViewById calls decides
        // which view each extension property below returns.
        val root = inflater.inflate(R.layout.fragment_edit_profile, container, false) as LinearLayout
        _binding = DetailScreenBinding(
            root,
            root.findViewById<EditTextComponent>(R.id.editProfileEmail),
            root.findViewById<AppCompatImageView>(R.id.editProfileAvatar),
            root.findViewById<EditTextComponent>(R.id.editProfileMobile),
            root.findViewById<EditTextComponent>(R.id.editProfileName),
            root.findViewById<MaterialButton>(R.id.editProfileDone),
            root.findViewById<AppCompatImageView>(R.id.editProfileCamera),
            root.findViewById<AppCompatTextView>(R.id.editProfilePendingMessage)
        )
        return binding.root
    }

    /**
     * Restores what onStart hid. It runs only when the fragment is destroyed, not on every stop.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.setVisible(true)
    }

    override fun onDestroyView() {
        // The dialog is dismissed and dropped before the view goes, so it cannot outlive the
        // window it was created for.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
        // Cleared after super so teardown in super can still reach the binding. Any later read of
        // binding throws.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Hides the activity's view through MainViewModel each time the screen becomes visible.
        mainViewModel.setVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData(viewModel.messageEvent, viewLifecycleOwner) {
            showResultMessage(it, Snackbar.LENGTH_SHORT)
        }

        // Null values are skipped so that an empty LiveData does not wipe text the user has typed.
        observeLiveData(viewModel.emailAddress, viewLifecycleOwner) {
            if (it != null) binding.email.setText(it)
        }

        // The mobile number is shown read-only. Its input is disabled, greyed and stripped of the
        // clear button once a value arrives.
        observeLiveData(viewModel.mobileNumber, viewLifecycleOwner) {
            if (it != null) {
                binding.mobile.setText(it)

                val mobile = binding.mobile
                mobile.inputView.isEnabled = false
                val editTextBinding = mobile.binding
                editTextBinding.input.setTextColor(ContextCompat.getColor(mobile.context, R.color.grey))
                editTextBinding.clear.setGone()
            }
        }

        observeLiveData(viewModel.nickname, viewLifecycleOwner) {
            if (it != null) binding.name.setText(it)
        }

        // A PENDING status shows the pending message. An UPLOADED avatar with a URL is loaded
        // remotely and marks hasPendingChanges, which the chooser uses to offer delete. A QUEUED
        // avatar's url is treated as a local file path and is shown only if that file exists.
        observeLiveData(viewModel.avatar, viewLifecycleOwner) {
            binding.userProfileImagePendingMessage.setVisibleOrGone(it.imageStatus == ProfileImageStatus.PENDING)
            if (it.state == UploadState.UPLOADED && it.url.isNotEmpty()) {
                showProfileImage(it.url, it.imageStatus)
                viewModel.hasPendingChanges = true
            } else if (it.state == UploadState.QUEUED) {
                viewModel.hasPendingChanges = false
                val file = File(it.url)
                if (file.exists()) {
                    // A queued local image counts as an edit, so isLoading is set and the done
                    // button is enabled.
                    viewModel.isLoading.value = true
                    showProfileImage(file.absolutePath, null)
                } else showProfileImage("", null)
            } else showProfileImage("", null)
        }

        // This observer and the updateState one each check the other state. Whichever finishes
        // second triggers navigateUp. For example, if the upload becomes UPLOADED while the update
        // is still running, nothing happens until UPDATED arrives.
        observeLiveData(viewModel.uploadState, viewLifecycleOwner) {
            when {
                it == UploadState.UPLOADED && viewModel.updateState.value == UpdateState.UPDATED -> {
                    dialog?.dismiss()
                    findNavController().navigateUp()
                }
                // An error in either state dismisses the dialog and shows a generic message.
                it == UploadState.ERROR || viewModel.updateState.value == UpdateState.ERROR -> {
                    dialog?.dismiss()
                    showMessage(Snackbar.LENGTH_SHORT, getString(R.string.an_error_occurred))
                }
            }
        }

        // Mirror of the uploadState observer, so completion is detected no matter which state
        // changes last.
        observeLiveData(viewModel.updateState, viewLifecycleOwner) {
            when {
                it == UpdateState.UPDATED && viewModel.uploadState.value == UploadState.UPLOADED -> {
                    dialog?.dismiss()
                    findNavController().navigateUp()
                }
                it == UpdateState.ERROR || viewModel.uploadState.value == UploadState.ERROR -> {
                    dialog?.dismiss()
                    showMessage(Snackbar.LENGTH_SHORT, getString(R.string.an_error_occurred))
                }
            }
        }

        // Does nothing until onViewStateRestored has created the dialog.
        observeLiveData(viewModel.isUpdating, viewLifecycleOwner) {
            dialog?.let { dialog ->
                if (it!!) dialog.show() else dialog.dismiss()
            }
        }

        observeLiveData(viewModel.emailError, viewLifecycleOwner) {
            binding.email.showError()
        }

        // The done button's enabled state follows isLoading directly: true enables it.
        observeLiveData(viewModel.isLoading, viewLifecycleOwner) {
            binding.doneButton.isEnabled = it!!
        }

        // Publishes "profileUpdated" on the back stack so the previous destination can read it.
        // orFalse treats a null event as no update.
        observeLiveData(viewModel.profileUpdatedEvent, viewLifecycleOwner) {
            if (it.orFalse())
                setCurrentBackStackValue("profileUpdated", true)
        }

        observeLiveDataWrapped(viewModel.showLoginEvent, viewLifecycleOwner) {
            // The 2010 passed here is the same value the back-stack observer in
            // onViewStateRestored checks for.
            navigateToLogin(it, screenName, 2010, 2131362995)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // When a login result arrives, 2010 reloads the profile. Any other value pops back to
        // profileFragment while keeping that destination.
        observeCurrentBackStackValue<Int>(KEY_REQUEST_CODE_LOGIN)
            ?.observe(viewLifecycleOwner, Observer {
                if (it == 2010) {
                    viewModel.getProfileData()
                } else {
                    findNavController().popBackStack(R.id.profileFragment, false)
                }
            })

        // Profile data is requested each time view state is restored, so a recreated view is
        // refilled from the view model.
        viewModel.getProfileData()

        // Any earlier dialog is dismissed before it is replaced, so a recreated view does not
        // leave the old one on screen.
        dialog?.dismiss()
        dialog = context?.let { it.createMessageDialog(getString(R.string.updating_profile)) }
        dialog?.setCancelable(true)


        // The fragment watches both fields through one shared onTextChanged, which compares
        // against both stored values.
        binding.email.addTextWatcher(this)
        binding.name.addTextWatcher(this)
        binding.doneButton.setOnClickListener(EditProfileClickListener(this, 0))

        // The title image and the profile image get the same listener index, so both lead to the
        // same action.
        binding.titleTextImageView.setOnClickListener(EditProfileClickListener(this, 1))

        binding.profileImageView.setOnClickListener(EditProfileClickListener(this, 1))
    }

    /**
     * Loads the profile image. A rejected image is not loaded, and a pending one
     * is shown in pending mode.
     */
    fun showProfileImage(imageSource: String, status: ProfileImageStatus?) {
        // A REJECTED status passes a null URL, so only the placeholder shows. PENDING keeps the
        // source but enables the extra transformation.
        val source = if (status == ProfileImageStatus.REJECTED) null
        else imageSource

        binding.profileImageView.loadImageWithOptions(
            url = source,
            placeholder = R.drawable.ic_user_pending_avatar,
            transformation = CircleCrop(),
            applyExtraTransformation = status == ProfileImageStatus.PENDING
        )
    }

    /**
     * The delete option is offered only when hasPendingChanges is true, which the avatar observer
     * sets after a remote image loads. Uses the activity's fragment manager, so the dialog is
     * attached to the activity rather than this fragment.
     */
    fun showImageChooser() {
        val showDelete = viewModel.hasPendingChanges
        val dialog = CameraGalleryChooserDialog()
        val bundle = Bundle()
        bundle.putBoolean("SHOW_DELETE", showDelete)
        dialog.arguments = bundle
        val manager = activity!!.supportFragmentManager
        dialog.listener = EditProfileChooserListener(this)
        dialog.show(manager, "CameraGalleryChooserDialog")
    }

    private fun handleGalleryImage(requestCode: Int, data: Intent?) {
        // An empty list is passed as the third argument, and the result goes to the view model
        // just as the camera result does.
        val bytes = imageProvider.handleImageResultFromGallery(requestCode, data, emptyList())
        viewModel.imageHandler(bytes)
    }

    /**
     * The toolbar listeners below all delegate to the ToolbarActionablePolicy getters, so click
     * behaviour lives in the policy.
     */
    override val openGalleryClickListener: (View) -> Unit get() = getActionableOpenGalleryClickListener()

    override val clearFormClickListener: (View) -> Unit get() = getActionableClearFormClickListener()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Sets isLoading only when the text differs from both the stored nickname and the stored
     * email. For example, typing "Ann" into the name field while the nickname is "Ann" changes
     * nothing. It never sets isLoading back to false.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (viewModel.nickname.value != s.toString() && viewModel.emailAddress.value != s.toString()) {
            viewModel.isLoading.value = true
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override val closeClickListener: (View) -> Unit get() = getActionableCloseClickListener()

    /**
     * Close, help, action, more and settings icons are hidden on this screen, while the search
     * icon stays visible.
     */
    override val closeIconVisibility: Int = View.GONE

    override val helpClickListener: (View) -> Unit get() = getActionableHelpClickListener()

    override val helpIconVisibility: Int = View.GONE

    override val actionClickListener: (View) -> Unit get() = getActionableActionClickListener()

    override val actionIconVisibility: Int = View.GONE

    override val moreClickListener: (View) -> Unit get() = getActionableMoreClickListener()

    override val moreIconVisibility: Int = View.GONE

    override val notNowClickListener: (View) -> Unit get() = getActionableNotNowClickListener()

    override val menuRes: Int = View.VISIBLE

    override val searchIconVisibility: Int = View.VISIBLE

    override val settingsClickListener: (View) -> Unit get() = getActionableSettingsClickListener()

    override val settingsIconVisibility: Int = View.GONE

    override val shareClickListener: (View) -> Unit get() = getActionableShareClickListener()

    // Field names of the edit-profile layout over the fields of DetailScreenBinding's variant 7.
    private val DetailScreenBinding.email get() = rootView as EditTextComponent
    private val DetailScreenBinding.mobile get() = guideline as EditTextComponent
    private val DetailScreenBinding.name get() = button as EditTextComponent
    private val DetailScreenBinding.doneButton get() = titleText as MaterialButton
    private val DetailScreenBinding.profileImageView get() = appCompatImageView as AppCompatImageView
    private val DetailScreenBinding.titleTextImageView get() = subtitleText as AppCompatImageView
    private val DetailScreenBinding.userProfileImagePendingMessage get() = gridView as AppCompatTextView
}
