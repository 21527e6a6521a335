/*
 * Shows a full-screen, frameless dialog built from the no_chat_dialog_fragment layout, with its
 * toolbar configured through the ToolbarActionablePolicy overrides. onCreate sets the style first,
 * and onCreateDialog then builds the dialog from that theme. onCreateView and onViewCreated
 * inflate the layout and wire its close button. The back key and the close button both call
 * dismiss(), so both leave by the same path.
 */
package com.lorvotro.presentation.ui.mychats.view.noservice

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableSearchClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import app.ui.toolbar.ToolbarFragment

/**
 * As its own ToolbarActionablePolicy, the fragment supplies the toolbar settings below as property
 * overrides.
 */
class NoChatServiceDialogFragment : ToolbarFragment(), ToolbarActionablePolicy {

    override fun getScreenName(): String? = "NoChatServiceDialogFragment"

    override val menuRes: Int
        get() = View.VISIBLE

    val containerId: Int = R.id.nochat_frame_container

    /**
     * The icon flags are View visibility constants, and of the six set here only the close icon is
     * VISIBLE.
     */
    override val hasSearchIcon: Int
        get() = View.GONE

    override val hasMoreIcon: Int
        get() = View.GONE

    override val hasNotNowIcon: Int
        get() = View.GONE

    override val hasHelpIcon: Int
        get() = View.GONE

    override val hasShareIcon: Int
        get() = View.GONE

    override val hasCloseIcon: Int
        get() = View.VISIBLE

    /**
     * Every listener getter calls its getActionable helper again on each read, so the fragment
     * keeps no listener state of its own.
     */
    override val searchClickListener: (View) -> Unit
        get() = getActionableSearchClickListener()

    override val clearClickListener: (View) -> Unit
        get() = getActionableClearClickListener()

    override val notNowClickListener: (View) -> Unit
        get() = getActionableNotNowClickListener()

    /**
     * The toolbar's title text is the my-chats title.
     */
    override val title: Int?
        get() = R.string.my_chat_title

    override val moreClickListener: (View) -> Unit
        get() = getActionableMoreClickListener()

    override val helpClickListener: (View) -> Unit
        get() = getActionableHelpClickListener()

    override val settingsClickListener: (View) -> Unit
        get() = getActionableSettingsClickListener()

    override val actionClickListener: (View) -> Unit
        get() = getActionableActionClickListener()

    override val closeClickListener: (View) -> Unit
        get() = getActionableCloseClickListener()

    override val shareClickListener: (View) -> Unit
        get() = getActionableShareClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before onCreateDialog, because the dialog built there takes
        // the theme that this call sets.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Lorvotro_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press dismisses through the fragment, the same way as the close button.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() = this@NoChatServiceDialogFragment.dismiss()
        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.no_chat_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if noChatClose is absent from the layout, so a missing button
        // fails here, when the view is created.
        ViewCompat.requireViewById<AppCompatImageButton>(view, R.id.noChatClose).setOnClickListener {
            dismiss()
        }
    }
}
