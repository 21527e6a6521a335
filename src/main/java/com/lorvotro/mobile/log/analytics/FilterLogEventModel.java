/*
 * Reports an applied search filter to analytics. Only the FilterItem crosses the parcel into the
 * job service, and both constructors re-run dependency injection to get the DAO. When analytics is
 * on, process reads the attributes whose relation is marked as a filter and passes them with the
 * filter to ScreenTracker.fillFilterAttributes. It then appends three category tier titles, using
 * "n/a" for anything unknown, and sends the list to ScreenTracker.trackFilter.
 */
package com.lorvotro.mobile.log.analytics;

import android.os.Parcel;

import com.lorvotro.mobile.category.CategoryPath;
import com.lorvotro.mobile.category.CategoryRepository;
import com.lorvotro.mobile.data.db.CategoryAttributeDao;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.logic.CategoryAttributeModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeRelationModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeRelationModelDao;
import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class FilterLogEventModel extends BaseLogEventModel {

    /**
     * Not parcelled; each constructor injects it so that process can query after the event is
     * rebuilt in the job.
     */
    @Inject
    CategoryAttributeDao attributeDao;

    private final FilterItem filterItem;

    public FilterLogEventModel(FilterItem filterItem) {
        Injector.getInstance().getComponent().inject(this);
        this.filterItem = filterItem;
    }

    @Override
    public final void process() {


        // Checked when the job runs, not when the event is queued.
        if (!UserSession.isAnalyticsEnabled()) {
            return;
        }
        QueryBuilder<CategoryAttributeModel> qb = attributeDao.getCategoryAttributeModelDao().queryBuilder();
        Join join = qb.join(CategoryAttributeRelationModel.class,
                CategoryAttributeRelationModelDao.Properties.AttributeID);
        // IsFilter is compared with the string "1", on relations inner-joined to attributes
        // through AttributeID.
        WhereCondition t_isFilter = CategoryAttributeRelationModelDao.Properties.IsFilter.eq((Object) "1");
        join.where(t_isFilter);
        List<CategoryAttributeModel> listItems = qb.build().forCurrentThread().list();
        // A null result is treated as an empty list, so the loop adds nothing.
        if (listItems == null) {
            listItems = new ArrayList<>();
        }
        ArrayList<Attribute> attributes = new ArrayList<>();
        for (int j = 0; j < listItems.size(); j++) {
            // Each row becomes an Attribute with an empty value, keeping its ID, title and both
            // key columns.
            attributes.add(new Attribute(listItems.get(j).getAttributeID(), listItems.get(j).getAttributeTitle(), "",
                    listItems.get(j).getLocalyticsKey(), listItems.get(j).getQueryKey()));
        }

        // Runs while the list still holds only the database attributes; the tier entries are
        // appended afterwards.
        ScreenTracker.fillFilterAttributes(filterItem, attributes);

        CategoryRepository categoryRepository = new CategoryRepository();

        // The brand title is logged as the third category tier, with "n/a" when the brand or its
        // title is missing.
        if (filterItem.getBrand() != null && filterItem.getBrand().getTitle() != null) {
            attributes.add(new Attribute("tierThreeCategory", filterItem.getBrand().getTitle()));
        } else {
            attributes.add(new Attribute("tierThreeCategory", "n/a"));
        }

        // An ID of 0 counts as no category, the same as a null one.
        if (filterItem.getCategory() != null && filterItem.getCategory().getId() != 0) {
            CategoryPath path = new CategoryRepository().getCategoryPath(filterItem.getCategory().getId());
            // A null tier in the path is logged as "n/a"; for example, a path with only tier one
            // gives tierTwoCategory "n/a".
            attributes.add(new Attribute("tierOneCategory",
                    (path.getTierOne() != null ? path.getTierOne().getTitle() : "n/a")));
            attributes.add(new Attribute("tierTwoCategory",
                    (path.getTierTwo() != null ? path.getTierTwo().getTitle() : "n/a")));

            ScreenTracker.trackFilter(attributes);

        } else {
            attributes.add(new Attribute("tierOneCategory", "n/a"));
            attributes.add(new Attribute("tierTwoCategory", "n/a"));

            ScreenTracker.trackFilter(attributes);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the filter is written, so the reading constructor reads exactly one parcelable.
        dest.writeParcelable(this.filterItem, flags);
    }

    protected FilterLogEventModel(Parcel in) {
        Injector.getInstance().getComponent().inject(this);
        this.filterItem = in.readParcelable(FilterItem.class.getClassLoader());
    }

    public static final Creator<FilterLogEventModel> CREATOR = new Creator<FilterLogEventModel>() {
        @Override
        public FilterLogEventModel createFromParcel(Parcel source) {
            return new FilterLogEventModel(source);
        }

        @Override
        public FilterLogEventModel[] newArray(int size) {
            return new FilterLogEventModel[size];
        }
    };
}
