/*
 * Converts entity objects into rows for one of six tables through Room's EntityInsertionAdapter.
 * The type fixed at construction selects both the INSERT OR REPLACE statement from createQuery and
 * the branch of bind that fills its placeholders, so the two switches must stay in step. Room
 * prepares the statement from createQuery and calls bind once per entity. Values 0 to 4 select
 * fixed tables, and any other value falls through to virtual_attribute. Because each statement
 * replaces on conflict, inserting an entity whose key already exists overwrites the stored row
 * instead of failing.
 */
package app.db.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.TitleColor;

import com.lorvotro.core.common.data.db.entity.StaticAttributeEntity;
import com.lorvotro.core.common.data.db.entity.StaticAttributeOptionEntity;
import com.lorvotro.core.common.data.db.entity.TopFilterAttributeRelationEntity;
import com.lorvotro.core.common.data.db.entity.TopFilterEntity;
import com.lorvotro.core.common.data.db.entity.UserEntity;
import com.lorvotro.core.common.data.db.entity.VirtualAttributeEntity;

public final class MultiEntityInsertAdapter
    extends EntityInsertionAdapter {
  // Selects which entity table this adapter writes to.
  public final int type;

  /**
   * The type must match the class of every entity later passed to bind, because each branch casts
   * without a check.
   */
  public MultiEntityInsertAdapter(final RoomDatabase database, int type) {
    super(database);
    this.type = type;
  }

  @Override
  public final String createQuery() {
    // Each column list has exactly as many placeholders as columns: 18, 6, 3, 5 and 11 for cases 0
    // to 4, and 3 for the default.
    switch (this.type) {
      case 0:
        return "INSERT OR REPLACE INTO `static_attribute` (`id`,`title`,`order`,`index`,`is_required`,`attribute_type`,`localytics_key`,`analytics_key`,`group_name`,`component_type`,`is_last`,`form_group_id`,`form_group_order`,`validations`,`place_holder`,`depended_attribute`,`attribute_badge_title`,`attribute_badge_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 1:
        return "INSERT OR REPLACE INTO `static_attribute_option` (`id`,`title`,`view_place_filter`,`view_place_post_ad`,`is_selected`,`attribute_id`) VALUES (?,?,?,?,?,?)";
      case 2:
        return "INSERT OR REPLACE INTO `top_filter_attribute_relation` (`id`,`top_filter_id`,`attribute_id`) VALUES (?,?,?)";
      case 3:
        return "INSERT OR REPLACE INTO `top_filter` (`id`,`category_id`,`title`,`popup_title`,`type`) VALUES (?,?,?,?,?)";
      case 4:
        return "INSERT OR REPLACE INTO `user` (`id`,`mobile_number`,`email_address`,`x_ticket`,`notification_key`,`chat_id`,`nickname`,`is_chat_enabled`,`chat_notifications`,`avatar`,`image_status_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      default:
        // nullif turns a bound id of 0 into NULL: id 0 gives nullif(0, 0) = NULL, while id 7 stays
        // 7. If id is an integer primary key, SQLite then chooses the key itself.
        return "INSERT OR REPLACE INTO `virtual_attribute` (`id`,`virtual_id`,`attribute_id`) VALUES (nullif(?, 0),?,?)";
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final Object value) {
    // Placeholder indexes are 1-based and follow the column order of the matching query. A value
    // of another class than the branch expects raises ClassCastException at the cast.
    switch (this.type) {
      case 0: {
        final StaticAttributeEntity entity = (StaticAttributeEntity) value;
        statement.bindLong(1, entity.getId());
        // Nullable text fields are bound explicitly as NULL, because bindString does not take a
        // null value.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getOrder());
        statement.bindLong(4, entity.getIndex());
        // Booleans are stored as integers: true binds 1 and false binds 0.
        final int _tmp = entity.isRequired() ? 1 : 0;
        statement.bindLong(5, (long) _tmp);
        statement.bindLong(6, entity.getAttributeType());
        if (entity.getLocalyticsKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocalyticsKey());
        }
        if (entity.getAnalyticsKey() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAnalyticsKey());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGroupName());
        }
        statement.bindLong(10, entity.getComponentType());
        final int _tmp_1 = entity.isLast() ? 1 : 0;
        statement.bindLong(11, (long) _tmp_1);
        statement.bindLong(12, entity.getFormGroupId());
        statement.bindLong(13, entity.getFormGroupOrder());
        if (entity.getValidations() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getValidations());
        }
        if (entity.getPlaceHolder() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPlaceHolder());
        }
        statement.bindLong(16, entity.getDependedAttribute());
        // The badge object is spread over two columns, attribute_badge_title at 17 and
        // attribute_badge_color at 18, each nullable on its own.
        final TitleColor _tmpBadge = entity.getBadge();
        if (_tmpBadge != null) {
          if (_tmpBadge.title == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpBadge.title);
          }
          if (_tmpBadge.color == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpBadge.color);
          }
        } else {
          // A missing badge writes NULL to both badge columns, so all 18 placeholders are still
          // bound.
          statement.bindNull(17);
          statement.bindNull(18);
        }
        break;
      }
      case 1: {
        final StaticAttributeOptionEntity entity = (StaticAttributeOptionEntity) value;
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // The nullable Boolean keeps three states: TRUE binds 1, FALSE binds 0, and null binds SQL
        // NULL rather than defaulting to 0.
        final Integer _tmp_2;
        if (entity.getViewPlaceFilter() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getViewPlaceFilter() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getViewPlacePostAd() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getViewPlacePostAd() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_3);
        }
        // Unlike the two fields above, isSelected is a plain boolean and always binds 1 or 0.
        final int _tmp_4 = entity.isSelected() ? 1 : 0;
        statement.bindLong(5, (long) _tmp_4);
        statement.bindLong(6, entity.getAttributeId());
        break;
      }
      case 2: {
        final TopFilterAttributeRelationEntity entity = (TopFilterAttributeRelationEntity) value;
        // The id of this table is text, so it is bound with bindString, or with NULL when absent.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getTopFilterId());
        statement.bindLong(3, entity.getAttributeId());
        break;
      }
      case 3: {
        final TopFilterEntity entity = (TopFilterEntity) value;
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCategoryId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getPopupTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPopupTitle());
        }
        statement.bindLong(5, entity.getType());
        break;
      }
      case 4: {
        final UserEntity entity = (UserEntity) value;
        statement.bindLong(1, entity.getId());
        if (entity.getMobileNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMobileNumber());
        }
        if (entity.getEmailAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmailAddress());
        }
        if (entity.getXTicket() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getXTicket());
        }
        if (entity.getNotificationKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNotificationKey());
        }
        if (entity.getChatId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getChatId());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNickname());
        }
        // The two chat flags are bound as 1 or 0, the same way as the other boolean columns.
        final int _tmp_5 = entity.isChatEnabled() ? 1 : 0;
        statement.bindLong(8, (long) _tmp_5);
        final int _tmp_6 = entity.getChatNotifications() ? 1 : 0;
        statement.bindLong(9, (long) _tmp_6);
        if (entity.getAvatar() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAvatar());
        }
        statement.bindLong(11, entity.getImageStatusId());
        break;
      }
      // Reached for any type other than 0 to 4, matching the default branch of createQuery.
      default: {
        final VirtualAttributeEntity entity = (VirtualAttributeEntity) value;
        // An id of 0 bound here reaches the query's nullif and is stored as NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getVirtualId());
        statement.bindLong(3, entity.getAttributeId());
        break;
      }
    }
  }
}
