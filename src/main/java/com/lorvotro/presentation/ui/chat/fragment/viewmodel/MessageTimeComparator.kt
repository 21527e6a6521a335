package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.chat.MessageObject

import java.util.Comparator

class MessageTimeComparator : Comparator<DomainObject> {
    override fun compare(
        o1: DomainObject,
        o2: DomainObject
    ) = compareValues((o1 as? MessageObject)?.time, (o2 as? MessageObject)?.time)
}
