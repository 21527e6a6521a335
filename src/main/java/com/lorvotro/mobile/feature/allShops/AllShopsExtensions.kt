package com.lorvotro.mobile.feature.allShops

import com.mikepenz.materialdrawer.Drawer

/** Opens the home screen's drawer (used by AllShopsFragment's navigation button). */
internal fun Drawer.open() = openDrawer()
