/*
 * Turns the server's update content into dialog items and publishes the version object to the
 * drawer view model, but only when its showDialog flag is already true. Each content entry maps by
 * its type string to one dialog object, and the entries keep the order in which they were
 * received.
 */
package com.lorvotro.presentation.common.navigation.drawer.viewmodel

import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogDescriptionObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogImageObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogItemObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import app.viewmodel.AppUpdateDialogEvent as Event

class CheckForUpdateDialog(private val model: DrawerViewModel) : (AppVersionObject) -> Unit {

    override fun invoke(certification: AppVersionObject) {
        if (certification.showDialog) {
            with(model) {
                val content = mutableListOf<InfoDialogObject>()
                // Entries of any other type, including an unknown one, are skipped. Descriptions
                // are always centered.
                certification.content.forEach { item ->
                    when (item.type) {
                        "title" -> content.add(InfoDialogTitleObject(item.text))
                        "description" -> content.add(
                            InfoDialogDescriptionObject(
                                item.text,
                                InfoDialogDescriptionObject.Alignment.Center
                            )
                        )
                        "image" -> content.add(InfoDialogImageObject(item.url))
                        "item" -> content.add(InfoDialogItemObject(item.title, item.icon))
                    }
                }
                // dialogContent is filled before the event is set, so observers of appVersionEvent
                // see the built list. Setting value needs the main thread.
                certification.dialogContent = content
                appVersionEvent.value = Event(certification)
            }
        }
    }
}
