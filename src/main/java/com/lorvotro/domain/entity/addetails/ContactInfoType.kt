package com.lorvotro.domain.entity.addetails

/**
 * value holds the string form, which can differ from the name, as with DranoLin.
 */
enum class ContactInfoType(val value: String) {
    Call("call"),
    Sms("sms"),
    Chat("chat"),
    Email("email"),
    Description("description"),
    DranoLin("newSecureTrade"),
    PriceSuggestion("priceSuggestion"),
    SendResume("sendResume")
}
