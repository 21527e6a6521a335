/*
 * Hands each item it receives to a static helper in SmartAdsDataSourceFunctions, together with the
 * wrapped lambda. caseIndex decides which helper is called, and accept returns nothing.
 */
package com.lorvotro.data.datasource.ads;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that forwards to one of the getAndInsert lambdas, chosen by caseIndex.
 */
public final class AdsConsumer implements Consumer {

    public final int caseIndex;
    public final Function1 function;

    public AdsConsumer(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        switch (caseIndex) {
            case 0: {
                SmartAdsDataSourceFunctions.invokeConsumer(function, object);
                return;
            }
            // Any caseIndex other than 0 ends up here, for example 1 or -1.
            default: {
                SmartAdsDataSourceFunctions.invokeSecondConsumer(function, object);
                return;
            }
        }
    }
}
