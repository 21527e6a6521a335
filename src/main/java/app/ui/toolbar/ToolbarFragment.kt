/*
 * Does the same toolbar setup as ToolbarBaseFragment, but for a BaseDialogFragment. After
 * super.onViewCreated it binds toolbar_container, sets each view's visibility from the
 * ToolbarActionablePolicy or to GONE, puts the policy title into hintText, and attaches click
 * listeners. Unlike ToolbarBaseFragment, it makes the Toolbar itself VISIBLE and exposes binding
 * as a public mutable property. Its back view uses ToolbarClickListener case 0, which hides the
 * keyboard before navigating up. The other views forward to policy callbacks through
 * FunctionClickListener, numbered 6 to 14.
 */
package app.ui.toolbar

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.searchable.fragment.FunctionClickListener
import com.lorvotro.presentation.common.view.BaseDialogFragment

abstract class ToolbarFragment : BaseDialogFragment() {

    /**
     * Public so ToolbarClickListener case 0 can reach toolbarBack; null before onViewCreated, when
     * there is no toolbar_container, and after onDestroyView.
     */
    var binding: ToolbarBinding? = null

    /**
     * Assigned only when toolbar_container is found; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar

    /**
     * Read during onViewCreated once toolbar_container is found, so subclasses must assign it
     * before that point.
     */
    lateinit var policy: ToolbarActionablePolicy

    override fun onDestroyView() {
        // Cleared before super so the public binding never points at destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no toolbar_container the method ends here and no listeners are set.
        val container = view.findViewById<View>(R.id.toolbar_container) ?: return
        binding = ToolbarBinding.bind(container).also { toolbarBinding ->
            toolbar = toolbarBinding.toolbar.apply {
                // Forced visible here, whereas ToolbarBaseFragment leaves the Toolbar's visibility
                // as the layout sets it.
                visibility = View.VISIBLE
            }
            toolbarBinding.hintText.apply {
                visibility = policy.settingsIconVisibility
            }
            toolbarBinding.statusText.apply {
                visibility = View.GONE
            }
            toolbarBinding.shareButton.apply {
                visibility = View.GONE
            }
            toolbarBinding.menuButton.apply {
                visibility = View.GONE
            }
            toolbarBinding.searchButton.apply {
                visibility = policy.closeIconVisibility
            }
            toolbarBinding.messageText.apply {
                visibility = policy.menuRes
            }
            toolbarBinding.titleText.apply {
                visibility = View.GONE
            }
            toolbarBinding.countText.apply {
                visibility = View.GONE
            }
            toolbarBinding.subtitleText.apply {
                visibility = policy.searchIconVisibility
            }
            toolbarBinding.moreButton.apply {
                visibility = policy.moreIconVisibility
            }
            toolbarBinding.filterButton.apply {
                visibility = policy.helpIconVisibility
            }
            toolbarBinding.sortButton.apply {
                visibility = View.GONE
            }

            // A null title keeps hintText's existing text.
            policy.title?.let {
                toolbarBinding.hintText.text = getString(it)
            }

            // Case 0 reads binding!!.toolbarBack, so this listener depends on binding still being
            // set when clicked.
            toolbarBinding.toolbarBack.setOnClickListener(ToolbarClickListener(this, 0))
            toolbarBinding.shareButton.setOnClickListener(FunctionClickListener(policy.actionClickListener, 7))
            toolbarBinding.menuButton.setOnClickListener(FunctionClickListener(policy.clearClickListener, 8))
            toolbarBinding.searchButton.setOnClickListener(FunctionClickListener(policy.notNowClickListener, 9))
            toolbarBinding.titleText.setOnClickListener(FunctionClickListener(policy.closeClickListener, 10))
            toolbarBinding.countText.setOnClickListener(FunctionClickListener(policy.moreClickListener, 11))
            toolbarBinding.subtitleText.setOnClickListener(FunctionClickListener(policy.clearFormClickListener, 12))
            toolbarBinding.sortButton.setOnClickListener(FunctionClickListener(policy.settingsClickListener, 13))
            toolbarBinding.moreButton.setOnClickListener(FunctionClickListener(policy.shareClickListener, 14))
            // filterButton gets 6 while the others here use 7 to 14; ToolbarBaseFragment uses 15
            // to 23 for the same views.
            toolbarBinding.filterButton.setOnClickListener(FunctionClickListener(policy.helpClickListener, 6))
        }
    }

}
