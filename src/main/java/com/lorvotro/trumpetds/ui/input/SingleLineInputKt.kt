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
 * Component to enter text in a single line.
 * @param value the Current value of the input.
 * @param onValueChange The callback that is triggered when the input service updates the text.
 * An updated value comes as a parameter of the callback.
 * @param modifier the [Modifier] to be applied to this Component.
 * @param minHeight the minimum [Dp] height of the component. component's cannot be smaller than this.
 * @param enabled set to false to disable component.
 * @param readOnly whether the component is read only.
 * @param isError whether the Component is in Error state.
 * @param isRequired  whether the Component is Required.
 * @param onTrailingClick a callback to get update when the trailing icon is click.
 * @param placeholder the placeholder to be displayed when the text field is in focus and the input
 * text is empty.
 * @param label the label to be displayed when the text field is focused.
 * @param isLabelFloating arranges the position of text elements if true
 * @param contentPadding the spacing values to apply internally between the container and the content.
 * @param prefix a simple text to be displayed as prefix
 * @param suffix a simple text to be displayed as suffix
 * @param keyboardActions when the input service emits an IME action, the corresponding callback is
 * called.
 * @param keyboardOptions software keyboard options that contains configuration such as [KeyboardType]
 * and [ImeAction].
 * @param visualTransformation transforms the visual representation of the input [value].
 * @param colors [TextFieldColors] that will be used to resolve the colors used for this text field
 * in different states. See [InputDefaults.colors] and [OutlinedTextFieldDefaults.colors].
 * @param onContainerClick callback that is called when the whole Composable is clicked.
 * @param leadingIcon the leading icon to be displayed at the beginning of the text field container.
 * @param trailingIcon the trailing icon to be displayed at the end of the text field container.
 */
@Composable
fun SingleLineInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    minHeight: Dp = 48.dp,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isRequired: Boolean = false,
    showInfo: Boolean = false,
    onInfoClick: () -> Unit = {},
    placeholder: String = "",
    label: String = "",
    isError: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = Dimens.paddingSmall,
        vertical = Dimens.paddingSmall
    ),
    errorText: String? = null,
    helperText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    colors: TextFieldColors = InputDefaults.colors(),
    onClick: () -> Unit = {},
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
) {
    // Remembered so the same interaction source survives recomposition; a fresh instance on each
    // recomposition would drop the focus and press state that InternalInput tracks.
    val interactionSource = remember { MutableInteractionSource() }
    // singleLine and maxLines are fixed to true and 1 and cannot be overridden by callers.
    InternalInput(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        minHeight = minHeight,
        leadingIcon = leadingIcon,
        placeholder = { SingleLinePlaceholder(placeholder = placeholder, enabled = enabled) },
        trailingIcon = trailingIcon,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = true,
        maxLines = 1,
        contentPadding = contentPadding,
        isError = isError,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        colors = colors,
        onClick = onClick,
        label = { SingleLineLabel(label, enabled, isError, isRequired, showInfo, onInfoClick) },
        supportingText = { SingleLineSupportText(errorText, helperText, isError) },
    )
}
