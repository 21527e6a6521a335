package com.lorvotro.data.entity.converter

import com.microsoft.clarity.nb.h

/**
 * The lazy instance is created on first access and then shared by every use in this object.
 */
object ChatSupportConverter {

    private val gson: h by lazy { h() }

}
