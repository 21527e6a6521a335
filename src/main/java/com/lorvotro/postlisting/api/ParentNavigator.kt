package com.lorvotro.postlisting.api

import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath

interface ParentNavigator {
    fun navigateToParentStep(canSkip: Int)
    fun popParentScreen()
    /**
     * The callback receives the picked images; a null callback stops delivery.
     */
    fun setResultListener(callback: ((List<Pair<FileName, FilePath>>) -> Unit)?)
    fun closeParentFlow()
    fun finishPosting()
    fun showPostResult(postAdResponse: PostAdResponse, postDraftId: String)
    fun showProgress()
    fun resetPostingFlow()
    fun openPreviewScreen()
    /** Drops what the page handed the navigator (its image result listener) when the page leaves. */
    fun clearNavigator()
    /** Leaves the posting flow, once its own pages have nothing to go back to. */
    fun onBack()
}
