package analytics.events3

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

class ScreenNameSource(val kind: Int) : EventDescriptor {
    /**
     * Kinds 0 and 1 give no event name; any kind outside 0..25, including negatives, maps to
     * fallbackEvent.
     */
    override fun name(provider: AnalyticsTracker) = when (kind) {
        // kinds 0 and 1 have no event name
        0 -> null
        1 -> null
        2 -> provider.getSession().g2JustLaunched()
        3 -> provider.getSession().splashClosed()
        4 -> provider.getSession().accountVerificationSubmitted()
        5 -> provider.getSession().loginOtpSentSuccess()
        6 -> provider.getSession().loginOtpSubmitted()
        7 -> provider.getSession().signinOtpSubmitted()
        8 -> provider.getSession().loginOtpSendError()
        9 -> provider.getSession().signupOtpSubmitted()
        10 -> provider.getSession().mobileOtpSubmitted()
        11 -> provider.getSession().loginPasswordSubmitted()
        12 -> provider.getSession().postInAppReviewSubmitted()
        13 -> provider.getSession().postDraftSubmitted()
        14 -> provider.getSession().postCategorySelected()
        15 -> provider.getSession().postBasicFormSubmitted()
        16 -> provider.getSession().postImagesPageSubmitted()
        17 -> provider.getSession().postMenuOpened()
        18 -> provider.getSession().postTitleUpdated()
        19 -> provider.getSession().postImageUpdated()
        20 -> provider.getSession().chatOpenLink()
        21 -> provider.getSession().chatUserAdImageClicked()
        22 -> provider.getSession().chatUserAdTitleClicked()
        23 -> provider.getSession().chatOpenProductInfo()
        24 -> provider.getSession().homeShortcutClicked()
        25 -> provider.getSession().homeCategoryClicked()
        else -> provider.getSession().fallbackEvent()
    }

    /**
     * Both branches are empty: kinds 0, 1, 19, 20 and 21 get a new mutable map, and all others get
     * the shared read-only empty map.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, String> = when (kind) {
        0,
        1,
        19,
        20,
        21 -> mutableMapOf()
        else -> emptyMap()
    }
}
