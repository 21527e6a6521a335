/*
 * Shows an app update prompt as an InfoDialog fragment and connects a LorvotroUpdater to it. The
 * version object from the launching intent supplies the dialog's actions and content, and decides
 * whether the update is forced. onCreate hands the version and navigator to the updater and
 * registers callbacks that switch the dialog between its original content and a progress view. It
 * then observes the dialog view model's manual-install and close events. The callbacks use
 * infoDialogViewModel, which is assigned later in onCreate, so they must not run before onCreate
 * has finished.
 */
package com.lorvotro.presentation.ui.updateDialog

import activity.BaseActivity
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogImageObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogProgressObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog
import extensions.ifTrue
import infodialog.InfoDialogViewModel
import javax.inject.Inject
import resources.R
import utils.observeEvent
import utils.showToast
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class UpdateDialogActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0

    }

    /**
     * Read from the intent extra keyed "object" the first time it is used. forceUpdate is compared
     * with false, so a null flag counts as a forced update.
     */
    private val appVersion by lazy { intent.getSerializableExtra("object") as AppVersionObject }
    /**
     * The primary action finishes the dialog only for non-forced updates, and the "not now"
     * secondary action is tied to the same condition.
     */
    private val infoDialogParams by lazy {
        InfoDialog.InfoDialogParams(
            InfoDialog.ActionInfo(text = appVersion.action, finishAction = appVersion.forceUpdate == false),
            (appVersion.forceUpdate == false).ifTrue(
                InfoDialog.ActionInfo(
                    text = getString(R.string.not_now)
                )
            ),
            InfoDialog.ButtonStyle.Filled,
            InfoDialog.ButtonPositioning.Sticky,
            appVersion.dialogContent
        )
    }

    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var updater: LorvotroUpdater

    private lateinit var infoDialogViewModel: InfoDialogViewModel

    /**
     * Back is ignored while the update is forced, so the user cannot dismiss the prompt.
     */
    override fun onBackPressed() {
        if (appVersion.forceUpdate == false)
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_fragment_holder)
        updater.appVersion = appVersion
        updater.navigator = navigator
        // During the download the dialog keeps only its title and image items and adds a progress
        // item at the end. For example, [title, text, image] becomes [title, image, progress].
        updater.showDownloadProgress = {
            infoDialogViewModel.setContent(
                infoDialogParams.dialogContent
                    .filterTo(ArrayList()) { it is InfoDialogTitleObject || it is InfoDialogImageObject }
                    .toMutableList()
                    .apply { add(InfoDialogProgressObject(getString(R.string.updating_progress))) })
            infoDialogViewModel.setLoading(false)
        }
        // On a download failure, a toast is shown and the full original content is restored.
        updater.onDownloadFail = {
            showToast(this, R.string.download_failed, Toast.LENGTH_LONG)
            infoDialogViewModel.setContent(infoDialogParams.dialogContent)
            infoDialogViewModel.setLoading(true)
        }
        updater.onDownloadComplete = {
            infoDialogViewModel.setContent(infoDialogParams.dialogContent)
            infoDialogViewModel.setLoading(true)
        }
        // On an install failure, a toast is shown, the content is restored and install is called
        // again.
        updater.onInstallFail = {
            showToast(this, R.string.update_install_failed)
            infoDialogViewModel.setContent(infoDialogParams.dialogContent)
            infoDialogViewModel.setLoading(true)
            updater.install()
        }
        infoDialogViewModel =
                ViewModelProvider(this, factory).get(InfoDialogViewModel::class.java)
        with(infoDialogViewModel) {
            // A manual install starts installing and closes this screen unless the update is
            // forced.
            this@UpdateDialogActivity.observeEvent(manualInstallEvent) {
                showToast(this@UpdateDialogActivity, R.string.download_and_install_manual)
                updater.install()
                if (appVersion.forceUpdate == false) finish()
            }

            this@UpdateDialogActivity.observeEvent(closeEvent) {
                if (appVersion.forceUpdate == false) finish()
            }
        }
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // adding it only on first creation prevents a duplicate dialog.
        if (savedInstanceState == null)
            addFragment(
                R.id.fragmentContainer,
                InfoDialog.newInstance(infoDialogParams)
            )
    }
}
