/*
 * Visual transformation that shows the entered characters grouped in threes with commas while the
 * stored text stays unchanged; empty input is returned as it is, with an identity offset mapping.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.d

internal class ThousandSeparatorTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmedText = text.text

        if (trimmedText.isEmpty()) {
            return TransformedText(text, OffsetMapping.Identity)
        }

        // Grouping counts from the right: "1234567" reverses to "7654321", chunks as 765/432/1,
        // and is joined and reversed to "1,234,567".
        val formattedText =
            trimmedText.trim().reversed().chunked(3).joinToString(",").reversed().trim()
        val annotatedString = AnnotatedString(
            text = formattedText,
        )

        val offsetTranslator = d(5, trimmedText, formattedText)
        return TransformedText(annotatedString, offsetTranslator)
    }
}
