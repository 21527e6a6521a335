/*
 * Three notice levels, each paired with its lowercase string value.
 */
package com.lorvotro.core.common.domain.entity

enum class NoticeType(val value: String) {
    INFO("info"),
    WARNING("warning"),
    ERROR("error");

    companion object
}
