package com.lorvotro.domain.entity

import android.net.Uri

data class MarketingBannerObject constructor(
    val title: String,
    private val _banner: String,
    private var _url: String,
    val id: String,
    val position: Int,
    val width: Int?,
    val height: Int?,
    override val isSticky: Boolean = false
) : ListStickyObject {

    /**
     * The older four-field form (a banner answered on its own, not placed in a list): first
     * position, drawn at its image's own size, not sticky.
     */
    constructor(title: String, banner: String, url: String, id: String) :
        this(title, banner, url, id, 0, null, null)

    // Random hex value appended as the "hash" query parameter of external banner URLs
    private val hash: String =
        (System.currentTimeMillis() + (Math.random() * Short.MAX_VALUE).toLong()).toString(16)

    private fun getHashUrl(url: String): String {
        return Uri.parse(url).buildUpon().appendQueryParameter("hash", hash).build().toString()
    }

    private fun isExternalBanner(url: String): Boolean {
        // This is a substring check, so the marker matches anywhere in the string, including the
        // query.
        return url.contains("/banner/external")
    }

    /**
     * Each read rebuilds the URL, but hash is fixed per instance, so reads agree. A new object
     * gets a fresh hash.
     */
    val banner: String
        get() {
            return if (isExternalBanner(_banner)) {
                getHashUrl(_banner)
            } else {
                _banner
            }
        }

    val url: String
        get() {
            return if (isExternalBanner(_url)) {
                getHashUrl(_url)
            } else {
                _url
            }
        }

}
