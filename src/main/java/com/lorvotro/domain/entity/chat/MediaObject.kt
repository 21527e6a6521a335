/*
 * Wraps a media Uri with a mutable selected flag, initially false.
 */
package com.lorvotro.domain.entity.chat

import android.net.Uri
import com.lorvotro.domain.entity.DomainObject

data class MediaObject(val uri: Uri, var selected: Boolean = false) : DomainObject
