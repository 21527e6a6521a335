/*
 * Holds a shared set of Fonticon values. Each one pairs a one-character string, which AppIcon
 * draws in the SystemFontFamily font, with a readable label.
 */
package com.lorvotro.trumpetds.ui.icon

/**
 * Properties are created when the object is first accessed, and every caller then shares the same
 * instances; equality still compares field values because Fonticon is a data class.
 */
object FontIcons {
    val addIcon: Fonticon = Fonticon("\ue900", "Add icon")
    val attachIcon: Fonticon = Fonticon("\ue908", "Attach icon")
    val calendarIcon: Fonticon = Fonticon("\ue90f", "Calendar icon")
    val cameraIcon: Fonticon = Fonticon("\ue912", "Camera icon")
    val downArrowIcon: Fonticon = Fonticon("\ue91e", "DownArrow icon")
    val leftArrowIcon: Fonticon = Fonticon("\ue91f", "LeftArrow icon")
    val rightArrowIcon: Fonticon = Fonticon("\ue920", "RightArrow icon")
    val topArrowIcon: Fonticon = Fonticon("\ue921", "TopArrow icon")
    val roundCloseIcon: Fonticon = Fonticon("\ue924", "RoundClose icon")
    val closeIcon: Fonticon = Fonticon("\ue926", "Close icon")
    val filledTrashIcon: Fonticon = Fonticon("\ue92f", "FilledTrash icon")
    val trashIcon: Fonticon = Fonticon("\ue930", "Trash icon")
    val listIcon: Fonticon = Fonticon("\ue94c", "List icon")
    val galleryIcon: Fonticon = Fonticon("\ue95c", "Gallery icon")
    val infoIcon: Fonticon = Fonticon("\ue960", "Info icon")
    val filledCameraIcon: Fonticon = Fonticon("\ue961", "FilledCamera icon")
    val filledCheckIcon: Fonticon = Fonticon("\ue962", "FilledCheck icon")
    val menuIcon: Fonticon = Fonticon("\ue972", "Menu icon")
    val shieldIcon: Fonticon = Fonticon("\ue999", "Shield icon")
    val smallTickIcon: Fonticon = Fonticon("\ue99a", "SmallTick icon")
    /**
     * Entries are listed in ascending code-point order, so a new icon fits between its neighbours
     * by its code.
     */
    val toomanIcon: Fonticon = Fonticon("\ue9ab", "Tooman icon")
}
