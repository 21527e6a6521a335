package com.lorvotro.postlisting.api

import android.content.Intent

interface ParentNavigator {
    fun navigateToParentStep(canSkip: Int)
    fun popParentScreen()
    /**
     * The callback may receive a null Intent, so handle a missing result.
     */
    fun setResultListener(block: (Intent?) -> Unit)
    fun closeParentFlow()
    fun finishPosting()
    fun showPostResult(postAdResponse: PostAdResponse, postDraftId: String)
    fun showProgress()
    fun resetPostingFlow()
    fun openPreviewScreen()
}
