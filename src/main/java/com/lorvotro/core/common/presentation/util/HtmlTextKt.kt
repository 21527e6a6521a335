/*
 * Converts HTML text into a Compose AnnotatedString. HtmlCompat first parses the markup into a
 * Spanned, and each style, colour, URL and underline span is turned into a pair of boundary
 * markers. The markers are then sorted, and the plain text is walked one character at a time. When
 * a start marker sits at the current index, a SpanStyle and/or a "URL" string annotation is added
 * over that span's whole range. The helpers beside it turn a hex string into a Compose Color,
 * falling back to Unspecified, and wrap markup-free text in bold tags before converting it the
 * same way.
 */
package com.lorvotro.core.common.presentation.util

import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat

/**
 * Keeps bold, italic, colour and URL annotations. Underline spans are collected, but their start
 * adds nothing.
 */
fun String.toAnnotatedString(): AnnotatedString {
    // All markers and every appended character come from this Spanned, so the tags themselves
    // never reach the output.
    val spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

    return buildAnnotatedString {
        // 1. Collect all spans and their boundaries
        val spanIndices = mutableListOf<Triple<Int, Boolean, Any>>()

        fun onSpan(
            start: Int,
            end: Int,
            span: Any
        ) {
            // getSpanStart and getSpanEnd return -1 for a span not attached to this text, and such
            // spans are dropped.
            if (start == -1 || end == -1) return

            val safeStart = start.coerceIn(0, spanned.length)
            val safeEnd = end.coerceIn(0, spanned.length)

            // Later, only the start marker is acted on; the end marker only takes part in the
            // sort.
            spanIndices.add(Triple(safeStart, true, span))
            spanIndices.add(Triple(safeEnd, false, span))
        }

        spanned.getSpans(0, spanned.length, StyleSpan::class.java).forEach { span ->
            onSpan(spanned.getSpanStart(span), spanned.getSpanEnd(span), span)
        }

        spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).forEach { span ->
            onSpan(spanned.getSpanStart(span), spanned.getSpanEnd(span), span)
        }

        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
            onSpan(spanned.getSpanStart(span), spanned.getSpanEnd(span), span)
        }

        spanned.getSpans(0, spanned.length, UnderlineSpan::class.java).forEach { span ->
            onSpan(spanned.getSpanStart(span), spanned.getSpanEnd(span), span)
        }

        // At the same index, ends come before starts, and longer spans start before shorter ones.
        spanIndices.sortWith(
            compareBy<Triple<Int, Boolean, Any>>(
                { it.first },
                { it.second },
                { -spanned.getSpanEnd(it.third) }
            )
        )

        // Always equal to i, since both advance once per character.
        var currentIndex = 0

        // Boundaries equal to spanned.length are never visited; each span is added with its own
        // end at its start, so spans that overlap without nesting keep their ranges.
        for (i in 0 until spanned.length) {
            val char = spanned[i]

            // Add the spans starting here
            spanIndices.filter { it.first == currentIndex }.forEach { (_, isStart, span) ->
                if (isStart) {
                    // StyleSpan style 1 counts as bold, 2 as italic, and 3 sets both.
                    val isBold = span is StyleSpan && (span.style == 1 || span.style == 3)
                    val isItalic = span is StyleSpan && (span.style == 2 || span.style == 3)
                    // Spans that are not ForegroundColorSpan get Color.Unspecified, so only bold,
                    // italic or a real colour leads to addStyle.
                    val color = (span as? ForegroundColorSpan)?.let { Color(it.foregroundColor) }
                        ?: Color.Unspecified

                    // Apply style
                    if (isBold || isItalic || color != Color.Unspecified) {
                        // The range ends at the span's own end in the Spanned, not at the clamped
                        // end marker.
                        addStyle(
                            SpanStyle(
                                color = color,
                                fontWeight = if (isBold) FontWeight.Bold else null,
                                fontStyle = if (isItalic) FontStyle.Italic else null
                            ),
                            currentIndex,
                            spanned.getSpanEnd(span)
                        )
                    }

                    (span as? URLSpan)?.url?.let { url ->
                        addStringAnnotation(tag = "URL", annotation = url, start = currentIndex, end = spanned.getSpanEnd(span))
                    }
                }
            }

            // Append the character
            append(char)

            currentIndex++
        }
    }
}

/**
 * A missing "#" is prepended, so "FF0000" and "#FF0000" parse alike. Empty or malformed input
 * throws inside parseColor and ends in the catch.
 */
fun String.parseColor(): Color {
    return try {
        val colorValue = android.graphics.Color.parseColor(if (!startsWith("#")) "#$this" else this)
        Color(colorValue)
    } catch (e: Exception) {
        Color.Unspecified
    }
}

// Text without markup is rendered bold.
fun String.toStyledAnnotatedString(): AnnotatedString =
    (if (!contains("<")) "<b>$this</b>" else this).toAnnotatedString()
