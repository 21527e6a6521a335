// Stand-in for the app's REST API server (no real server can be had here): the in-memory state,
// loaded from stubs/server/seed.json, plus the JSON shapes the app's entity classes read.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** All state of the stand-in server. Every public-facing method is synchronized on the store. */
final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    String baseUrl = "http://127.0.0.1/";
    final long priceAttributeId;
    final Map<Long, JsonObject> categories = new LinkedHashMap<>();   // every level, by id
    final Map<Long, Long> categoryParent = new HashMap<>();
    final Set<Long> brandCategories = new HashSet<>();
    final Map<Long, JsonObject> attributes = new LinkedHashMap<>();
    final Map<Long, JsonObject> provinces = new LinkedHashMap<>();
    final Map<Long, JsonObject> cities = new LinkedHashMap<>();
    final Map<Long, Long> cityProvince = new HashMap<>();
    final Map<Long, JsonObject> districts = new LinkedHashMap<>();
    final Map<Long, Long> districtCity = new HashMap<>();
    final Map<Long, JsonObject> shops = new LinkedHashMap<>();

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> tickets = new HashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    final Map<Long, Listing> listings = new LinkedHashMap<>();
    final Map<Long, Set<Long>> favorites = new HashMap<>();
    final Map<Long, List<Saved>> savedSearches = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Blob> blobs = new HashMap<>();
    final Map<String, String> pushTokens = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Map<Integer, Integer>> featureUses = new HashMap<>();   // bought paid-feature uses per mobile: only a test sets them
    final List<JsonObject> biBatches = new ArrayList<>();
    final Map<String, Integer> contacts = new HashMap<>();   // contact requests per listing and client
    final Map<String, String> captchas = new HashMap<>();   // captcha token -> code
    final List<JsonObject> inbox = new ArrayList<>();   // reports, offers, feedback, rates, forms, nps
    final List<Rate> rates = new ArrayList<>();
    long nextId = 20000;

    static final class User {
        long id; String mobile; String name; String email; long cityId; long districtId; String image; int imageStatus;
    }
    static final class Pending { String mobile; String code; int attempts; long sentAt; }
    static final class Listing {
        long id; String title; String description; long categoryId; long cityId; long districtId; Long price;
        long ownerId; Long shopId; Map<Long, String> attrs = new LinkedHashMap<>(); List<String> images = new ArrayList<>();
        long createdAt; String telephone = ""; int userType = 1; boolean deleted; String lat = ""; String lon = "";
        List<String> videos = new ArrayList<>(); JsonObject certificate; Long insuranceCode;
        boolean chat = true; // a seed listing with "chat": false takes no chat
        JsonObject moderationStatus = obj("status", 1, "title", "Published", "color", "#F6FFF6"); // a seed listing may carry its own
        /** Public lists and counts hold published listings only. */
        boolean published() { return !deleted && moderationStatus.get("status").getAsInt() == 1; }
    }
    static final class Saved { String id; String query; int notify; long createdAt; long seenAt; }
    static final class Room {
        String id; long listingId; long buyerId; long sellerId; long timestamp; String lastMessage = ""; String lastMessageId = "";
        Map<Long, Integer> unread = new HashMap<>(); Set<Long> archivedBy = new LinkedHashSet<>(); Set<Long> blockedBy = new LinkedHashSet<>();
    }
    record Blob(String contentType, byte[] data) {}
    static final class Order { long id; long userId; Long listingId; List<String> items = new ArrayList<>(); long amount; long createdAt; String gateway; String token; }
    /** A buyer's rate of a listing's seller, with the seller's reply once given. */
    static final class Rate { long id; long listingId; long raterId; long sellerId; int rate; String comment; long createdAt; String reply; }

    // ---- seed ----

    static JsonObject loadSeed() {
        List<Path> candidates = new ArrayList<>();
        String prop = System.getProperty("stubs.seed");
        if (prop != null) candidates.add(Path.of(prop));
        Path cwd = Path.of("").toAbsolutePath();
        for (Path p = cwd; p != null; p = p.getParent()) {
            candidates.add(p.resolve("stubs/server/seed.json"));
            candidates.add(p.resolve("server/seed.json"));
        }
        try {
            Path code = Path.of(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p = code; p != null; p = p.getParent()) candidates.add(p.resolve("stubs/server/seed.json"));
        } catch (Exception ignored) {
            // no code source: the candidates above must do
        }
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) {
                try {
                    ApiServer.log("seed " + p);
                    return JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + p, e);
                }
            }
        }
        try (InputStream in = Store.class.getResourceAsStream("/stubs/server/seed.json")) {
            if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ignored) {
            // fall through
        }
        throw new IllegalStateException("seed.json not found; set -Dstubs.seed=/path/to/stubs/server/seed.json");
    }

    Store(JsonObject seed) {
        this.seed = seed;
        priceAttributeId = seed.get("priceAttributeId").getAsLong();
        for (JsonElement a : seed.getAsJsonArray("attributes")) attributes.put(a.getAsJsonObject().get("id").getAsLong(), a.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("categories")) indexCategory(c.getAsJsonObject(), 0);
        for (JsonElement pe : seed.getAsJsonArray("provinces")) {
            JsonObject p = pe.getAsJsonObject();
            provinces.put(p.get("id").getAsLong(), p);
            for (JsonElement ce : p.getAsJsonArray("cities")) {
                JsonObject c = ce.getAsJsonObject();
                cities.put(c.get("id").getAsLong(), c);
                cityProvince.put(c.get("id").getAsLong(), p.get("id").getAsLong());
                for (JsonElement de : c.getAsJsonArray("districts")) {
                    districts.put(de.getAsJsonObject().get("id").getAsLong(), de.getAsJsonObject());
                    districtCity.put(de.getAsJsonObject().get("id").getAsLong(), c.get("id").getAsLong());
                }
            }
        }
        for (JsonElement s : seed.getAsJsonArray("shops")) shops.put(s.getAsJsonObject().get("id").getAsLong(), s.getAsJsonObject());
        for (JsonElement ue : seed.getAsJsonArray("users")) {
            JsonObject u = ue.getAsJsonObject();
            User user = new User();
            user.id = u.get("id").getAsLong();
            user.mobile = u.get("mobile").getAsString();
            user.name = u.get("name").getAsString();
            user.email = u.get("email").getAsString();
            user.cityId = u.get("cityId").getAsLong();
            users.put(user.id, user);
        }
        long now = System.currentTimeMillis();
        for (JsonElement le : seed.getAsJsonArray("listings")) {
            JsonObject j = le.getAsJsonObject();
            Listing l = new Listing();
            l.id = j.get("id").getAsLong();
            l.title = j.get("title").getAsString();
            l.description = j.get("description").getAsString();
            l.categoryId = j.get("categoryId").getAsLong();
            l.cityId = j.get("cityId").getAsLong();
            l.districtId = j.get("districtId").getAsLong();
            l.price = j.get("price").getAsLong();
            l.ownerId = j.get("ownerId").getAsLong();
            l.shopId = j.has("shopId") ? j.get("shopId").getAsLong() : null;
            l.createdAt = now - j.get("minutesAgo").getAsLong() * 60_000L;
            l.telephone = users.get(l.ownerId).mobile;
            for (JsonElement a : j.getAsJsonArray("attributes"))
                l.attrs.put(a.getAsJsonObject().get("id").getAsLong(), a.getAsJsonObject().get("value").getAsString());
            if (l.price != null) l.attrs.put(priceAttributeId, String.valueOf(l.price));
            for (JsonElement i : j.getAsJsonArray("images")) l.images.add(i.getAsString());
            if (j.has("lat")) { l.lat = j.get("lat").getAsString(); l.lon = j.get("lon").getAsString(); }
            if (j.has("videos")) for (JsonElement v : j.getAsJsonArray("videos")) l.videos.add(v.getAsString());
            if (j.has("certificate")) l.certificate = j.getAsJsonObject("certificate");
            if (j.has("chat")) l.chat = j.get("chat").getAsBoolean();
            if (j.has("moderationStatus")) l.moderationStatus = j.getAsJsonObject("moderationStatus");
            listings.put(l.id, l);
        }
    }

    private void indexCategory(JsonObject c, long parent) {
        long id = c.get("id").getAsLong();
        categories.put(id, c);
        categoryParent.put(id, parent);
        if (c.has("children")) for (JsonElement ch : c.getAsJsonArray("children")) indexCategory(ch.getAsJsonObject(), id);
        if (c.has("brands")) for (JsonElement b : c.getAsJsonObject("brands").getAsJsonArray("items")) { indexCategory(b.getAsJsonObject(), id); brandCategories.add(b.getAsJsonObject().get("id").getAsLong()); }
    }

    // ---- helpers ----

    synchronized long newId() { return ++nextId; }

    static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String randomCode() { return String.format("%04d", RANDOM.nextInt(10_000)); }

    synchronized User userByTicket(String ticket) { return ticket == null ? null : tickets.get(ticket); }

    synchronized User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        User u = new User();
        u.id = newId();
        u.mobile = mobile;
        u.name = "";
        u.email = "";
        users.put(u.id, u);
        return u;
    }

    /** The chat server's domain (the app logs in to im.chat.example). */
    static final String XMPP_DOMAIN = System.getProperty("stubs.xmppDomain", "im.chat.example");

    /** A user's chat user name; the app adds the domain itself. */
    static String chatUser(long userId) { return "u" + userId; }

    String jidOf(long userId) { return chatUser(userId) + "@" + XMPP_DOMAIN; }

    String imageUrl(String key) { return baseUrl + "images/" + key; }

    boolean isUnder(long categoryId, long ancestor) {
        for (long c = categoryId; c != 0; c = categoryParent.getOrDefault(c, 0L)) if (c == ancestor) return true;
        return false;
    }

    /** A listing of a brand's parent category is the brand's when it holds one of the brand's models. */
    boolean ofBrand(Listing l, long brand) {
        JsonObject b = categories.get(brand);
        if (!brandCategories.contains(brand) || !b.has("attributes") || !isUnder(l.categoryId, categoryParent.get(brand))) return false;
        for (JsonElement a : b.getAsJsonArray("attributes")) if (l.attrs.containsKey(a.getAsLong())) return true;
        return false;
    }

    List<Long> categoryPath(long id) {
        List<Long> path = new ArrayList<>();
        for (long c = id; c != 0 && categories.containsKey(c); c = categoryParent.getOrDefault(c, 0L)) path.add(0, c);
        return path;
    }

    String categoryTitle(long id) { return categories.containsKey(id) ? categories.get(id).get("title").getAsString() : ""; }

    String cityName(long id) { return cities.containsKey(id) ? cities.get(id).get("name").getAsString() : ""; }

    String provinceName(long id) { return provinces.containsKey(id) ? provinces.get(id).get("name").getAsString() : ""; }

    String districtName(long id) { return districts.containsKey(id) ? districts.get(id).get("name").getAsString() : null; }

    static String price(Long p) {
        if (p == null) return "Agreement";
        return String.format(Locale.ROOT, "%,d", p) + " Toman";
    }

    static String ago(long t) {
        long min = Math.max(0, (System.currentTimeMillis() - t) / 60_000L);
        if (min < 1) return "Just now";
        if (min < 60) return min + " minutes ago";
        if (min < 24 * 60) return (min / 60) + " hours ago";
        return (min / (24 * 60)) + " days ago";
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        return ApiServer.GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    static String str(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    static long lng(JsonObject o, String k, long def) {
        try { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : def; } catch (RuntimeException e) { return def; }
    }

    // ---- shapes: static data ----

    /** An attribute's options as the app reads them. */
    static JsonArray options(JsonObject a) {
        JsonArray options = new JsonArray();
        if (a.has("options")) for (JsonElement oe : a.getAsJsonArray("options")) {
            JsonObject o = oe.getAsJsonObject();
            options.add(obj("optionID", o.get("id"), "optionValue", o.get("title"), "defaultPlace", "11", "optionSources", null, "selected", null)); // filter, post ad
        }
        return options;
    }

    /** An attribute's rules as the app reads them: a "required" rule when the seed marks it so, then its own. */
    static JsonArray validations(JsonObject a) {
        JsonArray v = new JsonArray();
        if (a.has("required") && a.get("required").getAsBoolean())
            v.add(obj("type", "required", "message", a.get("title").getAsString() + " is required"));
        if (a.has("validations")) v.addAll(a.getAsJsonArray("validations"));
        return v;
    }

    JsonObject attributeJson(long id, int index, boolean full) {
        JsonObject a = attributes.get(id);
        JsonArray options = options(a);
        JsonObject j = obj("attributeID", id, "attributeTitle", a.get("title"), "attributeOrder", index, "attributeIndex", index,
                "isRequired", a.get("required"), "attributeType", a.get("type"), "attributeBadge", null,
                "localyticsKey", a.get("key"), "analyticsKey", a.get("key"), "attributeOptions", options,
                "virtualAttributes", new JsonArray(), "groupName", null, "attributeViewComponent", a.get("component"),
                "isLast", false, "idFormGroup", 2, "sortOrderInGroup", String.valueOf(index), "validations", validations(a),
                "placeHolder", a.get("title"));
        if (full) {
            j.addProperty("isSeparated", false);
            j.addProperty("viewPlace", "1111"); // filter, post ad, send resume, details
            j.addProperty("queryKey", a.get("key").getAsString());
            j.addProperty("maxLine", 1);
            j.addProperty("style", "");
        }
        return j;
    }

    JsonObject categoryJson(long id) {
        JsonObject c = categories.get(id);
        JsonArray children = new JsonArray();
        if (c.has("children")) for (JsonElement ch : c.getAsJsonArray("children")) children.add(categoryJson(ch.getAsJsonObject().get("id").getAsLong()));
        JsonArray attrs = new JsonArray();
        if (c.has("attributes")) {
            int i = 0;
            for (JsonElement a : c.getAsJsonArray("attributes")) attrs.add(attributeJson(a.getAsLong(), i++, true));
        }
        JsonArray sorts = new JsonArray();
        for (JsonElement s : seed.getAsJsonArray("sortOptions"))
            sorts.add(obj("optionID", s.getAsJsonObject().get("id"), "title", s.getAsJsonObject().get("title")));
        return obj("categoryID", id, "categoryTitle", c.get("title"), "attributes", attrs, "excludedAttributes", new JsonArray(),
                "children", children, "sortOptions", sorts, "defaultSortOptionID", 1,
                "iconURL", imageUrl("category-" + id), "defaultImageURL", imageUrl("category-" + id), "defaultThumbnailURL", imageUrl("category-" + id),
                "optionalDistrictSelection", true, "hasImageFilter", true, "placeholders", null, "brands", brandsJson(c),
                "topCategory", c.has("top") && c.get("top").getAsBoolean(), "viewPlace", "111", "description", "");
    }

    /** A category's brands (BrandInfo: title, multiSelect, items), each brand a category whose first attribute lists its models. */
    JsonObject brandsJson(JsonObject c) {
        if (!c.has("brands")) return null;
        JsonObject b = c.getAsJsonObject("brands");
        JsonArray items = new JsonArray();
        for (JsonElement i : b.getAsJsonArray("items")) items.add(categoryJson(i.getAsJsonObject().get("id").getAsLong()));
        return obj("title", b.get("title"), "multiSelect", b.get("multiSelect"), "items", items);
    }

    JsonArray categoriesJson() {
        JsonArray a = new JsonArray();
        for (Map.Entry<Long, JsonObject> e : categories.entrySet()) if (categoryParent.get(e.getKey()) == 0) a.add(categoryJson(e.getKey()));
        return a;
    }

    JsonArray provincesJson() {
        JsonArray out = new JsonArray();
        for (JsonObject p : provinces.values()) {
            JsonArray cs = new JsonArray();
            for (JsonElement ce : p.getAsJsonArray("cities")) {
                JsonObject c = ce.getAsJsonObject();
                JsonArray ds = new JsonArray();
                for (JsonElement de : c.getAsJsonArray("districts"))
                    ds.add(obj("districtID", de.getAsJsonObject().get("id"), "name", de.getAsJsonObject().get("name"), "showInListingForm", "1", "showInFilters", "1"));
                cs.add(obj("cityID", c.get("id"), "name", c.get("name"), "slug", c.get("slug"),
                        "isCapital", c.has("capital") && c.get("capital").getAsBoolean() ? "1" : "0", "districts", ds, "lat", c.get("lat"), "lon", c.get("lon")));
            }
            out.add(obj("provinceID", p.get("id"), "name", p.get("name"), "slug", p.get("slug"), "cities", cs,
                    "allowedToFilterByCity", true, "isTop", p.get("isTop")));
        }
        return out;
    }

    // ---- shapes: listings ----

    JsonObject locationJson(Listing l) {
        boolean hasDistrict = districts.containsKey(l.districtId);
        return obj("locationID", hasDistrict ? l.districtId : l.cityId, "locationType", hasDistrict ? 2 : 1,
                "region", provinceName(cityProvince.getOrDefault(l.cityId, 0L)), "regionId", cityProvince.getOrDefault(l.cityId, 0L),
                "city", cityName(l.cityId), "cityId", l.cityId, "neighbourhood", districtName(l.districtId));
    }

    String thumb(Listing l) { return l.images.isEmpty() ? "" : imageUrl(l.images.get(0)); }

    /** A search result row: core.common.data.network.response.Ad (also Favorite.Response). */
    JsonObject adJson(Listing l) {
        JsonObject shop = l.shopId == null ? null : shops.get(l.shopId);
        return obj("listingID", l.id, "title", l.title, "location", locationJson(l), "priceString", price(l.price),
                "sortInfo", ago(l.createdAt) + " in " + cityName(l.cityId), "contactInfo", "call", "secureBadge", null, "priceTag", null,
                "certificate", null, "thumbImageURL", thumb(l), "thumbVideoURL", null, "isBumped", false, "separatorMessage", null,
                "type", "LISTING", "shopLogo", shop == null ? null : imageUrl("shop-" + l.shopId), "isSpecial", 0, "isSpecialInHome", 0,
                "paidTags", new JsonArray(), "isDeliverable", false, "titleIcons", new JsonArray(), "consultant", null,
                "imagesCount", l.images.size(), "videoThumbnail", null, "sticky", false);
    }

    /** AdDetailsCategoryData: c3 is the listing's own category, c1/c2 its ancestors (0/null where the tree is shallower). */
    JsonObject categoryDataJson(long categoryId) {
        List<Long> path = categoryPath(categoryId);
        long root = path.size() > 1 ? path.get(0) : 0;
        long second = path.size() > 2 ? path.get(1) : 0;
        return obj("categoryID", categoryId, "rootCategoryId", root, "secondLevelCategoryID", second,
                "c1", categoryTitle(root), "c2", second == 0 ? null : categoryTitle(second), "c3", categoryTitle(categoryId));
    }

    /** The listing's attributes, shown as their titles; the owner's edit form gets the stored values. */
    JsonArray detailAttributes(Listing l, boolean ownerView) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, String> e : l.attrs.entrySet()) {
            JsonObject a = attributes.get(e.getKey());
            if (a == null) continue;
            String value = e.getValue();
            if (e.getKey() == priceAttributeId && !ownerView) value = price(l.price);
            if (a.has("options") && !ownerView) for (JsonElement o : a.getAsJsonArray("options"))
                if (o.getAsJsonObject().get("id").getAsString().equals(e.getValue())) value = o.getAsJsonObject().get("title").getAsString();
            out.add(obj("attributeID", e.getKey(), "attributeTitle", a.get("title"), "attributeValue", value, "attributeRealValue", null,
                    "attributeLocalyticsKey", a.get("key"), "filterKey", a.get("key"), "filterValue", e.getValue()));
        }
        return out;
    }

    /** The seller's kept rates, oldest first. */
    synchronized List<Rate> ratesOf(long sellerId) {
        return rates.stream().filter(r -> r.sellerId == sellerId).collect(java.util.stream.Collectors.toList());
    }

    /** The mean of the seller's kept rates (0 without any). */
    double meanRate(List<Rate> rs) { return rs.stream().mapToInt(r -> r.rate).average().orElse(0.0); }

    JsonObject ownerInfo(Listing l) {
        User u = users.get(l.ownerId);
        long count = listings.values().stream().filter(x -> x.published() && x.ownerId == l.ownerId).count();
        List<Rate> rs = ratesOf(l.ownerId);
        long comments = rs.stream().filter(r -> r.comment != null && !r.comment.isEmpty()).count();
        return obj("userId", l.ownerId, "name", u == null || u.name.isEmpty() ? "User" : u.name, "registeredFrom", "Member since 2020",
                "phoneVerified", true, "image", u == null ? null : u.image, "rate", obj("count", rs.size(), "commentCount", comments, "score", meanRate(rs), "seeComments", null),
                "listingCount", count, "invoiceCount", 0, "features", new JsonArray());
    }

    /** AdDetails (public view, GET listings/{id}); the owner's view adds PostedAd's fields. */
    JsonObject detailsJson(Listing l, boolean ownerView) {
        JsonArray images = new JsonArray();
        for (String k : l.images) images.add(ownerView ? obj("thumbnailURL", imageUrl(k), "fullSizeURL", imageUrl(k), "serverKey", k)
                : obj("thumbnailURL", imageUrl(k), "fullSizeURL", imageUrl(k)));
        JsonObject shop = l.shopId == null ? null : shops.get(l.shopId);
        String phone = l.telephone == null ? "" : l.telephone;
        JsonObject o = obj("listingID", String.valueOf(l.id), "title", l.title, "location", locationJson(l), "priceString", price(l.price),
                "sortInfo", ago(l.createdAt) + " in " + cityName(l.cityId), "contactInfo", arr(List.of("call", "sms", "chat", "priceSuggestion")),
                "priceTag", null, "guaranteedTag", null, "certificate", l.certificate == null ? null : obj("summary", null, "detail", l.certificate, "badge", null), "description", l.description, "images", images,
                "category", categoryDataJson(l.categoryId), "attributes", detailAttributes(l, ownerView), "userType", l.userType, "ownerID", l.ownerId,
                "shouldShowContact", true, "phoneNumberIsVerified", true,
                "hiddenPhoneNumber", ownerView || phone.length() <= 4 ? phone : phone.substring(0, 4) + "*******",
                "isChatEnabled", l.chat, "chatId", jidOf(l.ownerId), "leasing", null, "separatorMessage", null, "type", "LISTING",
                "shopLogo", shop == null ? null : imageUrl("shop-" + l.shopId), "isSpecial", 0, "isSpecialInHome", 0,
                "userInfo", shop == null ? ownerInfo(l) : null,
                "shopInfo", shop == null ? null : obj("shopProfileId", l.shopId, "name", shop.get("title"), "registeredFrom", "Shop",
                        "phoneVerified", true, "image", imageUrl("shop-" + l.shopId), "rate", obj("count", 0, "commentCount", 0, "score", 0.0, "seeComments", null),
                        "listingCount", listings.values().stream().filter(x -> x.published() && l.shopId.equals(x.shopId)).count(), "invoiceCount", 0, "features", new JsonArray()),
                "consultant", null, "moderationStatus", l.moderationStatus,
                "canBeBumped", ownerView, "cabBeBumped", ownerView, "bumpStatus", null,
                "expirationDateString", new java.sql.Date(l.createdAt + 30L * 86_400_000L).toString(), "expirationDateText", "Expires in 30 days",
                "carCertify", null, "paidTags", new JsonArray(), "statistics", null, "thumbImageURL", thumb(l), "jobRequest", null,
                "banner", null, "topBanner", null, "isDeliverable", false, "adBadge", null, "titleIcons", new JsonArray(), "deliveryPrices", null,
                "rating", null, "videos", videosJson(l), "securable", null, "ratingInfo", null, "secureIntroduction", null, "labels", new JsonArray(),
                "identificationBadge", null, "identificationCarBadge", null, "carIdentificationInsurance", l.insuranceCode != null, "emtaIdentification", false,
                "marketingBanner", null, "position", l.lat.isEmpty() || l.lon.isEmpty() ? null : obj("lat", Double.parseDouble(l.lat), "lon", Double.parseDouble(l.lon)),
                "approximatePosition", true);
        return o;
    }

    /** A video is kept under its key: videos/ serves it as a DASH manifest and its media; its thumbnail is the first image. */
    JsonArray videosJson(Listing l) {
        JsonArray out = new JsonArray();
        for (String k : l.videos) out.add(obj("thumbnail", thumb(l), "src", baseUrl + "videos/" + k + "/manifest.mpd"));
        return out;
    }

    JsonObject myAdJson(Listing l) {
        boolean hasDistrict = districts.containsKey(l.districtId);
        return obj("listingID", l.id, "title", l.title, "category", categoryDataJson(l.categoryId),
                "location", obj("region", provinceName(cityProvince.getOrDefault(l.cityId, 0L)), "regionId", cityProvince.getOrDefault(l.cityId, 0L),
                        "city", cityName(l.cityId), "cityId", l.cityId, "neighbourhood", districtName(l.districtId),
                        "locationId", hasDistrict ? l.districtId : l.cityId, "locationType", hasDistrict ? 2 : 1),
                "priceString", price(l.price), "sortInfo", ago(l.createdAt), "contactInfo", "", "thumbImageURL", thumb(l), "isBumped", false,
                "imagesCount", l.images.size(), "moderationStatus", l.moderationStatus,
                "canBeBumped", true, "bumpStatus", null, "expirationDateString", new java.sql.Date(l.createdAt + 30L * 86_400_000L).toString(),
                "expirationDateText", "Expires in 30 days", "carCertify", null, "type", "LISTING", "shopLogo", null, "isSpecial", 0, "isSpecialInHome", 0,
                "statistics", null, "securable", null, "carIdentificationInsurance", l.insuranceCode != null, "identificationCarBadge", null, "emtaIdentification", false);
    }

    // ---- search ----

    /** Filters by category (c), text (q), region (r), city (ct, cities[]), district (nh, locationID[]), price and option attributes; then sorts. */
    synchronized List<Listing> search(ApiServer.Req req) {
        List<Long> cats = ids(req, "c", "categoryID", "category"); // several picked brands come comma-separated
        String text = req.q("q", "query", "searchTerm");
        List<Long> regions = ids(req, "r", "regions[]", "regionID");
        List<Long> cityIds = ids(req, "ct", "cities[]", "cityID");
        List<Long> locIds = ids(req, "nh", "locationID[]", "districtID");
        Long min = num(req.q("mnp", "priceMin", "minPrice", "price_min"));
        Long max = num(req.q("mxp", "priceMax", "maxPrice", "price_max"));
        String range = req.q("price", "pr");
        if (range != null && range.contains("-")) {
            String[] p = range.split("-", 2);
            if (min == null) min = num(p[0]);
            if (max == null) max = num(p[1]);
        } else if (range != null && max == null) max = num(range); // the filter screen's price field sends one value, the highest price

        Map<Long, String> attrFilters = new HashMap<>();
        Map<Long, String> modelFilters = new HashMap<>(); // a brand's model key (its brand item's attribute) narrows that brand's listings only
        for (JsonObject a : attributes.values()) {
            String key = a.get("key").getAsString();
            boolean ofBrandItem = brandCategories.stream().anyMatch(b -> categories.get(b).has("attributes") && categories.get(b).getAsJsonArray("attributes").contains(a.get("id")));
            if (a.get("id").getAsLong() != priceAttributeId && req.q(key) != null) (ofBrandItem ? modelFilters : attrFilters).put(a.get("id").getAsLong(), req.q(key));
        }
        // the filter screen's chat switch (chat=1) and its created-at choice (createdAt=days back)
        boolean chatOnly = "1".equals(req.q("chat"));
        Long days = num(req.q("createdAt"));
        List<Listing> out = new ArrayList<>();
        for (Listing l : listings.values()) {
            if (!l.published()) continue;
            // the picks combine: a listing of a picked whole brand (c) or holding one of the picked models
            boolean modelPicked = modelFilters.entrySet().stream().anyMatch(f -> List.of(f.getValue().split(",")).contains(l.attrs.getOrDefault(f.getKey(), "\u0000")));
            if (!cats.isEmpty() && !cats.contains(0L) && !modelPicked && cats.stream().noneMatch(c -> isUnder(l.categoryId, c) || ofBrand(l, c))) continue;
            if (!modelFilters.isEmpty() && !modelPicked && cats.stream().noneMatch(c -> ofBrand(l, c))) continue;
            if (text != null && !(l.title + " " + l.description + " " + categoryTitle(l.categoryId)).toLowerCase(Locale.ROOT)
                    .contains(text.toLowerCase(Locale.ROOT).trim())) continue;
            boolean anyLoc = !regions.isEmpty() || !cityIds.isEmpty() || !locIds.isEmpty();
            if (anyLoc && !(!locIds.isEmpty() ? locIds.contains(l.districtId) || locIds.contains(l.cityId)
                    : !cityIds.isEmpty() ? cityIds.contains(l.cityId) : regions.contains(cityProvince.getOrDefault(l.cityId, -1L)))) continue;
            if (min != null && (l.price == null || l.price < min)) continue;
            if (max != null && (l.price == null || l.price > max)) continue;
            if ((chatOnly && !l.chat) || (days != null && l.createdAt < System.currentTimeMillis() - days * 86_400_000L)) continue;
            boolean attrsOk = true;
            for (Map.Entry<Long, String> f : attrFilters.entrySet())
                if (!List.of(f.getValue().split(",")).contains(l.attrs.getOrDefault(f.getKey(), "\u0000"))) attrsOk = false;
            if (attrsOk) out.add(l);
        }
        String sortKey = "newest";
        String sort = req.q("sort", "so", "s", "sortOptionID");
        for (JsonElement s : seed.getAsJsonArray("sortOptions"))
            if (sort != null && (s.getAsJsonObject().get("id").getAsString().equals(sort) || s.getAsJsonObject().get("key").getAsString().equals(sort)))
                sortKey = s.getAsJsonObject().get("key").getAsString();
        switch (sortKey) {
            case "price_asc" -> out.sort((a, b) -> Long.compare(a.price == null ? Long.MAX_VALUE : a.price, b.price == null ? Long.MAX_VALUE : b.price));
            case "price_desc" -> out.sort((a, b) -> Long.compare(b.price == null ? -1 : b.price, a.price == null ? -1 : a.price));
            case "oldest" -> out.sort((a, b) -> Long.compare(a.createdAt, b.createdAt));
            default -> out.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        }
        return out;
    }

    private static List<Long> ids(ApiServer.Req req, String... names) {
        List<Long> out = new ArrayList<>();
        for (String n : names) for (String v : req.all(n)) for (String p : v.split(",")) { Long x = num(p); if (x != null) out.add(x); }
        return out;
    }

    static Long num(String s) {
        if (s == null) return null;
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    /** Parses a saved search's query string ("c=11&ct=1&q=car") into a request for search(). */
    ApiServer.Req queryRequest(String query) {
        ApiServer.Req r = new ApiServer.Req();
        String q = query == null ? "" : query.contains("?") ? query.substring(query.indexOf('?') + 1) : query;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            r.query.computeIfAbsent(ApiServer.decode(eq < 0 ? pair : pair.substring(0, eq)), k -> new ArrayList<>())
                    .add(eq < 0 ? "" : ApiServer.decode(pair.substring(eq + 1)));
        }
        return r;
    }
}
