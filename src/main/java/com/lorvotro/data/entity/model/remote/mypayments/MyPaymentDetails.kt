/*
 * Turns a payment detail response into an ordered list of domain row objects for display.
 * convertItemsToDetailItemObjects walks data in order and maps each item by its type string to a
 * title, text, price or divider object. For text and price rows it asks needItemSeparator whether
 * the row should draw its own separator, based on the item after it.
 */
package com.lorvotro.data.entity.model.remote.mypayments

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.divider.MyPaymentDetailDividerObject
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailPriceItemObject
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailTextItemObject
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailTitleItemObject

data class MyPaymentDetails(
    val title: String,
    val file: String?,
    val currency: String,
    val data: List<MyPaymentDetailItem>
) {

    // An item gets a separator unless it is the last one or the next item is already a separator.
    private fun needItemSeparator(currentPosition: Int): Boolean = if (data.size - 1 > currentPosition) {
        data[currentPosition + 1].type != DetailItemType.SEPARATOR.type
    } else {
        // Only a position at or past the last index reaches this branch, and the last item gets
        // false here.
        data.size - 1 != currentPosition
    }

    fun convertItemsToDetailItemObjects(): List<DomainObject> {
        val detailItemObjects: MutableList<DomainObject> = mutableListOf()

        data.forEachIndexed { position, myPaymentDetailItem ->
            with(myPaymentDetailItem) {
                // Items whose type matches none of the four cases are skipped, so the result can
                // be shorter than data.
                when (myPaymentDetailItem.type) {
                    DetailItemType.TITLE.type -> detailItemObjects.add(MyPaymentDetailTitleItemObject(text, bold, type))
                    DetailItemType.TEXT.type -> detailItemObjects.add(
                        MyPaymentDetailTextItemObject(text, value, bold, type, needItemSeparator(position))
                    )
                    // Price rows also take the response-level currency shared by all price items.
                    DetailItemType.PRICE.type -> detailItemObjects.add(
                        MyPaymentDetailPriceItemObject(text, value, bold, type, currency ,needItemSeparator(position))
                    )
                    DetailItemType.SEPARATOR.type -> detailItemObjects.add(MyPaymentDetailDividerObject())
                }
            }
        }
        return detailItemObjects
    }
}
