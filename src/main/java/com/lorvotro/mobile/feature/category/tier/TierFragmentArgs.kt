package com.lorvotro.mobile.feature.category.tier

import android.os.Bundle

/**
 * The arguments of [TierFragment]: the parent category (its id and title) whose categories of
 * [tierLevel] are listed.
 */
class TierFragmentArgs(val categoryId: Long, val tierLevel: Int, val title: String?) {

    fun toBundle(): Bundle = Bundle().apply {
        putLong(KEY_CATEGORY_ID, categoryId)
        putInt(KEY_TIER_LEVEL, tierLevel)
        putString(KEY_TITLE, title)
    }

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_TIER_LEVEL = "tierLevel"
        private const val KEY_TITLE = "title"

        /** Throws when the bundle lacks the category id or the tier level. */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): TierFragmentArgs {
            requireNotNull(bundle) { "TierFragment has no arguments" }
            require(bundle.containsKey(KEY_CATEGORY_ID)) { "Required argument \"$KEY_CATEGORY_ID\" is missing" }
            require(bundle.containsKey(KEY_TIER_LEVEL)) { "Required argument \"$KEY_TIER_LEVEL\" is missing" }
            return TierFragmentArgs(bundle.getLong(KEY_CATEGORY_ID), bundle.getInt(KEY_TIER_LEVEL), bundle.getString(KEY_TITLE))
        }
    }
}
