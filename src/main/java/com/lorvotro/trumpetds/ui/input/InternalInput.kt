/*
 * Provides an internal Compose text input built on BasicTextField, plus a standalone helper that
 * swaps the last word of a string. InternalInput remembers a TextFieldValue only to keep selection
 * and composition, while the shown text always comes from the caller's value. Edits go back out
 * through onValueChange only when the text really changes. Colors come from LocalDSColorScheme and
 * depend on enabled and isError. The Column draws the leading icon, label, trailing icon and
 * supporting text around the field, so InternalInputDecoration receives null icons, and a readOnly
 * input gets a click-capturing overlay.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

@Composable
internal fun InternalInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    minHeight: Dp = 0.dp,
    leadingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = Dimens.inputPadding,
        vertical = Dimens.inputPadding
    ),
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    onClick: () -> Unit = {},
    label: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null
) {
    val textStyle = AppTypography.labelStyle
    val typography = AppTypography.bodyStyle
    val colorScheme = LocalDSColorScheme.current

    // Disabled wins over error: a disabled field with isError true still gets the muted grey icon
    // color. Error red is used only while enabled.
    val leadingIconColor = if (enabled) {
        if (isError) colorScheme.getErrorScheme().primary else colorScheme.getGreyDarkScheme().primary
    } else {
        colorScheme.getGreyDarkScheme().muted
    }

    val placeholderColor = colorScheme.getGreyDarkScheme().muted

    val textFieldValue = remember {
        mutableStateOf(
            TextFieldValue(
                text = value
            )
        )
    }

    val changeRequestTime = remember { mutableStateOf(0L) }

    // Merges the caller's current value with the stored selection and composition. If the parent
    // rejects an edit, the field keeps showing the parent's text rather than the typed text.
    val calcText = textFieldValue.value.copy(text = value)

    // Runs after each successful composition. It writes back only when the merged value's
    // selection or composition differs, so equal values cause no extra state write.
    SideEffect {
        if (calcText.selection != textFieldValue.value.selection || calcText.composition != textFieldValue.value.composition) {
            // Track only selection and composition changes
            textFieldValue.value = calcText
        }
    }

    val textColor = (if (enabled) colorScheme.getGreyDarkScheme().primary else colorScheme.getGreyDarkScheme().muted)

    val mergedTextStyle = typography.copy(color = textColor)

    // The cursor uses the error scheme's muted color while isError is true, otherwise the brand
    // secondary color, whether or not the field is enabled.
    val cursorColor = (if (isError) colorScheme.getErrorScheme().muted else colorScheme.getBrandScheme().secondary)

    val transformation = visualTransformation

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The leading icon is drawn above the label, not inside the field. It receives the
        // computed icon color and the label text style through composition locals.
        leadingIcon?.let { leading ->
            CompositionLocalProvider(
                LocalContentColor provides leadingIconColor,
                LocalTextStyle provides textStyle,
                content = leading
            )
        }
        label?.invoke()
        // The Box gives the read-only overlay below a parent to match in size, so the overlay
        // covers exactly the text field.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The lambda always stores the new value so cursor moves take effect, but it calls
            // onValueChange only when the text differs from value. With singleLine, pasting "a\nb"
            // gives "ab", and if value was already "ab" the caller is not notified.
            BasicTextField(
                value = calcText,
                onValueChange = { newTextFieldValue ->
                    val newText = if (singleLine) newTextFieldValue.text.replace("\n", "") else newTextFieldValue.text
                    textFieldValue.value = newTextFieldValue.copy(text = newText)
                    if (newText != value) {
                        changeRequestTime.value = System.currentTimeMillis()
                        onValueChange(newText)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = minHeight)
                    .then(
                        Modifier
                            .clickable(
                                onClick = {
                                    if (enabled) onClick()
                                }
                            )
                            .focusable(!readOnly)
                    ),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = mergedTextStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = transformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(cursorColor),
                decorationBox = { innerTextField ->
                    InternalInputDecoration(
                        innerTextField = innerTextField,
                        value = value,
                        enabled = enabled,
                        singleLine = singleLine,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        isError = isError,
                        leadingIcon = null,
                        trailingIcon = null,
                        colors = colors,
                        contentPadding = contentPadding,
                        placeholder = placeholder,
                        placeholderColor = placeholderColor,
                        inputTextStyle = typography,
                        colorScheme = colorScheme,
                    )
                }
            )

            // A read-only field still renders through BasicTextField, and this transparent overlay
            // catches taps on top of it. Its own interaction source and null indication keep taps
            // from reaching the field's interactionSource and show no ripple; onClick fires only
            // when enabled.
            if (readOnly) {
                val newInteractionSource = remember { MutableInteractionSource() }

                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .focusable(false)
                        .clickable(
                            interactionSource = newInteractionSource,
                            indication = null,
                            onClick = {
                                if (enabled) onClick()
                            }
                        )
                )
            }
        }
        // Trailing icon and supporting text sit below the field in the Column, in that order.
        trailingIcon?.invoke()
        supportingText?.invoke()
    }
}

/**
 * Replaces the last whitespace-separated word of [text] with [word] followed by a line break.
 * Returns null when [word] is not a single token or [text] ends with whitespace.
 */
fun replaceLastWord(text: String, word: String): String? {
    // The replacement must be longer than one character and free of newlines, because the result
    // itself appends a line break.
    if (word.length > 1 && !word.contains('\n')) {
        // Any other whitespace inside word, such as a space or tab, also yields null.
        for (i in word.indices) {
            if (word[i].isWhitespace()) {
                return null
            }
        }
        // Stays 0 when text has no whitespace, so the whole text counts as the last word.
        var lastWordStart = 0
        // Scans backwards for the last whitespace. For text "hello wor" and word "world", the
        // space at index 5 gives a start of 6 and the result "hello world\n".
        for (index in text.lastIndex downTo 0) {
            if (text[index].isWhitespace()) {
                lastWordStart = index + 1
                break
            }
        }
        // An empty text also returns null here, because the loop does not run and the substring
        // from 0 is empty.
        if (text.substring(lastWordStart).isEmpty()) {
            return null
        }
        return text.substring(0, lastWordStart) + word + '\n'
    }
    // Reached for single-character words and words containing a newline.
    return null
}
