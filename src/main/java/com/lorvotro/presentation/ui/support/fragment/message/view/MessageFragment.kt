package com.lorvotro.presentation.ui.support.fragment.message.view

import com.google.android.material.snackbar.Snackbar
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.presentation.ui.support.fragment.message.viewmodel.MessageViewModel
import app.viewmodel.ViewModelProviderFactory

/**
 * The support message form: one text field per attribute of the server's feedback form; sending
 * posts the filled fields with a device description. The graph injects the fragment itself as its
 * toolbarPolicy, the policy its toolbar (title and back) follows.
 */
class MessageFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    lateinit var toolbarPolicy: ToolbarActionablePolicy

    lateinit var factory: ViewModelProviderFactory

    lateinit var viewModel: MessageViewModel

    /** Each form attribute with the field that holds its value, in form order. */
    private val fields = ArrayList<Pair<TopFilterAttributeObject, EditText>>()

    override fun getScreenName(): String? = "support_message"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policy = toolbarPolicy
        viewModel = ViewModelProvider(this, viewModelProviderFactory)[MessageViewModel::class.java]
        viewModel.checkUserIsAuthorized(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_support_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val formContainer = ViewCompat.requireViewById<LinearLayout>(view, R.id.messageFormContainer)
        val loading = ViewCompat.requireViewById<View>(view, R.id.messageLoading)

        viewModel.feedbackForm.observe(viewLifecycleOwner) { form ->
            formContainer.removeAllViews()
            fields.clear()
            form.feedbackData.attributes.forEach { attribute ->
                val field = EditText(requireContext()).apply { hint = attribute.title }
                formContainer.addView(field)
                fields.add(Pair(attribute, field))
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading.isVisible = it }
        viewModel.submitStatusView.observe(viewLifecycleOwner) { sent ->
            if (sent) {
                showMessageRes(R.string.support_message_sent, Snackbar.LENGTH_LONG)
                findNavController().navigateUp()
            }
        }
        viewModel.submitError.observe(viewLifecycleOwner) {
            showMessageRes(R.string.error, Snackbar.LENGTH_SHORT)
        }
        viewModel.feedbackError.observe(viewLifecycleOwner) {
            showMessageRes(R.string.error, Snackbar.LENGTH_SHORT)
        }
        ViewCompat.requireViewById<View>(view, R.id.messageSendButton).setOnClickListener { sendFeedback() }
    }

    /** Sends every field's text under its attribute, with the device model and Android version. */
    fun sendFeedback() {
        // A required field left empty shows the form's fill-in error and nothing is sent.
        val empty = fields.filter { (attribute, field) -> attribute.isRequired && field.text.isBlank() }
        empty.forEach { (attribute, field) -> field.error = getString(R.string.please_fill_the_field, attribute.title) }
        if (empty.isNotEmpty()) return
        val attributes = ArrayList(fields.map { (attribute, field) ->
            TopFilterAttributeObject.createBy(attribute, field.text.toString())
        })
        viewModel.submitMessage(attributes, "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}")
    }

    /** The other policy members keep ToolbarActionablePolicy's defaults (no-op listeners, no icons). */
    override val title: Int? get() = R.string.support_message_title
}
