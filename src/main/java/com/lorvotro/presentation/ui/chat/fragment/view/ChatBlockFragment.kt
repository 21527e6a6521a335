/*
 * Lets the user choose a reason and block a chat, then reports the block to the screen beneath.
 * Setup follows the fragment lifecycle: onCreate builds the view model and watches for errors and
 * success, onCreateView binds the views, onViewCreated sets up the reason list, onActivityCreated
 * wires the buttons and room id, and onViewStateRestored fetches reasons and observes state; each
 * step uses what an earlier one made. Accept starts disabled, then follows whether a reason is
 * selected, and is re-enabled by errorEvent. On success a result goes to parentFragmentManager
 * under CHAT_BLOCK_REQUEST_KEY and the screen goes back.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import binding.ChatBlockBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeFragmentLiveData
import com.lorvotro.presentation.common.extension.observeLiveData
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
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatBlockViewModel
import app.chat.blockreason.ChatBlockReasonItem
import app.support.ViewBindingHolder
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class ChatBlockFragment :
    ToolbarBaseFragment(), ToolbarActionablePolicy {
    override fun getScreenName(): String? = null

    /**
     * Created in onCreate; ChatBlockClickListener reads it, and the buttons are only wired later,
     * in onActivityCreated.
     */
    lateinit var viewModel: ChatBlockViewModel

    /**
     * Must be injected before onCreate, which uses it to build the view model.
     */
    lateinit var factory: ViewModelFactory

    /**
     * Non-null only between onCreateView and onDestroyView; the observers use ?. so events
     * arriving while no view exists do nothing.
     */
    private var binding: ChatBlockBinding? = null

    override val title: Int?
        get() = R.string.chat_block_title

    /**
     * Each listener comes from the policy's shared helper; which toolbar controls appear is set by
     * the visibility overrides.
     */
    override val actionClickListener: (View) -> Unit
        get() = getActionableActionClickListener()

    /**
     * Of the visibilities given here, only back and title are VISIBLE; action, clear-form, close,
     * help and more are GONE.
     */
    override val actionVisibility: Int
        get() = View.GONE

    override val clearFormClickListener: (View) -> Unit
        get() = getActionableClearFormClickListener()

    override val clearFormVisibility: Int
        get() = View.GONE

    override val closeVisibility: Int
        get() = View.GONE

    override val closeClickListener: (View) -> Unit
        get() = getActionableCloseClickListener()

    override val helpClickListener: (View) -> Unit
        get() = getActionableHelpClickListener()

    override val backVisibility: Int
        get() = View.VISIBLE

    override val moreClickListener: (View) -> Unit
        get() = getActionableMoreClickListener()

    override val notNowClickListener: (View) -> Unit
        get() = getActionableNotNowClickListener()

    override val openGalleryClickListener: (View) -> Unit
        get() = getActionableOpenGalleryClickListener()

    override val helpVisibility: Int
        get() = View.GONE

    override val settingsClickListener: (View) -> Unit
        get() = getActionableSettingsClickListener()

    override val titleVisibility: Int
        get() = View.VISIBLE

    override val moreVisibility: Int
        get() = View.GONE

    override val shareClickListener: (View) -> Unit
        get() = getActionableShareClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each block screen gets its own view model rather than the
        // activity's.
        viewModel = ViewModelProvider(this, factory).get(ChatBlockViewModel::class.java)

        // Re-enables accept after a failed block so the user can press it again.
        observeLiveData(viewModel.errorEvent, this) { binding?.accept?.isEnabled = true }
        viewModel.blockSuccessLiveData.observeLiveData(this) {
            // The screen that opened this one (the chat, the chat list) marks the chat blocked.
            parentFragmentManager.setFragmentResult("CHAT_BLOCK_REQUEST_KEY", bundleOf("CHAT_BLOCK_RESULT_KEY" to true))
            // The result is set before going back, so a listener on the previous screen receives
            // it once that screen is started again.
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chat_block, container, false)
        // Each required view is looked up in turn and id always holds the one being sought, so the
        // exception at the end names the missing view; with no chatBlockCancel in the layout, the
        // message names chatBlockCancel.
        var id = R.id.chatBlockAccept
        val accept = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (accept != null) {
            id = R.id.chatBlockCancel
            val cancel = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (cancel != null) {
                id = R.id.chatBlockDescription
                val description = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (description != null) {
                    id = R.id.chatBlockRecyclerView
                    val recyclerView = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, id)
                    if (recyclerView != null) {
                        id = R.id.chatBlockToolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, id)
                        if (toolbar != null) {
                            // The toolbar binding is made and discarded; ChatBlockBinding keeps no
                            // reference to the toolbar.
                            ViewBindingHolder.bind(toolbar)
                            id = R.id.progressBar
                            val progressBar =
                                ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, id)
                            if (progressBar != null) {
                                // The cast assumes the layout root is a ConstraintLayout; any
                                // other root throws ClassCastException.
                                val root = view as ConstraintLayout
                                binding = ChatBlockBinding(
                                    root,
                                    accept,
                                    cancel,
                                    description,
                                    recyclerView,
                                    progressBar
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Accept starts disabled; the selectedReason observer enables it once a reason is picked.
        binding!!.accept.isEnabled = false
        // Button id 0 makes the listener block the chat; any other id, here 1 for cancel, goes
        // back.
        binding!!.accept.setOnClickListener(ChatBlockClickListener(this, 0))
        binding!!.cancel.setOnClickListener(ChatBlockClickListener(this, 1))
        // The room id comes from the "object" argument; if it is missing, viewModel.roomId is left
        // unchanged.
        val roomId = arguments?.getString("object")
        roomId?.let {
            viewModel.roomId = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching the tracker lets the Epoxy rows receive visibility callbacks as they scroll.
        val tracker = EpoxyVisibilityTracker()
        tracker.attach(binding!!.chatBlockRecyclerView)
        // With no item animator, rows changed by a rebuild are swapped in without animation.
        binding!!.chatBlockRecyclerView.itemAnimator = null
        // One row per loaded reason; each row's taps go to the view model, which selects that reason.
        binding!!.chatBlockRecyclerView.withModels {
            // Reads the reasons at build time, so each requestModelBuild shows the latest list; a
            // null list builds no rows.
            viewModel.reasons.value.orEmpty().forEach { reason ->
                val row = ChatBlockReasonItem(reason)
                // The selection is part of the id, so a row whose reason is (un)ticked is drawn anew.
                row.id(reason.id, if (reason.isSelected) 1L else 0L).addTo(this)
                viewModel.observeClicks(row.observeEvents().cast(Any::class.java))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; later events reach only the ?. guarded calls, which then do nothing.
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs each time view state is restored, so every new view starts a fresh fetch of
        // reasons.
        viewModel.getReasons()
        // The reasons, selectedReason and blockState observers each request a rebuild; the builder
        // then reads the view model's current values.
        observeFragmentLiveData(this, viewModel.reasons) {
            binding?.chatBlockRecyclerView?.requestModelBuild()
        }
        observeFragmentLiveData(this, viewModel.selectedReason) {
            // Accept is enabled only while a reason is selected; a null selection disables it
            // again.
            binding?.accept?.isEnabled = it != null
            binding?.chatBlockRecyclerView?.requestModelBuild()
        }
        viewModel.blockState.observeFragmentLiveData(this) {
            binding?.chatBlockRecyclerView?.requestModelBuild()
        }
    }
}
