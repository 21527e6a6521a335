/*
 * Filters each edit of a text field before it is stored. Characters in the mapped digit set become
 * ASCII digits, and in multi-line mode text typed right after a newline may be rewritten by
 * replaceLastWord. The result is written to the shared TextFieldValue state, and onValueChange
 * fires only when the text differs from value. lastNewlineUptimeMs persists across calls, so a
 * newline seen in one edit still affects edits within 150 ms.
 */
package com.lorvotro.trumpetds.ui.input

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class InternalInputValueFilter(
    private val textFieldValue: TextFieldValue,
    private val singleLine: Boolean,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val lastNewlineUptimeMs: MutableState<Long>,
    private val textFieldValueState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // Replace Persian digits with ASCII digits.
        var normalized = newValue.text
        // The character at index i of the first string is replaced by the i-th ASCII digit, one
        // char for one char, so the text length never changes.
        for (index in 0 until 10) {
            normalized = normalized.replace(
                "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9"[index],
                "0123456789"[index],
            )
        }
        val prevText = textFieldValue.text
        // Only an edit that appends exactly one newline to the previous text stamps the time. This
        // runs before the 150 ms check, so that same edit counts as recent.
        if (!singleLine && normalized == "$prevText\n") {
            lastNewlineUptimeMs.value = SystemClock.uptimeMillis()
        }
        val normalizedText = if (singleLine) {
            normalized
        } else {
            // A newline typed within the last 150 ms counts as just entered.
            val recentlyEnteredNewline =
                SystemClock.uptimeMillis() - lastNewlineUptimeMs.value < 150L

            val filtered = if (prevText.isEmpty() || normalized == prevText) {
                normalized
            } else {
                when {
                    // For example, prevText "ab" and normalized "ab", newline, "x" give typed "x".
                    // If replaceLastWord returns null, the edit is kept as typed.
                    normalized.startsWith("$prevText\n") -> {
                        val typed = normalized.substring(prevText.length + 1)
                        replaceLastWord(prevText, typed) ?: normalized
                    }

                    // This covers previous text that already ended in the new newline. For
                    // prevText "hi" plus newline and normalized "hi", newline, "x", typed is "x"
                    // and the prefix is "hi".
                    recentlyEnteredNewline && prevText.endsWith("\n") && normalized.startsWith(prevText) -> {
                        val typed = normalized.substring(prevText.length)
                        val prefix = prevText.dropLast(1)
                        replaceLastWord(prefix, typed) ?: normalized
                    }

                    else -> normalized
                }
            }
            filtered
        }
        // When filtering changed the text, the cursor moves to the end and any composition is
        // dropped, since the old indices may not fit the new text.
        val transformed = if (normalizedText != newValue.text) {
            newValue.copy(
                text = normalizedText,
                selection = TextRange(normalizedText.length),
                composition = null,
            )
        } else {
            // Otherwise the selection and composition from newValue are kept.
            if (normalized != newValue.text) newValue.copy(text = normalized) else newValue
        }
        textFieldValueState.value = transformed
        // Selection-only edits update the state but never call onValueChange.
        if (transformed.text != value) {
            onValueChange(transformed.text)
        }
    }
}
