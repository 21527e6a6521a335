package com.lorvotro.mobile.feature.details.data

/** One contact button of the offer footer: its layout and what tapping it does. */
class FooterItem(val layoutId: Int, val actionType: FooterActionType)

enum class FooterActionType { SMS, CALL, CHAT, EMAIL }
