/*
 * Enumerates two values, INTENT_TYPE and GALLERY_FILE_TYPE, carrying no data or behaviour.
 */
package com.lorvotro.core.common.presentation.model

enum class GalleryDataType { INTENT_TYPE, GALLERY_FILE_TYPE }
