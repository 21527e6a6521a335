package com.lorvotro.mobile.category;

import com.lorvotro.mobile.items.logic.CategoryModel;

/**
 * A category's place in the tree, from the top: its first, second and third tier. A tier the
 * category does not reach is null.
 */
public class CategoryPath {

    private final Tier tierOne;
    private final Tier tierTwo;
    private final Tier tierThree;

    CategoryPath(Tier tierOne, Tier tierTwo, Tier tierThree) {
        this.tierOne = tierOne;
        this.tierTwo = tierTwo;
        this.tierThree = tierThree;
    }

    public Tier getTierOne() {
        return tierOne;
    }

    public Tier getTierTwo() {
        return tierTwo;
    }

    public Tier getTierThree() {
        return tierThree;
    }

    /** One category of the path. */
    public static class Tier {
        private final String title;

        Tier(CategoryModel category) {
            this.title = category.getCategoryTitle();
        }

        public String getTitle() {
            return title;
        }
    }
}
