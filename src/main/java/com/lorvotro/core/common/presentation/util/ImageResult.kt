package com.lorvotro.core.common.presentation.util

import app.viewmodel.AppUpdateDialogEvent

/**
 * Images picked for the post-listing flow (the photos' list, or a gallery Intent), handed from the
 * main screen to the flow once.
 */
class ImageResult(content: Any) : AppUpdateDialogEvent<Any>(content)
