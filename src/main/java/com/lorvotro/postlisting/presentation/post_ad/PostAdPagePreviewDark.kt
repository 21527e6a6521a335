/*
 * Renders PostAdContent in the IDE preview with the same fixed state that PostAdPagePreview
 * builds: four sections made from PreviewItems fields with no view model, plus four uploaded
 * images keyed to the image field. The body matches that preview line for line. The layout
 * direction is forced to right-to-left, and TrumpetDSTheme is again called with no arguments. The
 * form items, the section list and the image map are all built in place, so changing a field here
 * does not affect the other preview.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import app.postlisting.attribute.SectionItem
import attributes.FilledImageAttributeViewItem
import attributes.ImageUploadViewItem
import com.lorvotro.postlisting.R
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme
import com.lorvotro.trumpetds.ui.util.ImageUploadState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * UI Preview for [PostAdContent] with RTL layout.
 */
@Preview
@Composable
fun PostAdPagePreviewDark() {
    // Converted once before the wrappers and reused as the sole field of section 2.
    val imageField = PreviewItems.imageField.toFormItem(viewModel = null, isPreview = true)

    // Forces right-to-left layout for all content below, whatever the device or preview locale
    // would otherwise give.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        TrumpetDSTheme {
            // Four sections in display order, ids 1 to 4: the first holds category, location and
            // district, the second the image, the third title and description, and the fourth
            // phone number and user type.
            val previewSections = persistentListOf(
                SectionItem(
                    id = 1,
                    title = "دسته‌بندی و مکان آگهی",
                    icon = R.drawable.ic__category,
                    fields = persistentListOf(
                        PreviewItems.categoryField.toFormItem(viewModel = null, isPreview = true),
                        PreviewItems.locationField.toFormItem(viewModel = null, isPreview = true),
                        PreviewItems.districtField.toFormItem(viewModel = null, isPreview = true)
                    )
                ),
                SectionItem(
                    id = 2,
                    title = "عکس آگهی",
                    icon = R.drawable.ic__photos,
                    fields = persistentListOf(imageField)
                ),
                SectionItem(
                    id = 3,
                    title = "توضیحات و ویژگی‌های آگهی",
                    icon = R.drawable.ic__info,
                    fields = persistentListOf(
                        PreviewItems.titleField.toFormItem(viewModel = null, isPreview = true),
                        PreviewItems.descriptionField.toFormItem(viewModel = null, isPreview = true)
                    )
                ),
                SectionItem(
                    id = 4,
                    title = "امکانات بیشتر و راه‌های ارتباطی",
                    icon = R.drawable.ic__plus,
                    fields = persistentListOf(
                        PreviewItems.phoneNumberField.toFormItem(viewModel = null, isPreview = true),
                        PreviewItems.userTypeField.toFormItem(viewModel = null, isPreview = true)
                    )
                )
            )

            // Key and item id share the STATIC_ prefix plus the image field id, so the entry
            // always names itself consistently; all four images are UPLOADED and only the first
            // sets selectThumbnail.
            val previewFilledAttributes = persistentMapOf(
                "STATIC_${PreviewItems.imageField.id}" to FilledImageAttributeViewItem(
                    id = "STATIC_${PreviewItems.imageField.id}",
                    images = persistentListOf(
                        ImageUploadViewItem(
                            id = 1,
                            path = "/path/to/1.jpg",
                            uploadState = ImageUploadState.UPLOADED,
                            selectThumbnail = true
                        ),
                        ImageUploadViewItem(
                            id = 2,
                            path = "/path/to/2.jpg",
                            uploadState = ImageUploadState.UPLOADED
                        ),
                        ImageUploadViewItem(
                            id = 3,
                            path = "/path/to/3.jpg",
                            uploadState = ImageUploadState.UPLOADED
                        ),
                        ImageUploadViewItem(
                            id = 4,
                            path = "/path/to/4.jpg",
                            uploadState = ImageUploadState.UPLOADED
                        )
                    )
                )
            )

            // The remaining PostAdState parameters fall back to their defaults.
            PostAdContent(
                state =
                    PostAdState(
                        sections = previewSections,
                        filledAttributes = previewFilledAttributes
                    )
            )
        }
    }
}
