package com.lorvotro.presentation.ui.postad.fragment.result.adlimit

import android.content.Intent
import android.net.Uri
import io.reactivex.subjects.PublishSubject

/** Builds the view intents for the links a result screen opens, and tells it to close once one is opened. */
object LinkTransmitter {
    @JvmField
    val closeEvent: PublishSubject<Boolean> = PublishSubject.create()

    fun String.buildMyAdsActivityFromDeeplink(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))

    fun String.buildHomeActivityFromDeeplink(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
}
