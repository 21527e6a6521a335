/*
 * Sends the user from the packages screen to the right picker when one of its selectors is tapped.
 * actionIndex chooses the case: 0 is the category picker, 1 is the province or city picker, and
 * any other value opens the packages list. Cases 0 and 1 read the fragment's growth object, store
 * the current choice with setCurrentBackStackValue, and only then call navigateToDeepLinkIfAt.
 */
package com.lorvotro.presentation.ui.lormedor.packages.view

import android.view.View
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import validation.isValidId

class NavigationClickListener(
    private val fragment: PackagesFragment,
    private val actionIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (actionIndex) {
            0 -> {
                // The level-two category sheet opens only when the first-level id passes
                // isValidId, and it gets the root id, root name and second-level id. Otherwise the
                // level-one list opens with only "from" set.
                if (fragment.getViewGrowthObject()?.firstLevelCategoryId.isValidId()) {
                    fragment.run {
                        setCurrentBackStackValue(
                            "rootCategoryId",
                            (getViewGrowthObject()?.firstLevelCategoryId).orZero()
                        )
                        setCurrentBackStackValue(
                            "rootCategoryName",
                            (getViewGrowthObject()?.firstLevelCategoryName).orEmpty()
                        )
                        setCurrentBackStackValue(
                            "categoryId", (getViewGrowthObject()?.secondLevelCategoryId).orZero()
                        )

                        // Each branch of cases 0 and 1 stores the fragment's requestCode under
                        // "from". The else case stores nothing.
                        setCurrentBackStackValue("from", requestCode)

                        this.navigateToDeepLinkIfAt(destinationId, "android-app://com.lorvotro.mobile/categoryLevel2BottomSheetDialog")
                    }
                } else {
                    fragment.run {
                        setCurrentBackStackValue("from", requestCode)
                        this.navigateToDeepLinkIfAt(destinationId, "android-app://com.lorvotro.mobile/categoryLevel1Fragment")
                    }
                }
            }
            1 -> {
                fragment.run {
                    // This runs before the check below, so the detected location is reset even
                    // when only the province list opens.
                    locationViewModel.detectedLocation.value = null
                    locationManager.disable()


                    // The city sheet needs both ids to be valid. A valid region with no valid city
                    // falls back to provinceSelectFragment.
                    if (getViewGrowthObject()?.cityId.isValidId() &&
                        getViewGrowthObject()?.regionId.isValidId()
                    ) {
                        // The region name is passed for both text arguments of ProvinceObject,
                        // with false last.
                        setCurrentBackStackValue(
                            "provinceId", ProvinceObject(
                                (getViewGrowthObject()?.regionId).orZero(),
                                (getViewGrowthObject()?.regionName).orEmpty(),
                                ((getViewGrowthObject()?.regionName).orEmpty()),
                                false
                            )
                        )
                        setCurrentBackStackValue(
                            "cityId", (getViewGrowthObject()?.cityId).orZero()
                        )

                        setCurrentBackStackValue("from", requestCode)

                        this.navigateToDeepLinkIfAt(destinationId, "android-app://com.lorvotro.mobile/citySelectBottomSheetDialog")
                    } else {
                        setCurrentBackStackValue("from", requestCode)
                        this.navigateToDeepLinkIfAt(destinationId, "android-app://com.lorvotro.mobile/provinceSelectFragment")
                    }
                }
            }
            else -> {
                // Any actionIndex other than 0 or 1, negative values included, lands here.
                fragment.navigateToDeepLinkIfAt(fragment.destinationId, "android-app://com.lorvotro.mobile/myPackagesFragment")
            }
        }
    }

}
