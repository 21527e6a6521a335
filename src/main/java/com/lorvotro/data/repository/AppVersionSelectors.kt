package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.staticdata.AppVersion
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.common.InfoContentObject
import com.lorvotro.domain.entity.infoDialog.ActionDataObject
import com.lorvotro.domain.entity.install.InstallationState

/** The server's version info as the domain object; no content or action gives empty ones. */
object InstallationSelectorVersion {
    fun select(version: AppVersion) = AppVersionObject(
        version.content.orEmpty().map {
            InfoContentObject(it.type, it.url, it.title, it.text, it.icon, it.action?.let { action -> ActionDataObject(action.resumeId) })
        },
        version.action.orEmpty(),
        version.latestVersion,
        version.downloadURL,
        version.minimumVersionToUpdate,
        version.maximumVersionToUpdate,
        version.forceUpdate
    )
}

/** -1, 0 and 1 as the installation states they stand for. */
object InstallationStateSelector {
    fun select(state: Int) = InstallationState.getState(state)
}
