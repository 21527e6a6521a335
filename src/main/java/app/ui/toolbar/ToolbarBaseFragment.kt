/*
 * Binds the toolbar inside a screen's layout and sets it up from a ToolbarActionablePolicy.
 * onViewCreated finds toolbar_container and binds it. It then sets each view's visibility from the
 * policy or to GONE, writes the policy title into hintText, and attaches click listeners. The back
 * view navigates up through ToolbarClickListener case 1, and the other views forward to the
 * policy's click callbacks through FunctionClickListener, each with its own number. The binding
 * exists only between onViewCreated and onDestroyView.
 */
package app.ui.toolbar

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.searchable.fragment.FunctionClickListener
import com.lorvotro.presentation.common.view.BaseFragment

abstract class ToolbarBaseFragment : BaseFragment() {

    /**
     * Set only when the layout has a toolbar_container, and cleared in onDestroyView so no view
     * references outlive the fragment's view.
     */
    private var binding: ToolbarBinding? = null

    /** The toolbar's views, for a screen that sets its own back action; null without a toolbar_container. */
    val toolbarBinding: ToolbarBinding? get() = binding

    /**
     * Assigned in onViewCreated only when toolbar_container exists; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar

    /**
     * Read right after super.onViewCreated once a toolbar_container is found, so subclasses must
     * assign it before then or setup throws.
     */
    lateinit var policy: ToolbarActionablePolicy

    override fun onDestroyView() {
        // Cleared before super so toolbarBinding returns null once the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layouts without a toolbar_container skip all setup, leaving binding null and toolbar
        // unassigned.
        val container = view.findViewById<View>(R.id.toolbar_container) ?: return
        binding = ToolbarBinding.bind(container).also {
            toolbar = it.toolbar
            it.hintText.visibility = policy.settingsIconVisibility
            it.statusText.visibility = View.GONE
            it.toolbarBack.visibility = policy.actionIconVisibility
            it.shareButton.visibility = View.GONE
            it.menuButton.visibility = View.GONE
            it.searchButton.visibility = policy.closeIconVisibility
            it.messageText.visibility = policy.menuRes
            it.titleText.visibility = View.GONE
            it.countText.visibility = View.GONE
            it.subtitleText.visibility = policy.searchIconVisibility
            it.moreButton.visibility = policy.moreIconVisibility
            it.filterButton.visibility = policy.helpIconVisibility
            it.sortButton.visibility = View.GONE

            // Only a non-null title resource replaces hintText's text; otherwise the layout's text
            // stays.
            policy.title?.let { title ->
                it.hintText.text = getString(title)
            }

            // Id 1 makes ToolbarClickListener cast this fragment to ToolbarBaseFragment and
            // navigate up.
            it.toolbarBack.setOnClickListener(ToolbarClickListener(this, 1))

            // Listeners are attached even to views set GONE above; those views only receive clicks
            // if a later change makes them visible.
            it.shareButton.setOnClickListener(FunctionClickListener(policy.actionClickListener, 15))
            it.menuButton.setOnClickListener(FunctionClickListener(policy.clearClickListener, 16))
            it.searchButton.setOnClickListener(FunctionClickListener(policy.notNowClickListener, 17))
            it.titleText.setOnClickListener(FunctionClickListener(policy.closeClickListener, 18))
            it.countText.setOnClickListener(FunctionClickListener(policy.moreClickListener, 19))
            it.subtitleText.setOnClickListener(FunctionClickListener(policy.clearFormClickListener, 20))
            it.sortButton.setOnClickListener(FunctionClickListener(policy.settingsClickListener, 21))
            it.moreButton.setOnClickListener(FunctionClickListener(policy.shareClickListener, 22))
            it.filterButton.setOnClickListener(FunctionClickListener(policy.helpClickListener, 23))
        }
    }

}
