package app.db.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ChatRateEntity;
import app.entity.ChatSupportEntity;
import app.entity.DranoLinInfoEntity;
import app.entity.TitleColor;

import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity;
import com.lorvotro.core.common.data.db.entity.AttributeEntity;
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity;
import com.lorvotro.core.common.data.db.entity.AttributeOptionRelationEntity;
import com.lorvotro.core.common.data.db.entity.BrandInfoEntity;
import com.lorvotro.core.common.data.db.entity.CategoryAttributeRelationEntity;
import com.lorvotro.core.common.data.db.entity.CategoryBrandRelationEntity;
import com.lorvotro.core.common.data.db.entity.CategoryEntity;
import com.lorvotro.core.common.data.db.entity.ChatEntity;
import com.lorvotro.core.common.data.db.entity.ChatUnreadEntity;
import com.lorvotro.core.common.data.db.entity.CityEntity;
import com.lorvotro.core.common.data.db.entity.ComplaintEntity;
import com.lorvotro.core.common.data.db.entity.DistrictEntity;
import com.lorvotro.core.common.data.db.entity.ExcludedAttributeRelationEntity;
import com.lorvotro.core.common.data.db.entity.FavoriteEntity;
import com.lorvotro.core.common.data.db.entity.FeedbackEntity;
import com.lorvotro.core.common.data.db.entity.FormGroupEntity;
import com.lorvotro.core.common.data.db.entity.NotificationEntity;
import com.lorvotro.core.common.data.db.entity.OptionSourceAttributeEntity;
import com.lorvotro.core.common.data.db.entity.OptionSourceItemEntity;
import com.lorvotro.core.common.data.db.entity.PlaceHolderEntity;
import com.lorvotro.core.common.data.db.entity.PostAdDraftEntity;
import com.lorvotro.core.common.data.db.entity.ProvinceEntity;
import com.lorvotro.core.common.data.db.entity.RecentSearchEntity;
import com.lorvotro.core.common.data.db.entity.SortOptionEntity;
import com.lorvotro.core.common.data.db.entity.SortOptionRelationEntity;

/**
 * Room insertion adapter of the LorvotroDatabase tables; kind picks the table, its conflict
 * strategy and the entity class, which the bound value must be.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 2:
                return "INSERT OR REPLACE INTO `ad_details_call_count` (`listingId`,`count`,`isUsed`,`lastTimeMillis`) VALUES (?,?,?,?)";
            case 3:
                return "INSERT OR IGNORE INTO `ad_details_call_count` (`listingId`,`count`,`isUsed`,`lastTimeMillis`) VALUES (?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `attribute` (`id`,`title`,`order`,`index`,`is_required`,`attribute_type`,`localytics_key`,`is_separated`,`group_name`,`query_key`,`component_type`,`view_place_filter`,`view_place_post_ad`,`view_place_send_resume`,`view_place_detail`,`is_last`,`form_group_id`,`form_group_order`,`validations`,`place_holder`,`style`,`attribute_badge_title`,`attribute_badge_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `attribute_option` (`id`,`title`,`view_place_filter`,`view_place_post_ad`) VALUES (?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `attribute_option_relation` (`id`,`attribute_id`,`attribute_option_id`) VALUES (?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `brand` (`category_id`,`multi_select`,`title`) VALUES (?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `category_attribute_relation` (`id`,`category_id`,`attribute_id`) VALUES (?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `category_brand` (`id`,`category_id`,`brand_id`) VALUES (?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `category` (`category_id`,`order`,`title`,`default_sort_option_id`,`icon_url`,`image_url`,`thumbnail_url`,`optional_district_selection`,`has_image_filter`,`parent`,`is_brand`,`depth`,`has_children`,`top_category`,`view_place_filter`,`view_place_post_ad`,`view_place_serp`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `chat` (`room_jid`,`listing_id`,`time_stamp`,`unread_count`,`preview`,`last_message_id`,`title`,`price`,`image`,`nickname`,`message_status`,`is_owner`,`hide_call_button`,`active`,`secure_purchase_title`,`secure_purchase_icon`,`secure_purchase_percent`,`show_interval`,`show_msg_count`,`discarded_rate_at`,`support_attr_message`,`support_attr_is_support`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `chat_unread` (`room_jid`,`unread_count`) VALUES (?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `city` (`id`,`province_id`,`province_name`,`name`,`slug`,`is_capital`,`allowed_to_filter_by_district`,`lat`,`lon`,`allowed_to_post_in_district`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `complaint` (`id`,`complaint_id`,`title`) VALUES (nullif(?, 0),?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `district` (`id`,`name`,`city_id`,`city_name`,`province_id`,`province_name`,`show_in_post_listing`,`show_in_filters`) VALUES (?,?,?,?,?,?,?,?)";
            case 17:
                return "INSERT OR REPLACE INTO `excluded_attribute` (`id`,`category_id`,`attribute_id`) VALUES (?,?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `favorite` (`ad_id`,`id`,`title`,`thumb_image_url`,`thumb_video_url`,`location`,`neighborhood`,`sort_info`,`shop_logo`,`price_string`,`is_synced`,`is_favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `feedback` (`id`,`title`) VALUES (?,?)";
            case 20:
                return "INSERT OR REPLACE INTO `form_group` (`id`,`name`,`description`,`sort_order`) VALUES (?,?,?,?)";
            case 21:
                return "INSERT OR REPLACE INTO `notifications` (`message_id`,`title`,`image`,`type`,`button_jsons`,`is_read`,`extras`,`time_stamp`) VALUES (?,?,?,?,?,?,?,?)";
            case 22:
                return "INSERT OR IGNORE INTO `option_source_attributes` (`id`,`attribute_id`,`option_id`,`related_attribute_id`) VALUES (?,?,?,?)";
            case 23:
                return "INSERT OR REPLACE INTO `option_source_item` (`id`,`value`,`related_option_id`) VALUES (?,?,?)";
            case 24:
                return "INSERT OR REPLACE INTO `place_holder` (`id`,`category_id`,`title`,`description`,`image`) VALUES (nullif(?, 0),?,?,?,?)";
            case 25:
                return "INSERT OR REPLACE INTO `post_ad_drafts` (`id`,`data`) VALUES (?,?)";
            case 26:
                return "INSERT OR REPLACE INTO `province` (`id`,`name`,`slug`,`allowed_to_filter_by_city`,`is_top`) VALUES (?,?,?,?,?)";
            case 27:
                return "INSERT OR REPLACE INTO `recent_search` (`id`,`brand_ids`,`model_ids`,`first_brand_name`,`first_model_name`,`category_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 28:
                return "INSERT OR REPLACE INTO `sort_option` (`id`,`title`) VALUES (?,?)";
            case 29:
                return "INSERT OR REPLACE INTO `category_sort_option_relation` (`id`,`category_id`,`option_id`) VALUES (?,?,?)";
            default:
                throw new IllegalStateException("Unknown insert kind " + this.kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        switch (this.kind) {
            case 2: {
                final AdDetailsCallCountEntity entity = (AdDetailsCallCountEntity) value;
                stmt.bindLong(1, entity.getListingId());
                stmt.bindLong(2, entity.getCount());
                stmt.bindLong(3, entity.isUsed() ? 1L : 0L);
                stmt.bindLong(4, entity.getLastTimeMillis());
                return;
            }
            case 3: {
                final AdDetailsCallCountEntity entity = (AdDetailsCallCountEntity) value;
                stmt.bindLong(1, entity.getListingId());
                stmt.bindLong(2, entity.getCount());
                stmt.bindLong(3, entity.isUsed() ? 1L : 0L);
                stmt.bindLong(4, entity.getLastTimeMillis());
                return;
            }
            case 4: {
                final AttributeEntity entity = (AttributeEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getTitle());
                stmt.bindLong(3, entity.getOrder());
                stmt.bindLong(4, entity.getIndex());
                stmt.bindLong(5, entity.isRequired() ? 1L : 0L);
                stmt.bindLong(6, entity.getAttributeType());
                stmt.bindString(7, entity.getLocalyticsKey());
                stmt.bindLong(8, entity.isSeparated() ? 1L : 0L);
                if (entity.getGroupName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getGroupName());
                }
                stmt.bindString(10, entity.getQueryKey());
                stmt.bindLong(11, entity.getComponentType());
                stmt.bindLong(12, entity.getViewPlaceFilter() ? 1L : 0L);
                stmt.bindLong(13, entity.getViewPlacePostAd() ? 1L : 0L);
                stmt.bindLong(14, entity.getViewPlaceSendResume() ? 1L : 0L);
                stmt.bindLong(15, entity.getViewPlaceDetail() ? 1L : 0L);
                stmt.bindLong(16, entity.isLast() ? 1L : 0L);
                stmt.bindLong(17, entity.getFormGroupId());
                stmt.bindLong(18, entity.getFormGroupOrder());
                stmt.bindString(19, entity.getValidations());
                stmt.bindString(20, entity.getPlaceHolder());
                stmt.bindString(21, entity.getStyle());
                final TitleColor badgeEmb = entity.getBadge();
                if (badgeEmb == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, badgeEmb.title);
                }
                if (badgeEmb == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, badgeEmb.color);
                }
                return;
            }
            case 5: {
                final AttributeOptionEntity entity = (AttributeOptionEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getTitle());
                if (entity.getViewPlaceFilter() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, entity.getViewPlaceFilter() ? 1L : 0L);
                }
                if (entity.getViewPlacePostAd() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, entity.getViewPlacePostAd() ? 1L : 0L);
                }
                return;
            }
            case 6: {
                final AttributeOptionRelationEntity entity = (AttributeOptionRelationEntity) value;
                stmt.bindString(1, entity.getId());
                stmt.bindLong(2, entity.getAttributeId());
                stmt.bindLong(3, entity.getAttributeOptionId());
                return;
            }
            case 7: {
                final BrandInfoEntity entity = (BrandInfoEntity) value;
                stmt.bindLong(1, entity.getCategoryId());
                stmt.bindLong(2, entity.getMultiSelect() ? 1L : 0L);
                stmt.bindString(3, entity.getTitle());
                return;
            }
            case 8: {
                final CategoryAttributeRelationEntity entity = (CategoryAttributeRelationEntity) value;
                stmt.bindString(1, entity.getId());
                stmt.bindLong(2, entity.getCategoryId());
                stmt.bindLong(3, entity.getAttributeId());
                return;
            }
            case 9: {
                final CategoryBrandRelationEntity entity = (CategoryBrandRelationEntity) value;
                stmt.bindString(1, entity.getId());
                stmt.bindLong(2, entity.getCategoryId());
                stmt.bindLong(3, entity.getBrandId());
                return;
            }
            case 10: {
                final CategoryEntity entity = (CategoryEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getOrder());
                stmt.bindString(3, entity.getTitle());
                stmt.bindLong(4, entity.getDefaultSortOptionId());
                stmt.bindString(5, entity.getIconUrl());
                stmt.bindString(6, entity.getImageUrl());
                stmt.bindString(7, entity.getThumbnailUrl());
                stmt.bindLong(8, entity.getOptionalDistrictSelection() ? 1L : 0L);
                stmt.bindLong(9, entity.getHasImageFilter() ? 1L : 0L);
                stmt.bindLong(10, entity.getParent());
                stmt.bindLong(11, entity.isBrand() ? 1L : 0L);
                stmt.bindLong(12, entity.getDepth());
                stmt.bindLong(13, entity.getHasChildren() ? 1L : 0L);
                stmt.bindLong(14, entity.getTopCategory() ? 1L : 0L);
                stmt.bindLong(15, entity.getViewPlaceFilter() ? 1L : 0L);
                stmt.bindLong(16, entity.getViewPlacePostAd() ? 1L : 0L);
                stmt.bindLong(17, entity.getViewPlaceSerp() ? 1L : 0L);
                stmt.bindString(18, entity.getDescription());
                return;
            }
            case 11: {
                final ChatEntity entity = (ChatEntity) value;
                stmt.bindString(1, entity.getRoomJid());
                stmt.bindString(2, entity.getListingId());
                stmt.bindLong(3, entity.getTimestamp());
                stmt.bindLong(4, entity.getUnreadCount());
                stmt.bindString(5, entity.getPreview());
                stmt.bindString(6, entity.getLastMessageId());
                stmt.bindString(7, entity.getTitle());
                if (entity.getPrice() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getPrice());
                }
                stmt.bindString(9, entity.getImage());
                stmt.bindString(10, entity.getNickname());
                stmt.bindLong(11, entity.getStatus());
                stmt.bindLong(12, entity.isOwner() ? 1L : 0L);
                if (entity.getHideCallButton() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getHideCallButton());
                }
                if (entity.getActive() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, entity.getActive() ? 1L : 0L);
                }
                final DranoLinInfoEntity dranoLinInfoEmb = entity.getDranoLinInfo();
                if (dranoLinInfoEmb == null) {
                    stmt.bindNull(15);
                } else {
                    if (dranoLinInfoEmb.getTitle() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, dranoLinInfoEmb.getTitle());
                    }
                }
                if (dranoLinInfoEmb == null) {
                    stmt.bindNull(16);
                } else {
                    if (dranoLinInfoEmb.getIcon() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, dranoLinInfoEmb.getIcon());
                    }
                }
                if (dranoLinInfoEmb == null) {
                    stmt.bindNull(17);
                } else {
                    if (dranoLinInfoEmb.getPercent() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindLong(17, dranoLinInfoEmb.getPercent());
                    }
                }
                final ChatRateEntity rateInfoEmb = entity.getRateInfo();
                if (rateInfoEmb == null) {
                    stmt.bindNull(18);
                } else {
                    if (rateInfoEmb.getShowInterval() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindLong(18, rateInfoEmb.getShowInterval());
                    }
                }
                if (rateInfoEmb == null) {
                    stmt.bindNull(19);
                } else {
                    if (rateInfoEmb.getShowMsgCount() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindLong(19, rateInfoEmb.getShowMsgCount());
                    }
                }
                if (rateInfoEmb == null) {
                    stmt.bindNull(20);
                } else {
                    if (rateInfoEmb.getDiscardedRateAt() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, rateInfoEmb.getDiscardedRateAt());
                    }
                }
                final ChatSupportEntity chatSupportAttrEmb = entity.getChatSupportAttr();
                if (chatSupportAttrEmb.getMessage() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, chatSupportAttrEmb.getMessage());
                }
                stmt.bindLong(22, chatSupportAttrEmb.isSupport() ? 1L : 0L);
                return;
            }
            case 12: {
                final ChatUnreadEntity entity = (ChatUnreadEntity) value;
                stmt.bindString(1, entity.getRoomId());
                stmt.bindLong(2, entity.getUnreadCount());
                return;
            }
            case 14: {
                final CityEntity entity = (CityEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getProvinceId());
                stmt.bindString(3, entity.getProvinceName());
                stmt.bindString(4, entity.getName());
                stmt.bindString(5, entity.getSlug());
                stmt.bindLong(6, entity.isCapital() ? 1L : 0L);
                stmt.bindLong(7, entity.getAllowedToFilterByDistrict() ? 1L : 0L);
                stmt.bindString(8, entity.getLat());
                stmt.bindString(9, entity.getLon());
                stmt.bindLong(10, entity.getAllowedToPostInDistrict() ? 1L : 0L);
                return;
            }
            case 15: {
                final ComplaintEntity entity = (ComplaintEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getComplaintId());
                stmt.bindString(3, entity.getTitle());
                return;
            }
            case 16: {
                final DistrictEntity entity = (DistrictEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getName());
                stmt.bindLong(3, entity.getCityId());
                stmt.bindString(4, entity.getCityName());
                stmt.bindLong(5, entity.getProvinceId());
                stmt.bindString(6, entity.getProvinceName());
                stmt.bindLong(7, entity.getShowInPostListing() ? 1L : 0L);
                stmt.bindLong(8, entity.getShowInFilters() ? 1L : 0L);
                return;
            }
            case 17: {
                final ExcludedAttributeRelationEntity entity = (ExcludedAttributeRelationEntity) value;
                stmt.bindString(1, entity.getId());
                stmt.bindLong(2, entity.getCategoryId());
                stmt.bindLong(3, entity.getAttributeId());
                return;
            }
            case 18: {
                final FavoriteEntity entity = (FavoriteEntity) value;
                stmt.bindLong(1, entity.getAdId());
                stmt.bindLong(2, entity.getId());
                stmt.bindString(3, entity.getTitle());
                stmt.bindString(4, entity.getThumbImageURL());
                stmt.bindString(5, entity.getThumbVideoURL());
                stmt.bindString(6, entity.getLocation());
                stmt.bindString(7, entity.getNeighborhood());
                stmt.bindString(8, entity.getSortInfo());
                stmt.bindString(9, entity.getShopLogo());
                stmt.bindString(10, entity.getPriceString());
                stmt.bindLong(11, entity.isSynced() ? 1L : 0L);
                stmt.bindLong(12, entity.isFavorite() ? 1L : 0L);
                return;
            }
            case 19: {
                final FeedbackEntity entity = (FeedbackEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getTitle());
                return;
            }
            case 20: {
                final FormGroupEntity entity = (FormGroupEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getName());
                stmt.bindString(3, entity.getDescription());
                stmt.bindLong(4, entity.getSortOrder());
                return;
            }
            case 21: {
                final NotificationEntity entity = (NotificationEntity) value;
                stmt.bindLong(1, entity.getMessageId());
                stmt.bindString(2, entity.getTitle());
                stmt.bindString(3, entity.getImage());
                stmt.bindLong(4, entity.getType());
                if (entity.getButtonJsons() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getButtonJsons());
                }
                stmt.bindLong(6, entity.isRead() ? 1L : 0L);
                stmt.bindString(7, entity.getExtras());
                stmt.bindLong(8, entity.getTimeStamp());
                return;
            }
            case 22: {
                final OptionSourceAttributeEntity entity = (OptionSourceAttributeEntity) value;
                stmt.bindString(1, entity.getId());
                stmt.bindLong(2, entity.getAttributeId());
                stmt.bindLong(3, entity.getOptionId());
                stmt.bindLong(4, entity.getRelatedAttributeId());
                return;
            }
            case 23: {
                final OptionSourceItemEntity entity = (OptionSourceItemEntity) value;
                stmt.bindLong(1, entity.getId());
                if (entity.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getValue());
                }
                stmt.bindLong(3, entity.getRelatedOptionId());
                return;
            }
            case 24: {
                final PlaceHolderEntity entity = (PlaceHolderEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getCategoryId());
                stmt.bindString(3, entity.getTitle());
                stmt.bindString(4, entity.getDescription());
                stmt.bindString(5, entity.getImage());
                return;
            }
            case 25: {
                final PostAdDraftEntity entity = (PostAdDraftEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getData());
                return;
            }
            case 26: {
                final ProvinceEntity entity = (ProvinceEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getName());
                stmt.bindString(3, entity.getSlug());
                stmt.bindLong(4, entity.getAllowedToFilterByCity() ? 1L : 0L);
                stmt.bindLong(5, entity.isTop() ? 1L : 0L);
                return;
            }
            case 27: {
                final RecentSearchEntity entity = (RecentSearchEntity) value;
                stmt.bindLong(1, entity.getId());
                if (entity.getBrandIds() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getBrandIds());
                }
                if (entity.getModelIds() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getModelIds());
                }
                if (entity.getFirstBrandName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getFirstBrandName());
                }
                if (entity.getFirstModelName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getFirstModelName());
                }
                if (entity.getCategoryId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getCategoryId());
                }
                return;
            }
            case 28: {
                final SortOptionEntity entity = (SortOptionEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getTitle());
                return;
            }
            case 29: {
                final SortOptionRelationEntity entity = (SortOptionRelationEntity) value;
                stmt.bindString(1, entity.getId());
                stmt.bindLong(2, entity.getCategoryId());
                stmt.bindLong(3, entity.getSortOptionId());
                return;
            }
            default:
                throw new IllegalStateException("Unknown insert kind " + this.kind);
        }
    }
}
