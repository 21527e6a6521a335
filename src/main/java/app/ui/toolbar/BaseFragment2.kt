package app.ui.toolbar

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.binding.ToolbarBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.policy.ToolbarMenuPolicy
import com.lorvotro.presentation.common.view.BaseFragment

/**
 * Counterpart of ToolbarBaseFragment for screens whose toolbar follows a ToolbarMenuPolicy.
 */
abstract class BaseFragment2 : BaseFragment() {

    var toolbarBinding: ToolbarBinding? = null

    lateinit var toolbar: Toolbar

    lateinit var toolbarPolicy: ToolbarMenuPolicy

    override fun onDestroyView() {
        toolbarBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without toolbar_container, toolbar stays uninitialized and any later read throws.
        val container = view.findViewById<View>(R.id.toolbar_container) ?: return
        toolbarBinding = ToolbarBinding.bind(container).also {
            toolbar = it.toolbar
            // title is a string resource id; when it is null, the layout's text stays.
            toolbarPolicy.getTitle()?.let { title -> it.titleText.text = getString(title) }
            // The title stands in titleText, so the hint line above it stays gone; the subtitle follows the policy.
            it.hintText.visibility = View.GONE
            it.subtitleText.visibility = toolbarPolicy.subtitleVisibility
            it.backButton.setOnClickListener { findNavController().navigateUp() }
            // The policy's profile menu (the chat's room actions) opens from the more button, anchored on it.
            it.moreButton.visibility = toolbarPolicy.getProfileIconVisibility()
            it.moreButton.setOnClickListener { button -> toolbarPolicy.getProfileClickListener()?.invoke(button) }
        }
    }

    fun setToolbarTitle(title: String?) {
        toolbarBinding?.titleText?.text = title
    }
}
