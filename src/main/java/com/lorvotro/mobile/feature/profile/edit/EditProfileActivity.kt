/*
 * Lets the user edit the name, email, city and profile photo held in UserSession, acting as the
 * view for an EditProfilePresenter. Clicks, text changes, activity results and image-chooser
 * choices go to the presenter, which calls back into the EditProfileView methods here to fill the
 * form, open pickers, show progress and show outcome dialogs. The fields hold the form state sent
 * on submit: the picked image path and the two location ids. Message dialogs are kept in
 * messageDialog, which the nested dismiss listeners read back. While instance state is saved, they
 * wait in pendingDialog.
 */
package com.lorvotro.mobile.feature.profile.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.navigation.ScreenUtils

import butterknife.ButterKnife
import butterknife.OnTextChanged

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import android.support.v7.widget.AppCompatImageView
import com.facebook.imagepipeline.image.ImageInfo
import com.lorvotro.mobile.R
import com.lorvotro.mobile.activities.LocationActivity
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.dialogs.DialogClickListener
import com.lorvotro.mobile.dialogs.OKMessageDialog
import com.lorvotro.mobile.feature.intent_image_picker.CameraGalleryChooserDialog
import com.lorvotro.mobile.feature.intent_image_picker.ImageOption
import com.lorvotro.mobile.feature.intent_image_picker.ImagePicker
import com.lorvotro.mobile.feature.intent_image_picker.ImagePickerCallback
import com.lorvotro.mobile.feature.profile.model.Profile
import com.lorvotro.mobile.items.mv3.FilterItem
import com.lorvotro.mobile.location.LocationRequester
import com.lorvotro.mobile.network.RetrofitException
import com.lorvotro.mobile.utils.LoadingDialog
import com.lorvotro.mobile.utils.UserSession
import com.lorvotro.mobile.widgets.LoadingView
import com.lorvotro.mobile.widgets.RtlToolbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject


class EditProfileActivity : AppCompatActivity(), View.OnClickListener,
    ImagePickerCallback, EditProfileView {

    @Inject
    lateinit var mImageProvider: ImagePicker

    @Inject
    lateinit var apiService: ApiService

    /**
     * Created with the activity, attached in onCreate and told of destruction in onDestroy, so
     * each activity instance has its own presenter.
     */
    private val presenter = EditProfilePresenter()
    private var progressDialog: LoadingDialog? = null
    /**
     * Holds the location whose name is shown in profileCity. When onLocationSelected gets both
     * locations, the second one wins.
     */
    private var selectedLocation: FilterItem.Location? = null
    /**
     * firstLocationId and secondLocationId are sent on submit. showProfile sets at most one of
     * them, while onLocationSelected can set either or both.
     */
    private var firstLocationId: Int? = null
    private var secondLocationId: Int? = null
    /**
     * Path of a newly picked image file, sent on submit. Null means there is no new image, and
     * showProfile, onImageRemoved and onImageDeleted reset it to null.
     */
    private var imagePath: String? = null
    private var messageDialog: OKMessageDialog? = null
    // This is set in onSaveInstanceState and cleared in onStart. While it is true, onProfileSaveError
    // shows no dialog, because showing a DialogFragment after state is saved throws
    // IllegalStateException; the other dialogs wait in pendingDialog.
    private var stateSaved: Boolean = false
    private var pendingDialog: OKMessageDialog? = null

    /**
     * These getters look the view up on every access and throw if the id is absent, so they only
     * work after setContentView in onCreate.
     */
    private val toolbar: RtlToolbar get() = requireViewById(R.id.toolbar)
    private val userProfileImageHolder: RelativeLayout get() = requireViewById(R.id.userProfileImageHolder)
    private val userProfileImage: SimpleDraweeView get() = requireViewById(R.id.userProfileImage)
    private val profileImageLoadingView: LoadingView get() = requireViewById(R.id.profileImageLoadingView)
    private val profileEditImageButton: AppCompatImageView get() = requireViewById(R.id.profileEditImageButton)
    private val profileName: EditText get() = requireViewById(R.id.profileName)
    private val profilePhoneNumber: EditText get() = requireViewById(R.id.profilePhoneNumber)
    private val profileEmailAddress: EditText get() = requireViewById(R.id.profileEmailAddress)
    private val profileCity: TextView get() = requireViewById(R.id.profileCity)
    private val submitProfileButton: Button get() = requireViewById(R.id.submitProfileButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        // Binding wires the OnTextChanged handlers below, so every later setText on the name or
        // email field enables the submit button.
        ButterKnife.bind(this)
        Injector.getInstance().component().inject(this)
        // The presenter is attached after setContentView and injection, so any callback it makes
        // from here on finds the views and injected fields ready.
        presenter.attachView(this)
        submitProfileButton.setOnClickListener(this)
        profileCity.setOnClickListener(this)
        userProfileImageHolder.setOnClickListener(this)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                submitProfileButton.id -> {
                    // Submission is skipped while the button is disabled, which is its state after
                    // showProfile until the user changes something.
                    if (submitProfileButton.isEnabled) {
                        presenter.onSubmit(
                            imagePath,
                            profileName.text.toString(),
                            profileEmailAddress.text.toString(),
                            firstLocationId,
                            secondLocationId
                        )
                    }
                }

                profileCity.id -> {
                    presenter.onCityClick()
                }

                userProfileImageHolder.id -> {
                    presenter.onImageHolderClick()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, from either picker, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // result of the location picker
                3123 -> {
                    // 3123 is the request code that openLocationPicker starts with. The result
                    // data is handed to the presenter unread.
                    presenter.onLocationResult(data)
                }

                else -> {
                    // Every other request code goes to the image picker. If handleResult returns
                    // null, the ?. chain skips the subscription. Otherwise the work runs on the io
                    // scheduler and its outcome reaches the presenter's ImageUploadObserver on the
                    // main thread.
                    mImageProvider.handleResult(
                        this, requestCode, resultCode, data,
                        0
                    )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(EditProfilePresenter.ImageUploadObserver(presenter))
                }
            }
        }
    }

    /**
     * A non-empty stored image path is loaded through Fresco, with controllerListener hiding the
     * loading view when loading ends. An empty path shows the placeholder and the add icon.
     */
    override fun showProfile() {
        profileName.setText(UserSession.getName())
        profilePhoneNumber.setText(UserSession.getPhoneNumber())
        profileEmailAddress.setText(UserSession.getEmail())
        val imagePath = UserSession.getProfileImage()
        val lastProfileLocationType = UserSession.getLastProfileLocationType()
        val profileLocationId = UserSession.getLastProfileLocationId()
        if (!TextUtils.isEmpty(imagePath)) {
            profileImageLoadingView.show()
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(imagePath)
                .setControllerListener(controllerListener)
                .build()
            userProfileImage.controller = controller
            profileEditImageButton.setImageResource(R.drawable.ic_edit_grey_13dp)

        } else {
            profileEditImageButton.setImageResource(R.drawable.ic_add_grey_13dp)
            this.imagePath = null
            userProfileImage.setImageResource(R.drawable.ic_person_dark_blue_60dp)
        }
        // Location fields are restored only when both the stored id and the stored type are
        // positive. The number of names returned decides which id receives the stored id. For
        // example, id 12 with three names gives secondLocationId 12 and firstLocationId null; with
        // two names it becomes firstLocationId instead. With one name, or four or more, both ids
        // stay null although the last name is still shown.
        if (profileLocationId > 0 && lastProfileLocationType > 0) {
            val locationRequester = LocationRequester()
            val locationNames = locationRequester.getLocationNames(
                profileLocationId, lastProfileLocationType
            )
            if (locationNames.isNotEmpty()) {
                profileCity.setText(locationNames[locationNames.size - 1])
                selectedLocation = FilterItem.Location(
                    profileLocationId.toInt(),
                    locationNames[locationNames.size - 1]
                )
                firstLocationId = null
                secondLocationId = null
                if (locationNames.size == 2) {
                    firstLocationId = profileLocationId.toInt()
                }

                if (locationNames.size == 3) {
                    secondLocationId = profileLocationId.toInt()
                }

            }
        }
        // The setText calls above fire the OnTextChanged handlers and enable the button, so it is
        // disabled last to start from an unchanged form.
        disableSubmitButton()
    }

    override fun showToast(resId: Int) {
        ScreenUtils.a(this, resId)
    }

    override fun openLocationPicker() {
        startActivityForResult(
            LocationActivity.createIntent(
                this, FilterItem(), 2,
                true, false, true, false, false
            ),
            3123
        )
    }

    override fun showProgress(resId: Int) {
        // An earlier dialog is hidden before the field is replaced, so only the newest one stays
        // visible. hideProgress hides it without clearing the field.
        if (progressDialog != null)
            hideProgress()
        progressDialog = LoadingDialog(this, resources.getString(resId))
        progressDialog?.show()
    }

    override fun hideProgress() {
        progressDialog?.hide()
    }

    override fun onProfileSaved(profile: Profile) {
        // The success dialog's listener finishes the activity once the user confirms.
        messageDialog = OKMessageDialog.createWithResIds(
            R.drawable.ic_verified_user_green_48dp,
            R.string.editProfile, R.string.editProfileSuccessMessage,
            SuccessDismissListener(this)
        )
        showMessageDialog()
    }

    override fun onProfileSaveError(re: RetrofitException) {
        // Unlike the other outcomes, an error that arrives while finishing or after state is saved
        // is dropped rather than queued. The message comes from the parsed error body, and
        // dismissing the dialog finishes the activity, as on success.
        if (!this.isFinishing && !stateSaved) {
            val errorModel = re.getErrorBody(resources)
            val errorMessage = errorModel.message
            messageDialog = OKMessageDialog.createWithTitleRes(
                R.drawable.ic_error_red_a400_24dp,
                R.string.editProfile, errorMessage,
                ErrorDismissListener(this)
            )
            messageDialog?.show(supportFragmentManager, "OKMessageDialog")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        stateSaved = true
        super.onSaveInstanceState(outState!!)
    }

    override fun onStart() {
        super.onStart()
        // stateSaved is cleared before the queued dialog is shown, and pendingDialog is then
        // cleared so that dialog appears only once.
        stateSaved = false
        pendingDialog?.show(supportFragmentManager, "OKMessageDialog")
        pendingDialog = null
    }

    // Once the state is saved a dialog can't be shown; it is kept until the activity starts again.
    private fun showMessageDialog() {
        if (stateSaved) pendingDialog = messageDialog else messageDialog?.show(supportFragmentManager, "OKMessageDialog")
    }

    override fun onLocationSelected(
        firstLocation: FilterItem.Location?,
        secondLocation: FilterItem.Location?
    ) {
        // A null location leaves its previous id untouched. For example, a non-null first and a
        // null second set firstLocationId and the city text from the first location, while
        // secondLocationId keeps any earlier value.
        firstLocation?.let {
            firstLocationId = it.id
            selectedLocation = it
        }

        secondLocation?.let {
            secondLocationId = it.id
            selectedLocation = it
        }

        profileCity.setText(selectedLocation?.name ?: "")

        // The presenter gets the current name and email text before the button is enabled.
        presenter.onNameEmailChanged(
            profileName.text.toString(),
            profileEmailAddress.text.toString()
        )
        enableSubmitButton()
    }

    override fun disableSubmitButton() {
        submitProfileButton.setBackgroundResource(R.drawable.rect_light_grey_round5dp)
        submitProfileButton.setTextColor(ContextCompat.getColor(this, R.color.n100))
        submitProfileButton.isEnabled = false
    }

    override fun enableSubmitButton() {
        submitProfileButton.setBackgroundResource(R.drawable.rect_blue_rounded_5dp)
        submitProfileButton.setTextColor(ContextCompat.getColor(this, R.color.n100))
        submitProfileButton.isEnabled = true
    }

    override fun showImageChooser() {
        // The chooser is told through the SHOW_DELETE argument to offer deletion only when
        // UserSession holds a profile image.
        val showDeleteOption = !TextUtils.isEmpty(UserSession.getProfileImage())
        val cameraGalleryChooserDialog = CameraGalleryChooserDialog()
            .apply {
                val args = Bundle().apply {
                    putBoolean("SHOW_DELETE", showDeleteOption)
                }
                arguments = args
            }
        cameraGalleryChooserDialog.showChooser(supportFragmentManager, this)
    }

    override fun onImageOptionSelected(selected: ImageOption) {
        // Each choice is forwarded to the presenter, which decides what follows.
        when (selected) {
            ImageOption.CAMERA -> {
                presenter.onCameraClick()
            }

            ImageOption.GALLERY -> {
                presenter.onGalleryClick()
            }

            ImageOption.DELETE -> {
                presenter.onDeleteClick()
            }
        }
    }

    override fun launchCamera() {
        mImageProvider.openCamera(this)
    }

    override fun launchGallery() {
        mImageProvider.openGallery(this, false)
    }

    override fun onImagePicked(path: String) {
        this.imagePath = path
        userProfileImage.setImageURI("file://$path")
        enableSubmitButton()
    }

    /**
     * Unlike onImageDeleted, this only clears the local image and its path, leaving the edit icon
     * unchanged and showing no dialog.
     */
    override fun onImageRemoved() {
        imagePath = null
        userProfileImage.setImageResource(R.drawable.ic_person_dark_blue_60dp)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    @OnTextChanged(R.id.profileName)
    fun onProfileNameChange(text: CharSequence) {
        enableSubmitButton()
    }

    @OnTextChanged(R.id.profileEmailAddress)
    fun onProfileEmailChanged(text: CharSequence) {
        enableSubmitButton()
    }

    override fun onImageDeleteError(re: RetrofitException?) {
        // When re is null, the dialog shows an empty message.
        val errorModel = re?.getErrorBody(resources)
        messageDialog = OKMessageDialog.createWithTitleRes(
            R.drawable.ic_delete_grey_24dp,
            R.string.errorInDeletingImage, errorModel?.message ?: "",
            DeleteErrorDismissListener(this)
        )
        showMessageDialog()
    }

    override fun onImageDeleted() {
        // Returns to the no-image state, switches the icon back to add and shows a dialog whose
        // listener only closes it.
        imagePath = null
        userProfileImage.setImageResource(R.drawable.ic_person_dark_blue_60dp)
        profileEditImageButton.setImageResource(R.drawable.ic_add_grey_13dp)
        messageDialog = OKMessageDialog.createWithResIds(
            R.drawable.ic_delete_grey_24dp,
            R.string.deleteProfileImage,
            R.string.profileImageDeletedSuccessfully,
            DeleteSuccessDismissListener(this)
        )
        showMessageDialog()
    }

    /**
     * Makes the toolbar navigation act like the back button.
     */
    class NavigationClickListener(private val activity: EditProfileActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.onBackPressed()
        }
    }

    /**
     * Used as controllerListener. Both outcomes hide the loading view shown in showProfile, and a
     * failure also puts back the placeholder image.
     */
    class ImageLoadListener(private val activity: EditProfileActivity) :
        BaseControllerListener<ImageInfo>() {
        override fun onFailure(id: String?, throwable: Throwable?) {
            activity.profileImageLoadingView.hide()
            activity.userProfileImage.setImageResource(R.drawable.ic_person_dark_blue_60dp)
        }

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            activity.profileImageLoadingView.hide()
        }
    }

    /**
     * The success and error listeners both finish the activity and cancel the dialog held in
     * activity.messageDialog. Nothing happens if the activity is already finishing or no dialog is
     * held.
     */
    class SuccessDismissListener(private val activity: EditProfileActivity) : DialogClickListener {
        override fun onclick() {
            if (activity.isFinishing) return
            val messageDialog = activity.messageDialog
            messageDialog?.apply {
                activity!!.finish()
                dialog.cancel()
            }
        }
    }

    class ErrorDismissListener(private val activity: EditProfileActivity) : DialogClickListener {
        override fun onclick() {
            if (activity.isFinishing) return
            val messageDialog = activity.messageDialog
            messageDialog?.apply {
                activity!!.finish()
                dialog.cancel()
            }
        }
    }

    /**
     * The delete listeners only cancel the dialog and keep the activity open for further editing.
     */
    class DeleteSuccessDismissListener(private val activity: EditProfileActivity) :
        DialogClickListener {
        override fun onclick() {
            if (activity.isFinishing) return
            val messageDialog = activity.messageDialog
            messageDialog?.apply {
                dialog.cancel()
            }
        }
    }

    class DeleteErrorDismissListener(private val activity: EditProfileActivity) : DialogClickListener {
        override fun onclick() {
            if (activity.isFinishing) return
            val messageDialog = activity.messageDialog
            messageDialog?.apply {
                dialog.cancel()
            }
        }
    }

    companion object {
        /**
         * No extras are passed, since the form fills itself from UserSession.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EditProfileActivity::class.java))
        }
    }

    /**
     * Initialised while the activity is constructed, so it already exists when showProfile passes
     * it to Fresco.
     */
    private val controllerListener: ControllerListener<ImageInfo> = ImageLoadListener(this)
}
