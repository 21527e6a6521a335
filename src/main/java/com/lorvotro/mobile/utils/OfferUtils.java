package com.lorvotro.mobile.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.OfferDetailItem;
import com.lorvotro.mobile.items.logic.ExcludedAttributeRelationModelDao;

/** Helpers of the older offer page. */
public final class OfferUtils {

    private OfferUtils() {
    }

    /**
     * Whether the attribute is kept off the offer page's attribute rows: the static data lists it as
     * excluded (greenDAO's excluded-attribute table).
     */
    public static boolean isHiddenAttribute(int attributeId) {
        return Lorvotro.getDaoSession().getExcludedAttributeRelationModelDao().queryBuilder()
                .where(ExcludedAttributeRelationModelDao.Properties.AttributeID.eq(attributeId))
                .count() > 0;
    }

    /**
     * The offer's summary line that a favourite row and a conversation show under its title: its
     * price text, trimmed. No offer, or one without a price, gives an empty line.
     */
    public static String getAttributes(Context context, OfferDetailItem offer) {
        if (offer == null || TextUtils.isEmpty(offer.getPriceString())) {
            return "";
        }
        return offer.getPriceString().trim();
    }
}
