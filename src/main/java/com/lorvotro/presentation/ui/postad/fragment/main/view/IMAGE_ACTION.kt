/*
 * Lists three image actions: select as primary, delete, and retry upload.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

enum class IMAGE_ACTION {
    SELECT_AS_PRIMARY,
    DELETE,
    RETRY_UPLOAD
}
