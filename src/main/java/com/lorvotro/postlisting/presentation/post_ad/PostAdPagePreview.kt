/*
 * Renders PostAdContent in the IDE preview from a fixed, hand-built PostAdState rather than a live
 * view model. Four numbered sections are built from PreviewItems fields, each turned into a form
 * item with no view model and the preview flag set. The image field is paired with a map entry
 * that holds four already-uploaded images. Everything is drawn inside a right-to-left layout
 * direction and the design system theme, so the content is measured and drawn as it would be for a
 * right-to-left locale.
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
 *
 * This composable can be shown in Android Studio's Preview panel
 * to render the PostAdContent composable with state including uploaded images.
 */
@Preview
@Composable
fun PostAdPagePreview() {
    // Built before the layout and theme wrappers and then placed alone in section 2; the other
    // fields are converted inline where their section is declared.
    val imageField = PreviewItems.imageField.toFormItem(viewModel = null, isPreview = true)

    // Every composable inside this block reads LocalLayoutDirection as Rtl, so start and end edges
    // swap and rows lay out from right to left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        TrumpetDSTheme {
            // Sections are listed in display order with ids 1 to 4; each pairs a title and a
            // drawable icon with the immutable list of form items it shows.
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

            // The map key and the item's id come from the same template, STATIC_ plus the image
            // field id, so they always match; with an id of 7 both would read STATIC_7. Only the
            // first of the four images sets selectThumbnail explicitly.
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

            // Only sections and filledAttributes are passed, so every other PostAdState parameter
            // keeps its default.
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
