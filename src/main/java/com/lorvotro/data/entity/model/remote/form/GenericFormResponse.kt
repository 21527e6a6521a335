/*
 * Form page with optional title, button label and post URL, plus components.
 */
package com.lorvotro.data.entity.model.remote.form

data class GenericFormResponse(
    val pageTitle: String? = null,
    val buttonLabel: String? = null,
    val postUrl: String? = null,
    val components: List<GenericFormResponseItem>
)
