/*
 * Binds one entity's fields to a compiled insert statement for one of four tables, chosen by the
 * kind given at construction: 0 for ads, 1 for serp, 2 for home, and any other value for
 * selected_location. Room's EntityInsertionAdapter calls createQuery to get the SQL for that kind,
 * then calls bind for each entity it inserts. The index of every value bound in a case must
 * therefore match the column's position in that kind's SQL. The owner is the DAO that created the
 * adapter, and each case casts it to reach the JSON converters it holds for object and list
 * columns.
 */
package app.db.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AdBadge;
import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.entity.AdEntity;
import com.lorvotro.core.common.data.db.entity.AdSerpEntity;
import com.lorvotro.core.common.data.db.entity.HomeEntity;
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity;

public final class DbEntityInsertionAdapter extends EntityInsertionAdapter {
    // 0: ads, 1: serp, 2: home, anything else: selected location
    public final int kind;
    /**
     * Cast in bind to AdDaoImpl, AdSerpDaoImpl, HomeDaoImpl or SelectedLocationDaoImpl according
     * to kind; an owner that does not match its kind throws ClassCastException on the first
     * entity.
     */
    public final Object owner;

    public DbEntityInsertionAdapter(Object owner, LorvotroDatabase_Impl database, int kind) {
        // The database given here is the one the statement from createQuery is compiled against.
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        // Each case casts both the entity and the owner, gives every placeholder a value for this
        // row, either the field or an explicit NULL, and then returns.
        switch (kind) {
            case 0: {
                AdEntity entity1 = (AdEntity) entity;
                AdDaoImpl dao = (AdDaoImpl) owner;
                // Index 1 feeds nullif(?, 0) in the SQL, so an ad_id of 0 is stored as NULL rather
                // than 0.
                stmt.bindLong(1, entity1.getAdId());
                stmt.bindLong(2, entity1.getId());
                // Nullable text follows one pattern: bindNull when the getter returns null,
                // otherwise bindString at the column's position in the ads list (title is third,
                // location fourth, and so on).
                if (entity1.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity1.getTitle());
                }
                if (entity1.getLocation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity1.getLocation());
                }
                if (entity1.getPriceString() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity1.getPriceString());
                }
                if (entity1.getSortInfo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity1.getSortInfo());
                }
                if (entity1.getContactInfo() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity1.getContactInfo());
                }
                if (entity1.getPriceTagLabel() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity1.getPriceTagLabel());
                }
                if (entity1.getPriceTagIcon() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity1.getPriceTagIcon());
                }
                if (entity1.getPriceTagColor() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity1.getPriceTagColor());
                }
                if (entity1.getCertificateText() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity1.getCertificateText());
                }
                if (entity1.getCertificateIcon() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity1.getCertificateIcon());
                }
                if (entity1.getThumbImageURL() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity1.getThumbImageURL());
                }
                // SQLite has no boolean type, so flags are stored as 1 or 0; is_deliverable and
                // is_sticky below follow the same rule.
                stmt.bindLong(14, entity1.isBumped() ? 1L : 0L);
                if (entity1.getSeparatorMessage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity1.getSeparatorMessage());
                }
                if (entity1.getType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity1.getType());
                }
                if (entity1.getShopLogo() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity1.getShopLogo());
                }
                // is_special and is_special_in_home are passed straight to bindLong, with no
                // boolean mapping or null check.
                stmt.bindLong(18, entity1.isSpecial());
                stmt.bindLong(19, entity1.isSpecialInHome());
                if (entity1.getTags() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity1.getTags());
                }
                stmt.bindLong(21, entity1.isDeliverable() ? 1L : 0L);
                if (entity1.getTitleIcons() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, entity1.getTitleIcons());
                }
                // The shop consultant object is turned into JSON text by the owner's converter; a
                // null result from the converter is stored as NULL.
                String shopConsultantJson = dao.shopConsultantConverter.toJson(entity1.getShopConsultant());
                if (shopConsultantJson == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, shopConsultantJson);
                }
                // images_count is bound as a plain number without a null check.
                stmt.bindLong(24, entity1.getImagesCount());
                // The thumbnail video URL fills the video_thumbnail column at index 25.
                if (entity1.getThumbVideoURL() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, entity1.getThumbVideoURL());
                }
                if (entity1.getSrcVideo() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, entity1.getSrcVideo());
                }
                stmt.bindLong(27, entity1.isSticky() ? 1L : 0L);
                // The map location is converted to JSON the same way, by the owner's second
                // converter, and goes to index 28.
                String locationOnMapJson = dao.locationOnMapConverter.toJson(entity1.getLocationOnMap());
                if (locationOnMapJson == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, locationOnMapJson);
                }
                // The badge is flattened into four columns, 29 to 32: with a badge, each field is
                // null-checked on its own; without one, all four are NULL.
                AdBadge badge = entity1.getBadge();
                if (badge != null) {
                    if (badge.icon == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, badge.icon);
                    }
                    if (badge.title == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, badge.title);
                    }
                    if (badge.color == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, badge.color);
                    }
                    // Both branches return because badge_background_color is the last column and
                    // nothing remains to bind.
                    if (badge.backgroundColor == null) {
                        stmt.bindNull(32);
                        return;
                    }
                    stmt.bindString(32, badge.backgroundColor);
                    return;
                }
                // No badge: for example, an ad whose badge is null writes NULL to badge_icon,
                // badge_title, badge_color and badge_background_color.
                stmt.bindNull(29);
                stmt.bindNull(30);
                stmt.bindNull(31);
                stmt.bindNull(32);
                return;
            }
            case 1: {
                // Serp rows carry most ad fields in a different layout of 31 columns rather than
                // 32. secure_purchase_icon is added at 8, shop_consultant moves up to 19, and
                // there is no is_sticky or location_on_map. Indexes shift as a result; for
                // example, thumb_image_url is 14 here but 13 for ads.
                AdSerpEntity entity2 = (AdSerpEntity) entity;
                AdSerpDaoImpl dao2 = (AdSerpDaoImpl) owner;
                // As for ads, index 1 feeds nullif(?, 0), so an ad_id of 0 is stored as NULL.
                stmt.bindLong(1, entity2.getAdId());
                stmt.bindLong(2, entity2.getId());
                if (entity2.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity2.getTitle());
                }
                if (entity2.getLocation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity2.getLocation());
                }
                if (entity2.getPriceString() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity2.getPriceString());
                }
                if (entity2.getSortInfo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity2.getSortInfo());
                }
                if (entity2.getContactInfo() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity2.getContactInfo());
                }
                // The value from getDranoLinIcon goes to the secure_purchase_icon column at index
                // 8; this extra column pushes price_tag_label through shop_logo one place later
                // than in the ads case.
                if (entity2.getDranoLinIcon() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity2.getDranoLinIcon());
                }
                if (entity2.getPriceTagLabel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity2.getPriceTagLabel());
                }
                if (entity2.getPriceTagIcon() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity2.getPriceTagIcon());
                }
                if (entity2.getPriceTagColor() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity2.getPriceTagColor());
                }
                if (entity2.getCertificateText() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity2.getCertificateText());
                }
                if (entity2.getCertificateIcon() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity2.getCertificateIcon());
                }
                if (entity2.getThumbImageURL() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity2.getThumbImageURL());
                }
                stmt.bindLong(15, entity2.isBumped() ? 1L : 0L);
                if (entity2.getSeparatorMessage() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity2.getSeparatorMessage());
                }
                if (entity2.getType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity2.getType());
                }
                if (entity2.getShopLogo() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity2.getShopLogo());
                }
                // The serp owner exposes a single converter, called converter, used here for
                // shop_consultant at index 19, ahead of the special flags.
                String shopConsultantJson2 = dao2.converter.toJson(entity2.getShopConsultant());
                if (shopConsultantJson2 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, shopConsultantJson2);
                }
                // The special flags come after shop_consultant in this table (20 and 21) and are
                // bound directly, as in the ads case.
                stmt.bindLong(20, entity2.isSpecial());
                stmt.bindLong(21, entity2.isSpecialInHome());
                if (entity2.getTags() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, entity2.getTags());
                }
                stmt.bindLong(23, entity2.isDeliverable() ? 1L : 0L);
                if (entity2.getTitleIcons() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, entity2.getTitleIcons());
                }
                stmt.bindLong(25, entity2.getImagesCount());
                if (entity2.getThumbVideoURL() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, entity2.getThumbVideoURL());
                }
                if (entity2.getSrcVideo() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, entity2.getSrcVideo());
                }
                // Badge columns here are 28 to 31, one lower than for ads because this table has
                // 31 columns.
                AdBadge badge2 = entity2.getBadge();
                if (badge2 != null) {
                    if (badge2.icon == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, badge2.icon);
                    }
                    if (badge2.title == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, badge2.title);
                    }
                    if (badge2.color == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, badge2.color);
                    }
                    if (badge2.backgroundColor == null) {
                        stmt.bindNull(31);
                        return;
                    }
                    stmt.bindString(31, badge2.backgroundColor);
                    return;
                }
                // No badge: all four badge columns are NULL, and the row is complete.
                stmt.bindNull(28);
                stmt.bindNull(29);
                stmt.bindNull(30);
                stmt.bindNull(31);
                return;
            }
            case 2: {
                // A home row holds an id plus six lists, and each list is serialized by its own
                // converter on the owner.
                HomeEntity entity3 = (HomeEntity) entity;
                HomeDaoImpl dao3 = (HomeDaoImpl) owner;
                // Index 1 feeds nullif(?, 0), so an id of 0 is stored as NULL.
                stmt.bindLong(1, entity3.getId());
                // The text produced by fromArrayList is bound as a string; a null from the
                // converter is stored as NULL, and the same holds for the five lists after it.
                String marketingBannerJson = dao3.marketingBannerConverter.fromArrayList(entity3.getMarketingBanner());
                if (marketingBannerJson == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, marketingBannerJson);
                }
                String categoriesJson = dao3.categoryListConverter.fromArrayList(entity3.getCategories());
                if (categoriesJson == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, categoriesJson);
                }
                String adsJson = dao3.adListConverter.fromArrayList(entity3.getAds());
                if (adsJson == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, adsJson);
                }
                String horizontalAdsJson = dao3.horizontalAdsConverter.fromArrayList(entity3.getHorizontalAds());
                if (horizontalAdsJson == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, horizontalAdsJson);
                }
                String tabsJson = dao3.homeTabsConverter.fromArrayList(entity3.getTabs());
                if (tabsJson == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, tabsJson);
                }
                // native_ads is the seventh and last column, so both branches return.
                String nativeAdsJson = dao3.nativeAdListConverter.fromArrayList(entity3.getNativeAds());
                if (nativeAdsJson == null) {
                    stmt.bindNull(7);
                    return;
                } else {
                    stmt.bindString(7, nativeAdsJson);
                    return;
                }
            }
            default: {
                // Selected location has 18 columns and no nullif, so every value, including
                // location_type, is stored exactly as given.
                SelectedLocationEntity entity5 = (SelectedLocationEntity) entity;
                SelectedLocationDaoImpl dao5 = (SelectedLocationDaoImpl) owner;
                // location_type and the province, city and district ids are bound as numbers with
                // no null check, while the matching names are nullable text.
                stmt.bindLong(1, entity5.getLocationType());
                stmt.bindLong(2, entity5.getProvinceId());
                if (entity5.getProvinceName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity5.getProvinceName());
                }
                stmt.bindLong(4, entity5.getCityId());
                if (entity5.getCityName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity5.getCityName());
                }
                stmt.bindLong(6, entity5.getDistrictId());
                if (entity5.getDistrictName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity5.getDistrictName());
                }
                if (entity5.getAddressText() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity5.getAddressText());
                }
                if (entity5.getPlaque() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity5.getPlaque());
                }
                if (entity5.getUnit() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity5.getUnit());
                }
                if (entity5.getPostalCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity5.getPostalCode());
                }
                // Latitude and longitude are boxed numbers: null becomes NULL, otherwise the
                // double is bound; for example, a latitude of 35.7 is bound as 35.7 at index 12.
                if (entity5.getLatitude() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, entity5.getLatitude().doubleValue());
                }
                if (entity5.getLongitude() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, entity5.getLongitude().doubleValue());
                }
                // Both district permission flags are stored as 1 or 0, at 14 and 16.
                stmt.bindLong(14, entity5.getAllowedToFilterByDistrict() ? 1L : 0L);
                if (entity5.getSnapshotUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity5.getSnapshotUrl());
                }
                stmt.bindLong(16, entity5.getAllowedToPostInDistrict() ? 1L : 0L);
                // The cities and regions lists become JSON text through the owner's two list
                // converters.
                String citiesJson = dao5.cityListConverter.fromArrayList(entity5.getCities());
                if (citiesJson == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, citiesJson);
                }
                // regions is the last column at index 18, so both branches return.
                String regionsJson = dao5.regionListConverter.fromArrayList(entity5.getRegions());
                if (regionsJson == null) {
                    stmt.bindNull(18);
                    return;
                } else {
                    stmt.bindString(18, regionsJson);
                    return;
                }
            }
        }
    }

    @Override
    public final String createQuery() {
        // The SQL for each kind pairs with the bind case of the same kind, and any kind other than
        // 0, 1 or 2 falls to selected_location, as it does in bind.
        switch (kind) {
            case 0:
                // On a constraint conflict, INSERT OR IGNORE skips the new row and leaves the
                // stored row unchanged, so inserting an ad that is already stored does not update
                // it.
                return "INSERT OR IGNORE INTO `ads` (`ad_id`,`id`,`title`,`location`,`price_string`,`sort_info`,`contact_info`,`price_tag_label`,`price_tag_icon`,`price_tag_color`,`certificate_text`,`certificate_icon`,`thumb_image_url`,`is_bumped`,`separator_message`,`type`,`shop_logo`,`is_special`,`is_special_in_home`,`tags`,`is_deliverable`,`title_icons`,`shop_consultant`,`images_count`,`video_thumbnail`,`src_video`,`is_sticky`,`location_on_map`,`badge_icon`,`badge_title`,`badge_color`,`badge_background_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Same conflict rule as ads, for serp, with 31 placeholders: nullif(?, 0) followed
                // by 30 plain ones.
                return "INSERT OR IGNORE INTO `serp` (`ad_id`,`id`,`title`,`location`,`price_string`,`sort_info`,`contact_info`,`secure_purchase_icon`,`price_tag_label`,`price_tag_icon`,`price_tag_color`,`certificate_text`,`certificate_icon`,`thumb_image_url`,`is_bumped`,`separator_message`,`type`,`shop_logo`,`shop_consultant`,`is_special`,`is_special_in_home`,`tags`,`is_deliverable`,`title_icons`,`images_count`,`video_thumbnail`,`src_video`,`badge_icon`,`badge_title`,`badge_color`,`badge_background_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Seven placeholders, with the id passed through nullif(?, 0); conflicting home
                // rows are skipped.
                return "INSERT OR IGNORE INTO `home` (`id`,`marketing_banner`,`categories`,`ads`,`horizontal_ads`,`tabs`,`native_ads`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                // Unlike the other three, a conflict here replaces the stored row: SQLite deletes
                // the conflicting row and inserts this one, so the newer selected location wins.
                return "INSERT OR REPLACE INTO `selected_location` (`location_type`,`province_id`,`province_name`,`city_id`,`city_name`,`district_id`,`district_name`,`address_text`,`plaque`,`unit`,`postal_code`,`latitude`,`longitude`,`allowed_to_filter_by_district`,`snapshot_url`,`allowed_to_post_in_district`,`cities`,`regions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
