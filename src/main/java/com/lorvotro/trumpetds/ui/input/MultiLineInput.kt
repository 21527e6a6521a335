/*
 * Builds a multi-line text field by passing the caller's settings to the shared InternalInput with
 * singleLine fixed to false. Plain label, placeholder and helper or error strings are wrapped into
 * composable slots by the MultiLineInput helpers. No text state is held here: the caller owns
 * value and must pass each onValueChange result back in for edits to show.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.Dimens

/**
 * maxLines defaults to Int.MAX_VALUE, so there is no line cap unless the caller sets one.
 * minHeight defaults to 128.dp and is passed on unchanged.
 */
@Composable
fun MultiLineInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isRequired: Boolean = false,
    showInfo: Boolean = false,
    onInfoClick: () -> Unit = {},
    maxLines: Int = Int.MAX_VALUE,
    minHeight: Dp = 128.dp,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = Dimens.horizontalPadding,
        vertical = Dimens.verticalPadding,
    ),
    onClick: () -> Unit = {},
    label: String = "",
    placeholder: String = "",
    isError: Boolean = false,
    helperText: String? = null,
    errorText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    colors: TextFieldColors = InputDefaults.colors(),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // remember keeps one MutableInteractionSource across recompositions, so interaction state is
    // not lost on each redraw. Because it is created here and not taken as a parameter, callers
    // cannot observe it.
    val inputInteractionSource = remember { MutableInteractionSource() }
    // The label slot gets enabled, isError, isRequired and the info flag with its click handler.
    // The supporting slot gets both errorText and helperText with isError, and
    // MultiLineInputSupportText decides which one to show.
    InternalInput(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        minHeight = minHeight,
        leadingIcon = leadingIcon,
        placeholder = { MultiLineInputPlaceholder(placeholder) },
        trailingIcon = trailingIcon,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = false,
        maxLines = maxLines,
        contentPadding = contentPadding,
        isError = isError,
        visualTransformation = visualTransformation,
        interactionSource = inputInteractionSource,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        colors = colors,
        onClick = onClick,
        label = { MultiLineInputLabel(label, enabled, isError, isRequired, showInfo, onInfoClick) },
        supportingText = { MultiLineInputSupportText(errorText, helperText, isError) },
    )
}
