package com.lorvotro.mobile.items;

import java.io.Serializable;

/** The category of the older offer details entity (see OfferDetailsEntity). */
public class OfferDetailsItemOld$Category implements Serializable {
}
