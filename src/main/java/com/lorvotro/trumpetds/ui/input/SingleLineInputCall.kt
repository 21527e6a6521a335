/*
 * Defines a private composable that forwards each of its parameters, by name, unchanged to
 * SingleLineInput. It adds no state, defaults or logic of its own, so it behaves exactly as
 * SingleLineInput does.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp

/**
 * Declares no default values, so a caller must supply all twenty-two arguments, including the
 * nullable errorText, helperText and both icon slots. Because it has an expression body, it
 * returns whatever SingleLineInput returns.
 */
@Composable
private fun SingleLineInputCall(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    minHeight: Dp,
    enabled: Boolean,
    readOnly: Boolean,
    isRequired: Boolean,
    showInfo: Boolean,
    onInfoClick: () -> Unit,
    placeholder: String,
    label: String,
    isError: Boolean,
    contentPadding: PaddingValues,
    errorText: String?,
    helperText: String?,
    visualTransformation: VisualTransformation,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    colors: TextFieldColors,
    onClick: () -> Unit,
    trailingIcon: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?
) = SingleLineInput(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    minHeight = minHeight,
    enabled = enabled,
    readOnly = readOnly,
    isRequired = isRequired,
    showInfo = showInfo,
    onInfoClick = onInfoClick,
    placeholder = placeholder,
    label = label,
    isError = isError,
    contentPadding = contentPadding,
    errorText = errorText,
    helperText = helperText,
    visualTransformation = visualTransformation,
    keyboardActions = keyboardActions,
    keyboardOptions = keyboardOptions,
    colors = colors,
    onClick = onClick,
    trailingIcon = trailingIcon,
    leadingIcon = leadingIcon
)
