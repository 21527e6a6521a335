/*
 * Serializable playlist of Media items with an Int selectedItem, passed to PlayerActivity as an
 * intent extra.
 */
package com.lorvotro.presentation.ui.player.entity

import java.io.Serializable

data class PlayList(val selectedItem: Int, val mediaList: List<Media>) : Serializable
