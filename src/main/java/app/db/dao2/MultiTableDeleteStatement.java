/*
 * Supplies the SQL text for Room shared statements, chosen by an index fixed at construction.
 * Room's SharedSQLiteStatement calls createQuery to compile the statement and then reuses it. Most
 * indices empty a whole table and a few delete by a bound key. Indices 2, 7 and 20 update rows
 * instead of deleting them.
 */
package app.db.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiTableDeleteStatement extends SharedSQLiteStatement {
    /**
     * Read only by createQuery and set once, so each instance always produces the same SQL.
     */
    public final int queryIndex;

    public MultiTableDeleteStatement(RoomDatabase roomDatabase, int queryIndex) {
        super(roomDatabase);
        this.queryIndex = queryIndex;
    }

    @Override
    public final String createQuery() {
        // The caller must bind placeholders before execution: three for index 2, one each for 6
        // and 13, and four for 20. Any index outside 0 to 21, negatives included, falls to the
        // default, so 22 yields the virtual_attribute delete.
        switch (queryIndex) {
            case 0:
                return "DELETE FROM excluded_attribute";
            case 1:
                return "DELETE FROM favorite";
            case 2:
                return "Update favorite set  is_favorite=?, is_synced=? where id=?";
            case 3:
                return "DELETE FROM feedback";
            case 4:
                return "DELETE FROM form_group";
            case 5:
                return "DELETE FROM home";
            case 6:
                return "DELETE FROM home WHERE id=?";
            case 7:
                return "UPDATE notifications SET is_read=1";
            case 8:
                return "DELETE FROM option_source_attributes";
            case 9:
                return "DELETE FROM option_source_item";
            case 10:
                return "DELETE FROM place_holder";
            case 11:
                return "DELETE FROM post_ad_drafts";
            case 12:
                return "DELETE FROM province";
            case 13:
                return "DELETE FROM selected_location where location_type=?";
            case 14:
                return "DELETE FROM sort_option";
            case 15:
                return "DELETE FROM category_sort_option_relation";
            case 16:
                return "DELETE FROM static_attribute";
            case 17:
                return "DELETE FROM static_attribute_option";
            case 18:
                return "DELETE FROM top_filter_attribute_relation";
            case 19:
                return "DELETE FROM top_filter";
            case 20:
                // With no WHERE clause, this sets all four columns on every user row.
                return "UPDATE user SET email_address = ?, nickname = ?, avatar = ?, image_status_id=?";
            case 21:
                return "DELETE FROM user";
            default:
                return "DELETE FROM virtual_attribute";
        }
    }
}
