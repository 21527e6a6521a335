package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

// Does nothing
val setupBadgesAction: () -> Unit = {
}
