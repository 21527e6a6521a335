/*
 * Serializable media item that holds an optional thumbnail string and a required source string.
 */
package com.lorvotro.presentation.ui.player.entity

import java.io.Serializable

data class Media(val thumbnail: String?, val src: String) : Serializable
