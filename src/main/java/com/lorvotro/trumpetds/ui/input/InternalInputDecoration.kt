/*
 * Builds an input field's decoration on Material 3's outlined DecorationBox, passing the caller's
 * text field, icons, colors and padding through while leaving label, prefix, suffix and supporting
 * text empty. The placeholder slot always receives a lambda, and InternalInputPlaceholderContent
 * decides inside it whether anything shows, based on whether value is empty. The container slot is
 * filled by InternalInputBorder, which shares the interaction source so its focus styling follows
 * the same focus the decoration box sees.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.lorvotro.trumpetds.ui.theme.ThemeColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BoxScope.InternalInputDecoration(
    innerTextField: @Composable () -> Unit,
    value: String,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
    placeholder: (@Composable () -> Unit)?,
    placeholderColor: Color,
    inputTextStyle: TextStyle,
    colorScheme: ThemeColors,
) {
    // enabled and isError go both to the decoration box and to the border, so passing one value to
    // both keeps the border color in step with the box's own text and icon colors.
    OutlinedTextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = isError,
        label = null,
        placeholder = {
            InternalInputPlaceholderContent(
                value = value,
                placeholder = placeholder,
                placeholderColor = placeholderColor,
                inputTextStyle = inputTextStyle,
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = null,
        colors = colors,
        contentPadding = contentPadding,
        container = {
            InternalInputBorder(
                interactionSource = interactionSource,
                enabled = enabled,
                colorScheme = colorScheme,
                isError = isError,
            )
        },
    )
}
