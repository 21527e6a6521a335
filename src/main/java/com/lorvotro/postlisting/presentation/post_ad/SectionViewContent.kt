/*
 * Captures a section, its filled values and errors, and the position and action callbacks, then
 * passes them to SectionView when invoked.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.layout.LayoutCoordinates
import util.collections.ReadOnlyMap
import app.postlisting.attribute.SectionItem

class SectionViewContent(
    private val section: SectionItem,
    private val filledAttributes: ReadOnlyMap<String, String>,
    private val errorMap: ReadOnlyMap<String, String>,
    private val onItemPositioned: (String, LayoutCoordinates) -> Unit,
    private val submitAction: (PostAdAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Arguments are passed by position, so their order here must match the order of
        // SectionView's parameters.
        SectionView(
            section,
            filledAttributes,
            errorMap,
            onItemPositioned,
            submitAction
        )
    }
}
