package com.lorvotro.postlisting.presentation.post_ad

/** The post-ad page's events under the names its page (PostAdPage) reads from the effects flow. */
sealed class PostAdEvent : PostAdEffect() {
    /** A link to open; the page hands its url to onOpenLink. */
    data class OpenLink(val url: String) : PostAdEvent()
}
