/*
 * Notice text and button label; only showEditProfileNotice can change after construction.
 */
package com.lorvotro.domain.entity.profile

data class UpdateProfileNoticeObject(
    val notification: String,
    val buttonText: String,
    val alwaysShow: Boolean,
    var showEditProfileNotice: Boolean
)
