package com.lorvotro.mobile.feature.details.actions

// The offer description row's taps (used by the description row holder). No
// ActionType names them, so they carry none.

/** A tap on the approved phone's link. */
class ApprovedPhoneClickEvent : Action {
    override fun getType(): ActionType? = null
}

/** A phone number of the description chosen again after a rebind. */
class PhoneNumberSelectedEvent(val phoneNumber: String) : Action {
    override fun getType(): ActionType? = null
}

/** A tap on a phone number of the description of listing [listingId]. */
class ProfileClickEvent(val listingId: Long) : Action {
    override fun getType(): ActionType? = null
}

/** Sent after [ProfileClickEvent]: the seller's profile is to be opened. */
class ProfileOpenEvent : Action {
    override fun getType(): ActionType? = null
}
