/*
 * Update data whose body properties showDialog and dialogContent stay out of the generated equals,
 * hashCode, copy and toString.
 */
package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.common.InfoContentObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogObject
import java.io.Serializable

/**
 * Holds the app update information.
 */
data class AppVersionObject(
    val content: List<InfoContentObject>,
    val action: String,
    val latestVersion: String?,
    val downloadURL: String?,
    val minimumVersionToUpdate: String?,
    val maximumVersionToUpdate: String?,
    var forceUpdate: Boolean? = false
) : DomainObject, Serializable {

    /**
     * Defaults to false, so only assignment after construction can turn it on.
     */
    var showDialog: Boolean = false

    var dialogContent: List<InfoDialogObject> = emptyList()
}
