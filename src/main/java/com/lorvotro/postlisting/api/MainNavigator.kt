package com.lorvotro.postlisting.api

import kotlinx.coroutines.flow.Flow

interface MainNavigator {
    /**
     * The Flow is star-projected, so collectors receive elements typed as Any?.
     */
    fun getNavigationEvents(): Flow<*>
    fun navigateToStep(canSkip: Int)
    fun navigateToLocationPicker()
    fun navigateBack()
    fun openCamera()
    fun navigateToPreview()
    fun navigateToHome()
    fun navigateToChat()
    fun navigateToPostResult(postAdResponse: PostAdResponse, postDraftId: String)
}
