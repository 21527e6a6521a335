package com.lorvotro.mobile.items;

import java.io.Serializable;

/** The region or neighbourhood of the older offer details entity (see OfferDetailsEntity). */
public class OfferDetailsItemOld$Location implements Serializable {
}
