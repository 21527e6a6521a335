/*
 * Builds a dialog from navigation arguments: a list of items drawn by MoreInfoAdapter, up to two
 * fixed action buttons in plain or filled style, and any extra buttons inflated from the view
 * model's successEvent. Each button's action is written to the view model's submitResult, and the
 * view model is scoped to the activity, so the opening screen can read the result after the dialog
 * is gone. For update dialogs, AppUpdateDownloader callbacks swap the items for a progress row and
 * hide the buttons during a download, then put both back on failure or completion. params is set
 * in onCreate and read in onCreateView and onViewCreated, and binding exists only between
 * onCreateView and onDestroyView, so every observer checks it first.
 */
package com.lorvotro.presentation.common.dialog.infodialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailScreenBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.lorvotro.analytics.log.CrashReportFilter
import com.lorvotro.domain.entity.infoDialog.InfoDialogButtonObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogImageObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogProgressObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.adapter.MoreInfoAdapter
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setTextOrHide
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.extension.showDialogSnackbar
import com.lorvotro.presentation.common.view.BaseDialogFragment
import com.lorvotro.presentation.ui.updateDialog.AppUpdateDownloader
import databinding.DialogInfoBinding
import io.reactivex.functions.Consumer
import javax.inject.Inject
import app.viewmodel.AppUpdateDialogEvent as Event
import app.viewmodel.ViewModelProviderFactory as ViewModelFactory

class InfoDialog : BaseDialogFragment() {

    /**
     * Holds whichever layout onCreateView inflated, mapped to one common set of fields; null
     * before onCreateView and after onDestroyView.
     */
    private var binding: InfoBinding? = null

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with the screen that opened
     * the dialog and outlives the dialog itself.
     */
    internal lateinit var viewModel: InfoDialogViewModel
    private val navArgs by navArgs<InfoDialogArgs>()
    /**
     * Assigned in onCreate; onCreateView and onViewCreated read it, so they depend on onCreate
     * having run first.
     */
    internal lateinit var params: InfoDialogParams
    private lateinit var moreInfoAdapter: MoreInfoAdapter

    // A button's action goes to the view model's result, for the screen that opened the dialog.
    private val actionConsumer = Consumer<Any> { viewModel.submitResult.value = it }

    @Inject
    lateinit var updater: AppUpdateDownloader

    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.run { requestWindowFeature(Window.FEATURE_NO_TITLE) }
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialogStyle)

        params = navArgs.infoDialogParams
        viewModel = ViewModelProvider(requireActivity(), factory)[InfoDialogViewModel::class.java]

        // For each item, the adapter hands that item's observeClicks stream to the view model.
        moreInfoAdapter = MoreInfoAdapter { viewModel.observeClicks(it.observeClicks()) }

        viewModel.items.observeLiveData(this, moreInfoAdapter::setDomainItems)
        // Receives the extra buttons that onViewCreated puts in successEvent from params.buttons;
        // each emission appends them to buttonsContainer.
        viewModel.successEvent.observeLiveData(this) { buttons ->
            @Suppress("UNCHECKED_CAST") buttons as List<InfoDialogButtonObject>

            // Walking the list in reverse adds the last button first: for [A, B, C] the views are
            // added as C, B, A.
            for (button in buttons.asReversed()) {

                // Without a view, every button is skipped rather than inflated.
                val dialogBinding = binding ?: continue

                val btnActionDialog =
                    layoutInflater.inflate(R.layout.item_base_action, null) as AppCompatButton
                btnActionDialog.text = button.text

                // A button with no action gets the floralWhite colour and closes the dialog; one
                // with an action gets the primary colour and sends the action to submitResult
                // without dismissing.
                when (val action = button.action) {
                    null -> {
                        btnActionDialog.setTextColor(resources.getColor(R.color.floralWhite))
                        btnActionDialog.setOnClickListener { dismiss() }
                    }
                    else -> {
                        btnActionDialog.setTextColor(resources.getColor(R.color.primary))
                        btnActionDialog.setOnClickListener {
                            actionConsumer.accept(
                                action
                            )
                        }
                    }
                }

                // buttonsContainer is null in the Sticky layout, so extra buttons are not added
                // there.
                dialogBinding.buttonsContainer?.addView(btnActionDialog)
            }
        }

        // true shows the fixed pair that matches buttonStyle, each only if its action has a title;
        // false hides all four. The update callbacks below use it to hide buttons while
        // downloading.
        viewModel.visibility.observeLiveData(this) { isVisible ->
            val dialogBinding = binding ?: return@observeLiveData null

            val filledButtonPositive = dialogBinding.filledFirstButton
            val filledButtonNegative = dialogBinding.filledSecondButton

            val plainButtonPositive = dialogBinding.plainFirstButton
            val plainButtonNegative = dialogBinding.plainSecondButton

            if (isVisible) {
                when (params.buttonStyle) {
                    ButtonStyle.Plain -> {
                        plainButtonPositive.setVisibleOrGone(params.firstAction?.title != null)
                        plainButtonNegative.setVisibleOrGone(params.secondAction?.title != null)
                        filledButtonPositive.setGone()
                        filledButtonNegative.setGone()
                    }
                    else -> {
                        filledButtonPositive.setVisibleOrGone(params.firstAction?.title != null)
                        filledButtonNegative.setVisibleOrGone(params.secondAction?.title != null)
                        plainButtonPositive.setGone()
                        plainButtonNegative.setGone()
                    }
                }
            } else {
                plainButtonPositive.setGone()
                plainButtonNegative.setGone()
                filledButtonPositive.setGone()
                filledButtonNegative.setGone()
            }

        }

        // A null error text is shown as an empty snackbar message.
        viewModel.errorEvent.observeLiveData(this) { showMessage(Snackbar.LENGTH_SHORT, it.text.orEmpty()) }

        if (navArgs.updateDialog) {
            // The downloader callbacks are wired only when an app version was passed.
            navArgs.appVersionObject?.let { appVersion ->
                updater.appVersion = appVersion
                updater.apply {
                    // Keeps only title and image items from the original list and appends a
                    // progress row, then hides the buttons: [title, text, image] becomes [title,
                    // image, progress].
                    downloadProgressCallback = {
                        val listOfInfo =
                            navArgs.infoDialogParams.items.filter { it is InfoDialogTitleObject || it is InfoDialogImageObject }
                                .toMutableList()
                        listOfInfo.add(InfoDialogProgressObject(getString(R.string.updating)))
                        viewModel.setItems(listOfInfo)
                        viewModel.setVisibility(false)
                    }
                    // Each failure or completion callback puts back the full original items and
                    // shows the buttons again; installFailCallback also falls back to a browser
                    // download.
                    downloadFailCallback = {
                        showDialogSnackbar(R.string.appVersionIsNotAvailable, 1)
                        viewModel.setItems(navArgs.infoDialogParams.items) // reset items
                        viewModel.setVisibility(true)
                    }
                    downloadCompleteCallback = {
                        viewModel.setItems(navArgs.infoDialogParams.items) // reset items
                        viewModel.setVisibility(true)
                    }
                    installFailCallback = {
                        showDialogSnackbar(
                            R.string.pleaseDownloadTheApkFromBazaar,
                            Snackbar.LENGTH_SHORT
                        )
                        viewModel.setItems(navArgs.infoDialogParams.items) // reset items
                        viewModel.setVisibility(true)
                        downloadByBrowser()
                    }
                }
            }
            // Any emission means in-app download is unavailable, so the download is handed to the
            // browser.
            viewModel.stateFlow.observeLiveData(this) {
                showDialogSnackbar(R.string.downloadStateIsDisabled, Snackbar.LENGTH_SHORT)
                updater.downloadByBrowser()
                // Comparing with false means a forced update, or a missing version where the
                // comparison sees null, keeps the dialog open.
                if (navArgs.appVersionObject?.forceUpdate == false) {
                    dismiss()
                }
            }

            // Same dismissal rule as above: only a version with forceUpdate false lets the dialog
            // close.
            viewModel.dismissEvent.observeLiveData(this) {
                if (navArgs.appVersionObject?.forceUpdate == false) {
                    dismiss()
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as back press or an outside touch, is reported through loadingState so
        // the opener can react to it.
        viewModel.loadingState.value = Event(Unit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sticky uses DetailScreenBinding with its views cast to the common field types; any other
        // positioning uses DialogInfoBinding with matching fields.
        return when (params.buttonPositioning) {
            ButtonPositioning.Sticky -> {
                val inflated = DetailScreenBinding.inflate(inflater, container)
                binding = InfoBinding(
                    root = inflated.rootView as NestedScrollView,
                    filledFirstButton = inflated.button as MaterialButton,
                    filledSecondButton = inflated.appCompatImageView as MaterialButton,
                    plainFirstButton = inflated.titleText as MaterialButton,
                    plainSecondButton = inflated.subtitleText as MaterialButton,
                    buttonsGuideline = inflated.guideline as Guideline,
                    itemsRecyclerView = inflated.gridView as RecyclerView,
                    buttonsContainer = null
                )
                // The cast root is returned as the dialog's content view.
                inflated.rootView as NestedScrollView
            }
            else -> {
                // attachToParent is false because the DialogFragment attaches the returned view
                // itself.
                val inflated = DialogInfoBinding.inflate(inflater, container, false)
                binding = InfoBinding(
                    root = inflated.root,
                    filledFirstButton = inflated.filledFirstButton,
                    filledSecondButton = inflated.filledSecondButton,
                    plainFirstButton = inflated.plainFirstButton,
                    plainSecondButton = inflated.plainSecondButton,
                    buttonsGuideline = inflated.buttonsGuideline,
                    itemsRecyclerView = inflated.itemsRecyclerView,
                    buttonsContainer = inflated.buttonsContainer
                )
                inflated.root
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references once the view is gone, and the observers in
        // onCreate then skip their work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the button pair for the chosen style is configured; the other pair is hidden at the
        // end of each branch.
        when (params.buttonStyle) {
            ButtonStyle.Plain -> {
                binding?.apply {
                    val positive = plainFirstButton
                    val negative = plainSecondButton

                    positive.setTextOrHide(params.firstAction?.title)
                    negative.setTextOrHide(params.secondAction?.title)

                    // The dialog closes first, and the action still reaches the activity-scoped
                    // view model after dismissal.
                    positive.setOnClickListener {
                        dismiss()
                        params.firstAction?.let {
                            actionConsumer.accept(it)
                        }
                    }

                    // The second button gets a listener only if it is visible after setTextOrHide.
                    if (negative.isVisible) {
                        negative.setOnClickListener {
                            dismiss()
                            params.secondAction?.let {
                                actionConsumer.accept(it)
                            }
                        }
                    }
                    // hide the opposite style set of buttons
                    filledFirstButton.setGone()
                    filledSecondButton.setGone()
                }
            }
            else -> {
                binding?.apply {
                    val buttonsGuideline = buttonsGuideline
                    val positive = filledFirstButton
                    val negative = filledSecondButton

                    positive.setTextOrHide(params.firstAction?.title)
                    negative.setTextOrHide(params.secondAction?.title)

                    positive.setOnClickListener {
                        dismiss()
                        params.firstAction?.let {
                            actionConsumer.accept(it)
                        }
                    }

                    if (negative.isVisible) {
                        negative.setOnClickListener {

                            dismiss()

                            params.secondAction?.let {
                                actionConsumer.accept(it)
                            }
                        }

                        // The buttons guideline sits at 30% of the parent when two filled buttons
                        // show and at 0% when only the first does.
                        buttonsGuideline.setGuidelinePercent(.3f)
                    } else {
                        buttonsGuideline.setGuidelinePercent(.0f)
                    }

                    // hide the opposite style set of buttons
                    plainFirstButton.setGone()
                    plainSecondButton.setGone()
                }
            }
        }

        // Items and extra buttons go through the view model, so the observers registered in
        // onCreate render them now that the binding exists.
        viewModel.setItems(params.items)
        viewModel.successEvent.value = params.buttons

        binding?.apply {
            val recyclerView = itemsRecyclerView
            // The layout manager and adapter are set only while the fragment is attached to an
            // activity.
            activity?.let {
                recyclerView.setupLinearLayout(it)
                recyclerView.adapter = moreInfoAdapter
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the manager's state is saved;
     * any IllegalStateException raised during the transaction is reported to CrashReportFilter
     * instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().also {
                it.add(this, tag)
                it.commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            CrashReportFilter.reportCrash(Exception("Error in Showing Dialog ..... : ${e.message}", e))
        }
    }
}
