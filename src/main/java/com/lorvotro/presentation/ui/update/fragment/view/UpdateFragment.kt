/*
 * Shows an info or app-update prompt whose items, action buttons and extra button rows come from
 * the navigation arguments and pass through an activity-scoped InfoDialogViewModel. The fragment
 * pushes data into the view model (items, buttons, visibility) and renders it back through
 * LiveData observers registered in onCreate, so the initial content and later changes take the
 * same rendering path. When the arguments mark an update dialog, the downloader's callbacks swap
 * the item list between a progress view and the original content and toggle the action buttons.
 * The view model's state and dismiss events then open the download link or close the prompt.
 */
package com.lorvotro.presentation.ui.update.fragment.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorvotro.domain.entity.infoDialog.InfoDialogButtonObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogImageObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogProgressObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import com.google.android.material.snackbar.Snackbar
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.ButtonStyle
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import com.lorvotro.presentation.common.dialog.infodialog.adapter.MoreInfoAdapter
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.openExternalUrl
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setTextOrHide
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.updateDialog.AppUpdateDownloader
import app.binding.UpdateFragmentBinding
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory

/**
 * Info Dialog object class will provide text contents & actions
 * as part of data class InfoDialogParams.
 * */
class UpdateFragment : BaseFragment() {

    /**
     * Supplies infoDialogParams, the updateDialog flag and the optional appVersionObject; the
     * downloader callbacks read infoDialogParams again to restore the original items.
     */
    private val navArgs by navArgs<UpdateFragmentArgs>()

    /**
     * Copied from the arguments in onCreate; it must be set before onViewCreated and showActions,
     * which read buttonStyle and both actions from it.
     */
    lateinit var params: InfoDialogParams

    /**
     * Obtained through the activity's ViewModelProvider, so it is shared with anything else in the
     * same activity that requests InfoDialogViewModel.
     */
    lateinit var viewModel: InfoDialogViewModel

    private lateinit var moreInfoAdapter: MoreInfoAdapter

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: UpdateFragmentBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var updater: AppUpdateDownloader

    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = navArgs.infoDialogParams
        viewModel =
            ViewModelProvider(requireActivity(), factory).get(InfoDialogViewModel::class.java)
        val mainViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)

        // Adapter setup
        moreInfoAdapter = MoreInfoAdapter {
            // Clicks inside list items are forwarded to the view model instead of being handled
            // here.
            viewModel.observeClicks(it.observeClicks())
        }

        // Observe list params
        viewModel.items.observeLiveData(this, {
            // Every list the view model publishes replaces the adapter's content, including the
            // progress list from showDownloadProgress.
            moreInfoAdapter.setDomainItems(it)
        })

        // Observe buttons
        viewModel.successEvent.observeLiveData(this, {
            // successEvent carries the extra buttons set in onViewCreated; the cast assumes it
            // only ever holds InfoDialogButtonObject elements.
            @Suppress("UNCHECKED_CAST") observeButtons(it as List<InfoDialogButtonObject>)
        })

        // Observe visibility params
        viewModel.visibility.observeLiveData(this, {
            // false hides all action buttons while a download runs; true shows again those whose
            // action has a title.
            showActions(it)
        })

        // Observe messages
        viewModel.errorEvent.observeLiveData(this, {
            showResultMessage(it, Snackbar.LENGTH_SHORT)
        })

        // Downloader wiring and the link and dismiss observers exist only for update prompts;
        // plain info dialogs keep only the observers above.
        if (navArgs.updateDialog) {
            navArgs.appVersionObject?.let { appVersion ->
                updater.appVersion = appVersion

                updater.downloadProgressCallback = ::showDownloadProgress
                updater.downloadFailCallback = ::onDownloadFail
                updater.downloadCompleteCallback = ::onDownloadComplete
                updater.installFailCallback = ::onInstallFail
            }

            // Any non-dismiss action reaches this observer through publishState; the link falls
            // back to a fixed one when there is no version object or its downloadURL is null.
            viewModel.stateFlow.observeLiveData(this, {
                val link = navArgs.appVersionObject?.downloadURL ?: "https://www.classifieds.example/download"
                openExternalUrl(requireContext(), link)
            })

            viewModel.dismissEvent.observeLiveData(this) {
                // Comparing with false means that only an explicit forceUpdate of false pops the
                // prompt; a true value or a missing appVersionObject keeps it open.
                if (navArgs.appVersionObject?.forceUpdate == false)
                    findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = UpdateFragmentBinding.inflate(inflater, container)
        _binding = binding
        return binding.rootView
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment drops its view references once the view is gone;
        // any later binding access throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set buttons titles by button style
        when (params.buttonStyle) {
            // Plain style fills the plain pair and hides the filled pair; every other style does
            // the reverse, so only one pair is ever shown.
            ButtonStyle.Plain -> {
                binding.plainFirstButton.setTextOrHide(params.firstAction?.title)
                binding.plainSecondButton.setTextOrHide(params.secondAction?.title)

                binding.plainFirstButton.setOnClickListener {
                    observeDialogAction(params.firstAction)
                }
                // setTextOrHide can leave the second button hidden when it has no title, so a
                // listener is attached only when the button is visible.
                if (binding.plainSecondButton.isVisible)
                    binding.plainSecondButton.setOnClickListener {
                        observeDialogAction(params.secondAction)
                    }

                binding.filledFirstButton.setGone()
                binding.filledSecondButton.setGone()
            }
            else -> {
                binding.filledFirstButton.setTextOrHide(params.firstAction?.title)
                binding.filledSecondButton.setTextOrHide(params.secondAction?.title)

                binding.filledFirstButton.setOnClickListener {
                    observeDialogAction(params.firstAction)
                }
                if (binding.filledSecondButton.isVisible) {
                    binding.filledSecondButton.setOnClickListener {
                        observeDialogAction(params.secondAction)
                    }
                    // With a second filled button the guideline sits at 30 percent; without one it
                    // moves to 0.
                    binding.guideline.setGuidelinePercent(0.3f)
                } else {
                    binding.guideline.setGuidelinePercent(0.0f)
                }

                binding.plainFirstButton.setGone()
                binding.plainSecondButton.setGone()
            }
        }

        // Pushing items and buttons through the view model lets the observers from onCreate render
        // them; setting successEvent here triggers observeButtons, which adds the extra buttons to
        // contentLayout.
        viewModel.setItems(params.items)
        viewModel.successEvent.value = params.buttons

        // RecyclerView setup
        activity?.let { activity ->
            binding.itemsRecyclerView.setupLinearLayout(activity)
            // The adapter is created in onCreate, so it outlives view recreation and is simply
            // reattached here.
            binding.itemsRecyclerView.adapter = moreInfoAdapter
        }
    }

    // The second button dismisses the prompt (popped unless the update is forced); any other action
    // publishes the dialog's state, which opens the version's download link.
    private fun observeDialogAction(action: Any?) {
        if (action == null) return
        // Compared by reference, so an action object that is equal but distinct, such as one from
        // an extra button, still counts as non-dismiss and publishes state.
        if (action === params.secondAction) viewModel.emitDismiss() else viewModel.publishState()
    }

    private fun Context.showToast(text: String, duration: Int) = Toast.makeText(this, text, duration).show()

    private fun observeButtons(params: List<InfoDialogButtonObject>) {
        // Iterating in reverse means that for buttons [A, B], B is added first and A after it, so
        // A ends up last in contentLayout.
        params.asReversed().forEach { detail ->
            val btn = layoutInflater.inflate(R.layout.button_custom_2, null) as AppCompatButton
            btn.text = detail.text
            // let returns the Unit from setOnClickListener, never null, so the run branch executes
            // only when action is null.
            detail.action?.let { action ->
                btn.setTextColor(resources.getColor(R.color.colorPrimaryDark))
                btn.setOnClickListener { observeDialogAction(action) }
            } ?: kotlin.run {
                btn.setTextColor(resources.getColor(R.color.mediumGray))
                // A button without an action is shown in gray and only dismisses the prompt.
                btn.setOnClickListener { viewModel.emitDismiss() }
            }
            binding.contentLayout.addView(btn)
        }
    }

    /**
     * Unlike onViewCreated, this changes only visibility, never the listeners or the guideline; a
     * button is shown when its action has a non-null title.
     */
    fun showActions(v: Boolean) {
        if (v) {
            when (params.buttonStyle) {
                ButtonStyle.Plain -> {
                    binding.plainFirstButton.setVisibleOrGone(params.firstAction?.title != null)
                    binding.plainSecondButton.setVisibleOrGone(params.secondAction?.title != null)

                    binding.filledFirstButton.setGone()
                    binding.filledSecondButton.setGone()
                }
                else -> {
                    binding.filledFirstButton.setVisibleOrGone(params.firstAction?.title != null)
                    binding.filledSecondButton.setVisibleOrGone(params.secondAction?.title != null)

                    binding.plainFirstButton.setGone()
                    binding.plainSecondButton.setGone()
                }
            }
        } else {
            // false hides all four buttons regardless of style.
            binding.plainFirstButton.setGone()
            binding.plainSecondButton.setGone()
            binding.filledFirstButton.setGone()
            binding.filledSecondButton.setGone()
        }
    }

    // region Downloader
    private fun showDownloadProgress() {
        // Keeps only the title and image items from the original arguments, then appends a
        // progress item; for example, [title, text, image] becomes [title, image, progress].
        val items = navArgs.infoDialogParams.items
            .filter { it is InfoDialogTitleObject || it is InfoDialogImageObject }
            .toMutableList()

        items.add(InfoDialogProgressObject(getString(R.string.downloading_progress)))

        viewModel.setItems(items)
        // Hides the action buttons so none can be pressed during the download.
        viewModel.setVisibility(false)
    }

    private fun onDownloadFail() {
        // The toast is skipped when the fragment has no activity.
        activity?.showToast(getString(R.string.we_are_sorry_something_went_wrong), Toast.LENGTH_LONG)

        // Restores the full original item list and the buttons, putting the prompt back in its
        // starting state.
        viewModel.setItems(navArgs.infoDialogParams.items)
        viewModel.setVisibility(true)
    }

    private fun onDownloadComplete() {
        // A finished download restores the same content and buttons as a failed one, without the
        // toast.
        viewModel.setItems(navArgs.infoDialogParams.items)
        viewModel.setVisibility(true)
    }

    private fun onInstallFail() {
        activity?.showToast(getString(R.string.direct_update_install_failed_and_you_will_redirect_to_direct_download_page), Toast.LENGTH_SHORT)

        viewModel.setItems(navArgs.infoDialogParams.items)
        viewModel.setVisibility(true)

        // This runs only after the prompt has been restored; the download is then handed to
        // updater.downloadByBrowser.
        updater.downloadByBrowser()
    }
    // endregion
}
