package com.lorvotro.data.datasource.rate;

import com.lorvotro.data.entity.model.remote.rate.NormalRateItemInfo;
import com.lorvotro.domain.entity.rate.RateType;
import io.reactivex.Single;

/**
 * The rate data source: the rate form of a shop, consultant or listing.
 */
public interface RateDataSourceContract {
    Single<NormalRateItemInfo> getRateInfo(RateType rateType, String id);
}
