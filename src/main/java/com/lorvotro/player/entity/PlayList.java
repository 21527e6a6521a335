/*
 * Serializable playlist holding a media list and the index of the selected entry, which
 * PlayerActivity reads from its intent extra.
 */
package com.lorvotro.player.entity;

import java.io.Serializable;
import java.util.List;

import jo.Intrinsics;

public final class PlayList implements Serializable {
    public final List<Media> mediaList;
    public final int selectedItem;

    public PlayList(int selectedItem, List<Media> mediaList) {
        Intrinsics.checkNotNullParameter(mediaList, "mediaList");
        // selectedItem is not checked against mediaList's size here.
        this.selectedItem = selectedItem;
        this.mediaList = mediaList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PlayList)) {
                return false;
            }
            PlayList playList = (PlayList) obj;
            if (this.selectedItem != playList.selectedItem) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mediaList, playList.mediaList)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is the list's hash plus 31 times the selected index; two playlists with the same
        // media but different selections compare unequal.
        return this.mediaList.hashCode() + (this.selectedItem * 31);
    }

    @Override
    public String toString() {
        return "PlayList(selectedItem=" + this.selectedItem + ", mediaList=" + this.mediaList + ")";
    }
}
