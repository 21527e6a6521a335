/*
 * Builds the tab layout for profile details. createTabs takes its tab list from getTabList and its
 * default tab from the caller's selection or, failing that, from the request type. Tab ids are
 * fixed constants, and every built object gets the same id, 645.
 */
package com.lorvotro.domain.entity.profile

data class ProfileDetailsTabObject(
    val id: Int,
    val tabs: List<TabObject>,
    var defaultTab : Int?=null
) {
    companion object {
        private const val TAB_OBJECT_ID = 645
        private const val RATE_TAB_ID = 501
        private const val AD_TAB_ID = 502

        fun createTabs(
            emptyState: Boolean,
            showRateAndReviewTab: Boolean,
            selectedTab: Int? = null,
            type: ProfileRequestType
        ): ProfileDetailsTabObject {
            // The returned list always starts with the ad tab (502); the rate tab (501) follows it
            // only when showRateAndReviewTab is true.
            val tabList = getTabList(emptyState, showRateAndReviewTab)
            return ProfileDetailsTabObject(
                id = TAB_OBJECT_ID,
                tabList,
                selectedTab ?: getDefaultTab(type)
            )
        }

        private fun getDefaultTab(type: ProfileRequestType): Int {
            return if (type == ProfileRequestType.ADS) {
                AD_TAB_ID
            } else {
                RATE_TAB_ID
            }
        }

        private fun getTabList(
            emptyState: Boolean,
            showRateAndReviewTab: Boolean
        ): MutableList<TabObject> {
            val list = mutableListOf<TabObject>()
            // Each tab is created with false as its second argument.
            list.add(TabObject(AD_TAB_ID, false))

            if (showRateAndReviewTab) {
                list.add(TabObject(RATE_TAB_ID, false))
            }

            return list
        }
    }

}
