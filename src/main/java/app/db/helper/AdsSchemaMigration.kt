/*
 * Carries a Room database's tables from one schema shape to the next. Each instance is a Migration
 * whose start and end versions go to Room, while the separate step value alone picks which block
 * of SQL migrate runs. A block either adds columns or tables in place, or rebuilds a table in four
 * steps: create a _new copy, copy the rows, drop the old table and rename the copy. Statements in
 * a block run one after another through execSQL, and a failing statement throws out of migrate, so
 * the statements after it in that block never run.
 */
package app.db.helper

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * start and end are passed to Room's Migration unchanged and play no part in choosing SQL; step is
 * read only in migrate, so two instances with the same step run identical statements whatever
 * versions they span.
 */
class AdsSchemaMigration(start: Int, end: Int, val step: Int) : Migration(start, end) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each step value from 0 to 27 has its own branch; any other value, negative or larger,
        // falls to the else branch.
        when (step) {
            0 -> {
                // The rebuild gives id AUTOINCREMENT, which SQLite's ALTER TABLE cannot add to an
                // existing column.
                database.execSQL(
                    """CREATE TABLE `home_new` (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    marketing_banner TEXT,
    categories TEXT,
    ads TEXT,
    horizontal_ads TEXT,
    tabs TEXT
)"""
                )
                // Rows are copied before the old table is dropped, and id is copied explicitly, so
                // existing keys survive. The old home table must already have a tabs column, or
                // this INSERT fails.
                database.execSQL(
                    """INSERT INTO `home_new` (id, marketing_banner, categories, ads, horizontal_ads, tabs)
SELECT id, marketing_banner, categories, ads, horizontal_ads, tabs
FROM `home`"""
                )
                database.execSQL("DROP TABLE `home`")
                // Renaming last leaves the new definition under the name home.
                database.execSQL("ALTER TABLE `home_new` RENAME TO `home`")
            }

            1 -> {
                // The CHECK clauses accept only 0 or 1; if any old favorite row holds another
                // value, such as 2 in is_synced, the INSERT below fails and the migration throws.
                database.execSQL(
                    """CREATE TABLE 'favorite_new' (
ad_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
id INTEGER NOT NULL,
title TEXT NOT NULL,
thumb_image_url TEXT NOT NULL,
location TEXT NOT NULL,
neighborhood TEXT NOT NULL,
sort_info TEXT NOT NULL,
shop_logo TEXT NOT NULL,
price_string TEXT NOT NULL,
is_synced INTEGER NOT NULL CHECK (is_synced IN (0, 1)),
is_favorite INTEGER NOT NULL CHECK (is_favorite IN (0, 1))
);"""
                )
                database.execSQL(
                    """INSERT INTO `favorite_new` (ad_id, id, title, thumb_image_url, location, neighborhood, sort_info, shop_logo, price_string, is_synced, is_favorite)
SELECT ad_id, id, title, thumb_image_url, location, neighborhood, sort_info, shop_logo, price_string, is_synced, is_favorite
FROM `favorite`"""
                )
                // IF EXISTS keeps a database without this index from failing, and dropping it
                // frees the name so the same index can be created again below.
                database.execSQL("DROP INDEX IF EXISTS index_favorite_ad_id")
                database.execSQL("DROP TABLE `favorite`")
                database.execSQL("ALTER TABLE `favorite_new` RENAME TO `favorite`")
                // Created only after the rename, so it indexes the table now named favorite.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_favorite_ad_id ON favorite(ad_id)")
            }

            2 -> {
                database.execSQL(
                    """CREATE TABLE `ads_new` (
    ad_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    id INTEGER NOT NULL,
    title TEXT NOT NULL,
    location TEXT NOT NULL,
    price_string TEXT NOT NULL,
    sort_info TEXT NOT NULL,
    contact_info TEXT NOT NULL,
    price_tag_label TEXT,
    price_tag_icon TEXT,
    price_tag_color TEXT,
    certificate_text TEXT,
    certificate_icon TEXT,
    thumb_image_url TEXT NOT NULL,
    is_bumped INTEGER NOT NULL CHECK (is_bumped IN (0, 1)),
    separator_message TEXT,
    type TEXT NOT NULL,
    shop_logo TEXT,
    is_special INTEGER NOT NULL,
    is_special_in_home INTEGER NOT NULL,
    tags TEXT,
    badge_icon TEXT,
    badge_title TEXT,
    badge_color TEXT,
    badge_background_color TEXT,
    is_deliverable INTEGER NOT NULL CHECK (is_deliverable IN (0, 1)),
    title_icons TEXT,
    shop_consultant TEXT,
    images_count INTEGER NOT NULL,
    video_thumbnail TEXT,
    src_video TEXT,
    is_sticky INTEGER NOT NULL CHECK (is_sticky IN (0, 1))
);
"""
                )
                // ad_id is left out of both column lists, so AUTOINCREMENT assigns fresh keys
                // instead of keeping the old ones: three rows copied into the empty ads_new get
                // ad_id 1, 2 and 3, in whatever order the SELECT yields them.
                database.execSQL(
                    """INSERT INTO `ads_new` 
(id, title, location, price_string, sort_info, contact_info, price_tag_label,
  price_tag_icon, price_tag_color, certificate_text, certificate_icon, thumb_image_url,
  is_bumped, separator_message, type, shop_logo, is_special, is_special_in_home, tags, 
  badge_icon, badge_title, badge_color, badge_background_color, is_deliverable, 
  title_icons, shop_consultant, images_count, video_thumbnail, src_video, is_sticky)
SELECT id, title, location, price_string, sort_info, contact_info, price_tag_label,
  price_tag_icon, price_tag_color, certificate_text, certificate_icon, thumb_image_url,
  is_bumped, separator_message, type, shop_logo, is_special, is_special_in_home, tags,
  badge_icon, badge_title, badge_color, badge_background_color, is_deliverable,
  title_icons, shop_consultant, images_count, video_thumbnail, src_video, is_sticky
  FROM `ads`"""
                )
                database.execSQL("DROP TABLE `ads`")
                database.execSQL("ALTER TABLE `ads_new` RENAME TO `ads`")
                // selected_location is rebuilt in the same create, copy, drop, rename order.
                // location_type stays the primary key, and the two allowed_to columns must hold 0
                // or 1, or the copy fails.
                database.execSQL(
                    """CREATE TABLE `selected_location_new` (
    location_type INTEGER PRIMARY KEY NOT NULL,
    province_id INTEGER NOT NULL,
    province_name TEXT NOT NULL,
    city_id INTEGER NOT NULL,
    city_name TEXT NOT NULL,
    district_id INTEGER NOT NULL,
    district_name TEXT NOT NULL,
    address_text TEXT,
    plaque TEXT NOT NULL,
    unit TEXT NOT NULL,
    postal_code TEXT NOT NULL,
    latitude REAL,
    longitude REAL,
    allowed_to_filter_by_district INTEGER NOT NULL CHECK (allowed_to_filter_by_district IN (0, 1)),
    snapshot_url TEXT,
    allowed_to_post_in_district INTEGER NOT NULL CHECK (allowed_to_post_in_district IN (0, 1))
);
"""
                )
                database.execSQL(
                    """INSERT INTO `selected_location_new` (location_type,province_id,province_name,city_id,
city_name,district_id,district_name,address_text,plaque,unit,postal_code,latitude,
longitude,allowed_to_filter_by_district,snapshot_url,allowed_to_post_in_district)
SELECT location_type,province_id,province_name,city_id,
city_name,district_id,district_name,address_text,plaque,unit,postal_code,latitude,
longitude,allowed_to_filter_by_district,snapshot_url,allowed_to_post_in_district
FROM `selected_location`"""
                )
                database.execSQL("DROP TABLE `selected_location`")
                database.execSQL("ALTER TABLE `selected_location_new` RENAME TO `selected_location`")
            }
            3 -> {
                // Only the stored schema version number is rewritten; no table is touched.
                database.version = 1
            }

            4 -> {
                // SQLite accepts an added NOT NULL column only with a non-null default; every
                // existing attribute row gets 0.
                database.execSQL("ALTER TABLE `attribute` ADD COLUMN `view_place_send_resume` INTEGER NOT NULL DEFAULT(0)")
            }

            // The five lists are joined in order, so every statement of one part runs before any
            // statement of the next.
            5 -> {
                (version5Part1 + version5Part2 + version5Part3 + version5Part4 + version5Part5)
                    .forEach { database.execSQL(it) }
            }

            6 -> {
                // IF NOT EXISTS makes both creates no-ops when the table is already present; a
                // home table created here has no tabs column.
                database.execSQL("CREATE TABLE IF NOT EXISTS `own_city` (`id` INTEGER PRIMARY KEY NOT NULL, `city_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `query` TEXT NOT NULL);")
                database.execSQL("CREATE TABLE IF NOT EXISTS `home` (`id` INTEGER PRIMARY KEY NOT NULL, `marketing_banner` TEXT, `categories` TEXT, `ads` TEXT, `horizontal_ads` TEXT);")
            }

            7 -> {
                // IF NOT EXISTS leaves an existing attribute_virtual_option untouched before the
                // version7Statements run.
                database.execSQL("CREATE TABLE IF NOT EXISTS `attribute_virtual_option` (`id` TEXT PRIMARY KEY NOT NULL, `attribute_id` INTEGER NOT NULL, `option_id` INTEGER NOT NULL, `virtual_id` INTEGER NOT NULL);")
                version7Statements.forEach { database.execSQL(it) }
            }

            8 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`category_id` INTEGER PRIMARY KEY NOT NULL, `multi_select` INTEGER NOT NULL, `title` TEXT NOT NULL);")
            }

            9 -> {
                // category_id is nullable with no default, so existing recent_search rows read
                // NULL.
                database.execSQL("ALTER TABLE `recent_search` ADD COLUMN `category_id` INTEGER;")
            }

            // All of version10Part1 runs before any of version10Part2.
            10 -> {
                (version10Part1 + version10Part2).forEach { database.execSQL(it) }
            }

            11 -> {
                (version11Part1 + version11Part2 + version11Part3).forEach { database.execSQL(it) }
            }

            // Adding a String to the joined list appends it as one more element, so
            // ad_details_call_count is created after every statement of the five parts.
            12 -> {
                (version12Part1 + version12Part2 + version12Part3 + version12Part4 + version12Part5 +
                        "CREATE TABLE IF NOT EXISTS `ad_details_call_count` (`listingId` INTEGER PRIMARY KEY NOT NULL, `count` INTEGER NOT NULL, `isUsed` INTEGER NOT NULL, `lastTimeMillis` INTEGER NOT NULL);").forEach { database.execSQL(it) }
            }

            13 -> {
                version13Statements.forEach { database.execSQL(it) }
            }

            14 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS `top_filter` (`id` INTEGER PRIMARY KEY NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `popup_title` TEXT NOT NULL, `type` INTEGER NOT NULL);")
                database.execSQL("CREATE TABLE IF NOT EXISTS `top_filter_attribute_relation` (`id` TEXT PRIMARY KEY NOT NULL, `top_filter_id` INTEGER NOT NULL, `attribute_id` INTEGER NOT NULL);")
                // SQLite treats the COLUMN keyword as optional, so ADD `tags` adds a nullable TEXT
                // column; the statement throws if the table already has tags.
                database.execSQL("ALTER TABLE `ads` ADD `tags` TEXT")
                database.execSQL("ALTER TABLE `serp` ADD `tags` TEXT")
            }

            15 -> {
                // Each NOT NULL column carries DEFAULT(0), so existing rows get 0, while tabs is
                // nullable and reads NULL for existing home rows. A column that already exists
                // makes execSQL throw, and the statements after it do not run.
                val statements = listOf(
                    "ALTER TABLE `user` ADD COLUMN `image_status_id` INTEGER NOT NULL DEFAULT(0);",
                    "ALTER TABLE `ads` ADD COLUMN `is_sticky` INTEGER NOT NULL DEFAULT(0);",
                    "ALTER TABLE `home` ADD COLUMN `tabs` TEXT;",
                    "ALTER TABLE `attribute` ADD COLUMN `is_last` INTEGER NOT NULL DEFAULT(0);"
                )
                statements.forEach {
                    database.execSQL(it)
                }
            }

            16 -> {
                val statements = listOf(
                    "CREATE TABLE IF NOT EXISTS `virtual_attribute` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `virtual_id` INTEGER NOT NULL, `attribute_id` INTEGER NOT NULL);",
                    "CREATE TABLE IF NOT EXISTS `option_source_item` (`id` INTEGER NOT NULL, `value` TEXT, `related_option_id` INTEGER NOT NULL, PRIMARY KEY (`id`, `related_option_id`));",
                )
                statements.forEach {
                    database.execSQL(it)
                }

                // Move attribute_virtual_option rows into option_source_attributes
                database.execSQL("CREATE TABLE IF NOT EXISTS `option_source_attributes` (`id` TEXT PRIMARY KEY NOT NULL, `attribute_id` INTEGER NOT NULL, `option_id` INTEGER NOT NULL, `related_attribute_id` INTEGER NOT NULL);")
                // Created if absent so the copy and DROP below succeed even on a database that
                // never had attribute_virtual_option; in that case nothing is copied.
                database.execSQL("CREATE TABLE IF NOT EXISTS `attribute_virtual_option` (`id` TEXT PRIMARY KEY NOT NULL, `attribute_id` INTEGER NOT NULL, `option_id` INTEGER NOT NULL, `virtual_id` INTEGER NOT NULL);")
                // virtual_id is stored as related_attribute_id; OR IGNORE skips any row whose id
                // is already in option_source_attributes and keeps the row already there.
                database.execSQL("INSERT OR IGNORE INTO option_source_attributes (id, attribute_id, option_id, related_attribute_id) SELECT id, attribute_id, option_id, virtual_id FROM attribute_virtual_option")
                database.execSQL("DROP TABLE attribute_virtual_option")

                // Rebuild the chat table with the support and nullable price columns
                database.execSQL("CREATE TABLE IF NOT EXISTS chat_temporary (room_jid TEXT PRIMARY KEY NOT NULL,listing_id TEXT NOT NULL,time_stamp INTEGER NOT NULL,unread_count INTEGER NOT NULL,preview TEXT NOT NULL,last_message_id TEXT NOT NULL,title TEXT NOT NULL,price TEXT,image TEXT NOT NULL,nickname TEXT NOT NULL,message_status INTEGER NOT NULL,is_owner INTEGER NOT NULL,secure_purchase_title TEXT,secure_purchase_icon TEXT,secure_purchase_percent INTEGER,show_interval INTEGER,show_msg_count INTEGER,discarded_rate_at TEXT,support_attr_is_support INTEGER NOT NULL DEFAULT(0),support_attr_message TEXT);")
                // The two support_attr columns are left out of the copy, so copied chats get
                // support_attr_is_support 0 from its default and support_attr_message NULL. The
                // old chat table must already hold every column listed, including the
                // secure_purchase ones.
                database.execSQL("INSERT INTO chat_temporary (room_jid, listing_id, time_stamp, unread_count, preview, last_message_id, title, price, image, nickname, message_status, is_owner, secure_purchase_title, secure_purchase_icon, secure_purchase_percent, show_interval, show_msg_count, discarded_rate_at) SELECT room_jid, listing_id, time_stamp, unread_count, preview, last_message_id, title, price, image, nickname, message_status, is_owner, secure_purchase_title, secure_purchase_icon, secure_purchase_percent, show_interval, show_msg_count, discarded_rate_at FROM chat")
                // Dropping and then renaming puts the rebuilt table under the name chat.
                database.execSQL("DROP TABLE chat")
                database.execSQL("ALTER TABLE chat_temporary RENAME TO chat")
            }

            17 -> {
                // The new column is nullable, so existing chats read NULL.
                database.execSQL("ALTER TABLE `chat` ADD COLUMN `hide_call_button` TEXT")
            }

            18 -> {
                val statements = listOf(
                    "ALTER TABLE `home` ADD COLUMN `native_ads` TEXT;",
                )
                statements.forEach {
                    database.execSQL(it)
                }
            }

            19 -> {
                val statements = listOf(
                    "ALTER TABLE `favorite` ADD COLUMN `thumb_video_url` TEXT NOT NULL DEFAULT('');",
                )
                statements.forEach {
                    database.execSQL(it)
                }
            }

            20 -> {
                // cities and regions default to the text [] for existing selected_location rows;
                // location_on_map is nullable and reads NULL.
                val statements = listOf(
                    "ALTER TABLE `ads` ADD COLUMN `location_on_map` TEXT;",
                    "ALTER TABLE `selected_location` ADD COLUMN `cities` TEXT NOT NULL DEFAULT '[]';",
                    "ALTER TABLE `selected_location` ADD COLUMN `regions` TEXT NOT NULL DEFAULT '[]';",
                )
                statements.forEach {
                    database.execSQL(it)
                }
            }

            21 -> {
                // active has no default, so existing chats read NULL.
                database.execSQL("ALTER TABLE `chat` ADD COLUMN `active` INTEGER")
            }

            22 -> {
                // `order` and `index` are SQL keywords and need backticks to work as column names
                // in static_attribute. Every column added to attribute has a default, so existing
                // attribute rows are filled rather than rejected.
                val statements = listOf(
                    "CREATE TABLE IF NOT EXISTS `form_group` (`id` INTEGER PRIMARY KEY NOT NULL, `name` TEXT NOT NULL DEFAULT(''), `description` TEXT NOT NULL DEFAULT(''), `sort_order` INTEGER NOT NULL);",
                    "ALTER TABLE `category` ADD COLUMN `description` TEXT NOT NULL DEFAULT('');",
                    "ALTER TABLE `attribute` ADD COLUMN `form_group_id` INTEGER NOT NULL DEFAULT(0);",
                    "ALTER TABLE `attribute` ADD COLUMN `form_group_order` INTEGER NOT NULL DEFAULT(0);",
                    "ALTER TABLE `attribute` ADD COLUMN `validations` TEXT NOT NULL DEFAULT('[]');",
                    "ALTER TABLE `attribute` ADD COLUMN `place_holder` TEXT NOT NULL DEFAULT('');",
                    "ALTER TABLE `attribute` ADD COLUMN `style` TEXT NOT NULL DEFAULT('');",
                    "CREATE TABLE IF NOT EXISTS static_attribute (`id` INTEGER PRIMARY KEY NOT NULL ,`title` TEXT NOT NULL, `order` INTEGER NOT NULL, `index` INTEGER NOT NULL, `is_required` INTEGER NOT NULL, `attribute_type` INTEGER NOT NULL, `attribute_badge_title` TEXT, `attribute_badge_color` TEXT, `localytics_key` TEXT NOT NULL, `analytics_key` TEXT NOT NULL, `group_name` TEXT, `component_type` INTEGER NOT NULL, `is_last` INTEGER NOT NULL, `form_group_id` INTEGER NOT NULL DEFAULT(0), `form_group_order` INTEGER NOT NULL DEFAULT(0), `validations` TEXT NOT NULL DEFAULT('[]'), `place_holder` TEXT NOT NULL DEFAULT(''), `depended_attribute` INTEGER NOT NULL);",

                    "CREATE TABLE IF NOT EXISTS static_attribute_option (`id` INTEGER PRIMARY KEY NOT NULL, `title` TEXT NOT NULL, `view_place_filter` INTEGER DEFAULT(0), `view_place_post_ad` INTEGER DEFAULT(0), `is_selected` INTEGER NOT NULL, `attribute_id` INTEGER NOT NULL);",
                    "ALTER TABLE `place_holder` ADD COLUMN `image` TEXT NOT NULL DEFAULT('');",
                )
                statements.forEach {
                    database.execSQL(it)
                }
            }
            23 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS `post_ad_drafts` (`id` INTEGER PRIMARY KEY NOT NULL, `data` TEXT NOT NULL);")
            }
            24 -> {
                // Existing cities get is_capital 0.
                database.execSQL("ALTER TABLE `city` ADD COLUMN `is_capital` INTEGER NOT NULL DEFAULT(0)")
            }
            25 -> {
                // Both columns are nullable but default to 0, so existing options read 0 rather
                // than NULL.
                database.execSQL("ALTER TABLE `attribute_option` ADD COLUMN `view_place_filter` INTEGER DEFAULT(0)")
                database.execSQL("ALTER TABLE `attribute_option` ADD COLUMN `view_place_post_ad` INTEGER DEFAULT(0)")
            }
            26 -> {
                // A no-op when chat exists; a table created here has only these twelve columns,
                // with price NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `chat` (room_jid TEXT PRIMARY KEY NOT NULL,listing_id TEXT NOT NULL,time_stamp INTEGER NOT NULL,unread_count INTEGER NOT NULL,preview TEXT NOT NULL,last_message_id TEXT NOT NULL,title TEXT NOT NULL,price TEXT NOT NULL,image TEXT NOT NULL,nickname TEXT NOT NULL,message_status INTEGER NOT NULL,is_owner INTEGER NOT NULL);")
            }
            27 ->{
                // Keyed by room_jid, so it holds at most one unread count per room.
                database.execSQL("CREATE TABLE IF NOT EXISTS chat_unread (room_jid TEXT PRIMARY KEY NOT NULL,unread_count INTEGER NOT NULL);")

            }
            else -> {
                // Reached for any step outside 0 to 27; the statements run in list order.
                defaultStatements.forEach { database.execSQL(it) }
            }
        }
    }
}
