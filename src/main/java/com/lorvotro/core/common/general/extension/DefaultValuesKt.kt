package com.lorvotro.core.common.general.extension

/** The value, or [default] when it is null or empty (the call form of String?.orDefault, as the analytics events use it). */
fun orDefault(value: String?, default: String): String = value.orDefault(default)

/** The value, or 0 when it is null. */
fun orZero(value: Int?): Int = value.orZero()
