/*
 * Supplies the SQL for a Room shared statement, picked by queryId. Most ids clear a whole table or
 * delete rows by key or by a cutoff, and a few update counters, flags or text columns.
 * SharedSQLiteStatement builds its statement from this string and reuses it, so callers bind the ?
 * placeholders in the order they appear here.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatementQueries extends SharedSQLiteStatement {
  /**
   * Fixed per instance; any id outside 0 to 28 falls through to the district delete.
   */
  public final int queryId;

  public StatementQueries(RoomDatabase database, int queryId) {
    super(database);
    this.queryId = queryId;
  }

  public String createQuery() {
    switch(queryId) {
        case 0:
            return "DELETE FROM transactions";
        case 1:
            // Removes every row whose requestDate is at or before the bound cutoff.
            return "DELETE FROM transactions WHERE requestDate <= ?";
        case 2:
            return "DELETE FROM throwables";
        case 3:
            return "DELETE FROM throwables WHERE date <= ?";
        case 4:
            return "DELETE FROM ads";
        case 5:
            return "DELETE FROM ads WHERE id=?";
        case 6:
            // Index 1 binds lastTimeMillis and index 2 the listingId; count is incremented in
            // place, not bound.
            return "UPDATE ad_details_call_count SET count = count+1, lastTimeMillis = ? WHERE listingId=?;";
        case 7:
            return "UPDATE ad_details_call_count SET isUsed = ? WHERE listingId=?;";
        case 8:
            // Index 1 is added to lastTimeMillis and compared with index 2: with lastTimeMillis
            // 1000 and index 1 bound to 500, the row is deleted once index 2 is 1500 or more.
            return "DELETE FROM ad_details_call_count WHERE lastTimeMillis+? <= ?;";
        case 9:
            return "DELETE FROM serp";
        case 10:
            return "DELETE FROM serp WHERE id=?";
        case 11:
            return "DELETE FROM attribute";
        case 12:
            // The newlines and indentation are part of the string, and SQLite ignores them; there
            // are six placeholders, with id last.
            return "\n        UPDATE attribute SET\n            form_group_id = ?,\n            form_group_order = ?,\n            validations = ?,\n            place_holder = ?,\n            style = ?\n        WHERE id = ?\n        ";
        case 13:
            return "DELETE FROM attribute_option";
        case 14:
            return "DELETE FROM attribute_option_relation";
        case 15:
            return "DELETE FROM brand";
        case 16:
            return "DELETE FROM category_attribute_relation";
        case 17:
            return "DELETE FROM category_brand";
        case 18:
            return "DELETE FROM category";
        case 19:
            return "\n        UPDATE category SET\n            description = ?\n        WHERE category_id = ?\n        ";
        case 20:
            return "DELETE FROM chat";
        case 21:
            return "Delete FROM chat WHERE room_jid=?";
        case 22:
            return "UPDATE chat SET message_status=4 WHERE room_jid=?";
        case 23:
            return "UPDATE chat SET message_status=0 WHERE room_jid=?";
        case 24:
            // Adds one to the room's unread_count; a room with no chat_unread row is left
            // unchanged.
            return "UPDATE chat_unread SET unread_count = unread_count+1 WHERE room_jid=?;";
        case 25:
            return "DELETE FROM chat_unread;";
        case 26:
            return "DELETE FROM chat_unread WHERE room_jid=?;";
        case 27:
            return "DELETE FROM city";
        case 28:
            return "DELETE FROM complaint";
        // Catches id 29 and any other unlisted id.
        default:
            return "DELETE FROM district";
    }
  }
}
