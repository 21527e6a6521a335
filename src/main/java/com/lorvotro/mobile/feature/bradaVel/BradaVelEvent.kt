package com.lorvotro.mobile.feature.bradaVel

import com.lorvotro.mobile.feature.bradaVel.recycler.data.BumpData
import com.lorvotro.mobile.feature.bradaVel.recycler.data.ZaldeFenItemData

/** What the paid-features list reports to its screen (see BradaVelFragment). */
sealed class BradaVelEvent

/** A paid feature was picked ([isSelected]) or dropped. */
class ZaldeFenItemEvent(val data: ZaldeFenItemData, val isSelected: Boolean) : BradaVelEvent()

/** A paid feature's "more info" was tapped: its certificate request is to open. */
class CertificateRequestEvent(val data: ZaldeFenItemData) : BradaVelEvent()

/** A bump was picked ([isSelected]) or dropped. */
class BumpSelectedEvent(val data: BumpData, val isSelected: Boolean) : BradaVelEvent()
