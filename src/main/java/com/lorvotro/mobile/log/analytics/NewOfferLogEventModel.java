/*
 * Reports posting or editing an offer listing to analytics. The constructor captures the offer,
 * its region, city and neighborhood, the image count, owner type, phone and talk flags, edit flag
 * and category ID. The event is parcelled into the job service and rebuilt from the same fields.
 * When analytics is on, process loads the attributes marked for post listing and fills them from
 * the offer with readable values. It appends location names, the image count and three category
 * tiers, using "n/a" for gaps, and passes everything with the flags to
 * ScreenTracker.trackPostListing.
 */
package com.lorvotro.mobile.log.analytics;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.navigation.ScreenUtils;

import com.lorvotro.mobile.category.CategoryAttributeMapper;
import com.lorvotro.mobile.category.CategoryPath;
import com.lorvotro.mobile.category.CategoryRepository;
import com.lorvotro.mobile.data.db.CategoryAttributeDao;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.logic.AttributeOptionsModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeRelationModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeRelationModelDao;
import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.items.mv3.PostOfferDetailLocal;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class NewOfferLogEventModel extends BaseLogEventModel {

    /**
     * Not parcelled; both constructors inject it because process queries it inside the job.
     */
    @Inject
    CategoryAttributeDao attributeDao;

    private final PostOfferDetailLocal offer;
    private final FilterItem.Location region;
    private final FilterItem.Location city;
    private final FilterItem.Location neighborhood;
    private final int imageCount;
    private final int ownerType;
    private final boolean isPhoneVisible;
    private final boolean isTalkEnabled;
    private final boolean isEdit;
    /**
     * Boxed so that null can mean no category; writeValue and readValue carry the null through the
     * parcel.
     */
    private final Integer categoryId;

    public NewOfferLogEventModel(PostOfferDetailLocal offer,
                                 FilterItem.Location region,
                                 FilterItem.Location city,
                                 FilterItem.Location neighborhood,
                                 int imageCount, int ownerType,
                                 boolean isPhoneVisible,
                                 boolean isTalkEnabled,
                                 boolean isEdit,
                                 Integer categoryId) {
        Injector.getInstance().getComponent().inject(this);
        this.offer = offer;
        this.region = region;
        this.city = city;
        this.neighborhood = neighborhood;
        this.imageCount = imageCount;
        this.ownerType = ownerType;
        this.isPhoneVisible = isPhoneVisible;
        this.isTalkEnabled = isTalkEnabled;
        this.isEdit = isEdit;
        this.categoryId = categoryId;
    }

    @Override
    public final void process() {

        // Read at processing time, so the setting when the job runs decides.
        if (!UserSession.isAnalyticsEnabled()) {
            return;
        }

        QueryBuilder<CategoryAttributeModel> qb = attributeDao.getCategoryAttributeModelDao().queryBuilder();
        Join join = qb.join(CategoryAttributeRelationModel.class,
                CategoryAttributeRelationModelDao.Properties.AttributeID);
        // Keeps attributes whose category relation has IsPostListing equal to the string "1",
        // joined on AttributeID.
        WhereCondition t_isPostListing = CategoryAttributeRelationModelDao.Properties.IsPostListing.eq((Object) "1");
        join.where(t_isPostListing);
        List<CategoryAttributeModel> listItems = qb.build().forCurrentThread().list();

        // A null result becomes empty, so the merge below finds nothing to fill.
        if (listItems == null) {
            listItems = new ArrayList<>();
        }

        ArrayList<Attribute> attributes = new ArrayList<>();
        for (int j = 0; j < listItems.size(); j++) {
            // Values start empty and are filled only by mergeAttributes.
            attributes.add(new Attribute(listItems.get(j).getAttributeID(), listItems.get(j).getAttributeTitle(), "",
                    listItems.get(j).getLocalyticsKey(), listItems.get(j).getQueryKey()));
        }

        // Called before the location, image and tier entries are appended, so only database
        // attributes are matched against the offer.
        mergeAttributes(offer.getAttributes(), attributes);

        List<Attribute> locationAttributes = new ArrayList<>();

        // Each location level falls back to "n/a" when the location or its name is null; the
        // levels are added in the order neighborhood, city, region.
        String _neighborhood = "n/a";
        if (neighborhood != null && neighborhood.getName() != null) {
            _neighborhood = neighborhood.getName();
        }
        locationAttributes.add(new Attribute("neighborhood", _neighborhood));

        String _city = "n/a";
        if (city != null && city.getName() != null) {
            _city = city.getName();
        }
        locationAttributes.add(new Attribute("city", _city));

        String _region = "n/a";
        if (region != null && region.getName() != null) {
            _region = region.getName();
        }
        locationAttributes.add(new Attribute("region", _region));

        attributes.addAll(locationAttributes);

        // The image count goes in as its decimal text, e.g. 3 becomes "3".
        attributes.add(new Attribute("imageCount", String.valueOf(imageCount)));

        // The label passed to the tracker tells a new listing from an edit.
        String Q_A_Label = "Post Listing";
        if (isEdit) {
            Q_A_Label = "Edit Listing";
        }

        // Without a category all three tiers are "n/a", but the event is still tracked.
        if (categoryId == null) {

            attributes.add(new Attribute("tierOneCategory", "n/a"));
            attributes.add(new Attribute("tierTwoCategory", "n/a"));
            attributes.add(new Attribute("tierThreeCategory", "n/a"));

            ScreenTracker.trackPostListing(attributes, ownerType, isPhoneVisible, isTalkEnabled, Q_A_Label);

        } else {

            CategoryRepository categoryRepository = new CategoryRepository();
            CategoryPath path = categoryRepository.getCategoryPath(categoryId);

            String categoryOneTitle = "n/a";
            String categoryTwoTitle = "n/a";
            String categoryThreeTitle = "n/a";

            // A tier is "n/a" when it is missing or its title is null or empty, so a tier two
            // titled "" is logged as "n/a".
            if (path.getTierOne() != null && !TextUtils.isEmpty(path.getTierOne().getTitle())) {
                categoryOneTitle = path.getTierOne().getTitle();
            }
            if (path.getTierTwo() != null && !TextUtils.isEmpty(path.getTierTwo().getTitle())) {
                categoryTwoTitle = path.getTierTwo().getTitle();
            }
            if (path.getTierThree() != null && !TextUtils.isEmpty(path.getTierThree().getTitle())) {
                categoryThreeTitle = path.getTierThree().getTitle();
            }
            attributes.add(new Attribute("tierOneCategory", (categoryOneTitle)));
            attributes.add(new Attribute("tierTwoCategory", (categoryTwoTitle)));
            attributes.add(new Attribute("tierThreeCategory", (categoryThreeTitle)));

            ScreenTracker.trackPostListing(attributes, ownerType, isPhoneVisible, isTalkEnabled, Q_A_Label);

        }
    }

    /**
     * Fills the listing attributes in place in two passes: first raw values from the offer by
     * attribute ID, then readable labels from the attribute layouts.
     */
    private void mergeAttributes(List<Attribute> offerAttributes, ArrayList<Attribute> attributes) {

        /*
         * FILL LISTING ATTRIBUTES FROM OFFER DATA
         * */
        for (int i = 0; i < offerAttributes.size(); i++) {
            // A matching offer value overwrites the current one and null offer values are skipped,
            // so if the offer lists one ID with "a" and then "b", that attribute ends with "b".
            for (int j = 0; j < attributes.size(); j++) {
                if (offerAttributes.get(i).getAttributeID().intValue() == attributes.get(j).getAttributeID().intValue()) {
                    if (offerAttributes.get(i).getAttributeValue() != null) {
                        String optionLabel = offerAttributes.get(i).getAttributeValue();
                        attributes.get(j).setAttributeValue(optionLabel);
                    }
                }
            }
        }

        /*
         * UPDATE LISTING ATTRIBUTES USING OPTIONS MAP
         * */
        CategoryAttributeMapper CategoryAttributeMapper = new CategoryAttributeMapper();
        // Layouts are built from the offer field's attributes, the same list the caller passes in.
        List<CategoryAttribute> attributeLayouts = CategoryAttributeMapper.map(offer.getAttributes());
        // With no layouts, the raw values from the first pass are logged unchanged.
        if (attributeLayouts != null && attributeLayouts.size() > 0) {
            for (Attribute attr : attributes) {
                for (CategoryAttribute item : attributeLayouts) {
                    // Listing attributes with a null ID are skipped in this pass.
                    if (attr.getAttributeID() != null && item.getAttributeID() == attr.getAttributeID()) {
                        if (item.getOptions() != null && item.getOptions().size() > 0) {
                            for (AttributeOptionsModel option : item.getOptions()) {
                                // The stored value is compared with the option ID as text, so a
                                // value "12" becomes the value of option 12.
                                if (attr.getAttributeValue().equals(String.valueOf(option.getOptionID()))) {
                                    attr.setAttributeValue(option.getOptionValue());
                                }
                            }
                        } else {
                            // Switches map "1" or "true" to "True" and anything else, such as "0",
                            // to "False"; number fields keep their text.
                            if (item.isSwitch()) {
                                attr.setAttributeValue((attr.getAttributeValue().equals("1") || attr.getAttributeValue().equals("true")) ? "True" : "False");
                            } else if (item.isNumberEditText()) {
                                attr.setAttributeValue(attr.getAttributeValue());
                            } else {
                                attr.setAttributeValue(ScreenUtils.a(attr.getAttributeValue()));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor field for field; booleans go as
        // single bytes.
        dest.writeParcelable(this.offer, flags);
        dest.writeParcelable(this.region, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.neighborhood, flags);
        dest.writeInt(this.imageCount);
        dest.writeInt(this.ownerType);
        dest.writeByte(this.isPhoneVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTalkEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeValue(this.categoryId);
    }

    protected NewOfferLogEventModel(Parcel in) {
        // Injection is repeated here because the DAO is not part of the parcel.
        Injector.getInstance().getComponent().inject(this);
        this.offer = in.readParcelable(PostOfferDetailLocal.class.getClassLoader());
        this.region = in.readParcelable(FilterItem.Location.class.getClassLoader());
        this.city = in.readParcelable(FilterItem.Location.class.getClassLoader());
        this.neighborhood = in.readParcelable(FilterItem.Location.class.getClassLoader());
        this.imageCount = in.readInt();
        this.ownerType = in.readInt();
        this.isPhoneVisible = in.readByte() != 0;
        this.isTalkEnabled = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<NewOfferLogEventModel> CREATOR = new Creator<NewOfferLogEventModel>() {
        @Override
        public NewOfferLogEventModel createFromParcel(Parcel source) {
            return new NewOfferLogEventModel(source);
        }

        @Override
        public NewOfferLogEventModel[] newArray(int size) {
            return new NewOfferLogEventModel[size];
        }
    };
}
