/*
 * Sends a reply to a rating's comment and exposes the request state and outcome to the screen
 * through LiveData. submitCommentReply raises isLoading, builds the request from the rate id and
 * text, and subscribes to the use case. Both result handlers are built with this view model, so
 * they can write to its fields.
 */
package com.lorvotro.presentation.ui.profile.commentreply.viewmodel

import androidx.lifecycle.MutableLiveData
import app.usecase2.SendReplyUseCase
import com.lorvotro.domain.entity.reply.ReplyObject
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.profile.fragment.commentreply.viewmodel.SubmitCommentReplyError
import com.lorvotro.presentation.ui.profile.fragment.commentreply.viewmodel.SubmitCommentReplySuccess
import javax.inject.Inject

class CommentReplyViewModel @Inject constructor(
        private val submitCommentReplyUseCase: SendReplyUseCase
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Holds no value until the first reply has been submitted.
     */
    val submitResult = MutableLiveData<Pair<Boolean, String>>()

    fun submitCommentReply(rateId: Long, comment: String) {
        isLoading.value = true
        val params = ReplyObject.RateParams(rateId, comment)
        val request = ReplyObject.Request(params)
        // The subscription is registered through addDisposable.
        addDisposable(submitCommentReplyUseCase.convert(request)
                .handleSingleError()
                // Success posts true with the server's message, failure false with the error text.
                .subscribe({ SubmitCommentReplySuccess(this).invoke(it as ReplyObject.Response) },
                    SubmitCommentReplyError(this)), null)
    }

}
