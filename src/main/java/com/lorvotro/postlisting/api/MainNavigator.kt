package com.lorvotro.postlisting.api

import com.lorvotro.core.common.presentation.util.ImageResult
import kotlinx.coroutines.flow.Flow

interface MainNavigator {
    /**
     * Images picked on the main screen for the flow; each result is handled once.
     */
    fun getImageResultLiveData(): Flow<ImageResult?>
    fun openGallery(selectedImageCount: Int)
    fun navigateToLocationPicker()
    fun navigateBack()
    fun openCamera()
    fun navigateToPreview()
    fun navigateToHome()
    fun navigateToChat()
    fun navigateToPostResult(postAdResponse: PostAdResponse, zaldeFenSource: String)
}
