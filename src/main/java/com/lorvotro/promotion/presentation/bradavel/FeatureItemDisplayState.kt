package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenViewItem

/** How a paid feature's card is shown: as its own flags say, or forced unselected while another choice conflicts. */
enum class FeatureItemDisplayState { DEFAULT, FORCE_UNSELECTED }

/** The display a feature has from its own flags. */
internal fun ZaldeFenViewItem.defaultDisplayState(): FeatureItemDisplayState = FeatureItemDisplayState.DEFAULT
