/*
 * Holds a single Gson instance, built lazily on first use, then reused.
 */
package com.lorvotro.data.entity.converter

import com.google.gson.Gson

object ChatRateConverter {

    val gson: Gson by lazy { Gson() }

}
