/*
 * Bundles a titled list of description items and a titled list of steps with a button label,
 * optional price and optional analytics key into one serializable value; the companion fills it
 * with fixed Persian texts.
 */
package com.lorvotro.domain.entity.inspection

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable
import kotlin.random.Random

data class InspectionDetailsObject(
    val id: Int,
    val title: String,
    val descriptionList: List<InspectionRequestItemObject>,
    val stepsTitle: String,
    val stepsList: List<InspectionRequestItemObject>,
    val buttonTitle: String,
    val price: Long?,
    val analyticsKey: String?
) : DomainObject, Serializable {
    companion object {
        /**
         * Each call draws a new Random.nextInt id, so two defaults normally differ under
         * data-class equality; price passes through unchanged and analyticsKey stays null.
         */
        fun getDefaultInspectionDetailsObject(price: Long?) = InspectionDetailsObject(
            id = Random.nextInt(),
            title = "بیشتر دیده شوید، سریع تر بفروشید",
            descriptionList = mutableListOf(
                InspectionRequestItemObject("بررسی دقیق ۲۰۹ نقطه از خودرو، بدنه و فنی"),
                InspectionRequestItemObject("کارشناسان آموزش دیده همراه مکانیک"),
                InspectionRequestItemObject("حضور در محل ۴۵ دقیقه پس از درخواست"),
                InspectionRequestItemObject("ارائه گزارش رسمی و مکتوب")
            ),
            stepsTitle = "مراحل درخواست کارشناسی خودرو : ",
            stepsList = mutableListOf(
                InspectionRequestItemObject("درخواست\\nکارشناسی خودرو"),
                InspectionRequestItemObject("تماس همراه\\nمکانیک با شما"),
                InspectionRequestItemObject("اعزام کارشناس\\nبه محل")
            ),
            buttonTitle = " درخواست کارشناسی",
            price = price,
            analyticsKey = null
        )
    }
}
