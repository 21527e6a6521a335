/*
 * Shows a contact-support screen with a call button and an error-report button, and opens the
 * phone dialer once a support number arrives. onCreate gets the view models and observes
 * supportPhone, onCreateView inflates and checks the layout, and onActivityCreated wires up the
 * buttons. Tapping call runs ContactViewModel.callSupport, and the number it finds comes back
 * through supportPhone into observeCallSupport.
 */
package com.lorvotro.presentation.ui.support.fragment.contact.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.support.ViewBindingHolder
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.support.fragment.contact.viewmodel.ContactViewModel
import app.ui.toolbar.ToolbarBaseFragment
import util.isNotNullOrEmpty
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class ContactFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    /**
     * Must be set before onCreate, where both ViewModelProvider calls read it.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Filled by onCreateView and cleared by onDestroyView; onActivityCreated reads it with !!, so
     * it relies on that order.
     */
    var binding: ViewBindingHolder? = null

    lateinit var viewModel: ContactViewModel
    /**
     * Activity-scoped, so this instance is shared with the host activity.
     */
    lateinit var mainViewModel: MainViewModel

    override val title: Int? get() = R.string.contact_toolbar_title

    override val helpIconVisibility: Int get() = 8

    override val settingsIconVisibility: Int get() = 0

    override val moreIconVisibility: Int get() = 8

    override val actionIconVisibility: Int get() = 0

    override fun getScreenName(): String? = null

    /**
     * These are getters, so each read fetches a fresh listener from the matching
     * ToolbarActionablePolicy helper.
     */
    override val settingsClickListener: ((View) -> Unit)? get() = getActionableSettingsClickListener()

    override val actionClickListener: ((View) -> Unit)? get() = getActionableActionClickListener()

    override val helpClickListener: ((View) -> Unit)? get() = getActionableHelpClickListener()

    override val notNowClickListener: ((View) -> Unit)? get() = getActionableNotNowClickListener()

    override val moreClickListener: ((View) -> Unit)? get() = getActionableMoreClickListener()

    override val closeClickListener: ((View) -> Unit)? get() = getActionableCloseClickListener()

    override val clearFormClickListener: ((View) -> Unit)? get() = getActionableClearFormClickListener()

    override val clearClickListener: ((View) -> Unit)? get() = getActionableClearClickListener()

    override val shareClickListener: ((View) -> Unit)? get() = getActionableShareClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ContactViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel::class.java)

        // Values that callSupport puts into supportPhone reach observeCallSupport, with this
        // fragment passed as the owner.
        viewModel.supportPhone.observeLiveData(this, ::observeCallSupport)
    }

    private fun observeCallSupport(phone: String) {
        // An empty number is ignored; otherwise 0123 becomes tel:0123, and ACTION_DIAL only fills
        // in the dialer without placing a call.
        if (phone.isNotNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            // The intent starts only when there is a context and an activity that resolves it, so
            // a device without a dialer skips it instead of throwing ActivityNotFoundException.
            context?.packageManager?.let { packageManager ->
                if (intent.resolveActivity(packageManager) != null) {
                    context?.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_contact, container, false)
        // Binds the layout's required views and reports the first one that is missing
        var id = 2131362864
        val btnCall = ViewBindings.findChildViewById<MaterialButton>(view, 2131362864)
        if (btnCall != null) {
            // id is set before each lookup, so when one fails the exception below names that view.
            id = 2131362866
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362866) != null) {
                id = 2131362867
                val btnErrorReport = ViewBindings.findChildViewById<MaterialButton>(view, 2131362867)
                if (btnErrorReport != null) {
                    id = 2131362868
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362868) != null) {
                        id = 2131362869
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362869) != null) {
                            // A root that is not a ConstraintLayout fails here with
                            // ClassCastException.
                            val layout = view as ConstraintLayout
                            binding = ViewBindingHolder(13, btnCall, btnErrorReport)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes false here and true in onDestroy; binding.primary then gets listener type 0,
        // which calls support, and binding.secondary gets type 1, which opens the error report.
        mainViewModel.setVisible(false)
        (binding!!.primary as MaterialButton).setOnClickListener(ContactClickListener(this, 0))
        (binding!!.secondary as MaterialButton).setOnClickListener(ContactClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment is destroyed, not when only its view is.
        mainViewModel.setVisible(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep holding them after its view is gone.
        binding = null
    }
}
