package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.lorvotro.mobile.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.data.db.model.ShopCategory;
import com.lorvotro.mobile.data.db.model.ShopLocation;
import com.lorvotro.mobile.feature.category.Category;
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData;
import com.lorvotro.mobile.feature.details.data.CertificateDetailsCategoryData;
import com.lorvotro.mobile.feature.details.data.CertificateDetailsIconData;
import com.lorvotro.mobile.feature.details.data.CertificateDetailsProgressData;
import com.lorvotro.mobile.feature.details.model.OfferDetailsCertificateDetailTabDataModel;
import com.lorvotro.mobile.items.mv3.FilterItem;

/**
 * App code under a library package name: the shrinker's merged view helpers (for the shop
 * cards' and list rows' calls): show an image address in a drawee view or, through Glide, in a plain image view, read a colour resource.
 */
public final class n {
    private n() {
    }

    public static void a(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    public static void a(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Keeps the subscription in the composite, so clearing the composite ends it; returns it. */
    public static io.reactivex.disposables.Disposable a(io.reactivex.disposables.Disposable disposable,
                                                        io.reactivex.disposables.CompositeDisposable composite) {
        composite.add(disposable);
        return disposable;
    }

    /** The all-shops list's place (AllShopsFragment): a location of the search filter, with its id, name and kind. */
    public static ShopLocation a(FilterItem.Location location) {
        return new ShopLocation(location.getId() == null ? 0 : location.getId(), location.getName(), location.getType());
    }

    /** The all-shops list's category (AllShopsFragment): a picked category's id and title. */
    public static ShopCategory a(Category category) {
        return new ShopCategory(category.getId(), category.getTitle());
    }

    /**
     * The text that sums up a car search's picks (CarSearchFragment): the first picked brand and
     * model titles, and how many more brands and models are picked besides; "" for no pick.
     */
    public static String a(Context context, List<Long> brands, Map<String, ? extends List<Long>> models,
                           String title, String subtitle) {
        int count = brands.size();
        for (List<Long> ids : models.values()) {
            count += ids.size();
        }
        if (count == 0 || title == null) {
            return "";
        }
        String first = subtitle == null ? title : title + " " + subtitle;
        return count == 1 ? first : context.getString(R.string.car_search_summary_more, first, count - 1);
    }

    /** A certificate details tab's row (CertificateDetailsFragment): its row by the item's type; "category" and "progress", else an icon row. */
    public static BaseRecyclerData a(OfferDetailsCertificateDetailTabDataModel item) {
        if ("category".equals(item.getType())) return new CertificateDetailsCategoryData(item);
        if ("progress".equals(item.getType())) return new CertificateDetailsProgressData(item);
        return new CertificateDetailsIconData(item);
    }
}
