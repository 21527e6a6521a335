package com.lorvotro.presentation.ui.mychats.view.noservice

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSearchClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import app.ui.toolbar.ToolbarFragment

/**
 * Full-screen dialog shown in place of my chats. Its toolbar shows only a close button and a fixed
 * title.
 */
class NoChatServiceDialogFragment : ToolbarFragment(), ToolbarActionablePolicy {

    override val screenName: String
        get() = "NoChatServiceDialogFragment"

    override val menuRes: Int
        get() = 0

    val containerId: Int = R.id.nochat_frame_container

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

    /**
     * Close is the only toolbar icon left visible. Search, more, not-now, help and share are all
     * GONE.
     */
    override val hasCloseIcon: Int
        get() = View.VISIBLE

    override val searchClickListener: (View) -> Unit
        get() = getActionableSearchClickListener()

    override val clearClickListener: (View) -> Unit
        get() = getActionableClearClickListener()

    override val notNowClickListener: (View) -> Unit
        get() = getActionableNotNowClickListener()

    /**
     * No title resource is given here. The title text is set directly on the toolbar view in
     * onViewCreated.
     */
    override val title: Int?
        get() = null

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
        // setStyle has to run here, before onCreateDialog builds the dialog. Called later,
        // STYLE_NO_FRAME and the full-screen theme would not take effect.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Lorvotro_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press goes to navigator.doFinish instead of the dialog's default dismiss. This way,
        // back and the close button end the screen the same way.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() = navigator.doFinish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.no_chat_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups rely on view ids from the core toolbar layout. They must run after
        // super.onViewCreated, once the toolbar exists.
        toolbar.findViewById<TextView>(app.core.toolbar.R.id.toolbarTitle).apply {
            text = getString(R.string.my_chat_title)
        }
        toolbar.findViewById<AppCompatImageButton>(app.core.toolbar.R.id.closeImage).setOnClickListener {
            navigator.doFinish()
        }
    }
}
