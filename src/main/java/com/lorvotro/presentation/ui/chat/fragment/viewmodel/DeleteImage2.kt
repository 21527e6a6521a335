package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.chat.MessageObject

internal class DeleteImage2(private val messageId: String) : Function1<DomainObject, Boolean> {
    override fun invoke(it: DomainObject) = (it as? MessageObject.ImageMessageObject)?.id == messageId
}
