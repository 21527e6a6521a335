package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.text.AnnotatedString
import com.lorvotro.analytics.base.EventDispatcher
import events.PostAdLegalClickedEvent

// Reports the click and opens the legal page when the clicked offset lies in a "LEGAL" annotation.
class RenderLegalTextItemClick(
    private val annotatedString: AnnotatedString,
    private val analytics: EventDispatcher?,
    private val onNavigateToLegal: () -> Unit
): (Int) -> Unit {
    override fun invoke(clickedIndex: Int) {
        // start and end are both the clicked offset, so only annotations covering that character
        // match, and only the first is used.
        val matchingAnnotation = annotatedString
            .getStringAnnotations(
                tag = "LEGAL",
                start = clickedIndex,
                end = clickedIndex
            ).firstOrNull()

        // A click outside every "LEGAL" annotation does nothing: no event and no navigation.
        if (matchingAnnotation != null) {
            // With no dispatcher the event is skipped, but navigation still happens.
            analytics?.dispatch(
                PostAdLegalClickedEvent(11)
            )
            onNavigateToLegal()
        }
    }
}
