/*
 * Shows a frameless, transparent dialog with one or two action buttons, a list of info rows, a
 * close button and a read-more link, all driven by serialized params. The companion show puts the
 * params in the arguments Bundle, and onCreate reads them back. onViewCreated writes them into an
 * activity-scoped view model, whose items LiveData then fills the list adapter. A companion-level
 * isShowing flag is set by the overridden show and cleared on dismissal or view destruction, so a
 * second copy is not added while one is up. Clicks go through SecureActivationDialogClickListener,
 * each with a numeric code.
 */
package com.lorvotro.presentation.common.dialog.secure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.binding.MultiLayoutBinding
import app.viewmodel.AppUpdateDialogEvent
import app.viewmodel.ViewModelProviderFactory as ViewModelFactory
import events.SecureActivationPageOpen
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.analytics.log.CrashReportFilter
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogButtonObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.adapter.MoreInfoAdapter
import com.lorvotro.presentation.common.extension.htmlToSpannable
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setTextOrHide
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.view.BaseDialogFragment
import java.io.Serializable
import javax.inject.Inject
import com.lorvotro.presentation.common.dialog.secure.viewmodel.SecureActivationViewModel

class SecureActivationDialog : BaseDialogFragment() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance rather than kept per dialog.
         */
        var isShowing: Boolean = false

        /** Shows the dialog with these params in the given manager. */
        fun show(parentFragmentManager: FragmentManager, params: SecureActivationDialogParams) {
            // Goes through the overridden show below, so the isShowing guard applies here too.
            SecureActivationDialog().apply {
                arguments = Bundle().apply { putSerializable("object", params) }
            }.show(parentFragmentManager, "SecureActivationDialog")
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    /**
     * Serializable so it can travel in the arguments Bundle; every field has a default, so
     * SecureActivationDialogParams() gives no actions, rows or buttons.
     */
    data class SecureActivationDialogParams(
        val firstAction: ActionInfo? = null,
        val secondAction: ActionInfo? = null,
        val items: List<InfoDialogObject> = mutableListOf(),
        val buttons: List<InfoDialogButtonObject> = listOf(),
        val firstActionEvent: EventDescriptor? = null,
        val secondActionEvent: EventDescriptor? = null,
    ) : Serializable {
        /**
         * A bump's dialog: its close and see-result buttons, its rows (only the info rows are
         * listed) and the events sent with them.
         */
        constructor(
            cancelButton: ActionInfo?,
            serpButton: ActionInfo?,
            items: List<DomainObject>?,
            activateEvent: EventDescriptor?,
            dismissEvent: EventDescriptor?
        ) : this(
            firstAction = cancelButton,
            secondAction = serpButton,
            items = items.orEmpty().filterIsInstance<InfoDialogObject>(),
            firstActionEvent = activateEvent,
            secondActionEvent = dismissEvent
        )
    }

    /**
     * dismissOnClick is read only for the first action, in dismissOnFirstAction.
     */
    data class ActionInfo(
        val title: String,
        val dismissOnClick: Boolean = true,
    ) : Serializable

    /**
     * Set in onCreateView and nulled in onDestroyView so the views are not held past the view's
     * lifetime.
     */
    private var binding: MultiLayoutBinding? = null

    /**
     * Must be injected before onCreate, which passes it to ViewModelProvider.
     */
    @Inject
    internal lateinit var factory: ViewModelFactory
    lateinit var viewModel: SecureActivationViewModel
    lateinit var params: SecureActivationDialogParams
    private lateinit var moreInfoAdapter: MoreInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every onCreate, including recreation; nothing is sent when analytics is null.
        analytics?.dispatch(SecureActivationPageOpen(28))
        // Requires the dialog to be created through the companion show, which stores the params
        // under the "object" key.
        params = arguments?.getSerializable("object") as SecureActivationDialogParams

        // Created before the observers below so the first items emission has somewhere to go.
        moreInfoAdapter = MoreInfoAdapter {}
        // Set in onCreate because the style must be in place before the dialog window is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTransparent)
        // Scoped to the activity, so the view model and its values outlive this dialog and are
        // shared with the activity's other users.
        viewModel = ViewModelProvider(requireActivity(), factory)[SecureActivationViewModel::class.java]
        // Fires when onViewCreated writes params.items, and again whenever anything else sets
        // items on the shared view model.
        observeLiveData(viewModel.items, this) { infoList ->
            moreInfoAdapter.setItems(infoList.orEmpty())
        }
        observeLiveData(viewModel.errorEvent, this) { errorMessage ->
            showResultMessage(errorMessage, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_secure_activation, container, false) as ConstraintLayout
        // Slots: second the first action, fifth the second action, sixth the guideline between
        // them, third the list, fourth the close button and seventh the read-more link.
        binding = MultiLayoutBinding(
            root as Any,
            root.findViewById<AppCompatButton>(R.id.secureActivationFirstAction) as Any,
            root.findViewById<RecyclerView>(R.id.secureActivationList) as Any,
            root.findViewById<AppCompatImageButton>(R.id.secureActivationClose) as Any,
            root.findViewById<AppCompatButton>(R.id.secureActivationSecondAction) as Any,
            root.findViewById<Guideline>(R.id.secureActivationGuideline) as Any,
            root.findViewById<AppCompatTextView>(R.id.secureActivationReadMore) as Any,
            7
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Also cleared here so a dialog closed by back or an outside tap still lets a later show
        // add a new one.
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to force because onCreateView always assigns binding before this runs.
        binding!!.apply {
            val firstAction = second as TextView
            val secondAction = fifth as TextView
            val readMore = seventh as TextView
            firstAction.setTextOrHide(params.firstAction?.title)
            // The visibility this call leaves on secondAction decides the layout branch below.
            secondAction.setTextOrHide(params.secondAction?.title)
            firstAction.apply {
                setOnClickListener(SecureActivationDialogClickListener(this@SecureActivationDialog, 2))
            }
            // With a second action the first one keeps 30% of the row; alone it takes all of it.
            if (secondAction.isVisible) {
                // The listener is attached only when the second action is visible.
                secondAction.setOnClickListener(SecureActivationDialogClickListener(this@SecureActivationDialog, 1))
                (sixth as Guideline).setGuidelinePercent(0.3f)
            } else {
                (sixth as Guideline).setGuidelinePercent(0.0f)
            }
            // Re-applied on every view creation, so a recreated dialog gets its list back from its
            // own params.
            viewModel.items.value = params.items
            viewModel.buttons.value = params.buttons
            // With no activity attached, the list gets no layout manager or adapter.
            activity?.let {
                (third as RecyclerView).setupLinearLayout(it)
                (third as RecyclerView).adapter = moreInfoAdapter
            }
            readMore.apply {
                // The string resource is parsed as HTML; with no context the text is set to null.
                text = this@SecureActivationDialog.context?.getString(R.string.read_more_secure_algorithm)?.htmlToSpannable()
            }

            (fourth as View).setOnClickListener(SecureActivationDialogClickListener(this@SecureActivationDialog, 0))
            // Uses the same code, 1, as the second action, so both reach the same listener branch.
            readMore.setOnClickListener(SecureActivationDialogClickListener(this@SecureActivationDialog, 1))
        }
    }

    fun dismissOnFirstAction() {
        // Emitted on every close click, and the dialog closes either way; the analytics event
        // is sent only when the first action's dismissOnClick is set.
        viewModel.dismissEvent.value = AppUpdateDialogEvent(Unit)
        // A null firstAction counts as false, and a null secondActionEvent sends nothing.
        if (params.firstAction?.dismissOnClick == true) {
            params.secondActionEvent?.let {
                analytics?.dispatch(it)
            }
        }

        dismiss()
        // Cleared here and when the view is destroyed, so a later show() can add the dialog again.
        isShowing = false
    }

    /**
     * commitAllowingStateLoss lets the add go through even after the host has saved its state,
     * where commit would throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!isShowing) {
                isShowing = true
                val ft: FragmentTransaction = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            // The exception is wrapped with its message and reported, not rethrown, so the caller
            // carries on without the dialog.
            val ex = Exception("Error in Showing Dialog ..... : " + e.message, e)

            CrashReportFilter.reportCrash(ex)
        }
    }
}
