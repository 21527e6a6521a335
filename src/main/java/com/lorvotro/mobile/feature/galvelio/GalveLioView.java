package com.lorvotro.mobile.feature.galvelio;

import com.lorvotro.mobile.feature.galvelio.model.GalveLioResponse;

/** The post form as the price suggestion answers it (see NewOfferFragment). */
public interface GalveLioView {

    void onGalveLioResult(GalveLioResponse response);

    /** A request ended (answered or failed). */
    void onComplete();
}
