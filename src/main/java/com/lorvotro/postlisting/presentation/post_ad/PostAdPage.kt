/*
 * Draws a form for posting an ad with Jetpack Compose and connects it to PostAdViewModel.
 * PostAdPage reads the view model's state flow and hands it to PostAdContent, which lays out the
 * sections in a scrolling column above a bottom submit button. SectionView and AttributeView turn
 * each attribute into a text field, switch, checkbox, picker, option row or image grid according
 * to its attribute and component type. User input travels back up as PostAdAction values through a
 * single onAction callback into viewModel.handleAction. Fields report their vertical offsets into
 * a map owned by PostAdPage, which uses it to scroll to the topmost error, while other effects
 * become navigation routes or calls to the page's callbacks.
 */
package com.lorvotro.postlisting.presentation.post_ad

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.gson.Gson
import com.lorvotro.core.common.general.extension.encodeUrl
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.postlisting.R
import com.lorvotro.postlisting.api.PostAdResponse
import com.lorvotro.postlisting.presentation.post_ad.model.ComponentType
import com.lorvotro.postlisting.presentation.util.FragmentPauseEffect
import com.lorvotro.postlisting.presentation.util.NavLeaveEffect
import com.lorvotro.trumpetds.ui.button.FilledButton
import com.lorvotro.trumpetds.ui.checkbox.DSCheckBox
import com.lorvotro.trumpetds.ui.foundation.shadow.DsShadows
import com.lorvotro.trumpetds.ui.foundation.shadow.dsShadow
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.image.AddImagePlaceholder
import com.lorvotro.trumpetds.ui.image.ImageCardWithOverlay
import com.lorvotro.trumpetds.ui.image.UploadImagePlaceholder
import com.lorvotro.trumpetds.ui.input.MultiLineInput
import com.lorvotro.trumpetds.ui.input.SingleLineInput
import com.lorvotro.trumpetds.ui.radiobutton.SelectionButton
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.toggle.ToggleButton
import dimens.Dimens
import java.io.File
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.postlisting.attribute.AttributeOptionItem
import app.location.model.FileName2
import app.postlisting.attribute.CategoryType
import app.postlisting.attribute.FileValueItem
import app.postlisting.attribute.FilledStaticAttributeItem
import app.postlisting.attribute.ImageAttributeKind
import app.postlisting.attribute.NumericAttributeType
import app.postlisting.attribute.PriceAttributeKind
import app.postlisting.attribute.SectionItem
import app.postlisting.attribute.StringValueItem
import model.TextAreaAttributeType
import app.listing.model.AttributeOption
import androidx.compose.ui.graphics.Color
import attributes.AttributeViewItem
import kotlinx.collections.immutable.toImmutableMap
import attributes.FilledAttributeViewItem
import attributes.FilledImageAttributeViewItem
import attributes.FilledPlainAttributeViewItem
import attributes.ImageUploadViewItem

/**
 * Draws one section: its title, then one AttributeView per attribute, with that attribute's
 * entered value and error text looked up by attribute id. A section whose attribute list is empty
 * draws nothing, not even its title.
 */
@Composable
fun SectionView(
    section: SectionItem,
    filledAttributes: ImmutableMap<String, FilledAttributeViewItem>,
    errorMap: ImmutableMap<String, String>,
    onItemPositioned: (String, Int) -> Unit,
    onAction: (PostAdAction) -> Unit
) {
    if (section.attributes.isNotEmpty()) {
        // Keying by section id here and by attribute id below lets Compose keep remembered state,
        // such as callbacks and the position modifier, with the same field when attributes are
        // reordered, added or removed.
        key(section.id) {
            Text(
                text = section.title,
                modifier = Modifier.padding(top = Dimens.spacingMedium),
                color = LocalDSColorScheme.current.greyDarkScheme.text,
                style = AppTypography.title
            )
        }
        section.attributes.forEach { attribute ->
            key(attribute.id) {
                val filledItem = filledAttributes[attribute.id]
                // An attribute with no entry in errorMap gets an empty string, which the render
                // helpers treat as having no error.
                val errorText = errorMap[attribute.id].orEmpty()

                AttributeView(
                    item = attribute,
                    filled = filledItem,
                    errorText = errorText,
                    onItemPositioned = onItemPositioned,
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * Renders one attribute. It unpacks the filled value and builds callbacks that wrap input into
 * UpdateAttribute actions for this item's id. It then hands off to RenderImageItem for the image
 * kind, or to RenderAttributeViewItem for any other kind, with optional dividers around the field.
 */
@Composable
fun AttributeView(
    item: AttributeViewItem,
    filled: FilledAttributeViewItem?,
    errorText: String,
    onItemPositioned: (String, Int) -> Unit,
    onAction: (PostAdAction) -> Unit
) {
    // Both controllers are remember keys for updateValue. The image and picker clicks use the
    // focus manager to clear focus before they ask for another screen.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Typed text becomes UpdateAttribute(item.id, StringValueItem(text)). Switch and checkbox
    // changes also arrive here, as the strings "true" or "false". The lambda is rebuilt when the
    // item id or either controller changes.
    val updateValue: (String) -> Unit = remember(item.id, keyboardController, focusManager) {
        { inputValue ->
            onAction(UpdateAttribute(item.id, StringValueItem(inputValue)))
        }
    }
    // A picked option goes in as its id and title.
    val updateOption: (AttributeOptionItem) -> Unit = remember(item.id) {
        // The update that RenderAttributeViewItemOptionUpdate builds from the picked option is
        // sent as an UpdateAttribute for this item's id.
        RenderAttributeViewItemOptionUpdate { update -> onAction(UpdateAttribute(item.id, update)) }
    }

    // Reports the item's offset so the page can scroll to it later
    val modifier = remember(item.id) {
        // The callback runs when the layout's position may have changed, so the reported y
        // (truncated to whole pixels) follows the field as content above it grows or shrinks. The
        // offset is measured against the node's parent layout.
        Modifier.onGloballyPositioned { coordinates ->
            onItemPositioned(item.id, coordinates.positionInParent().y.toInt())
        }
    }

    // Splits the filled value into text and image list. A plain item with value "12" gives ("12",
    // empty list), and an image item with two attachments gives ("", those two). A null or other
    // filled item gives ("", empty list). It recomputes when the filled object changes.
    val (value, options) = remember(filled) {
        when (filled) {
            is FilledPlainAttributeViewItem -> filled.value to persistentListOf<ImageUploadViewItem>()
            is FilledImageAttributeViewItem -> "" to filled.attachments
            else -> "" to persistentListOf()
        }
    }

    // With isSeparated set, one divider is drawn before the field and another after it.
    if (item.isSeparated) {
        Divider(color = LocalDSColorScheme.current.greyLightScheme.border)
    }

    // Image attributes are recognised by attribute type, not component type. Both the image tap
    // and the add tap clear focus first, so a focused text field gives up focus before the options
    // sheet or picker is requested.
    if (item.attributeType == ImageAttributeKind) {
        RenderImageItem(
            modifier = modifier,
            item = item,
            imageItems = options,
            onImageClick = { image ->
                focusManager.clearFocus()
                onAction(OpenImageOptions(image.fileName.value))
            },
            onAddImageClick = {
                focusManager.clearFocus()
                onAction(GoToOptionSelection(item))
            }
        )
    } else {
        // Text is passed only when there are no image attachments and the value is non-null;
        // otherwise the field receives an empty string.
        RenderAttributeViewItem(
            modifier = modifier,
            item = item,
            value = if (options.isEmpty() && value != null) value else "",
            errorText = errorText,
            onValueChange = updateValue,
            onOptionSelect = updateOption,
            onClick = {
                focusManager.clearFocus()
                onAction(GoToOptionSelection(item))
            }
        )
    }

    if (item.isSeparated) {
        Divider(color = LocalDSColorScheme.current.greyLightScheme.border)
    }
}

/**
 * Chooses the widget for a non-image attribute from its component type and adapts the string value
 * to it. Switches and checkboxes read the value with String.toBoolean, so only "true" in any
 * letter case counts as on, and an empty value shows as off. Radio rows compare the value with
 * option titles, and drop-downs show it as read-only text.
 */
@Composable
fun RenderAttributeViewItem(
    modifier: Modifier = Modifier,
    item: AttributeViewItem,
    value: String,
    errorText: String,
    onValueChange: (String) -> Unit = {},
    onOptionSelect: (AttributeOptionItem) -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The category field always opens its picker, whatever component its static data names.
    when (if (item.attributeType == CategoryType) ComponentType.DropDown else item.componentType) {
        ComponentType.TextView -> {
            RenderTextViewItem(modifier, item)
        }
        ComponentType.EditText -> {
            // isError is derived from the error text itself, so a non-empty message both marks the
            // field as erroneous and supplies the text shown for it.
            RenderEditTextItem(modifier, item, value, errorText.isNotNullOrEmpty(), errorText, onValueChange)
        }
        ComponentType.Switch -> {
            // The Boolean is turned into "true" or "false" and sent through the same path as typed
            // text. The view model therefore stores switch state as a string, which toBoolean
            // reads back on the next composition.
            val onCheckedChange: (Boolean) -> Unit = remember(onValueChange) {
                { checked -> onValueChange(checked.toString()) }
            }
            RenderSwitchItem(modifier, item, value.toBoolean(), errorText, onCheckedChange)
        }
        ComponentType.DropDown -> {
            RenderDropDownItem(modifier, value, errorText.isNotNullOrEmpty(), errorText, item, onClick)
        }
        ComponentType.Checkbox -> {
            // Same string round trip as the switch branch: a tick sends "true" and an untick sends
            // "false".
            val onCheckedChange: (Boolean) -> Unit = remember(onValueChange) {
                { checked -> onValueChange(checked.toString()) }
            }
            RenderCheckBoxItem(modifier, item, value.toBoolean(), errorText, onCheckedChange)
        }
        ComponentType.RadioButton -> {
            // Remembered on onOptionSelect, so the option row receives the same callback across
            // recompositions while onOptionSelect is unchanged.
            val onSelect: (AttributeOptionItem) -> Unit = remember(onOptionSelect) {
                { selected -> onOptionSelect(selected) }
            }
            RenderSelectionButtonItem(modifier, item, value, errorText, onSelect)
        }
        else -> {
            // Component types other than the six handled above fall here and render as an empty
            // box.
            RenderEmptyItem(item)
        }
    }
}

/**
 * Shows the attribute's title as plain text. No value, error or callback is involved, so the field
 * is display-only.
 */
@Composable
internal fun RenderTextViewItem(
    modifier: Modifier = Modifier,
    item: AttributeViewItem
) {
    key(item.id) {
        Text(text = item.title, modifier = modifier)
    }
}

/**
 * Draws a typed text field as one of three variants: a text area, a multi-line input limited to
 * maxLine lines, or a single-line input. Keyboard type, IME action, thousand-separator display,
 * clear icon and the not-editable helper text are worked out first and shared by all three
 * variants.
 */
@Composable
fun RenderEditTextItem(
    modifier: Modifier = Modifier,
    item: AttributeViewItem,
    value: String = "",
    isError: Boolean,
    errorText: String = "",
    onValueChange: (String) -> Unit = {}
) {
    val isLastItem = item.isLast
    val maxLines = item.maxLine
    val attributeType = item.attributeType
    key(item.id) {
        val colors = LocalDSColorScheme.current
        // Numeric and price attributes get the phone keyboard. A single-line field gets Next, or
        // Done when it is the last item. Text areas and fields with more than one line get
        // Default, so Enter is left to the multi-line input. A null maxLine counts as one line:
        // maxLine 1 or null gives Next or Done, while maxLine 3 gives Default.
        val keyboardOptions = remember(attributeType, isLastItem) {
            val baseOptions = if (attributeType is NumericAttributeType || attributeType == PriceAttributeKind) {
                KeyboardOptions(keyboardType = KeyboardType.Phone)
            } else {
                KeyboardOptions.Default
            }
            baseOptions.copy(
                imeAction = if (attributeType != TextAreaAttributeType && (maxLines ?: 1) <= 1) {
                    if (isLastItem) ImeAction.Done else ImeAction.Next
                } else {
                    ImeAction.Default
                }
            )
        }
        // The transformation is remembered without keys, so one instance is kept for this field's
        // lifetime and reused whenever the separator applies. A VisualTransformation changes only
        // the displayed text; onValueChange still receives the unformatted value.
        val separatorTransformation: VisualTransformation = remember { ThousandSeparatorTransformation() }
        val visualTransformation = if (attributeType is NumericAttributeType && attributeType.hasSeparator) {
            separatorTransformation
        } else {
            VisualTransformation.None
        }

        // The clear icon appears only when the text is non-blank and the field is editable.
        // Tapping it sends an empty string through onValueChange, exactly as if the user had
        // deleted the text.
        val trailingIcon: (@Composable () -> Unit)? = if (value.isNotBlank() && item.canModify) {
            {
                AppIcon(
                    modifier = Modifier.clickable { onValueChange("") },
                    icon = FontIcons.roundCloseIcon,
                    tint = colors.greyDarkScheme.textSecondary
                )
            }
        } else {
            null
        }

        // The helper text is only used to explain a locked field. Errors travel separately through
        // isError and errorText.
        val placeHolder = if (!item.canModify) buildNotEditableMessage(item.title) else ""

        // Text-area attributes take this branch whatever maxLine says, and the input's own line
        // limit is left at its default here.
        if (attributeType == TextAreaAttributeType) {
            val onTextChange: (String) -> Unit = remember(onValueChange) {
                { text -> onValueChange(text) }
            }
            MultiLineInput(
                value = value,
                onValueChange = onTextChange,
                modifier = modifier.padding(vertical = Dimens.spacingSmall),
                enabled = item.canModify,
                isRequired = item.isRequired,
                label = item.title,
                placeholder = item.placeHolder,
                isError = isError,
                errorText = errorText,
                helperText = placeHolder,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                trailingIcon = trailingIcon
            )
        } else if ((maxLines ?: 1) > 1) {
            // The branch condition already excludes null, since a null maxLine is treated as 1, so
            // this non-null assertion cannot throw.
            val lines = maxLines!!
            val onTextChange: (String) -> Unit = remember(onValueChange) {
                { text -> onValueChange(text) }
            }
            MultiLineInput(
                value = value,
                onValueChange = onTextChange,
                modifier = modifier.padding(vertical = Dimens.spacingSmall),
                enabled = item.canModify,
                isRequired = item.isRequired,
                maxLines = lines,
                label = item.title,
                placeholder = item.placeHolder,
                isError = isError,
                errorText = errorText,
                helperText = placeHolder,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                trailingIcon = trailingIcon
            )
        } else {
            // This callback is also keyed on the whole item, so it is rebuilt whenever the item
            // compares unequal to the previous one, not only when onValueChange changes.
            val onTextChange: (String) -> Unit = remember(item, onValueChange) {
                { text -> onValueChange(text) }
            }
            SingleLineInput(
                value = value,
                onValueChange = onTextChange,
                modifier = modifier.padding(vertical = Dimens.spacingSmall),
                enabled = item.canModify,
                isRequired = item.isRequired,
                label = item.title,
                placeholder = item.placeHolder,
                isError = isError,
                errorText = errorText,
                helperText = placeHolder,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                trailingIcon = trailingIcon
            )
        }
    }
}

/**
 * Draws a labelled row of option buttons with a caption under them. An option shows as selected
 * when its title equals selectedValue, so selection follows the stored value rather than the
 * option's isSelected flag. A null options list leaves the row empty.
 */
@Composable
internal fun RenderSelectionButtonItem(
    modifier: Modifier = Modifier,
    item: AttributeViewItem,
    selectedValue: String? = null,
    errorText: String = "",
    onSelect: (AttributeOptionItem) -> Unit = {}
) {
    key(item.id) {
        // takeIf yields the error text, possibly empty, for an editable field. For a locked field
        // it yields null, which falls through to buildNotEditableMessage.
        val placeHolder = errorText.takeIf { item.canModify } ?: buildNotEditableMessage(item.title)
        val colors = LocalDSColorScheme.current

        Column(modifier = modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.title,
                    modifier = Modifier.padding(vertical = Dimens.spacingSmall),
                    color = colors.greyDarkScheme.text,
                    style = AppTypography.bodyMedium
                )
                if (item.isRequired) {
                    Text(text = "*", color = LocalDSColorScheme.current.errorScheme.text)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.spacingSmall),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)
            ) {
                // Each option box gets weight 1, so with three options each button takes a third
                // of the width left after spacing.
                item.options?.forEach { option: AttributeOption ->
                    Box(modifier = Modifier.weight(1f)) {
                        // The callback from RenderSelectionButtonItemOptionClick gets an
                        // AttributeOptionItem built from the option's id, title and isSelected
                        // flag. It is remembered per option and reused until onSelect or the
                        // option changes.
                        val onOptionClick: () -> Unit = remember(onSelect, option) {
                            RenderSelectionButtonItemOptionClick(onSelect, AttributeOptionItem(option.id, option.title, option.isSelected))
                        }
                        SelectionButton(
                            text = option.title,
                            selected = option.title == selectedValue,
                            enabled = item.canModify,
                            onClick = onOptionClick
                        )
                    }
                }
            }
            // The caption uses the error colour when the field is editable and the secondary grey
            // when it is locked. An empty caption draws nothing.
            if (placeHolder.isNotNullOrEmpty()) {
                Text(
                    text = placeHolder,
                    color = if (item.canModify) colors.errorScheme.text else colors.greyDarkScheme.textSecondary,
                    style = AppTypography.caption
                )
            }
        }
    }
}

/**
 * Draws the title, an asterisk for required fields and the toggle in one row, with a caption
 * below. The caption follows the same rule as the selection row: the error text when editable, the
 * not-editable message otherwise.
 */
@Composable
internal fun RenderSwitchItem(
    modifier: Modifier = Modifier,
    item: AttributeViewItem,
    checked: Boolean = false,
    errorText: String = "",
    onCheckedChange: (Boolean) -> Unit = {}
) {
    key(item.id) {
        val placeHolder = errorText.takeIf { item.canModify } ?: buildNotEditableMessage(item.title)
        val colors = LocalDSColorScheme.current

        Column(modifier = modifier) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 lets the title take the remaining width, which pushes the asterisk and
                // toggle to the row's end.
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    color = colors.greyDarkScheme.text,
                    style = AppTypography.body
                )
                if (item.isRequired) {
                    Text(text = "*", color = LocalDSColorScheme.current.errorScheme.text)
                }
                ToggleButton(
                    checked = checked,
                    enabled = item.canModify,
                    onCheckedChange = onCheckedChange
                )
            }
            if (placeHolder.isNotNullOrEmpty()) {
                Text(
                    text = placeHolder,
                    color = if (item.canModify) colors.errorScheme.text else colors.greyDarkScheme.textSecondary,
                    style = AppTypography.caption
                )
            }
        }
    }
}

/**
 * Shows the picked value in a read-only single-line input that ignores typing. A tap calls
 * onClick, which in AttributeView clears focus and asks for the option picker. The down arrow
 * takes the error colour while isError is set.
 */
@Composable
internal fun RenderDropDownItem(
    modifier: Modifier = Modifier,
    value: String = "",
    isError: Boolean = false,
    errorText: String = "",
    item: AttributeViewItem,
    onClick: () -> Unit
) {
    key(item.id) {
        val placeHolder = if (!item.canModify) buildNotEditableMessage(item.title) else ""

        SingleLineInput(
            value = value,
            onValueChange = {},
            modifier = modifier.padding(vertical = Dimens.spacingSmall),
            enabled = item.canModify,
            readOnly = true,
            isRequired = item.isRequired,
            label = item.title,
            placeholder = item.placeHolder,
            isError = isError,
            errorText = errorText,
            helperText = placeHolder,
            onClick = onClick,
            trailingIcon = {
                AppIcon(
                    icon = FontIcons.downArrowIcon,
                    tint = if (isError) {
                        LocalDSColorScheme.current.errorScheme.text
                    } else {
                        LocalDSColorScheme.current.greyDarkScheme.textSecondary
                    }
                )
            }
        )
    }
}

/** The grid's add slot (-1) and its empty filler slots (-2), told apart by their file name. */
private val AddImageItem = ImageUploadViewItem(FileName2(-1L), null, null)
private val EmptyImageItem = ImageUploadViewItem(FileName2(-2L), null, null)

@Composable
internal fun RenderImageItem(
    modifier: Modifier = Modifier,
    item: AttributeViewItem,
    imageItems: ImmutableList<ImageUploadViewItem>,
    onImageClick: (ImageUploadViewItem) -> Unit,
    onAddImageClick: () -> Unit
) {
    // Prepends the add slot and pads the grid to full rows of four
    val images = remember(imageItems) {
        val list = imageItems.toMutableList()
        // Below eight images, an add slot goes first and filler slots complete the last row of
        // four. For example, 5 images make 6 slots; 6 % 4 = 2, so 2 fillers give 8 slots in two
        // rows. 3 images make 4 slots and need no filler. With 8 or more images neither the add
        // slot nor fillers are added, so 8 images fill two rows exactly.
        if (imageItems.size < 8) {
            list.add(0, AddImageItem)
            val remains = list.size % 4
            if (remains != 0) {
                repeat(4 - remains) {
                    list.add(EmptyImageItem)
                }
            }
        }
        list
    }

    key(item.id) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)
        ) {
            Text(
                text = item.title,
                modifier = Modifier.padding(top = Dimens.spacingSmall),
                color = LocalDSColorScheme.current.greyDarkScheme.text,
                style = AppTypography.subtitle
            )
            if (item.isRequired) {
                Text(
                    "*",
                    color = LocalDSColorScheme.current.errorScheme.text
                )
            }
        }
        images.chunked(4).forEach { rowImages ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.spacingMedium),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The slot's file name value decides how it is drawn: -1 as the add tile, -2 as an
                // upload placeholder, and any other value as a real image.
                rowImages.forEachIndexed { index, image ->
                    when (image.fileName.value) {
                        -1L -> {
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(onClick = onAddImageClick)
                            ) {
                                AddImagePlaceholder(
                                    modifier = Modifier.aspectRatio(1f),
                                    contentDescription = "افزودن عکس",
                                    width = Dimens.imageSize
                                )
                            }
                        }
                        -2L -> {
                            // Filler slots also respond to taps: each opens the same picker as the
                            // add tile, through onAddImageClick.
                            Box(modifier = Modifier.weight(1f)) {
                                UploadImagePlaceholder(
                                    modifier = Modifier.aspectRatio(1f),
                                    onClick = onAddImageClick,
                                    iconSize = Dimens.iconSize,
                                    width = Dimens.imageSize
                                )
                            }
                        }
                        else -> {
                            // The click lambda is remembered on the image and on onImageClick, so
                            // clickable receives the same callback across recompositions.
                            val onClick: () -> Unit = remember(onImageClick, image) {
                                { onImageClick(image) }
                            }
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(onClick = onClick)
                            ) {
                                val uploadState = image.uploadState
                                // A local file path is preferred over the remote URL as the
                                // picture source. An image without an upload state draws nothing
                                // inside its clickable box, but its slot still takes a share of
                                // the row.
                                if (uploadState != null) {
                                    ImageCardWithOverlay(
                                        data = image.filePath?.let { File(it.path) } ?: image.remoteUrl,
                                        uploadState = uploadState,
                                        isPrimary = image.isPrimary,
                                        width = Dimens.imageSize
                                    )
                                }
                            }
                        }
                    }
                    // Spacers go between cells only, so a row of four gets three of them.
                    if (index < rowImages.size - 1) {
                        Spacer(modifier = Modifier.size(Dimens.spacingMedium))
                    }
                }
            }
        }
        // The fixed notice below the grid is drawn whatever the number of images.
        Text(
            text = "انتخاب حداکثر ۸ عکس برای آگهی مجاز می‌باشد.",
            modifier = Modifier.padding(vertical = Dimens.spacingSmall),
            color = LocalDSColorScheme.current.greyDarkScheme.text,
            style = AppTypography.subtitle,
        )
    }
}

/**
 * Draws a title with the checkbox at the row's end, plus the same caption rule as the switch. The
 * checked flag maps to the On or Off toggle state; no indeterminate state is produced here.
 */
@Composable
internal fun RenderCheckBoxItem(
    modifier: Modifier = Modifier,
    item: AttributeViewItem,
    checked: Boolean = false,
    errorText: String = "",
    onCheckedChange: (Boolean) -> Unit = {}
) {
    key(item.id) {
        val placeHolder = errorText.takeIf { item.canModify } ?: buildNotEditableMessage(item.title)
        val ds = LocalDSColorScheme.current
        val state = if (checked) ToggleableState.On else ToggleableState.Off

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    color = ds.greyDarkScheme.text,
                    style = AppTypography.body
                )
                if (item.isRequired) {
                    Text(
                        "*",
                        color = LocalDSColorScheme.current.errorScheme.text
                    )
                }
                // A click sends the opposite of the current state: On sends false, and Off sends
                // true. Because the lambda is keyed on state, it is rebuilt after each flip.
                val onClick: () -> Unit = remember(onCheckedChange, state) {
                    { onCheckedChange(state != ToggleableState.On) }
                }
                DSCheckBox(state = state, onClick = onClick, enabled = item.canModify)
            }
            if (placeHolder.isNotNullOrEmpty()) {
                Text(
                    text = placeHolder,
                    color = if (item.canModify) ds.errorScheme.text else ds.greyDarkScheme.textSecondary,
                    style = AppTypography.caption
                )
            }
        }
    }
}

/**
 * Puts an empty, unsized box into the composition under the item's key, so an unsupported
 * component takes no room on screen.
 */
@Composable
internal fun RenderEmptyItem(item: AttributeViewItem) {
    key(item.id) {
        Box(modifier = Modifier) {
            // Empty
        }
    }
}

/**
 * Builds the agreement sentence from three styled spans. Only the middle span, drawn in the brand
 * colour, carries the LEGAL annotation.
 */
@Composable
internal fun RenderLegalTextItem(
    onClick: () -> Unit
) {
    key("legal") {
        val ds = LocalDSColorScheme.current

        val annotatedString = buildAnnotatedString {
            withStyle(SpanStyle(color = ds.greyDarkScheme.text)) {
                append("با ثبت آگهی در بازارچه، شما با ")
            }
            pushStringAnnotation(tag = "LEGAL", annotation = "terms")
            withStyle(SpanStyle(color = ds.brandScheme.text)) {
                append("شرایط و قوانین")
            }
            pop()
            withStyle(SpanStyle(color = ds.greyDarkScheme.text)) {
                append(" موافقت کرده‌اید.")
            }
        }

        // A tap is mapped to a character offset, and onClick fires only when that offset falls
        // inside the annotated span. Taps on the surrounding text find no annotation and do
        // nothing.
        ClickableText(
            text = annotatedString,
            modifier = Modifier
                .padding(vertical = Dimens.spacingMedium),
            style = AppTypography.label,
            onClick = { offset ->
                annotatedString.getStringAnnotations(tag = "LEGAL", start = offset, end = offset)
                    .firstOrNull()
                    ?.let { onClick() }
            }
        )
    }
}

/**
 * Close icon on a rounded surface. clickable comes before background and padding in the modifier
 * chain, so the whole padded box responds to taps.
 */
@Composable
fun PostAdNavIcon(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .background(
                color = LocalDSColorScheme.current.greyLightScheme.surface,
                shape = RoundedCornerShape(Dimens.spacingSmall)
            )
            .padding(Dimens.spacingMedium)
    ) {
        AppIcon(
            icon = FontIcons.closeIcon,
            size = Dimens.iconSize
        )
    }
}

/**
 * Top-bar action with a list icon and the preview label from resources. Only the label is
 * clickable; the icon beside it does not react to taps.
 */
@Composable
fun PostAdActions(
    context: Context,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        AppIcon(
            icon = FontIcons.listIcon,
            tint = LocalDSColorScheme.current.greyDarkScheme.textSecondary,
            size = 20.dp
        )
        Text(
            text = context.resources.getString(R.string.button_preview),
            modifier = Modifier.clickable(
                onClick = onClick
            ),
            color = LocalDSColorScheme.current.greyDarkScheme.textSecondary,
            style = AppTypography.label
        )
    }
}

/**
 * Full-width bar with a medium shadow and a background rounded at the top, holding the submit
 * button. The button's own content padding is zeroed, so the outer padding and the fixed button
 * height set its size.
 */
@Composable
fun BottomSubmitButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .dsShadow(DsShadows.ShadowMedium, Color.Black, RectangleShape)
            .background(
                color = LocalDSColorScheme.current.greyLightScheme.background,
                shape = RoundedCornerShape(
                    topStart = Dimens.spacingSmall,
                    topEnd = Dimens.spacingSmall
                )
            )
    ) {
        FilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingMedium)
                .height(Dimens.buttonHeight),
            text = "ثبت رایگان آگهی",
            onClick = onClick,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            textStyle = AppTypography.title,
            enabled = enabled
        )
    }
}

/**
 * Layout for the form, driven entirely by postAdState. It reports every change and the submit
 * through onAction, so any PostAdState value can be rendered without a view model.
 */
@Composable
fun PostAdContent(
    postAdState: PostAdState,
    onTermsClick: () -> Unit = {},
    scrollState: ScrollState = rememberScrollState(),
    onItemPositioned: (String, Int) -> Unit = { _, _ -> },
    onAction: (PostAdAction) -> Unit = {},
    controller: NavController = rememberNavController()
) {
    // Used on submit: the keyboard is hidden and focus is dropped before SubmitAd(false) is sent.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The view model keeps entered values; the fields show them as the view items they render.
    val filledAttributes = remember(postAdState.filledAttributes) {
        // A file value maps through toAttribute(true) and any other value through
        // toAttribute(false). The 0L id is the same for every entry, and the map key stays the
        // attribute id that SectionView looks up. The map is rebuilt only when a new
        // filledAttributes map arrives.
        postAdState.filledAttributes.mapValues { (_, value) ->
            FilledStaticAttributeItem(0L, value).toAttribute(value is FileValueItem)
        }.toImmutableMap()
    }

    Column(
        modifier = Modifier
            .background(color = LocalDSColorScheme.current.greyLightScheme.background)
    ) {
        // weight(1f) gives the scrolling column all the height the bottom button does not use, so
        // the button stays in view while the fields scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.spacingMedium)
                .verticalScroll(scrollState)
        ) {
            // Sections are keyed by id here as well as inside SectionView, so a section's subtree
            // moves with it when the list changes.
            postAdState.sections.forEach { section ->
                key(section.id) {
                    SectionView(
                        section = section,
                        filledAttributes = filledAttributes,
                        errorMap = postAdState.errorMap,
                        onItemPositioned = onItemPositioned,
                        onAction = onAction
                    )
                }
            }
            key("divider") {
                Divider(modifier = Modifier.padding(top = Dimens.spacingLarge))
            }
            // The legal text sits inside the scrolling column after the last section and the
            // divider, so the user reaches it by scrolling to the end.
            RenderLegalTextItem(onTermsClick)
        }
        // The button is disabled while a submit is running.
        BottomSubmitButton(
            enabled = !postAdState.isLoading,
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onAction(SubmitAd(false))
            }
        )
    }
}

/**
 * Connects the form to PostAdViewModel and to the host. It collects state for rendering, forwards
 * picked images and leave events as actions, turns one-shot effects into navigation or callbacks,
 * and sends the draft id. With a null viewModel the page draws a default PostAdState and drops
 * every action.
 */
@Composable
fun PostAdPage(
    topBar: @Composable (String, @Composable RowScope.() -> Unit, @Composable () -> Unit) -> Unit = { _, _, _ -> },
    onShowMessage: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onFinish: () -> Unit = {},
    onPickImages: (Int) -> Unit = {},
    onAdPosted: (PostAdResponse) -> Unit = {},
    onOpenLink: (String) -> Unit = {},
    onPreview: () -> Unit = {},
    onOpenCamera: () -> Unit = {},
    viewModel: PostAdViewModel? = null,
    navController: NavController = rememberNavController(),
    imagesFlow: Flow<List<Uri>>,
    draftId: Long = -1L
) {
    // The one scroll state is shared with PostAdContent and used by the error-scroll effect.
    val scrollState = rememberScrollState()
    val coroutine = rememberCoroutineScope()

    // Maps field id to its last reported y offset. It is a snapshot-state map, written from layout
    // callbacks and read when an error scroll is requested.
    val itemPositions = remember { mutableStateMapOf<String, Int>() }

    // collectAsState keeps the value current while the page is composed. It is null when no view
    // model was given.
    val stateFlow = viewModel?.state?.collectAsState()
    val context = LocalContext.current

    // The top-bar slots and the position callback are remembered, so the same lambda instances
    // reach topBar and PostAdContent on each recomposition.
    val topBarActionsContent = remember<@Composable RowScope.() -> Unit>(context) {
        {
            PostAdActions(
                context = context,
                onClick = onPreview
            )
        }
    }
    val topBarNavIcon = remember<@Composable () -> Unit> {
        {
            PostAdNavIcon(onClick = onBack)
        }
    }
    val onItemPositioned = remember<(String, Int) -> Unit> {
        { id, position -> itemPositions[id] = position }
    }
    val submitAction = remember<(PostAdAction) -> Unit> {
        { action -> viewModel?.handleAction(action) }
    }

    // topBar is called during composition with the title, the action row and the navigation icon,
    // so the host decides where they are drawn.
    topBar(context.resources.getString(R.string.post_ad_page_title), topBarActionsContent, topBarNavIcon)

    // System back is routed to onBack, the same callback the close icon uses.
    BackHandler(onBack = onBack)

    // The view model receives the same ThirdEvent action when the hosting fragment pauses and when
    // navigation leaves the post_ad route.
    FragmentPauseEffect {
        viewModel?.handleAction(PostAdSimpleEvent.ThirdEvent)
    }

    NavLeaveEffect(
        navController = navController,
        route = "post_ad"
    ) {
        viewModel?.handleAction(PostAdSimpleEvent.ThirdEvent)
    }

    // Each list of URIs the flow emits becomes one AddImages action. The collector restarts if a
    // different flow instance is passed in.
    LaunchedEffect(imagesFlow) {
        imagesFlow.collect { images ->
            viewModel?.handleAction(AddImages(images))
        }
    }

    // Collects one-shot effects for the page's whole lifetime. Effects not listed are ignored.
    LaunchedEffect(Unit) {
        // Starts on first composition and keeps running. Within the when block, the first matching
        // branch handles the effect.
        viewModel?.effects?.collect { effect ->
            when {
                effect is SnackBarMessage -> onShowMessage(effect.snackBarData.message)
                // The category field has no option list: its picker is a page of its own. The
                // title and the options' JSON are URL-encoded into the route's path.
                effect is OptionSelectionNavigation -> navController.navigate(
                    if (stateFlow?.value?.sections.orEmpty().flatMap { it.attributes }
                            .any { it.id == effect.attributeId && it.attributeType == CategoryType }
                    ) "categories" else "option_selection/" + effect.attributeId + "/" + effect.title.encodeUrl() + "/" +
                        Gson().toJson(effect.attributeOptions).encodeUrl()
                )
                // The remaining UnitEffect values and effect classes each map onto a fixed route
                // or a host callback; none of these branches changes local state.
                effect == UnitEffect.firstEffect -> navController.navigate("confirm_restore_draft")
                // The location field asks for the location page, which requests the permission.
                effect == UnitEffect.secondEffect -> navController.navigate("location")
                effect == UnitEffect.thirdEffect -> navController.navigate("add_image")
                effect == UnitEffect.sixthEffect -> navController.navigate("confirm_submit_without_image")
                effect == UnitEffect.seventhEffect -> onOpenCamera()
                effect is OpenGallery -> onPickImages(effect.currentCount)
                // The image routes carry the file name, and for the options sheet also the error
                // flag, as path segments for the destination to read.
                effect is OpenImageOptionsBottomSheet -> navController.navigate("edit_image/${effect.fileName}/${effect.isError}")
                effect is OpenImageRemoveConfirmation -> navController.navigate("confirm_remove_image/${effect.fileName}")
                effect is DismissEffect -> onFinish()
                effect is GoToBradaVel -> onAdPosted(effect.postAdResponse)
                effect is PostAdEvent.OpenLink -> onOpenLink(effect.url)
                effect is NavigateBackEffect -> {
                    // Scrolls to the topmost field with an error. A field never laid out, for
                    // example one drawn by RenderEmptyItem, has no offset and is skipped.
                    val errors = stateFlow?.value?.errorMap?.keys.orEmpty()
                    // Suppose fields a and b have errors, with offsets a = 400 and b = 120, and an
                    // error-free field c sits at 50. The filter keeps 400 and 120, and the page
                    // scrolls to 120. With no positioned error field the result is null and no
                    // scroll starts. The scroll runs in a separate coroutine, so the collector
                    // goes on handling effects while the animation plays.
                    itemPositions.filterKeys { it in errors }.values.minOrNull()?.let { position ->
                        coroutine.launch { scrollState.animateScrollTo(position) }
                    }
                }
                else -> Unit
            }
        }
    }

    // Sends the draft id (default -1) on first composition and again whenever draftId changes.
    LaunchedEffect(draftId) {
        viewModel?.handleAction(SetAdId(draftId))
    }

    // Until a view model supplies state, the form renders an empty default PostAdState.
    val currentState = stateFlow?.value ?: PostAdState()

    PostAdContent(
        postAdState = currentState,
        onTermsClick = onTermsClick,
        scrollState = scrollState,
        onItemPositioned = onItemPositioned,
        onAction = submitAction,
        controller = navController
    )
}

/**
 * Builds the helper text for a locked field by inserting the field title into a fixed sentence.
 * The edit, drop-down, switch, checkbox and selection renderers use it.
 */
fun buildNotEditableMessage(title: String): String {
    return "امکان تغییر $title وجود ندارد"
}
