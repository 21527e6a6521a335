/*
 * Immutable adapter item typed VIEW_IMAGE that carries the index of the image to show. Equality,
 * hashing and text form depend only on that index.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

public final class ViewImageAction implements AdapterItem {

    public final int imageIndex;

    public ViewImageAction(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    @Override
    public final ActionType getType() {
        return ActionType.VIEW_IMAGE;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ViewImageAction) {
                ViewImageAction other = (ViewImageAction) object;
                if (this.imageIndex == other.imageIndex) {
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
        return this.imageIndex;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ViewImageAction(data=").append(this.imageIndex).append(')').toString();
    }
}
