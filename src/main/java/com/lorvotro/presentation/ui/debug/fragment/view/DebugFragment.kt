/*
 * Shows a debug screen for switching the server environment or base URL, toggling a checkbox that
 * is sent with each change, and fetching the messaging token. The view model is created in
 * onCreate, where its error, connection state, base URL and device id streams are observed and
 * pushed into the bound views or toasts. onCreateView builds the binding by hand.
 * onViewStateRestored then wires each button to a DebugButtonClickListener with its action code,
 * and onDestroyView drops the binding.
 */
package com.lorvotro.presentation.ui.debug.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.binding.DetailCardBinding
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.showCustomToast
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.DebugViewModel

class DebugFragment : BaseFragment() {

    /**
     * Must be injected before onCreate, which uses it to create the view model.
     */
    lateinit var factory: ViewModelFactory
    /**
     * Assigned in onCreate; the click listeners read it, so they rely on onCreate having run.
     */
    lateinit var viewModel: DebugViewModel
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: DetailCardBinding? = null

    /**
     * Returning null gives this screen no screen name.
     */
    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same DebugViewModel is returned for it across
        // configuration changes.
        viewModel =
            ViewModelProvider(this, factory).get(DebugViewModel::class.java)

        viewModel.apply {
            // The observers use the fragment, not its view, as lifecycle owner; the ones that
            // touch binding expect it to be set whenever a value arrives.
            observeLiveData(errorEvent, this@DebugFragment) { message ->
                context?.showCustomToast(message.text.orEmpty())
            }
            // connectionState drives the same checkbox whose state the click listener sends with
            // each environment change.
            observeLiveData(connectionState, this@DebugFragment) { isChecked ->
                (binding!!.subtitleText as MaterialCheckBox).isChecked = isChecked
            }
            // Each emitted base URL overwrites whatever has been typed in the URL field.
            observeLiveData(baseUrl, this@DebugFragment) { url ->
                (binding!!.listView as AppCompatEditText).setText(url)
            }
            // The device id is only shown as a toast and is not kept in any view.
            observeLiveData(deviceId, this@DebugFragment) { id ->
                context?.showCustomToast(id)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container; the returned root is added by the fragment.
        val view = inflater.inflate(2131558727, container, false)
        // Id of the first required child that is missing, reported when binding fails
        var missingId = 2131363162
        // missingId moves ahead before each lookup, so the exception names the first of the nine
        // required children that is absent.
        val headerText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363162)
        if (headerText != null) {
            missingId = 2131363163
            val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, 2131363163)
            if (checkBox != null) {
                missingId = 2131363164
                val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131363164)
                if (firstButton != null) {
                    missingId = 2131363165
                    val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131363165)
                    if (secondButton != null) {
                        missingId = 2131363166
                        val thirdButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131363166)
                        if (thirdButton != null) {
                            missingId = 2131363167
                            val serverNameInput =
                                ViewBindings.findChildViewById<EditTextComponent>(view, 2131363167)
                            if (serverNameInput != null) {
                                missingId = 2131363168
                                val fourthButton =
                                    ViewBindings.findChildViewById<MaterialButton>(view, 2131363168)
                                if (fourthButton != null) {
                                    missingId = 2131363169
                                    val imageButton =
                                        ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131363169)
                                    if (imageButton != null) {
                                        missingId = 2131363170
                                        val urlInput =
                                            ViewBindings.findChildViewById<AppCompatEditText>(view, 2131363170)
                                        if (urlInput != null) {
                                            val root = view as NestedScrollView
                                            // The views go into the binding in lookup order,
                                            // followed by a trailing constant; the rest of the
                                            // class reaches them through the binding's field names
                                            // such as divider and imageView.
                                            binding = DetailCardBinding(
                                                root,
                                                headerText,
                                                checkBox,
                                                firstButton,
                                                secondButton,
                                                thirdButton,
                                                serverNameInput,
                                                fourthButton,
                                                imageButton,
                                                urlInput,
                                                4,
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric id to its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clears the binding so no views are held once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Runs after onViewCreated, so the binding is already set; codes 0 to 4 map to the URL,
        // LIVE, STAGING, PR and token actions of DebugButtonClickListener.
        super.onViewStateRestored(savedInstanceState)
        (binding!!.divider as View).setOnClickListener(DebugButtonClickListener(this, 0))
        (binding!!.imageView as View).setOnClickListener(DebugButtonClickListener(this, 1))
        (binding!!.footerView as View).setOnClickListener(DebugButtonClickListener(this, 2))
        (binding!!.iconView as View).setOnClickListener(DebugButtonClickListener(this, 3))
        (binding!!.detailsText as View).setOnClickListener(DebugButtonClickListener(this, 4))
        // The field under the PR button holds what that button reads: a PR number or an ip:port.
        (binding!!.contentView as EditTextComponent).setViewTitle(getString(R.string.debug_server_name))
        // The log box: a tap keeps (or stops keeping) the chat connection's log lines for the log viewer.
        (binding!!.subtitleText as MaterialCheckBox).let { box ->
            box.setOnClickListener { viewModel.setChatLogEnabled(box.isChecked) }
        }
    }
}
