/*
 * Enumerates media kinds, with IMAGE as its only constant.
 */
package com.lorvotro.postlisting.domain.entity

enum class MediaType {
    IMAGE
}
