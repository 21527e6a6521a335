/*
 * Shows a comment passed in as a navigation argument and lets the user type and send a reply to
 * it. onCreate builds the view model from the injected factory and subscribes to its loading and
 * submit-result streams. onViewStateRestored then fills the views, creates the progress dialog and
 * wires the text watcher and submit button. Loading updates that arrive before the dialog exists
 * do nothing, because the observer only acts through a nullable dialog. The binding and the dialog
 * live from view creation to onDestroyView, while both observers live with the fragment itself.
 */
package com.lorvotro.presentation.ui.profile.commentreply.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.showKeyboard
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
import com.lorvotro.presentation.ui.profile.commentreply.viewmodel.CommentReplyViewModel
import com.lorvotro.presentation.databinding.FragmentCommentReplyBinding
import app.binding.ToolbarBinding
import app.ui.widget.LoadingDialog
import com.lorvotro.core.common.presentation.view.ViewModelFactory

@Suppress("DEPRECATION")
class CommentReplyFragment : ToolbarBaseFragment(),
    ToolbarActionablePolicy,
    TextWatcher
{
    private val screenName = "CommentReply"
    override fun getScreenName() = screenName
    override val title: Int? get() = R.string.reply_to_comment
    override val closeClickListener get() = getActionableCloseClickListener()
    override val shareClickListener get() = getActionableShareClickListener()
    override val clearClickListener get() = getActionableClearClickListener()
    override val clearFormClickListener get() = getActionableClearFormClickListener()
    override val helpClickListener get() = getActionableHelpClickListener()
    override val moreClickListener get() = getActionableMoreClickListener()
    override val actionClickListener get() = getActionableActionClickListener()
    override val settingsClickListener get() = getActionableSettingsClickListener()
    override val notNowClickListener get() = getActionableNotNowClickListener()
    // ToolbarBaseFragment shows the back button by actionIconVisibility and the title by settingsIconVisibility.
    override val actionIconVisibility get() = View.VISIBLE
    override val settingsIconVisibility get() = View.VISIBLE
    override val closeIconVisibility get() = View.GONE
    override val searchIconVisibility get() = View.GONE
    override val menuRes get() = View.GONE
    override val moreIconVisibility get() = View.GONE
    override val helpIconVisibility get() = View.GONE

    private val navArgsLazy = navArgs<CommentReplyFragmentArgs>()

    // Must be assigned before onCreate runs, since onCreate reads it at once and an unset lateinit
    // throws.
    lateinit var factory: ViewModelFactory
    private lateinit var viewModel: CommentReplyViewModel

    private var progressDialog: LoadingDialog? = null

    private var _binding: FragmentCommentReplyBinding? = null
    // Throws a NullPointerException outside the span from onCreateView to onDestroyView, when
    // _binding is null.
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, factory)[CommentReplyViewModel::class.java]

        viewModel.isLoading.observeLiveData(this) {
            // progressDialog stays null until onViewStateRestored creates it, so earlier true or
            // false values show or dismiss nothing.
            progressDialog.let { dialog ->
                if (it) {
                    dialog?.show()
                } else {
                    dialog?.dismiss()
                }
            }
        }

        viewModel.submitResult.observeLiveData(this) {
            // The button is enabled again whether the submit succeeded or failed.
            binding.submitButton.isEnabled = true
            // The pair's second value is the text shown to the user, and its first value is the
            // success flag checked below.
            showMessage(Snackbar.LENGTH_SHORT, it.second)
            if (it.first) {
                // findNavController throws IllegalStateException when the fragment is not hosted
                // in a navigation graph, so the catch falls back to the activity's back handling.
                val navController = try { findNavController() } catch (e: IllegalStateException) { null }
                if (navController != null) navController.navigateUp() else activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCommentReplyBinding.inflate(inflater, container, false).run {
        // Kept so the other callbacks can reach the views; onDestroyView clears it again.
        _binding = this
        root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.run {
            // Runs each time the view state is restored, so the keyboard opens again after
            // recreation.
            commentReplyEditText.showKeyboard()
            commentReplyEditText.addTextChangedListener(this@CommentReplyFragment)

            // A new dialog is made for each view and dismissed in onDestroyView.
            progressDialog = context?.createMessageDialog(getString(R.string.please_wait))
            progressDialog?.setCancelable(true)

            // Reading the lazy args calls fromBundle, which throws if the comment argument is
            // missing or null.
            val data = navArgsLazy.value.CommentDataObject
            commentReplyStateIconImageView.loadImageWithOptions(data.iconURL)
            footerView.text = data.userName
            captionView.text = data.comment
            titleView.text = data.date
            // A missing rating shows as zero stars.
            ratingBar.rating = data.rate ?: 0f
            labelView.text = data.listing?.title.orEmpty()
            // With no listing title the label gets an empty string and its group is hidden, so no
            // blank row shows.
            commentReplyForListingGroup.setVisibleOrGone(data.listing?.title != null)

            submitButton.setOnClickListener {
                // On empty text the listener returns early and nothing is sent; otherwise the text
                // is turned into a plain string.
                val comment = commentReplyEditText.text?.apply { if (this.isEmpty()) return@setOnClickListener }.toString()
                viewModel.submitCommentReply(data.id.orZero(), comment)
            }

            (binding.dialogHolder.secondary as ToolbarBinding).backButton.setOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so the dialog is not left on screen over a destroyed
        // view.
        progressDialog?.dismiss()
        super.onDestroyView()
        // Cleared after super so later access to binding fails fast instead of touching old views.
        _binding = null
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    // The reply can only be sent once it is longer than three characters.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, "abc" has length 3 and keeps the button disabled, while "abcd" has length 4
        // and enables it; null text counts as length zero here.
        binding.submitButton.isEnabled = s?.length.orZero() > 3
    }

    companion object {
        /** The argument the comment to reply to is put under (the key the fragment's Args read). */
        const val TAG_OBJECT = "CommentDataObject"
    }
}
