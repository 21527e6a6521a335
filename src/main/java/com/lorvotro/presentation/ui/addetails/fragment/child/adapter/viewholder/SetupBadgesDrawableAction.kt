package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.graphics.drawable.Drawable

// Ignores the drawable it receives
val setupBadgesDrawableAction: (Drawable) -> Unit = { drawable ->

}
