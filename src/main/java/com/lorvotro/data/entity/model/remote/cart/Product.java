/*
 * Mutable cart item record holding an id, title, image, a numeric price with its separate display
 * string, the owning shop info and two ActionLimit values named up and down. Every reference field
 * is non-null: the constructor checks each one before assigning anything, and each setter repeats
 * the check, so a null throws NullPointerException and leaves the object unchanged. Only price is
 * a primitive and is never checked.
 */
package com.lorvotro.data.entity.model.remote.cart;

import kotlin.jvm.internal.Intrinsics;

public final class Product {
    private ActionLimit down;
    private String id;
    private String image;
    /**
     * Stored independently of priceString; nothing here keeps the two consistent, so calling one
     * setter does not touch the other.
     */
    private long price;
    private String priceString;
    private BasketShopInfo shop;
    private String title;
    private ActionLimit up;

    public Product(String id, String title, long price, String priceString, BasketShopInfo shop, String image, ActionLimit up, ActionLimit down) {
        // All seven checks run before any field is written, so a null for any argument, for
        // example down, fails construction entirely.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(priceString, "priceString");
        Intrinsics.checkNotNullParameter(shop, "shop");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(up, "up");
        Intrinsics.checkNotNullParameter(down, "down");
        this.id = id;
        this.title = title;
        this.price = price;
        this.priceString = priceString;
        this.shop = shop;
        this.image = image;
        this.up = up;
        this.down = down;
    }

    public final ActionLimit getDown() {
        return this.down;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final long getPrice() {
        return this.price;
    }

    public final String getPriceString() {
        return this.priceString;
    }

    public final BasketShopInfo getShop() {
        return this.shop;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ActionLimit getUp() {
        return this.up;
    }

    public final void setDown(ActionLimit down) {
        Intrinsics.checkNotNullParameter(down, "<set-?>");
        this.down = down;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    /**
     * Any long is accepted, including zero or negative values, and priceString is not regenerated.
     */
    public final void setPrice(long price) {
        this.price = price;
    }

    public final void setPriceString(String priceString) {
        Intrinsics.checkNotNullParameter(priceString, "<set-?>");
        this.priceString = priceString;
    }

    public final void setShop(BasketShopInfo shop) {
        Intrinsics.checkNotNullParameter(shop, "<set-?>");
        this.shop = shop;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUp(ActionLimit up) {
        Intrinsics.checkNotNullParameter(up, "<set-?>");
        this.up = up;
    }
}
