package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.lorvotro.trumpetds.R
import com.lorvotro.trumpetds.ui.button.FilledButton
import com.lorvotro.trumpetds.ui.button.OutlinedButton
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

/**
 * Displays a bottom sheet with a confirmation or cancellation UI.
 *
 * @param isVisible Indicates whether the bottom sheet is visible.
 * @param content The message shown in the bottom sheet.
 * @param title The title of the bottom sheet. This parameter is optional and defaults to an empty string.
 * @param onDismiss A dismissal callback passed to the content. Also the default for [onCancel].
 * @param onCancel A callback for the cancel button click and for dismissing the sheet. Defaults to calling [onDismiss].
 * @param cancelText The text displayed on the cancel button.
 * @param onConfirm A callback for the confirm button click.
 * @param confirmText The text displayed on the confirm button.
 * @param contentPadding The padding applied to the bottom sheet content.
 */
@Composable
fun ConfirmationBottomSheet(
    isVisible: Boolean,
    content: String,
    title: String = "",
    onDismiss: () -> Unit,
    onCancel: () -> Unit = onDismiss,
    cancelText: String = stringResource(R.string.cancel),
    onConfirm: () -> Unit,
    confirmText: String = stringResource(R.string.confirm),
    contentPadding: PaddingValues = PaddingValues(Dimens.sheetPadding)
) {

    // Sheet dismissal runs onCancel, not onDismiss, so a swipe or outside tap counts as a cancel.
    // onDismiss only reaches the layout below unless onCancel is left at its default.
    DSModalBottomSheet(
        // Set the visibility of the bottom sheet.
        isVisible = isVisible,
        onDismissRequest = onCancel,
        containerColor = LocalDSColorScheme.current.greyLightScheme.background,
    ) {
        // Use a confirmation-specific UI composable and pass the necessary parameters.
        ConfirmationBottomSheetContent(
            title = title,
            onCancel = onCancel,
            onCancelText = cancelText,
            onConfirmText = confirmText,
            contentPadding = contentPadding,
            content = content,
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }
}

/**
 * The close icon and the cancel button both call onCancel. onDismiss is only handed to
 * BottomSheetLayout.
 */
@Composable
fun ConfirmationBottomSheetContent(
    content: String,
    title: String = "",
    onDismiss: () -> Unit,
    onCancel: () -> Unit = onDismiss,
    onCancelText: String,
    onConfirmText: String,
    onConfirm: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(vertical = Dimens.verticalPadding)
) {

    // The layout is always right-to-left, whatever the device locale. Start means the right edge,
    // and the first child of each Row sits on the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        BottomSheetLayout(
            title = title,
            onDismiss = onDismiss,
            headerContent = {
                Row(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
                    // With an empty title no Text is added, so the close icon is the only child of
                    // the header row.
                    if (title.isNotEmpty()) {
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f),
                            style = AppTypography.title.copy(color = LocalDSColorScheme.current.greyDarkScheme.secondary)
                        )
                    }
                    IconButton(
                        modifier = Modifier.semantics {
                            // These descriptions are fixed, non-localized identifiers. Renaming
                            // one changes what accessibility services and node lookups by
                            // description see.
                            contentDescription = "modal_crossIcon"
                        },
                        onClick = onCancel
                    ) {
                        AppIcon(
                            modifier = Modifier.then(Modifier.size(Dimens.x5)),
                            icon = FontIcons.roundCloseIcon,
                        )
                    }
                }
            },

            content = { Text(
                text = content,
                style = AppTypography.body.copy(color = LocalDSColorScheme.current.greyDarkScheme.secondary),
                modifier = Modifier.padding(contentPadding),
                textAlign = TextAlign.Start
            ) },

            footerContent = {
                Row(
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)
                ) {
                    // Both buttons take weight 1f, so they split the row evenly. Under RTL, cancel
                    // sits on the right and confirm on the left.
                    OutlinedButton(
                        textStyle = AppTypography.buttonText,
                        text = onCancelText,
                        onClick = onCancel,
                        modifier = Modifier.weight(1f)
                            .then(Modifier.semantics {
                                contentDescription = "modal_cancelButton"
                            }),
                    )
                    // Fixed gap that both weighted buttons leave out of their shares.
                    Spacer(modifier = Modifier.width(Dimens.x3))
                    FilledButton(
                        text = onConfirmText,
                        onClick = onConfirm,
                        modifier = Modifier.weight(1f)
                            .then(Modifier.semantics {
                                contentDescription = "modal_confirmButton"
                            }),
                    )
                }
            },
        )
    }
}


/**
 * Dismissal and the content's close action both go to onDismiss. onLater stays separate, so
 * "later" can be told apart from a plain close.
 */
@Composable
fun NotificationPermissionBottomSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onLater: () -> Unit,
    onAllow: () -> Unit
) {
    DSModalBottomSheet(
        isVisible = isVisible,
        onDismissRequest = onDismiss,
        content = {
            NotificationPermissionSheetContent(
                onClose = onDismiss,
                onAllowNotifications = onAllow,
                onLater = onLater
            )
        },
        containerColor = LocalDSColorScheme.current.greyLightScheme.background
    )
}
/**
 * Registers a route shown as a dialog that hosts a ModalBottomSheet, so the sheet takes part in
 * back-stack navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun NavGraphBuilder.bottomSheet(
    route: String,
    navController: NavController,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit
) {
    // Dismissing pops whatever entry is on top of the back stack. The result of popBackStack is
    // ignored.
    val onDismissRequest: () -> Unit = { navController.popBackStack() }
    // usePlatformDefaultWidth = false lets the sheet span the full screen width.
    // decorFitsSystemWindows = false lets it draw behind the system bars.
    dialog(
        route = route,
        arguments = arguments,
        deepLinks = emptyList(),
        dialogProperties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
        content = { navBackStackEntry ->
            ModalBottomSheet(
                modifier = Modifier.wrapContentSize(),
                shape = NavigationBottomSheet.sheetShape,
                onDismissRequest = onDismissRequest
            ) {
                // The back-stack entry is passed through so the content can read this route's
                // arguments.
                content.invoke(navBackStackEntry)
            }
        }
    )
}
/**
 * Text arguments may be null. The button labels then fall back to their default strings.
 */
@Composable
fun NotificationPermissionSheetContent(
    onClose: () -> Unit,
    onAllowNotifications: () -> Unit,
    onLater: () -> Unit,
    title: String? = null,
    subtitle: String? = null,
    description: String? = null,
    allowText: String? = null,
    laterText: String? = null,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The title is empty and the header lambda does nothing, so this sheet has no header row.
        BottomSheetLayout(
            title = "",
            onDismiss = onClose,
            headerContent = {},
            content = {
                NotificationPermissionContent(
                    title = title,
                    subtitle = subtitle,
                    description = description,
                    onClose = onClose
                )
            },
            footerContent = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.horizontalPadding)
                ) {
                    // A null laterText or allowText gives the button its default label.
                    OutlinedButton(
                        textStyle = AppTypography.buttonText,
                        text = laterText ?: stringResource(R.string.maybe_later),
                        onClick = onLater,
                        modifier = Modifier.weight(1f)
                            .semantics { contentDescription = "notification_laterButton" }
                    )
                    Spacer(modifier = Modifier.width(Dimens.x3))
                    FilledButton(
                        text = allowText ?: stringResource(R.string.allow_notifications),
                        onClick = onAllowNotifications,
                        modifier = Modifier.weight(1f)
                            .semantics { contentDescription = "notification_allowButton" }
                    )
                }
            }
        )
    }
}

/**
 * Displays a bottom sheet with a title, closing capabilities, and custom content.
 *
 * @param isVisible Determines whether the bottom sheet is visible.
 * @param title The title of the bottom sheet.
 * @param onClose Callback to be invoked when the bottom sheet is closed.
 * @param content Composable lambda content to be displayed in the bottom sheet.
 */
@Composable
fun OptionsBottomSheet(
    isVisible: Boolean,
    title: String,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {

    DSModalBottomSheet(
        // Set the visibility of the bottom sheet.
        isVisible = isVisible,
        onDismissRequest = onClose,
        containerColor = LocalDSColorScheme.current.greyLightScheme.background,
    ) {
        // The content's close action is the same onClose used for sheet dismissal.
        optionsBottomSheetContent(title, onClose, content)
    }
}

/**
 * Sheet body in three parts, top to bottom: the header row, the content and the footer row, with
 * the theme's vertical spacing between them.
 */
@Composable
internal fun BottomSheetLayout(
    title: String,
    onDismiss: () -> Unit,
    headerContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = title }
            .padding(vertical = Dimens.verticalPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.verticalPadding),
    ) {
        headerContent()
        content()
        footerContent()
    }
}

/**
 * The notification-permission picture, headline and description; null texts fall back to the
 * design system's own strings.
 */
@Composable
internal fun NotificationPermissionContent(
    title: String?,
    subtitle: String?,
    description: String?,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHeader(title ?: stringResource(R.string.ds_notification_permission_title), onClose)
        Image(
            ImageVector.vectorResource(R.drawable.ic_bottom_sheet_notification_style_1),
            contentDescription = null,
        )
        Text(
            text = subtitle ?: stringResource(R.string.ds_notification_permission_content_title),
            color = LocalDSColorScheme.current.greyDarkScheme.text,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
        Text(
            text = description ?: stringResource(R.string.ds_notification_permission_content_description),
            color = LocalDSColorScheme.current.greyDarkScheme.text,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
    }
}
