/*
 * Success callback for a comment-reply submission: it clears the loading flag and publishes a
 * successful result on the view model.
 */
package com.lorvotro.presentation.ui.profile.fragment.commentreply.viewmodel

import com.lorvotro.domain.entity.reply.ReplyObject
import com.lorvotro.presentation.ui.profile.commentreply.viewmodel.CommentReplyViewModel

class SubmitCommentReplySuccess(
    private val viewModel: CommentReplyViewModel
) : (ReplyObject.Response) -> Unit {
    override fun invoke(
        result: ReplyObject.Response
    ) = viewModel.run {
        isLoading.value = false
        // A null response message becomes an empty string, and true marks success.
        submitResult.value = true to (result.message ?: "")
    }
}
