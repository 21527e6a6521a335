/*
 * Describes navigation from ad details to the web-view screen, sending a URL and four display
 * flags while fixing four further flags (showUrl, isDeepLinkDisabled, isFromCheckout,
 * fromDranoLinOrMyShop) to false. Because those four never vary, equals compares only the five
 * constructor values, while hashCode and toString still include the fixed values in their full
 * argument order.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

class AdDetailsToWebViewDirections(
    val url: String?,
    val showBottomNavigationView: Boolean,
    val showToolbar: Boolean,
    val isAuthRequired: Boolean,
    val applyNavControllerBack: Boolean
) : NavDirections {

    override val actionId: Int get() = R.id.action_adDetailsFragment_to_webViewFragment

    /**
     * A null url is still put under the url key, so the key is present with a null value.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("showUrl", false)
        result.putBoolean("isDeepLinkDisabled", false)
        result.putBoolean("isFromCheckout", false)
        result.putBoolean("fromDranoLinOrMyShop", false)
        result.putBoolean("showBottomNavigationView", this.showBottomNavigationView)
        result.putBoolean("showToolbar", this.showToolbar)
        result.putBoolean("isAuthRequired", this.isAuthRequired)
        result.putBoolean("applyNavControllerBack", this.applyNavControllerBack)
        return result
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the hash values of Boolean true and false, so each flag folds in as
        // Boolean.hashCode would.
        val bottomNavigationHash = if (this.showBottomNavigationView) 1231 else 1237
        val toolbarHash = if (this.showToolbar) 1231 else 1237
        val authRequiredHash = if (this.isAuthRequired) 1231 else 1237
        // The four fixed false arguments each contribute the hash of false (1237).
        return ((((((((this.url?.hashCode() ?: 0) * 31 + 1237) * 31 + 1237) * 31 + 1237) * 31 + 1237) * 31 +
            bottomNavigationHash) * 31 + toolbarHash) * 31 + authRequiredHash) * 31 +
            (if (this.applyNavControllerBack) 1231 else 1237)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionAdDetailsFragmentToWebViewFragment(url=")
            .append(this.url)
            .append(", showUrl=false, isDeepLinkDisabled=false, isFromCheckout=false, fromDranoLinOrMyShop=false, showBottomNavigationView=")
            .append(this.showBottomNavigationView)
            .append(", showToolbar=").append(this.showToolbar)
            .append(", isAuthRequired=").append(this.isAuthRequired)
            .append(", applyNavControllerBack=")
        return sb.append(this.applyNavControllerBack).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDetailsToWebViewDirections) {
            return false
        }
        // url is compared with !=, so two null urls count as equal, matching hashCode giving 0 for
        // a null url.
        if (this.url != other.url) {
            return false
        }
        if (this.showBottomNavigationView != other.showBottomNavigationView) {
            return false
        }
        if (this.showToolbar != other.showToolbar) {
            return false
        }
        if (this.isAuthRequired != other.isAuthRequired) {
            return false
        }
        if (this.applyNavControllerBack != other.applyNavControllerBack) {
            return false
        }
        return true
    }
}
