package com.lorvotro.mobile.mvp.ui;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.data.utils.ParcelableUtils;
import com.lorvotro.mobile.feature.home_serp.data.HomeCategoryItem;
import com.lorvotro.mobile.feature.home_serp.data.HomeCategoryItems;
import com.lorvotro.mobile.items.logic.CategoryModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Collects categories as home items and stores them encoded under HOME_CATEGORY_ITEMS when the
 * stream completes.
 */
final class SplashScreenActivity$2 implements Observer {
    private SplashScreenActivity activity;
    private ArrayList<HomeCategoryItem> category;

    SplashScreenActivity$2(SplashScreenActivity activity) {
        this.activity = activity;
        category = new ArrayList<HomeCategoryItem>();
    }

    @
    Override
    public final void onNext(Object o) {
        CategoryModel category = (CategoryModel) o;
        this.category.add(new HomeCategoryItem(category.getCategoryID(), category.getCategoryTitle()));
    }

    @
    Override
    public final void onSubscribe(Disposable d) {

    }

    @
    Override
    public final void onError(Throwable e) {
        // On error nothing is stored, so the previous value stays.
        SplashScreenActivity.LOGGER.error("initHomeCategoryItems error", e);
    }

    @
    Override
    public final void onComplete() {
        String encoded;
        // An empty list is still encoded and stored, replacing earlier items.
        if (category.isEmpty()) {
            SplashScreenActivity.LOGGER.info("encoded categories is empty");
        }
        encoded = ParcelableUtils.Companion.encode(new HomeCategoryItems(category));
        Lorvotro.getInstance().getPreferences().edit().putString("HOME_CATEGORY_ITEMS", encoded).apply();
    }
}
