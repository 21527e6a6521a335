/*
 * Shows one review passed in through the fragment arguments and lets the user post a reply to it.
 * Typing enables the submit button, a tap sends the review id and text to the view model, and its
 * loading and result live data drive a progress dialog, a toast and closing the screen. As a
 * toolbar policy it shows only the back button and a title.
 */
package com.lorvotro.presentation.ui.profile.fragment.commentreply.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.presentation.common.extension.loadImageFromUrl
import com.lorvotro.presentation.ui.profile.commentreply.viewmodel.CommentReplyViewModel
import app.ui.widget.LoadingDialog
import extensions.createProgressDialog
import extensions.observe
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.showKeyboard
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import com.lorvotro.presentation.common.view.BaseFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_comment_reply.*
import navigation.ProfileNavigator
import com.lorvotro.core.common.general.extension.orZero
import resources.R
import toolbarpolicy.IToolbarPolicyActionable

class CommentReplyFragment : BaseFragment(),
    IToolbarPolicyActionable, TextWatcher {

    /**
     * Created when the view is restored and cleared when it is destroyed; loading updates arriving
     * outside that span find it null and are skipped.
     */
    private var progressDialog: LoadingDialog? = null

    private val screenName = "CommentReply"

    private lateinit var viewModel: CommentReplyViewModel

    @Inject
    lateinit var navigator: ProfileNavigator

    @Inject
    lateinit var factory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are set once here, per fragment instance, not per view.
        viewModel = ViewModelProvider(this, factory).get(CommentReplyViewModel::class.java)
        observe(viewModel.loading) { isVisible ->
            progressDialog?.run { if (isVisible) show() else dismiss() }
        }
        observe(viewModel.replySubmitResult, ::observerReplySubmitResult)
    }

    /**
     * First holds success, second the message to show; only a success closes the screen through a
     * back press.
     */
    private fun observerReplySubmitResult(result: Pair<Boolean, String>) {
        commentReplySubmit.isEnabled = true
        navigator.showToast(result.second)
        if (result.first) activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_comment_reply, container, false)
    }

    /**
     * Dismissed before the reference is dropped so no dialog stays on screen once its view is
     * gone.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The elvis binds tighter than the comparison, so this is (length or 0) > 3: four
        // characters enable the button, three or a null text do not.
        commentReplySubmit.isEnabled = s?.length ?: 0 > CHECKTEXTSIZE
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Runs on each new view, so the keyboard, watcher, dialog and bindings are set up again for
     * it.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        commentReplyEditText.showKeyboard()
        commentReplyEditText.addTextChangedListener(this)
        progressDialog = context?.createProgressDialog(getString(R.string.sending_your_reply))
        progressDialog?.setCancelable(true)
        // With no arguments this is null and nothing below gets bound, including the submit
        // listener.
        val bundle = arguments?.let { it.get(TAG_OBJECT) as CommentDataObject }
        bundle?.run {
            context?.let {
                commentReplyStateIconImageView.loadImageFromUrl(iconURL)
            }
            commentReplyUserNameTextView.text = userName
            commentReplyTextView.text = comment
            commentReplyDateTextView.text = date
            commentReplyRatingBar.rating = rate.orZero()
            commentReplyListingTitleTextView.text = listing?.title ?: ""
            // The listing row is shown only when the review's listing has a title.
            commentReplyForListingGroup.setVisible(listing?.title != null)
            commentReplySubmit.setOnClickListener {
                viewModel.submitReply(id, commentReplyEditText.text.toString())
            }
        }
        toolbarBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The toolbar getters below hide every control except back and the title, and give no
     * subtitle.
     */
    override fun getMoreVisibility(): Int {
        return View.GONE
    }

    override fun getGalleryVisibility(): Int {
        return View.GONE
    }

    override fun getSubtitle(): Int? {
        return null
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun getBackVisibility(): Int {
        return View.VISIBLE
    }

    override fun getHelpVisibility(): Int {
        return View.GONE
    }

    override fun getTitleVisibility(): Int {
        return View.VISIBLE
    }

    override fun getActionVisibility(): Int {
        return View.GONE
    }

    override fun getTitle(): Int? {
        return R.string.reply_to_review
    }

    override fun getSettingsVisibility(): Int {
        return View.GONE
    }

    override fun getClearFormVisibility(): Int {
        return View.GONE
    }

    override fun notNowVisibility(): Int {
        return View.GONE
    }

    override fun getShareVisibility(): Int {
        return View.GONE
    }

    override fun getCloseVisibility(): Int {
        return View.GONE
    }

    override fun getNavigationVisibility(): Int {
        return View.GONE
    }

    override fun getSubtitleVisibility(): Int {
        return View.GONE
    }

    companion object {
        const val TAG_OBJECT = "object"

        /**
         * Reply text must be longer than this many characters before it can be submitted.
         */
        private const val CHECKTEXTSIZE = 3
    }
}
