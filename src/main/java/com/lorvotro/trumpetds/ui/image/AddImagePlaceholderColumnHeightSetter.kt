package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * Size-change callback that stores the measured column height of the Add Image Placeholder.
 */
internal class AddImagePlaceholderColumnHeightSetter(
    /** Column height state */
    private val columnHeight: MutableState<Int>,
) : (IntSize) -> Unit {
    /** Stores the height of the measured size */
    override fun invoke(size: IntSize) {
        // Only the height is kept; the measured width is dropped.
        columnHeight.value = size.height
    }
}
