/*
 * Immutable adapter item typed VIEW_VIDEO that carries the index of the video to show. Equality,
 * hashing and text form depend only on that index.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

public final class ViewVideoAction implements AdapterItem {

    public final int videoIndex;

    public ViewVideoAction(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    @Override
    public final ActionType getType() {
        return ActionType.VIEW_VIDEO;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ViewVideoAction) {
                ViewVideoAction other = (ViewVideoAction) object;
                if (this.videoIndex == other.videoIndex) {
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
        return this.videoIndex;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ViewVideoAction(data=").append(this.videoIndex).append(')').toString();
    }
}
