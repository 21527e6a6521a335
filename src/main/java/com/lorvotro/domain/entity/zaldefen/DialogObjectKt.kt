/*
 * Splits a DialogObject's content in one pass into body display objects, kept in content order,
 * and buttons collected in a separate list. Entries whose type matches none of the DialogObject
 * constants are dropped.
 */
@file:JvmName("DialogObjectKt")

package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.common.InfoContentObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogButtonObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogDescriptionObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogImageObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogItemObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject

/**
 * The title alignment and style apply to every title entry; the defaults give centered titles with
 * no style.
 */
fun DialogObject.toProperDialogList(
    titleAlignment: InfoDialogTitleObject.Alignment = InfoDialogTitleObject.Alignment.Center,
    titleStyle: Int? = null
): Pair<List<InfoDialogObject>, List<InfoDialogButtonObject>> {
    val pairList = mutableListOf<InfoDialogObject>()
    val buttons = mutableListOf<InfoDialogButtonObject>()
    content.forEach {
        // The safe call sends a null entry or null type to no branch, so it is skipped; for
        // example, types title, button, image give two body objects and one button.
        when (it?.type) {
            DialogObject.DESCRIPTION -> pairList.add(InfoDialogDescriptionObject(it.text))
            DialogObject.TITLE -> pairList.add(
                InfoDialogTitleObject(
                    it.text,
                    titleAlignment,
                    titleStyle
                )
            )
            DialogObject.BUTTON -> buttons.add(InfoDialogButtonObject(it.title, it.action))
            DialogObject.ITEM -> pairList.add(
                InfoDialogItemObject(
                    title = it.title,
                    icon = it.icon
                )
            )
            DialogObject.IMAGE -> pairList.add(InfoDialogImageObject(it.url))
        }
    }
    return Pair(pairList, buttons)
}
