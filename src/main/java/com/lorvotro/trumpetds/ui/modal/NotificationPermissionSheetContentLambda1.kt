/*
 * Draws the notification permission sheet body, and makes one call to
 * NotificationPermissionSheetContent with empty close, allow and later callbacks.
 * NotificationPermissionSheetContentBody holds nullable texts and three callbacks. Each null
 * title, headline or description is replaced by its string resource at composition, so callers can
 * override any of them. The column runs top to bottom: handle bar, header with close, divider,
 * image, headline, description, then the allow and later buttons, which receive the callbacks
 * unchanged.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.R
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.primaryFontFamily
import dimens.Dimens

internal object NotificationPermissionSheetContentLambda1 {
    @Composable
    operator fun invoke() {
        // No title or text arguments are given, so NotificationPermissionSheetContent uses
        // whatever defaults it declares.
        NotificationPermissionSheetContent(
            onClose = {
            }, onAllowNotifications = {
            }, onLater = {
            }
        )
    }
}

// Body of the notification permission bottom sheet.
internal class NotificationPermissionSheetContentBody(
    private val title: String?,
    private val onClose: () -> Unit,
    private val headline: String?,
    private val description: String?,
    private val onAllowNotifications: () -> Unit,
    private val onLater: () -> Unit,
    private val allowText: String?,
    private val laterText: String?
) {

    @Composable
    operator fun invoke() {
        // The large bottom padding sits inside the background, so the sheet colour fills it too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalDSColorScheme.current.greyLightScheme.background)
                .padding(bottom = Dimens.spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drag handle
            Box(
                Modifier
                    .padding(top = Dimens.spacingSmall, bottom = Dimens.spacingMedium)
                    .width(Dimens.boxWidth)
                    .height(2.dp)
                    .background(LocalDSColorScheme.current.greyLightScheme.divider)
            )
            // A null title falls back to the permission-title resource. onClose is handed only to
            // this header.
            BottomSheetHeader(
                title ?: stringResource(R.string.ds_notification_permission_title),
                onClose
            )
            // The divider gets spacingLarge above and below and spacingMedium on each side.
            Divider(Modifier.padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingLarge))
            // The image's accessibility description is a fixed English string, not a resource.
            Image(
                ImageVector.vectorResource(R.drawable.ic_bottom_sheet_notification_style_1),
                contentDescription = "Notification image"
            )
            // Padding on an empty Spacer gives a gap twice spacingMedium high and wide.
            Spacer(Modifier.padding(Dimens.spacingMedium))
            // The explicit Bold weight overrides the weight from titleLarge. A null headline uses
            // the content-title resource.
            Text(
                text = headline ?: stringResource(R.string.ds_notification_permission_content_title),
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
                color = LocalDSColorScheme.current.greyDarkScheme.text,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AppTypography.titleLarge
            )
            // primaryFontFamily is set explicitly and overrides any font family in bodyMedium. A
            // null description uses the content-description resource.
            Text(
                text = description ?: stringResource(R.string.ds_notification_permission_content_description),
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
                color = LocalDSColorScheme.current.greyDarkScheme.text,
                fontFamily = primaryFontFamily,
                textAlign = TextAlign.Center,
                style = AppTypography.bodyMedium
            )
            // allowText and laterText are passed on even when null, so any fallback labels are
            // left to NotificationPermissionButtons.
            NotificationPermissionButtons(onAllow = onAllowNotifications, onLater = onLater, allowText = allowText, laterText = laterText)
        }
    }
}
