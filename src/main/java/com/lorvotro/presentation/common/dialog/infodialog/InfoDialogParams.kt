/*
 * Serializable configuration for the info dialog, passed through InfoDialogArgs. Every field has a
 * default, so InfoDialogParams() gives a plain, dynamically positioned dialog with no actions,
 * items, buttons or tracked events.
 */
package com.lorvotro.presentation.common.dialog.infodialog

import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.domain.entity.infoDialog.InfoDialogButtonObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogObject
import java.io.Serializable

data class InfoDialogParams(
    val firstAction: ActionInfo? = null,
    val secondAction: ActionInfo? = null,
    val buttonStyle: ButtonStyle = ButtonStyle.Plain,
    val buttonPositioning: ButtonPositioning = ButtonPositioning.Dynamic,
    val items: List<InfoDialogObject> = mutableListOf(),
    val buttons: List<InfoDialogButtonObject> = emptyList(),
    val firstActionEvent: EventDescriptor? = null,
    val secondActionEvent: EventDescriptor? = null
) : Serializable
