/*
 * Failure callback for a comment-reply submission: it stops the loading state and reports the
 * error through the view model.
 */
package com.lorvotro.presentation.ui.profile.fragment.commentreply.viewmodel

import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.presentation.ui.profile.commentreply.viewmodel.CommentReplyViewModel

class SubmitCommentReplyError(
    private val viewModel: CommentReplyViewModel
) : (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) = viewModel.run {
        error.printStackTrace()
        isLoading.value = false
        // False in the pair marks failure; the second value is what ErrorHandler derives from the
        // throwable.
        submitResult.value = false to ErrorHandler.getError(error)
    }
}
