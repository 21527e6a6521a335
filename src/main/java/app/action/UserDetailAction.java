/*
 * Immutable adapter item that points at the user with userId, typed USER_DETAIL. Its equality,
 * hashing and text form all derive from that id alone.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

import compose.ComposeHelper;

public final class UserDetailAction implements AdapterItem {

    public final long userId;

    public UserDetailAction(long userId) {
        this.userId = userId;
    }

    @Override
    public final ActionType getType() {
        return ActionType.USER_DETAIL;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UserDetailAction) {
                UserDetailAction other = (UserDetailAction) object;
                if (this.userId == other.userId) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return (int) (this.userId ^ this.userId >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserAction(userId=");
        return ComposeHelper.appendLongAndClose(')', this.userId, builder);
    }
}
