/*
 * Supplies the schema work that Room's RoomOpenHelper performs for one database. createAllTables
 * issues one CREATE statement per table and stores an identity hash, dropAllTables removes those
 * same tables, and onValidateSchema rebuilds the expected shape of every table and compares it
 * with what the file actually holds. The lifecycle hooks hand the open connection to the object in
 * the database field and pass create, open and destructive-migration events to its callback lists.
 * Each of the 37 tables is described twice, once as SQL and once as TableInfo entries, so any
 * schema change has to be made in both places or validation rejects that table.
 */
package app.db.helper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open-helper delegate of LorvotroDatabase_Impl: creates, drops and
 * validates the database schema (version 29) and forwards lifecycle events
 * to the registered RoomDatabase callbacks.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * The database implementation object that this delegate serves. Every lifecycle hook passes it
     * to a static accessor on that class, either to fetch a callback list or to hand over the open
     * connection. It is assigned once in the constructor and is final, so one delegate stays tied
     * to one database instance for its whole life.
     */
    public final LorvotroDatabase_Impl database;

    /**
     * Constructor of DatabaseSchemaDelegate
     *
     * @param database LorvotroDatabase_Impl
     */
    public DatabaseSchemaDelegate(LorvotroDatabase_Impl database) {
        // Passes the schema version to RoomOpenHelper.Delegate. RoomOpenHelper compares this
        // number with the version stored in the file to choose between creating the tables,
        // migrating them or simply opening the file. The number and the table definitions below
        // describe the same schema, so changing the tables goes together with raising this value.
        super(29);
        // Stored before RoomOpenHelper can call any hook, because the helper only receives this
        // delegate after construction has finished, and every hook dereferences this field.
        this.database = database;
    }

    /**
     * Creates all tables at first run of application in SQLiteDatabase
     *
     * @param _db SupportSQLiteDatabase to execute queries
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses CREATE TABLE IF NOT EXISTS, so running the method against a file
        // that already holds some of these tables skips them and creates the rest without an
        // error. Names such as order and index are SQL keywords, which is why each identifier is
        // wrapped in backticks; without the quoting these statements would not parse. The
        // attribute table has 23 columns, all NOT NULL except group_name and the two badge
        // columns. The same 23 columns appear, with the same nullability, in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attribute` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `index` INTEGER NOT NULL, `is_required` INTEGER NOT NULL, `attribute_type` INTEGER NOT NULL, `localytics_key` TEXT NOT NULL, `is_separated` INTEGER NOT NULL, `group_name` TEXT, `query_key` TEXT NOT NULL, `component_type` INTEGER NOT NULL, `view_place_filter` INTEGER NOT NULL, `view_place_post_ad` INTEGER NOT NULL, `view_place_send_resume` INTEGER NOT NULL, `view_place_detail` INTEGER NOT NULL, `is_last` INTEGER NOT NULL, `form_group_id` INTEGER NOT NULL, `form_group_order` INTEGER NOT NULL, `validations` TEXT NOT NULL, `place_holder` TEXT NOT NULL, `style` TEXT NOT NULL, `attribute_badge_title` TEXT, `attribute_badge_color` TEXT, PRIMARY KEY(`id`))");
        // static_attribute shares most of attribute's layout. It adds analytics_key and
        // depended_attribute, and it drops query_key, style, is_separated and the four view_place
        // columns, so 23 - 7 + 2 gives its 18 columns. Because validation checks each table on its
        // own, the two tables can change independently, but each change still needs its matching
        // TableInfo entries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `static_attribute` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `index` INTEGER NOT NULL, `is_required` INTEGER NOT NULL, `attribute_type` INTEGER NOT NULL, `localytics_key` TEXT NOT NULL, `analytics_key` TEXT NOT NULL, `group_name` TEXT, `component_type` INTEGER NOT NULL, `is_last` INTEGER NOT NULL, `form_group_id` INTEGER NOT NULL, `form_group_order` INTEGER NOT NULL, `validations` TEXT NOT NULL, `place_holder` TEXT NOT NULL, `depended_attribute` INTEGER NOT NULL, `attribute_badge_title` TEXT, `attribute_badge_color` TEXT, PRIMARY KEY(`id`))");
        // In attribute_option both view_place columns are nullable INTEGER, unlike the NOT NULL
        // view_place columns of attribute. Code that reads them has to handle SQL NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attribute_option` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `view_place_filter` INTEGER, `view_place_post_ad` INTEGER, PRIMARY KEY(`id`))");
        // static_attribute_option has attribute_option's four columns plus is_selected and
        // attribute_id, both NOT NULL, for 6 columns in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `static_attribute_option` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `view_place_filter` INTEGER, `view_place_post_ad` INTEGER, `is_selected` INTEGER NOT NULL, `attribute_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The relation tables key each row by a TEXT id rather than by the pair of integer ids.
        // The schema itself therefore puts no uniqueness rule on attribute_id and
        // attribute_option_id. Whether the same pair can be stored twice depends only on how the
        // inserting code builds the id string, since two different strings for one pair are both
        // accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attribute_option_relation` (`id` TEXT NOT NULL, `attribute_id` INTEGER NOT NULL, `attribute_option_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as attribute_option_relation: a TEXT primary key plus two NOT NULL integer
        // ids, here a category and an attribute.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_attribute_relation` (`id` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `attribute_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // category_brand uses the same three-column, TEXT-keyed layout to pair category_id with
        // brand_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_brand` (`id` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `brand_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // category is keyed by category_id instead of id. All 18 of its columns are NOT NULL,
        // including the three URL columns and description, so an insert that leaves any of them
        // NULL fails the constraint instead of storing a partial row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`category_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `default_sort_option_id` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `optional_district_selection` INTEGER NOT NULL, `has_image_filter` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `is_brand` INTEGER NOT NULL, `depth` INTEGER NOT NULL, `has_children` INTEGER NOT NULL, `top_category` INTEGER NOT NULL, `view_place_filter` INTEGER NOT NULL, `view_place_post_ad` INTEGER NOT NULL, `view_place_serp` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`category_id`))");
        // brand is also keyed by category_id, so it holds at most one row for each category value,
        // and inserting a second row for that value conflicts on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`category_id` INTEGER NOT NULL, `multi_select` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`category_id`))");
        // city stores lat and lon as NOT NULL TEXT, not REAL, so reading them as numbers needs a
        // conversion. Changing their type here also requires changing the matching TableInfo
        // entries, which expect TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `province_id` INTEGER NOT NULL, `province_name` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `is_capital` INTEGER NOT NULL, `allowed_to_filter_by_district` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `allowed_to_post_in_district` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // own_city has its own id key, separate from city_id, so several rows may refer to the
        // same city.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `own_city` (`id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `query` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // complaint uses INTEGER PRIMARY KEY AUTOINCREMENT. SQLite assigns id when an insert
        // leaves it out, and with AUTOINCREMENT an id from a deleted row is not handed out again.
        // complaint_id is an ordinary NOT NULL column with no unique constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `complaint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `complaint_id` INTEGER NOT NULL, `title` TEXT NOT NULL)");
        // district copies the city and province names into NOT NULL columns beside their ids. Each
        // row therefore carries those names itself, and nothing in this schema ties them to the
        // city or province tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city_name` TEXT NOT NULL, `province_id` INTEGER NOT NULL, `province_name` TEXT NOT NULL, `show_in_post_listing` INTEGER NOT NULL, `show_in_filters` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // home has an autoincrement id and six nullable TEXT columns. Only the id is required, so
        // a row may hold any subset of its sections and leave the rest NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `marketing_banner` TEXT, `categories` TEXT, `ads` TEXT, `horizontal_ads` TEXT, `tabs` TEXT, `native_ads` TEXT)");
        // excluded_attribute repeats the TEXT-keyed relation layout, pairing category_id with
        // attribute_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `excluded_attribute` (`id` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `attribute_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // feedback and sort_option are both two-column lookup tables: an integer id key and a NOT
        // NULL title.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // place_holder gets an autoincrement id. Its category_id is an ordinary NOT NULL column
        // without a unique constraint, so a category may have several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `place_holder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL)");
        // province holds two NOT NULL flags stored as INTEGER, allowed_to_filter_by_city and
        // is_top, next to its name and slug.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `province` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `allowed_to_filter_by_city` INTEGER NOT NULL, `is_top` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sort_option` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // favorite uses ad_id as its autoincrement primary key and keeps the listing's own id in a
        // separate NOT NULL column. Two rows may therefore share an id value unless the inserting
        // code prevents it. All 12 of its columns are NOT NULL, including shop_logo and
        // thumb_video_url, which are nullable or absent in the other ad tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`ad_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `thumb_image_url` TEXT NOT NULL, `thumb_video_url` TEXT NOT NULL, `location` TEXT NOT NULL, `neighborhood` TEXT NOT NULL, `sort_info` TEXT NOT NULL, `shop_logo` TEXT NOT NULL, `price_string` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL)");
        // This is the only explicit index in the schema. Its name, its non-unique flag and its
        // single ascending ad_id column must match the TableInfo.Index that onValidateSchema
        // expects for favorite. Renaming it in one place only makes validation fail for this
        // table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_ad_id` ON `favorite` (`ad_id`)");
        // category_sort_option_relation pairs category_id with option_id under a TEXT key, the
        // same layout as the other relation tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_sort_option_relation` (`id` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `option_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // selected_location is keyed by location_type, so each type value holds a single row, and
        // saving a second row of the same type needs a replace or an update. latitude and
        // longitude are nullable REAL here, unlike the TEXT coordinates in city. address_text and
        // snapshot_url may also be NULL, while cities and regions are NOT NULL TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selected_location` (`location_type` INTEGER NOT NULL, `province_id` INTEGER NOT NULL, `province_name` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city_name` TEXT NOT NULL, `district_id` INTEGER NOT NULL, `district_name` TEXT NOT NULL, `address_text` TEXT, `plaque` TEXT NOT NULL, `unit` TEXT NOT NULL, `postal_code` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `allowed_to_filter_by_district` INTEGER NOT NULL, `snapshot_url` TEXT, `allowed_to_post_in_district` INTEGER NOT NULL, `cities` TEXT NOT NULL, `regions` TEXT NOT NULL, PRIMARY KEY(`location_type`))");
        // ads has 32 columns: an autoincrement ad_id and a separate NOT NULL id. Most display
        // extras, such as the price tag, certificate and badge columns, are nullable. is_sticky
        // and location_on_map exist in this table but not in serp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ads` (`ad_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `location` TEXT NOT NULL, `price_string` TEXT NOT NULL, `sort_info` TEXT NOT NULL, `contact_info` TEXT NOT NULL, `price_tag_label` TEXT, `price_tag_icon` TEXT, `price_tag_color` TEXT, `certificate_text` TEXT, `certificate_icon` TEXT, `thumb_image_url` TEXT NOT NULL, `is_bumped` INTEGER NOT NULL, `separator_message` TEXT, `type` TEXT NOT NULL, `shop_logo` TEXT, `is_special` INTEGER NOT NULL, `is_special_in_home` INTEGER NOT NULL, `tags` TEXT, `is_deliverable` INTEGER NOT NULL, `title_icons` TEXT, `shop_consultant` TEXT, `images_count` INTEGER NOT NULL, `video_thumbnail` TEXT, `src_video` TEXT, `is_sticky` INTEGER NOT NULL, `location_on_map` TEXT, `badge_icon` TEXT, `badge_title` TEXT, `badge_color` TEXT, `badge_background_color` TEXT)");
        // user is keyed by id. Its six contact and chat text columns are nullable, but avatar is
        // NOT NULL TEXT, and is_chat_enabled, chat_notifications and image_status_id are NOT NULL
        // INTEGER, so an insert has to supply those.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `mobile_number` TEXT, `email_address` TEXT, `x_ticket` TEXT, `notification_key` TEXT, `chat_id` TEXT, `nickname` TEXT, `is_chat_enabled` INTEGER NOT NULL, `chat_notifications` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `image_status_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // serp follows the ads layout but adds secure_purchase_icon and lacks is_sticky and
        // location_on_map, giving 31 columns. A column added to one of the two tables does not
        // appear in the other unless it is added there as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `serp` (`ad_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `location` TEXT NOT NULL, `price_string` TEXT NOT NULL, `sort_info` TEXT NOT NULL, `contact_info` TEXT NOT NULL, `secure_purchase_icon` TEXT, `price_tag_label` TEXT, `price_tag_icon` TEXT, `price_tag_color` TEXT, `certificate_text` TEXT, `certificate_icon` TEXT, `thumb_image_url` TEXT NOT NULL, `is_bumped` INTEGER NOT NULL, `separator_message` TEXT, `type` TEXT NOT NULL, `shop_logo` TEXT, `shop_consultant` TEXT, `is_special` INTEGER NOT NULL, `is_special_in_home` INTEGER NOT NULL, `tags` TEXT, `is_deliverable` INTEGER NOT NULL, `title_icons` TEXT, `images_count` INTEGER NOT NULL, `video_thumbnail` TEXT, `src_video` TEXT, `badge_icon` TEXT, `badge_title` TEXT, `badge_color` TEXT, `badge_background_color` TEXT)");
        // notifications is keyed by message_id without autoincrement, so the inserting code must
        // supply the key. time_stamp is a NOT NULL INTEGER, and button_jsons is the only nullable
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`message_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT NOT NULL, `type` INTEGER NOT NULL, `button_jsons` TEXT, `is_read` INTEGER NOT NULL, `extras` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        // recent_search has an autoincrement id and leaves every other column nullable. That
        // includes category_id, which is NOT NULL in every other table here that has that column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand_ids` TEXT, `model_ids` TEXT, `first_brand_name` TEXT, `first_model_name` TEXT, `category_id` INTEGER)");
        // top_filter is keyed by id and stores its category_id, title, popup_title and type as NOT
        // NULL columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_filter` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `popup_title` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // top_filter_attribute_relation links top filters to attributes through a TEXT key, so
        // several rows may share one top_filter_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_filter_attribute_relation` (`id` TEXT NOT NULL, `top_filter_id` INTEGER NOT NULL, `attribute_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // chat_unread and chat are both keyed by the TEXT room_jid, giving one row per room in
        // each table. Each table keeps its own unread_count, and nothing in the schema keeps the
        // two values equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_unread` (`room_jid` TEXT NOT NULL, `unread_count` INTEGER NOT NULL, PRIMARY KEY(`room_jid`))");
        // chat has 22 columns. The price, secure-purchase, interval, message-count and rating
        // columns are nullable. support_attr_is_support is NOT NULL even though the other
        // support_attr column, support_attr_message, may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`room_jid` TEXT NOT NULL, `listing_id` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `preview` TEXT NOT NULL, `last_message_id` TEXT NOT NULL, `title` TEXT NOT NULL, `price` TEXT, `image` TEXT NOT NULL, `nickname` TEXT NOT NULL, `message_status` INTEGER NOT NULL, `is_owner` INTEGER NOT NULL, `hide_call_button` TEXT, `active` INTEGER, `secure_purchase_title` TEXT, `secure_purchase_icon` TEXT, `secure_purchase_percent` INTEGER, `show_interval` INTEGER, `show_msg_count` INTEGER, `discarded_rate_at` TEXT, `support_attr_message` TEXT, `support_attr_is_support` INTEGER NOT NULL, PRIMARY KEY(`room_jid`))");
        // ad_details_call_count uses camelCase column names, unlike the snake_case names
        // elsewhere. The keys in the matching TableInfo map use the same spelling, and the two
        // must stay identical for validation to pass.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_details_call_count` (`listingId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isUsed` INTEGER NOT NULL, `lastTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`listingId`))");
        // option_source_attributes adds related_attribute_id to an attribute and option pair:
        // three NOT NULL integers under a TEXT key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `option_source_attributes` (`id` TEXT NOT NULL, `attribute_id` INTEGER NOT NULL, `option_id` INTEGER NOT NULL, `related_attribute_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // virtual_attribute gets an autoincrement id, so the schema does not reject a repeated
        // virtual_id and attribute_id pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `virtual_attribute` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `virtual_id` INTEGER NOT NULL, `attribute_id` INTEGER NOT NULL)");
        // option_source_item has a composite key of id followed by related_option_id, so the same
        // id may appear once for each related option. The column order in PRIMARY KEY is exactly
        // what the key positions 1 and 2 in onValidateSchema check; swapping the two columns fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `option_source_item` (`id` INTEGER NOT NULL, `value` TEXT, `related_option_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `related_option_id`))");
        // form_group stores a NOT NULL sort_order. attribute and static_attribute carry
        // form_group_id and form_group_order columns, but no foreign key in this schema links them
        // to this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `form_group` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // post_ad_drafts keeps one NOT NULL TEXT data value per integer id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_ad_drafts` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is created without backticks and outside the entity tables.
        // onValidateSchema does not check it and dropAllTables does not drop it, so it survives a
        // destructive migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets this line run again when createAllTables follows dropAllTables,
        // overwriting the stored row instead of failing on its primary key. Room reads the stored
        // identity hash on later opens to check that the file matches the expected schema, so the
        // hash literal must be kept character for character.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11bcdc8dc8280fff801efb1a951f3fcb')");
    }

    /**
     * Drops all tables by their name in SQLiteDatabase
     *
     * @param _db SupportSQLiteDatabase to execute queries
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase _db) {
        // None of the tables declares a foreign key, so they can be dropped in any order. DROP
        // TABLE IF EXISTS keeps the method from failing when a table is missing from the file, so
        // a partly built schema is still cleared.
        _db.execSQL("DROP TABLE IF EXISTS `attribute`");
        _db.execSQL("DROP TABLE IF EXISTS `static_attribute`");
        _db.execSQL("DROP TABLE IF EXISTS `attribute_option`");
        _db.execSQL("DROP TABLE IF EXISTS `static_attribute_option`");
        _db.execSQL("DROP TABLE IF EXISTS `attribute_option_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `category_attribute_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `category_brand`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `brand`");
        _db.execSQL("DROP TABLE IF EXISTS `city`");
        _db.execSQL("DROP TABLE IF EXISTS `own_city`");
        _db.execSQL("DROP TABLE IF EXISTS `complaint`");
        _db.execSQL("DROP TABLE IF EXISTS `district`");
        _db.execSQL("DROP TABLE IF EXISTS `home`");
        _db.execSQL("DROP TABLE IF EXISTS `excluded_attribute`");
        _db.execSQL("DROP TABLE IF EXISTS `feedback`");
        _db.execSQL("DROP TABLE IF EXISTS `place_holder`");
        _db.execSQL("DROP TABLE IF EXISTS `province`");
        _db.execSQL("DROP TABLE IF EXISTS `sort_option`");
        // Dropping favorite also removes index_favorite_ad_id, because SQLite deletes a table's
        // indices together with the table, so no separate DROP INDEX is needed.
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `category_sort_option_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `selected_location`");
        _db.execSQL("DROP TABLE IF EXISTS `ads`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `serp`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_search`");
        _db.execSQL("DROP TABLE IF EXISTS `top_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `top_filter_attribute_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_unread`");
        _db.execSQL("DROP TABLE IF EXISTS `chat`");
        _db.execSQL("DROP TABLE IF EXISTS `ad_details_call_count`");
        _db.execSQL("DROP TABLE IF EXISTS `option_source_attributes`");
        _db.execSQL("DROP TABLE IF EXISTS `virtual_attribute`");
        _db.execSQL("DROP TABLE IF EXISTS `option_source_item`");
        _db.execSQL("DROP TABLE IF EXISTS `form_group`");
        // room_master_table is not in this list, so its identity row stays until createAllTables
        // replaces it.
        _db.execSQL("DROP TABLE IF EXISTS `post_ad_drafts`");

        // Callbacks are notified only after every table is gone, so a callback receiving
        // onDestructiveMigration sees none of the entity tables. The accessor returns a raw List,
        // and each element is cast to RoomDatabase.Callback as the loop below runs.
        List list = LorvotroDatabase_Impl.getCallbacks(database);
        // A null list skips notification entirely, and the method ends after the drops.
        if (list != null) {
            for (final RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                // Each callback receives the same connection the drops ran on. Callbacks run in
                // list order, and an exception thrown by one stops the rest from running.
                callback.onDestructiveMigration(_db);
            }
        }
    }

    /**
     * Notifies the registered callbacks that the database was created
     *
     * @param _db the created database
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase _db) {
        // This uses a different static accessor from the ones in dropAllTables and onOpen, and the
        // result is again a raw List whose elements are cast one at a time inside the loop.
        final List callbackList = LorvotroDatabase_Impl.getCallbackList(database);
        // With a null list no callback runs. When this hook is called the tables already exist,
        // because RoomOpenHelper runs createAllTables before onCreate on a new file.
        if (callbackList!= null) {
            // The loop has no braces, so only the single callback call below belongs to it.
            // Callbacks receive the newly created file in list order.
            for (final Object callbackItem : callbackList)
                ((RoomDatabase.Callback) callbackItem).onCreate(_db);
        }

    }

    /**
     * Runs each time the file is opened, after any create or migration step. The connection is
     * first handed to the database object, then the invalidation tracker is set up on it, and only
     * after that do the callbacks receive onOpen. Callback code therefore runs after both
     * preparation steps have finished, and moving the loop above them would reverse that order.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase _db) {
        LorvotroDatabase_Impl.setDatabase(database,_db);
        // The invalidation tracker is Room's mechanism for noticing writes to tables so that
        // observers can be refreshed. It is initialised on the same connection that the previous
        // line passed to the database object.
        LorvotroDatabase_Impl.initInvalidationTracker(database, _db);
        // This is a third accessor for the callback list. As in the other hooks, a null result
        // skips the loop.
        final List callbackItems = LorvotroDatabase_Impl.getCallbackItems(database);
        // Without braces, this if governs the whole for statement below, and the blank lines do
        // not change that. Adding a statement between the if and the for would change what the
        // null check guards.
        if (callbackItems != null)

            for (final RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbackItems)

                callback.onOpen(_db);

    }

    /**
     * Left empty. RoomOpenHelper calls it after migrations and their validation, and nothing in
     * this schema needs a step at that point.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    /**
     * Runs before Room applies any migration to an existing file.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // DBUtil.dropFtsSyncTriggers removes the triggers Room installs to keep FTS tables in step
        // with their content tables, so migration statements run without those triggers firing.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 23 equals the number of columns put below. It only sizes the map
        // and plays no part in the comparison, so adding a column does not require changing it.
        final HashMap<String, TableInfo.Column> _columnsAttribute = new HashMap<String, TableInfo.Column>(23);
        // Each Column gives the name, declared type, notNull flag, primary-key position, default
        // value and origin. Here notNull is true and position 1 marks id as the only primary-key
        // column, matching PRIMARY KEY(`id`) in createAllTables; position 0 means a column is not
        // part of the key. The null default matches CREATE statements that declare no DEFAULT
        // clause.
        _columnsAttribute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("is_required", new TableInfo.Column("is_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("attribute_type", new TableInfo.Column("attribute_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("localytics_key", new TableInfo.Column("localytics_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("is_separated", new TableInfo.Column("is_separated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // group_name is the first nullable column. Its notNull false mirrors the absence of NOT
        // NULL in the CREATE statement, and changing either side alone fails validation.
        _columnsAttribute.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("query_key", new TableInfo.Column("query_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("component_type", new TableInfo.Column("component_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("view_place_filter", new TableInfo.Column("view_place_filter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("view_place_post_ad", new TableInfo.Column("view_place_post_ad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("view_place_send_resume", new TableInfo.Column("view_place_send_resume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("view_place_detail", new TableInfo.Column("view_place_detail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("is_last", new TableInfo.Column("is_last", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("form_group_id", new TableInfo.Column("form_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("form_group_order", new TableInfo.Column("form_group_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("validations", new TableInfo.Column("validations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("place_holder", new TableInfo.Column("place_holder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("attribute_badge_title", new TableInfo.Column("attribute_badge_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("attribute_badge_color", new TableInfo.Column("attribute_badge_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, matching CREATE statements that declare none. A foreign
        // key added to the SQL would need a matching entry in this set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttribute = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set. favorite is the only table for which an index entry is expected.
        final HashSet<TableInfo.Index> _indicesAttribute = new HashSet<TableInfo.Index>(0);
        // The expected description combines the table name with the column map and the two sets
        // built above.
        final TableInfo _infoAttribute = new TableInfo("attribute", _columnsAttribute, _foreignKeysAttribute, _indicesAttribute);
        // TableInfo.read describes whatever the file holds under this name. If the table is
        // absent, the description has no columns and the equality check below fails.
        final TableInfo _existingAttribute = TableInfo.read(_db, "attribute");
        // Equality covers the column map and both sets. A difference in a single column's type
        // affinity, nullability or key position, or a missing or extra column, is enough to fail.
        if (!_infoAttribute.equals(_existingAttribute)) {
            // The failure message names the table and its entity class and prints both
            // descriptions, Expected first and then Found, so a log shows the two shapes one after
            // the other.
            return new RoomOpenHelper.ValidationResult(false, "attribute(com.lorvotro.core.common.data.db.entity.AttributeEntity).\n"
                    + " Expected:\n" + _infoAttribute + "\n"
                    + " Found:\n" + _existingAttribute);
        }
        // static_attribute goes through the same steps with 18 columns. id is again the only key
        // column, and group_name and the two badge columns are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsStaticAttribute = new HashMap<String, TableInfo.Column>(18);
        _columnsStaticAttribute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("is_required", new TableInfo.Column("is_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("attribute_type", new TableInfo.Column("attribute_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("localytics_key", new TableInfo.Column("localytics_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("analytics_key", new TableInfo.Column("analytics_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("component_type", new TableInfo.Column("component_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("is_last", new TableInfo.Column("is_last", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("form_group_id", new TableInfo.Column("form_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("form_group_order", new TableInfo.Column("form_group_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("validations", new TableInfo.Column("validations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("place_holder", new TableInfo.Column("place_holder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("depended_attribute", new TableInfo.Column("depended_attribute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("attribute_badge_title", new TableInfo.Column("attribute_badge_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttribute.put("attribute_badge_color", new TableInfo.Column("attribute_badge_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaticAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaticAttribute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaticAttribute = new TableInfo("static_attribute", _columnsStaticAttribute, _foreignKeysStaticAttribute, _indicesStaticAttribute);
        final TableInfo _existingStaticAttribute = TableInfo.read(_db, "static_attribute");
        if (!_infoStaticAttribute.equals(_existingStaticAttribute)) {
            return new RoomOpenHelper.ValidationResult(false, "static_attribute(com.lorvotro.core.common.data.db.entity.StaticAttributeEntity).\n"
                    + " Expected:\n" + _infoStaticAttribute + "\n"
                    + " Found:\n" + _existingStaticAttribute);
        }
        // attribute_option expects 4 columns, with both view_place columns set to notNull false as
        // in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAttributeOption = new HashMap<String, TableInfo.Column>(4);
        _columnsAttributeOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeOption.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeOption.put("view_place_filter", new TableInfo.Column("view_place_filter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeOption.put("view_place_post_ad", new TableInfo.Column("view_place_post_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributeOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributeOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributeOption = new TableInfo("attribute_option", _columnsAttributeOption, _foreignKeysAttributeOption, _indicesAttributeOption);
        final TableInfo _existingAttributeOption = TableInfo.read(_db, "attribute_option");
        if (!_infoAttributeOption.equals(_existingAttributeOption)) {
            return new RoomOpenHelper.ValidationResult(false, "attribute_option(com.lorvotro.core.common.data.db.entity.AttributeOptionEntity).\n"
                    + " Expected:\n" + _infoAttributeOption + "\n"
                    + " Found:\n" + _existingAttributeOption);
        }
        // static_attribute_option expects 6 columns. is_selected and attribute_id are the NOT NULL
        // additions to attribute_option's four.
        final HashMap<String, TableInfo.Column> _columnsStaticAttributeOption = new HashMap<String, TableInfo.Column>(6);
        _columnsStaticAttributeOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttributeOption.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttributeOption.put("view_place_filter", new TableInfo.Column("view_place_filter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttributeOption.put("view_place_post_ad", new TableInfo.Column("view_place_post_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttributeOption.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticAttributeOption.put("attribute_id", new TableInfo.Column("attribute_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaticAttributeOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaticAttributeOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaticAttributeOption = new TableInfo("static_attribute_option", _columnsStaticAttributeOption, _foreignKeysStaticAttributeOption, _indicesStaticAttributeOption);
        final TableInfo _existingStaticAttributeOption = TableInfo.read(_db, "static_attribute_option");
        if (!_infoStaticAttributeOption.equals(_existingStaticAttributeOption)) {
            return new RoomOpenHelper.ValidationResult(false, "static_attribute_option(com.lorvotro.core.common.data.db.entity.StaticAttributeOptionEntity).\n"
                    + " Expected:\n" + _infoStaticAttributeOption + "\n"
                    + " Found:\n" + _existingStaticAttributeOption);
        }
        // The TEXT-keyed relation tables all follow one pattern: id has type TEXT and key position
        // 1, and two NOT NULL INTEGER columns sit at position 0.
        final HashMap<String, TableInfo.Column> _columnsAttributeOptionRelation = new HashMap<String, TableInfo.Column>(3);
        _columnsAttributeOptionRelation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeOptionRelation.put("attribute_id", new TableInfo.Column("attribute_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeOptionRelation.put("attribute_option_id", new TableInfo.Column("attribute_option_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributeOptionRelation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributeOptionRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributeOptionRelation = new TableInfo("attribute_option_relation", _columnsAttributeOptionRelation, _foreignKeysAttributeOptionRelation, _indicesAttributeOptionRelation);
        final TableInfo _existingAttributeOptionRelation = TableInfo.read(_db, "attribute_option_relation");
        if (!_infoAttributeOptionRelation.equals(_existingAttributeOptionRelation)) {
            return new RoomOpenHelper.ValidationResult(false, "attribute_option_relation(com.lorvotro.core.common.data.db.entity.AttributeOptionRelationEntity).\n"
                    + " Expected:\n" + _infoAttributeOptionRelation + "\n"
                    + " Found:\n" + _existingAttributeOptionRelation);
        }
        // category_attribute_relation is checked against that relation pattern, with category_id
        // and attribute_id as its integer columns.
        final HashMap<String, TableInfo.Column> _columnsCategoryAttributeRelation = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryAttributeRelation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAttributeRelation.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAttributeRelation.put("attribute_id", new TableInfo.Column("attribute_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryAttributeRelation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryAttributeRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryAttributeRelation = new TableInfo("category_attribute_relation", _columnsCategoryAttributeRelation, _foreignKeysCategoryAttributeRelation, _indicesCategoryAttributeRelation);
        final TableInfo _existingCategoryAttributeRelation = TableInfo.read(_db, "category_attribute_relation");
        if (!_infoCategoryAttributeRelation.equals(_existingCategoryAttributeRelation)) {
            return new RoomOpenHelper.ValidationResult(false, "category_attribute_relation(com.lorvotro.core.common.data.db.entity.CategoryAttributeRelationEntity).\n"
                    + " Expected:\n" + _infoCategoryAttributeRelation + "\n"
                    + " Found:\n" + _existingCategoryAttributeRelation);
        }
        // category_brand follows the same three-column pattern. Its failure message names the
        // entity class as well as the table name.
        final HashMap<String, TableInfo.Column> _columnsCategoryBrand = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryBrand.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryBrand.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryBrand.put("brand_id", new TableInfo.Column("brand_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryBrand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryBrand = new TableInfo("category_brand", _columnsCategoryBrand, _foreignKeysCategoryBrand, _indicesCategoryBrand);
        final TableInfo _existingCategoryBrand = TableInfo.read(_db, "category_brand");
        if (!_infoCategoryBrand.equals(_existingCategoryBrand)) {
            return new RoomOpenHelper.ValidationResult(false, "category_brand(com.lorvotro.core.common.data.db.entity.CategoryBrandRelationEntity).\n"
                    + " Expected:\n" + _infoCategoryBrand + "\n"
                    + " Found:\n" + _existingCategoryBrand);
        }
        // category is keyed by category_id rather than id. All 18 expected columns have notNull
        // true, so any nullable column found in the file fails the check.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(18);
        _columnsCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("default_sort_option_id", new TableInfo.Column("default_sort_option_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("optional_district_selection", new TableInfo.Column("optional_district_selection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("has_image_filter", new TableInfo.Column("has_image_filter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("is_brand", new TableInfo.Column("is_brand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("depth", new TableInfo.Column("depth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("has_children", new TableInfo.Column("has_children", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("top_category", new TableInfo.Column("top_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("view_place_filter", new TableInfo.Column("view_place_filter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("view_place_post_ad", new TableInfo.Column("view_place_post_ad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("view_place_serp", new TableInfo.Column("view_place_serp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
            return new RoomOpenHelper.ValidationResult(false, "category(com.lorvotro.core.common.data.db.entity.CategoryEntity).\n"
                    + " Expected:\n" + _infoCategory + "\n"
                    + " Found:\n" + _existingCategory);
        }
        // brand also uses category_id as its key column at position 1, with multi_select and title
        // as NOT NULL companions.
        final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(3);
        _columnsBrand.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("multi_select", new TableInfo.Column("multi_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrand = new TableInfo("brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final TableInfo _existingBrand = TableInfo.read(_db, "brand");
        if (!_infoBrand.equals(_existingBrand)) {
            return new RoomOpenHelper.ValidationResult(false, "brand(com.lorvotro.core.common.data.db.entity.BrandInfoEntity).\n"
                    + " Expected:\n" + _infoBrand + "\n"
                    + " Found:\n" + _existingBrand);
        }
        // city expects lat and lon with declared type TEXT. Because the comparison looks at type
        // affinity, storing them as REAL in the entity would fail this check until both sides
        // change together.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(10);
        _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("province_id", new TableInfo.Column("province_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("province_name", new TableInfo.Column("province_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("is_capital", new TableInfo.Column("is_capital", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("allowed_to_filter_by_district", new TableInfo.Column("allowed_to_filter_by_district", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("lon", new TableInfo.Column("lon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("allowed_to_post_in_district", new TableInfo.Column("allowed_to_post_in_district", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(_db, "city");
        if (!_infoCity.equals(_existingCity)) {
            return new RoomOpenHelper.ValidationResult(false, "city(com.lorvotro.core.common.data.db.entity.CityEntity).\n"
                    + " Expected:\n" + _infoCity + "\n"
                    + " Found:\n" + _existingCity);
        }
        // own_city expects 5 NOT NULL columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsOwnCity = new HashMap<String, TableInfo.Column>(5);
        _columnsOwnCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnCity.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnCity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnCity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnCity.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOwnCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOwnCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOwnCity = new TableInfo("own_city", _columnsOwnCity, _foreignKeysOwnCity, _indicesOwnCity);
        final TableInfo _existingOwnCity = TableInfo.read(_db, "own_city");
        if (!_infoOwnCity.equals(_existingOwnCity)) {
            return new RoomOpenHelper.ValidationResult(false, "own_city(com.lorvotro.core.common.data.db.entity.OwnCityEntity).\n"
                    + " Expected:\n" + _infoOwnCity + "\n"
                    + " Found:\n" + _existingOwnCity);
        }
        // For autoincrement tables such as complaint, the expected entry is only an INTEGER key at
        // position 1 with notNull true. AUTOINCREMENT is not part of the column description, so it
        // is not compared here.
        final HashMap<String, TableInfo.Column> _columnsComplaint = new HashMap<String, TableInfo.Column>(3);
        _columnsComplaint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplaint.put("complaint_id", new TableInfo.Column("complaint_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplaint.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComplaint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComplaint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComplaint = new TableInfo("complaint", _columnsComplaint, _foreignKeysComplaint, _indicesComplaint);
        final TableInfo _existingComplaint = TableInfo.read(_db, "complaint");
        if (!_infoComplaint.equals(_existingComplaint)) {
            return new RoomOpenHelper.ValidationResult(false, "complaint(com.lorvotro.core.common.data.db.entity.ComplaintEntity).\n"
                    + " Expected:\n" + _infoComplaint + "\n"
                    + " Found:\n" + _existingComplaint);
        }
        // district expects 8 NOT NULL columns, keeping the city and province names beside their
        // ids.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(8);
        _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("province_id", new TableInfo.Column("province_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("province_name", new TableInfo.Column("province_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("show_in_post_listing", new TableInfo.Column("show_in_post_listing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("show_in_filters", new TableInfo.Column("show_in_filters", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("district", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(_db, "district");
        if (!_infoDistrict.equals(_existingDistrict)) {
            return new RoomOpenHelper.ValidationResult(false, "district(com.lorvotro.core.common.data.db.entity.DistrictEntity).\n"
                    + " Expected:\n" + _infoDistrict + "\n"
                    + " Found:\n" + _existingDistrict);
        }
        // home expects id plus six TEXT columns with notNull false, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHome = new HashMap<String, TableInfo.Column>(7);
        _columnsHome.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHome.put("marketing_banner", new TableInfo.Column("marketing_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHome.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHome.put("ads", new TableInfo.Column("ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHome.put("horizontal_ads", new TableInfo.Column("horizontal_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHome.put("tabs", new TableInfo.Column("tabs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHome.put("native_ads", new TableInfo.Column("native_ads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHome = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHome = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHome = new TableInfo("home", _columnsHome, _foreignKeysHome, _indicesHome);
        final TableInfo _existingHome = TableInfo.read(_db, "home");
        if (!_infoHome.equals(_existingHome)) {
            return new RoomOpenHelper.ValidationResult(false, "home(com.lorvotro.core.common.data.db.entity.HomeEntity).\n"
                    + " Expected:\n" + _infoHome + "\n"
                    + " Found:\n" + _existingHome);
        }
        // excluded_attribute is checked against the TEXT-keyed relation pattern.
        final HashMap<String, TableInfo.Column> _columnsExcludedAttribute = new HashMap<String, TableInfo.Column>(3);
        _columnsExcludedAttribute.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludedAttribute.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludedAttribute.put("attribute_id", new TableInfo.Column("attribute_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExcludedAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExcludedAttribute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExcludedAttribute = new TableInfo("excluded_attribute", _columnsExcludedAttribute, _foreignKeysExcludedAttribute, _indicesExcludedAttribute);
        final TableInfo _existingExcludedAttribute = TableInfo.read(_db, "excluded_attribute");
        if (!_infoExcludedAttribute.equals(_existingExcludedAttribute)) {
            return new RoomOpenHelper.ValidationResult(false, "excluded_attribute(com.lorvotro.core.common.data.db.entity.ExcludedAttributeRelationEntity).\n"
                    + " Expected:\n" + _infoExcludedAttribute + "\n"
                    + " Found:\n" + _existingExcludedAttribute);
        }
        // feedback expects only id and title, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsFeedback = new HashMap<String, TableInfo.Column>(2);
        _columnsFeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedback = new TableInfo("feedback", _columnsFeedback, _foreignKeysFeedback, _indicesFeedback);
        final TableInfo _existingFeedback = TableInfo.read(_db, "feedback");
        if (!_infoFeedback.equals(_existingFeedback)) {
            return new RoomOpenHelper.ValidationResult(false, "feedback(com.lorvotro.core.common.data.db.entity.FeedbackEntity).\n"
                    + " Expected:\n" + _infoFeedback + "\n"
                    + " Found:\n" + _existingFeedback);
        }
        // place_holder expects 5 NOT NULL columns, with id as its autoincrement key.
        final HashMap<String, TableInfo.Column> _columnsPlaceHolder = new HashMap<String, TableInfo.Column>(5);
        _columnsPlaceHolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceHolder.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceHolder.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceHolder.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceHolder.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceHolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaceHolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaceHolder = new TableInfo("place_holder", _columnsPlaceHolder, _foreignKeysPlaceHolder, _indicesPlaceHolder);
        final TableInfo _existingPlaceHolder = TableInfo.read(_db, "place_holder");
        if (!_infoPlaceHolder.equals(_existingPlaceHolder)) {
            return new RoomOpenHelper.ValidationResult(false, "place_holder(com.lorvotro.core.common.data.db.entity.PlaceHolderEntity).\n"
                    + " Expected:\n" + _infoPlaceHolder + "\n"
                    + " Found:\n" + _existingPlaceHolder);
        }
        // province expects 5 NOT NULL columns, including the two INTEGER flags.
        final HashMap<String, TableInfo.Column> _columnsProvince = new HashMap<String, TableInfo.Column>(5);
        _columnsProvince.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProvince.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProvince.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProvince.put("allowed_to_filter_by_city", new TableInfo.Column("allowed_to_filter_by_city", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProvince.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProvince = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProvince = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProvince = new TableInfo("province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
        final TableInfo _existingProvince = TableInfo.read(_db, "province");
        if (!_infoProvince.equals(_existingProvince)) {
            return new RoomOpenHelper.ValidationResult(false, "province(com.lorvotro.core.common.data.db.entity.ProvinceEntity).\n"
                    + " Expected:\n" + _infoProvince + "\n"
                    + " Found:\n" + _existingProvince);
        }
        // sort_option has the same layout as feedback: an INTEGER key and a NOT NULL title.
        final HashMap<String, TableInfo.Column> _columnsSortOption = new HashMap<String, TableInfo.Column>(2);
        _columnsSortOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSortOption.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSortOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSortOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSortOption = new TableInfo("sort_option", _columnsSortOption, _foreignKeysSortOption, _indicesSortOption);
        final TableInfo _existingSortOption = TableInfo.read(_db, "sort_option");
        if (!_infoSortOption.equals(_existingSortOption)) {
            return new RoomOpenHelper.ValidationResult(false, "sort_option(com.lorvotro.core.common.data.db.entity.SortOptionEntity).\n"
                    + " Expected:\n" + _infoSortOption + "\n"
                    + " Found:\n" + _existingSortOption);
        }
        // favorite expects 12 NOT NULL columns with ad_id at key position 1. id sits at position 0
        // as an ordinary column.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(12);
        _columnsFavorite.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("thumb_image_url", new TableInfo.Column("thumb_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("thumb_video_url", new TableInfo.Column("thumb_video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("neighborhood", new TableInfo.Column("neighborhood", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("sort_info", new TableInfo.Column("sort_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("shop_logo", new TableInfo.Column("shop_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("price_string", new TableInfo.Column("price_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        // The capacity is 1 because favorite is the only table with an expected index.
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(1);
        // The Index entry gives the index name, unique set to false, the column list and the order
        // list. With a single column each list holds one element, ad_id and ASC, matching the
        // CREATE INDEX in createAllTables, where ascending is SQLite's default order.
        _indicesFavorite.add(new TableInfo.Index("index_favorite_ad_id", false, Arrays.asList("ad_id"), Arrays.asList("ASC")));
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
            return new RoomOpenHelper.ValidationResult(false, "favorite(com.lorvotro.core.common.data.db.entity.FavoriteEntity).\n"
                    + " Expected:\n" + _infoFavorite + "\n"
                    + " Found:\n" + _existingFavorite);
        }
        // category_sort_option_relation uses option_id as its second integer column under the
        // relation pattern.
        final HashMap<String, TableInfo.Column> _columnsCategorySortOptionRelation = new HashMap<String, TableInfo.Column>(3);
        _columnsCategorySortOptionRelation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySortOptionRelation.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySortOptionRelation.put("option_id", new TableInfo.Column("option_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategorySortOptionRelation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategorySortOptionRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategorySortOptionRelation = new TableInfo("category_sort_option_relation", _columnsCategorySortOptionRelation, _foreignKeysCategorySortOptionRelation, _indicesCategorySortOptionRelation);
        final TableInfo _existingCategorySortOptionRelation = TableInfo.read(_db, "category_sort_option_relation");
        if (!_infoCategorySortOptionRelation.equals(_existingCategorySortOptionRelation)) {
            return new RoomOpenHelper.ValidationResult(false, "category_sort_option_relation(com.lorvotro.core.common.data.db.entity.SortOptionRelationEntity).\n"
                    + " Expected:\n" + _infoCategorySortOptionRelation + "\n"
                    + " Found:\n" + _existingCategorySortOptionRelation);
        }
        // selected_location expects 18 columns keyed by location_type.
        final HashMap<String, TableInfo.Column> _columnsSelectedLocation = new HashMap<String, TableInfo.Column>(18);
        _columnsSelectedLocation.put("location_type", new TableInfo.Column("location_type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("province_id", new TableInfo.Column("province_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("province_name", new TableInfo.Column("province_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("district_name", new TableInfo.Column("district_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("address_text", new TableInfo.Column("address_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("plaque", new TableInfo.Column("plaque", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("postal_code", new TableInfo.Column("postal_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude and longitude are the only columns in this schema with declared type REAL, and
        // both have notNull false.
        _columnsSelectedLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("allowed_to_filter_by_district", new TableInfo.Column("allowed_to_filter_by_district", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("snapshot_url", new TableInfo.Column("snapshot_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("allowed_to_post_in_district", new TableInfo.Column("allowed_to_post_in_district", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("cities", new TableInfo.Column("cities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedLocation.put("regions", new TableInfo.Column("regions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedLocation = new TableInfo("selected_location", _columnsSelectedLocation, _foreignKeysSelectedLocation, _indicesSelectedLocation);
        final TableInfo _existingSelectedLocation = TableInfo.read(_db, "selected_location");
        if (!_infoSelectedLocation.equals(_existingSelectedLocation)) {
            return new RoomOpenHelper.ValidationResult(false, "selected_location(com.lorvotro.core.common.data.db.entity.SelectedLocationEntity).\n"
                    + " Expected:\n" + _infoSelectedLocation + "\n"
                    + " Found:\n" + _existingSelectedLocation);
        }
        // ads expects 32 columns, and the map capacity of 32 matches that count.
        final HashMap<String, TableInfo.Column> _columnsAds = new HashMap<String, TableInfo.Column>(32);
        _columnsAds.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("price_string", new TableInfo.Column("price_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("sort_info", new TableInfo.Column("sort_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("contact_info", new TableInfo.Column("contact_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("price_tag_label", new TableInfo.Column("price_tag_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("price_tag_icon", new TableInfo.Column("price_tag_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("price_tag_color", new TableInfo.Column("price_tag_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("certificate_text", new TableInfo.Column("certificate_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("certificate_icon", new TableInfo.Column("certificate_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("thumb_image_url", new TableInfo.Column("thumb_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("is_bumped", new TableInfo.Column("is_bumped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("separator_message", new TableInfo.Column("separator_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("shop_logo", new TableInfo.Column("shop_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("is_special", new TableInfo.Column("is_special", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("is_special_in_home", new TableInfo.Column("is_special_in_home", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("is_deliverable", new TableInfo.Column("is_deliverable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("title_icons", new TableInfo.Column("title_icons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("shop_consultant", new TableInfo.Column("shop_consultant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("images_count", new TableInfo.Column("images_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("video_thumbnail", new TableInfo.Column("video_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("src_video", new TableInfo.Column("src_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_sticky and location_on_map are expected for ads only; the serp map leaves both out.
        _columnsAds.put("is_sticky", new TableInfo.Column("is_sticky", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("location_on_map", new TableInfo.Column("location_on_map", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("badge_icon", new TableInfo.Column("badge_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("badge_title", new TableInfo.Column("badge_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("badge_color", new TableInfo.Column("badge_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAds.put("badge_background_color", new TableInfo.Column("badge_background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAds = new TableInfo("ads", _columnsAds, _foreignKeysAds, _indicesAds);
        final TableInfo _existingAds = TableInfo.read(_db, "ads");
        if (!_infoAds.equals(_existingAds)) {
            return new RoomOpenHelper.ValidationResult(false, "ads(com.lorvotro.core.common.data.db.entity.AdEntity).\n"
                    + " Expected:\n" + _infoAds + "\n"
                    + " Found:\n" + _existingAds);
        }
        // user expects 11 columns. The six contact and chat text columns allow NULL, while avatar
        // does not.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email_address", new TableInfo.Column("email_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("x_ticket", new TableInfo.Column("x_ticket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("notification_key", new TableInfo.Column("notification_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_chat_enabled", new TableInfo.Column("is_chat_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("chat_notifications", new TableInfo.Column("chat_notifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("image_status_id", new TableInfo.Column("image_status_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
            return new RoomOpenHelper.ValidationResult(false, "user(com.lorvotro.core.common.data.db.entity.UserEntity).\n"
                    + " Expected:\n" + _infoUser + "\n"
                    + " Found:\n" + _existingUser);
        }
        // serp expects 31 columns: the ads columns minus is_sticky and location_on_map, plus
        // secure_purchase_icon, so 32 - 2 + 1 = 31.
        final HashMap<String, TableInfo.Column> _columnsSerp = new HashMap<String, TableInfo.Column>(31);
        _columnsSerp.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("price_string", new TableInfo.Column("price_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("sort_info", new TableInfo.Column("sort_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("contact_info", new TableInfo.Column("contact_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // secure_purchase_icon appears in serp and in chat, but not in ads.
        _columnsSerp.put("secure_purchase_icon", new TableInfo.Column("secure_purchase_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("price_tag_label", new TableInfo.Column("price_tag_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("price_tag_icon", new TableInfo.Column("price_tag_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("price_tag_color", new TableInfo.Column("price_tag_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("certificate_text", new TableInfo.Column("certificate_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("certificate_icon", new TableInfo.Column("certificate_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("thumb_image_url", new TableInfo.Column("thumb_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("is_bumped", new TableInfo.Column("is_bumped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("separator_message", new TableInfo.Column("separator_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("shop_logo", new TableInfo.Column("shop_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("shop_consultant", new TableInfo.Column("shop_consultant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("is_special", new TableInfo.Column("is_special", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("is_special_in_home", new TableInfo.Column("is_special_in_home", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("is_deliverable", new TableInfo.Column("is_deliverable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("title_icons", new TableInfo.Column("title_icons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("images_count", new TableInfo.Column("images_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("video_thumbnail", new TableInfo.Column("video_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("src_video", new TableInfo.Column("src_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("badge_icon", new TableInfo.Column("badge_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("badge_title", new TableInfo.Column("badge_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("badge_color", new TableInfo.Column("badge_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerp.put("badge_background_color", new TableInfo.Column("badge_background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSerp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSerp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSerp = new TableInfo("serp", _columnsSerp, _foreignKeysSerp, _indicesSerp);
        final TableInfo _existingSerp = TableInfo.read(_db, "serp");
        if (!_infoSerp.equals(_existingSerp)) {
            return new RoomOpenHelper.ValidationResult(false, "serp(com.lorvotro.core.common.data.db.entity.AdSerpEntity).\n"
                    + " Expected:\n" + _infoSerp + "\n"
                    + " Found:\n" + _existingSerp);
        }
        // notifications expects message_id, rather than id, at key position 1.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(8);
        _columnsNotifications.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("button_jsons", new TableInfo.Column("button_jsons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("extras", new TableInfo.Column("extras", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
            return new RoomOpenHelper.ValidationResult(false, "notifications(com.lorvotro.core.common.data.db.entity.NotificationEntity).\n"
                    + " Expected:\n" + _infoNotifications + "\n"
                    + " Found:\n" + _existingNotifications);
        }
        // recent_search expects every non-key column to have notNull false, category_id included.
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("brand_ids", new TableInfo.Column("brand_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("model_ids", new TableInfo.Column("model_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("first_brand_name", new TableInfo.Column("first_brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("first_model_name", new TableInfo.Column("first_model_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("recent_search", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "recent_search");
        if (!_infoRecentSearch.equals(_existingRecentSearch)) {
            return new RoomOpenHelper.ValidationResult(false, "recent_search(com.lorvotro.core.common.data.db.entity.RecentSearchEntity).\n"
                    + " Expected:\n" + _infoRecentSearch + "\n"
                    + " Found:\n" + _existingRecentSearch);
        }
        // top_filter expects 5 NOT NULL columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsTopFilter = new HashMap<String, TableInfo.Column>(5);
        _columnsTopFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopFilter.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopFilter.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopFilter.put("popup_title", new TableInfo.Column("popup_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopFilter.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopFilter = new TableInfo("top_filter", _columnsTopFilter, _foreignKeysTopFilter, _indicesTopFilter);
        final TableInfo _existingTopFilter = TableInfo.read(_db, "top_filter");
        if (!_infoTopFilter.equals(_existingTopFilter)) {
            return new RoomOpenHelper.ValidationResult(false, "top_filter(com.lorvotro.core.common.data.db.entity.TopFilterEntity).\n"
                    + " Expected:\n" + _infoTopFilter + "\n"
                    + " Found:\n" + _existingTopFilter);
        }
        // top_filter_attribute_relation uses top_filter_id as its first integer column under the
        // relation pattern.
        final HashMap<String, TableInfo.Column> _columnsTopFilterAttributeRelation = new HashMap<String, TableInfo.Column>(3);
        _columnsTopFilterAttributeRelation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopFilterAttributeRelation.put("top_filter_id", new TableInfo.Column("top_filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopFilterAttributeRelation.put("attribute_id", new TableInfo.Column("attribute_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopFilterAttributeRelation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopFilterAttributeRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopFilterAttributeRelation = new TableInfo("top_filter_attribute_relation", _columnsTopFilterAttributeRelation, _foreignKeysTopFilterAttributeRelation, _indicesTopFilterAttributeRelation);
        final TableInfo _existingTopFilterAttributeRelation = TableInfo.read(_db, "top_filter_attribute_relation");
        if (!_infoTopFilterAttributeRelation.equals(_existingTopFilterAttributeRelation)) {
            return new RoomOpenHelper.ValidationResult(false, "top_filter_attribute_relation(com.lorvotro.core.common.data.db.entity.TopFilterAttributeRelationEntity).\n"
                    + " Expected:\n" + _infoTopFilterAttributeRelation + "\n"
                    + " Found:\n" + _existingTopFilterAttributeRelation);
        }
        // chat_unread expects only a TEXT key, room_jid, and a NOT NULL unread_count.
        final HashMap<String, TableInfo.Column> _columnsChatUnread = new HashMap<String, TableInfo.Column>(2);
        _columnsChatUnread.put("room_jid", new TableInfo.Column("room_jid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUnread.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatUnread = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatUnread = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatUnread = new TableInfo("chat_unread", _columnsChatUnread, _foreignKeysChatUnread, _indicesChatUnread);
        final TableInfo _existingChatUnread = TableInfo.read(_db, "chat_unread");
        if (!_infoChatUnread.equals(_existingChatUnread)) {
            return new RoomOpenHelper.ValidationResult(false, "chat_unread(com.lorvotro.core.common.data.db.entity.ChatUnreadEntity).\n"
                    + " Expected:\n" + _infoChatUnread + "\n"
                    + " Found:\n" + _existingChatUnread);
        }
        // chat expects 22 columns keyed by room_jid. Ten of them allow NULL, from price through
        // support_attr_message, while image, nickname, message_status and is_owner in between stay
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(22);
        _columnsChat.put("room_jid", new TableInfo.Column("room_jid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("listing_id", new TableInfo.Column("listing_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_message_id", new TableInfo.Column("last_message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("message_status", new TableInfo.Column("message_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("hide_call_button", new TableInfo.Column("hide_call_button", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("secure_purchase_title", new TableInfo.Column("secure_purchase_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("secure_purchase_icon", new TableInfo.Column("secure_purchase_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("secure_purchase_percent", new TableInfo.Column("secure_purchase_percent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("show_interval", new TableInfo.Column("show_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("show_msg_count", new TableInfo.Column("show_msg_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("discarded_rate_at", new TableInfo.Column("discarded_rate_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("support_attr_message", new TableInfo.Column("support_attr_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // support_attr_is_support is the last column and the only one of the two support_attr
        // columns with notNull true.
        _columnsChat.put("support_attr_is_support", new TableInfo.Column("support_attr_is_support", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(_db, "chat");
        if (!_infoChat.equals(_existingChat)) {
            return new RoomOpenHelper.ValidationResult(false, "chat(com.lorvotro.core.common.data.db.entity.ChatEntity).\n"
                    + " Expected:\n" + _infoChat + "\n"
                    + " Found:\n" + _existingChat);
        }
        // ad_details_call_count is keyed by listingId. Its camelCase names must match the CREATE
        // statement exactly.
        final HashMap<String, TableInfo.Column> _columnsAdDetailsCallCount = new HashMap<String, TableInfo.Column>(4);
        _columnsAdDetailsCallCount.put("listingId", new TableInfo.Column("listingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetailsCallCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetailsCallCount.put("isUsed", new TableInfo.Column("isUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetailsCallCount.put("lastTimeMillis", new TableInfo.Column("lastTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdDetailsCallCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdDetailsCallCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdDetailsCallCount = new TableInfo("ad_details_call_count", _columnsAdDetailsCallCount, _foreignKeysAdDetailsCallCount, _indicesAdDetailsCallCount);
        final TableInfo _existingAdDetailsCallCount = TableInfo.read(_db, "ad_details_call_count");
        if (!_infoAdDetailsCallCount.equals(_existingAdDetailsCallCount)) {
            return new RoomOpenHelper.ValidationResult(false, "ad_details_call_count(com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity).\n"
                    + " Expected:\n" + _infoAdDetailsCallCount + "\n"
                    + " Found:\n" + _existingAdDetailsCallCount);
        }
        // option_source_attributes expects 4 columns: a TEXT key and three NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsOptionSourceAttributes = new HashMap<String, TableInfo.Column>(4);
        _columnsOptionSourceAttributes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionSourceAttributes.put("attribute_id", new TableInfo.Column("attribute_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionSourceAttributes.put("option_id", new TableInfo.Column("option_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionSourceAttributes.put("related_attribute_id", new TableInfo.Column("related_attribute_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionSourceAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptionSourceAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptionSourceAttributes = new TableInfo("option_source_attributes", _columnsOptionSourceAttributes, _foreignKeysOptionSourceAttributes, _indicesOptionSourceAttributes);
        final TableInfo _existingOptionSourceAttributes = TableInfo.read(_db, "option_source_attributes");
        if (!_infoOptionSourceAttributes.equals(_existingOptionSourceAttributes)) {
            return new RoomOpenHelper.ValidationResult(false, "option_source_attributes(com.lorvotro.core.common.data.db.entity.OptionSourceAttributeEntity).\n"
                    + " Expected:\n" + _infoOptionSourceAttributes + "\n"
                    + " Found:\n" + _existingOptionSourceAttributes);
        }
        // virtual_attribute expects an autoincrement INTEGER key and two NOT NULL ids.
        final HashMap<String, TableInfo.Column> _columnsVirtualAttribute = new HashMap<String, TableInfo.Column>(3);
        _columnsVirtualAttribute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualAttribute.put("virtual_id", new TableInfo.Column("virtual_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualAttribute.put("attribute_id", new TableInfo.Column("attribute_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVirtualAttribute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVirtualAttribute = new TableInfo("virtual_attribute", _columnsVirtualAttribute, _foreignKeysVirtualAttribute, _indicesVirtualAttribute);
        final TableInfo _existingVirtualAttribute = TableInfo.read(_db, "virtual_attribute");
        if (!_infoVirtualAttribute.equals(_existingVirtualAttribute)) {
            return new RoomOpenHelper.ValidationResult(false, "virtual_attribute(com.lorvotro.core.common.data.db.entity.VirtualAttributeEntity).\n"
                    + " Expected:\n" + _infoVirtualAttribute + "\n"
                    + " Found:\n" + _existingVirtualAttribute);
        }
        // option_source_item is the only table with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsOptionSourceItem = new HashMap<String, TableInfo.Column>(3);
        _columnsOptionSourceItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionSourceItem.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 puts related_option_id second in the composite key, after id at position 1.
        // value, at position 0, is the table's only nullable column.
        _columnsOptionSourceItem.put("related_option_id", new TableInfo.Column("related_option_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionSourceItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptionSourceItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptionSourceItem = new TableInfo("option_source_item", _columnsOptionSourceItem, _foreignKeysOptionSourceItem, _indicesOptionSourceItem);
        final TableInfo _existingOptionSourceItem = TableInfo.read(_db, "option_source_item");
        if (!_infoOptionSourceItem.equals(_existingOptionSourceItem)) {
            return new RoomOpenHelper.ValidationResult(false, "option_source_item(com.lorvotro.core.common.data.db.entity.OptionSourceItemEntity).\n"
                    + " Expected:\n" + _infoOptionSourceItem + "\n"
                    + " Found:\n" + _existingOptionSourceItem);
        }
        // form_group expects 4 NOT NULL columns, with sort_order as an INTEGER.
        final HashMap<String, TableInfo.Column> _columnsFormGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsFormGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormGroup.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormGroup.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormGroup = new TableInfo("form_group", _columnsFormGroup, _foreignKeysFormGroup, _indicesFormGroup);
        final TableInfo _existingFormGroup = TableInfo.read(_db, "form_group");
        if (!_infoFormGroup.equals(_existingFormGroup)) {
            return new RoomOpenHelper.ValidationResult(false, "form_group(com.lorvotro.core.common.data.db.entity.FormGroupEntity).\n"
                    + " Expected:\n" + _infoFormGroup + "\n"
                    + " Found:\n" + _existingFormGroup);
        }
        // post_ad_drafts is the last table checked, so reaching it means the 36 earlier
        // comparisons all passed.
        final HashMap<String, TableInfo.Column> _columnsPostAdDrafts = new HashMap<String, TableInfo.Column>(2);
        _columnsPostAdDrafts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAdDrafts.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostAdDrafts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostAdDrafts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostAdDrafts = new TableInfo("post_ad_drafts", _columnsPostAdDrafts, _foreignKeysPostAdDrafts, _indicesPostAdDrafts);
        final TableInfo _existingPostAdDrafts = TableInfo.read(_db, "post_ad_drafts");
        if (!_infoPostAdDrafts.equals(_existingPostAdDrafts)) {
            return new RoomOpenHelper.ValidationResult(false, "post_ad_drafts(com.lorvotro.core.common.data.db.entity.PostAdDraftEntity).\n"
                    + " Expected:\n" + _infoPostAdDrafts + "\n"
                    + " Found:\n" + _existingPostAdDrafts);
        }
        // Reached only when all 37 tables match. A valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

}
