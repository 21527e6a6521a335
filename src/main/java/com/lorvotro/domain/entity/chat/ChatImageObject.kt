/*
 * Describes one chat image with its upload state, message packet and source, and defines equality
 * by url, key, id and state only.
 */
package com.lorvotro.domain.entity.chat

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.DomainObject

import io.reactivex.disposables.Disposable

class ChatImageObject(
    val url: String,
    val key: String? = null,
    val id: Long,
    val state: UploadState,
    val packet: MessageObject.ImageMessageObject,
    val source: ChatImageSource,
    @Transient var disposable: Disposable? = null
) : DomainObject {

    /**
     * Packet, source and disposable are not compared, so objects differing only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            // Needs an exact class match, so a subclass instance never equals this one.
            javaClass != other?.javaClass -> return false
        }

        other as ChatImageObject

        when {
            url != other.url -> return false
            key != other.key -> return false
            id != other.id -> return false
            state != other.state -> return false
        }

        return true
    }

    /**
     * Hashes the same four fields as equals, folding by 31 and counting a null key as 0.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
