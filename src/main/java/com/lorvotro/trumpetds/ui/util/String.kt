package com.lorvotro.trumpetds.ui.util

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.HtmlCompat

/**
 * Swaps ASCII digits for Persian digits and leaves other characters unchanged, e.g. "Room 12"
 * becomes "Room ۱۲".
 */
fun String.toPersianDigits(): String {
    var result = this
    val enDigits = "0123456789"
    val peDigits = "۰۱۲۳۴۵۶۷۸۹"
    for (i in enDigits.indices) {
        result = result.replace(enDigits[i], peDigits[i])
    }
    return result
}

/** The text as shown to the user: with Persian digits. */
fun String.toLocalizedText(): String = toPersianDigits()

fun String.toAnnotatedString(): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val annotatedString = buildAnnotatedString {
        // Each span adds two events, (position, true, span) for its start and (position, false,
        // span) for its end.
        val spansList = mutableListOf<Triple<Int, Boolean, Any>>()
        val typesToProcess = arrayOf(
            StyleSpan::class.java,
            ForegroundColorSpan::class.java,
            URLSpan::class.java,
            UnderlineSpan::class.java
        )

        typesToProcess.forEach { spanType ->
            spanned.getSpans(0, spanned.length, spanType).forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                if (start != -1 && end != -1) {

                    if (start != -1 && end != -1) {
                        // Span positions are clamped to the text range 0..length.
                        val safeStart = start.coerceIn(0, spanned.length)
                        val safeEnd = end.coerceIn(0, spanned.length)
                        spansList.add(Triple(safeStart, true, span))
                        spansList.add(Triple(safeEnd, false, span))
                    }
                }
            }
        }

        // Sorting puts the events in text order; at the same index, ends come before starts, and
        // longer spans start before shorter ones, so a nested span's style is added after its
        // parent's and wins where both set the same attribute.
        spansList.sortWith(compareBy<Triple<Int, Boolean, Any>>({ it.first }, { it.second }, { -spanned.getSpanEnd(it.third) }))

        var i = 0
        var spanIndex = 0
        // At each index, spans starting there are added with their own end before the character
        // is appended, so a span covers exactly [start, end), also where it overlaps another span
        // without nesting. spanIndex always equals i.
        while (i < spanned.length) {
            val char = spanned[i]

            val spansToHandleNow = spansList.filter { it.first == spanIndex }

            spansToHandleNow.forEach { (_, isStart, span) ->
                if (isStart) {
                    val styleSpan = span as? StyleSpan
                    // BOLD_ITALIC sets both bold and italic.
                    val isBold = styleSpan?.style == Typeface.BOLD || styleSpan?.style == Typeface.BOLD_ITALIC
                    val isItalic = styleSpan?.style == Typeface.ITALIC || styleSpan?.style == Typeface.BOLD_ITALIC
                    val colorSpan = span as? ForegroundColorSpan
                    val color = colorSpan?.foregroundColor?.let { Color(it) } ?: Color.Unspecified

                    // A style is added only for bold, italic or color. UnderlineSpan and plain
                    // StyleSpans add nothing.
                    if (isBold || isItalic || color != Color.Unspecified) {
                        val fontWeight =
                            if (isBold) androidx.compose.ui.text.font.FontWeight.Bold else null
                        val fontStyle =
                            if (isItalic) androidx.compose.ui.text.font.FontStyle.Italic else null
                        addStyle(
                            SpanStyle(
                                color = color,
                                fontWeight = fontWeight,
                                fontStyle = fontStyle
                            ),
                            spanIndex,
                            spanned.getSpanEnd(span)
                        )
                    }
                    if (span is URLSpan) {
                        val annotationData = span.url
                        // A span's URL is stored under the "URL" tag for lookup at that text
                        // range.
                        addStringAnnotation(
                            tag = "URL",
                            annotation = annotationData,
                            start = spanIndex,
                            end = spanned.getSpanEnd(span)
                        )
                    }
                }
            }

            append(char)
            spanIndex++
            i++
        }
    }
    return annotatedString
}
