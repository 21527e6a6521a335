// Stand-in for the app's REST API server (no real server can be had here): the endpoints the app's
// Retrofit services call, answered from the Store. Paths are relative to the API version ("v7.0.7/").
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubs.server.ApiServer.Fail;
import stubs.server.ApiServer.Req;
import stubs.server.ApiServer.Res;
import stubs.server.Store.Listing;
import stubs.server.Store.User;

import static stubs.server.Store.arr;
import static stubs.server.Store.obj;

final class Routes {
    /** An answer whose whole body is given (the 429 with its captcha). */
    static final class Limited extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient JsonObject body;
        Limited(JsonObject body) { super("limited"); this.body = body; }
    }
    private static final int PAGE_SIZE = 24;

    private Routes() {}

    static void register(ApiServer s) {
        Store st = s.store;
        staticData(s, st);
        listings(s, st);
        auth(s, st);
        user(s, st);
        chat(s, st);
        shops(s, st);
        payments(s, st);
        misc(s, st);
        webPages(s, st);
    }

    private static JsonArray seedArr(Store st, String key) { return st.seed.getAsJsonArray(key); }

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static Listing listing(Store st, Req r, String param) {
        Listing l = st.listings.get(r.id(param));
        if (l == null || l.deleted) throw new Fail(404, "listing not found");
        return l;
    }

    private static Listing ownListing(Store st, Req r, String param) {
        Listing l = listing(st, r, param);
        if (l.ownerId != r.needUser().id) throw new Fail(403, "not your listing");
        return l;
    }

    // ---- static data, config ----

    private static void staticData(ApiServer s, Store st) {
        s.route("GET", "general/static-data/version", r -> {
            long v = st.seed.get("staticDataVersion").getAsLong();
            return obj("categoriesData", v, "locationsData", v, "complaintTypesData", v, "feedbackCategoriesData", v, "configData", v, "topFilterData", v);
        });
        s.route("GET", "general/categories", r -> st.categoriesJson());
        s.route("GET", "general/locations", r -> st.provincesJson());
        s.route("GET", "general/complaint-types", r -> mapList(seedArr(st, "complaintTypes"), "complainTypeID"));
        s.route("GET", "general/feedback/categories", r -> mapList(seedArr(st, "feedbackCategories"), "categoryID"));
        s.route("GET", "general/form-groups", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seedArr(st, "formGroups")) {
                JsonObject g = e.getAsJsonObject();
                out.add(obj("ID", g.get("id"), "Name", g.get("name"), "Description", g.get("description"), "SortOrder", g.get("sortOrder")));
            }
            return out;
        });
        s.route("GET", "general/static-attributes", r -> {
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonElement e : seedArr(st, "staticAttributes")) {
                JsonObject a = e.getAsJsonObject();
                out.add(obj("attributeID", a.get("id"), "attributeTitle", a.get("title"), "attributeOrder", i, "attributeIndex", i++,
                        "isRequired", a.get("required"), "attributeType", a.get("type"), "attributeBadge", null, "localyticsKey", a.get("key"),
                        "analyticsKey", a.get("key"), "attributeOptions", Store.options(a), "virtualAttributes", new JsonArray(), "groupName", null,
                        "attributeViewComponent", a.get("component"), "isLast", false, "idFormGroup", 1, "sortOrderInGroup", i,
                        "validations", Store.validations(a), "placeHolder", a.get("title"), "dependedAttribute", -1));
            }
            return out;
        });
        s.route("GET", "general/top/filters", r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<Long, JsonObject> e : st.categories.entrySet()) {
                if (!e.getValue().has("attributes")) continue;
                out.add(obj("categoryId", e.getKey(), "filters", arr(List.of(obj("title", "Price", "popupTitle", "Price range",
                        "attributes", arr(List.of(st.priceAttributeId)), "type", 1)))));
            }
            return obj("topFilters", out);
        });
        s.route("GET", "general/config", r -> config(st));
        s.route("GET", "config", r -> config(st));
        s.route("GET", "theme-options", r -> st.seed.getAsJsonObject("themeOptions"));
        // The latest release and the range of older versions asked to update to it, as seeded.
        s.route("GET", "general/app/version", r -> st.seed.getAsJsonObject("appVersion"));
        s.route("GET", "general/category-suggest", r -> {
            String q = r.q("q");
            JsonArray out = new JsonArray();
            if (q == null) return out;
            Set<Long> cats = new LinkedHashSet<>();
            st.categories.forEach((id, c) -> { if (c.get("title").getAsString().toLowerCase().contains(q.toLowerCase())) cats.add(id); });
            for (Listing l : st.search(st.queryRequest("q=" + java.net.URLEncoder.encode(q, StandardCharsets.UTF_8)))) cats.add(l.categoryId);
            for (long id : cats) out.add(obj("title", q, "subtitle", "in " + st.categoryTitle(id), "queryString", "c=" + id + "&q=" + q));
            return out;
        });
        s.route("GET", "general/geo", r -> {
            double lat = parseD(r.q("latitude")), lon = parseD(r.q("longitude"));
            long best = 0;
            double bestD = Double.MAX_VALUE;
            for (Map.Entry<Long, JsonObject> e : st.cities.entrySet()) {
                double d = Math.pow(parseD(e.getValue().get("lat").getAsString()) - lat, 2) + Math.pow(parseD(e.getValue().get("lon").getAsString()) - lon, 2);
                if (d < bestD) { bestD = d; best = e.getKey(); }
            }
            final long city = best;
            List<Long> ds = st.districtCity.entrySet().stream().filter(x -> x.getValue() == city).map(Map.Entry::getKey).collect(Collectors.toList());
            return arr(List.of(obj("province", st.cityProvince.get(city), "city", city, "district", ds.isEmpty() ? null : ds.get(0),
                    "districtSuggests", arr(ds), "address", null, "snapshotUrl", null)));
        });
        s.route("GET", "general/alt-district", r -> {
            String q = r.q("q") == null ? "" : r.q("q").toLowerCase();
            Long city = Store.num(r.q("cityID"));
            JsonArray out = new JsonArray();
            st.districts.forEach((id, d) -> {
                String name = d.get("name").getAsString();
                if ((city == null || city.equals(st.districtCity.get(id))) && name.toLowerCase().contains(q))
                    out.add(obj("id", id, "name", name, "matchedName", name, "alternatives", new JsonArray()));
            });
            return out;
        });
        // The chat's place search: the seed's places whose name holds the asked name, with their positions.
        s.route("GET", "location/info", r -> {
            String q = r.q("name") == null ? "" : r.q("name").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement p : seedArr(st, "places"))
                if (p.getAsJsonObject().get("name").getAsString().toLowerCase().contains(q)) out.add(p);
            return obj("data", out);
        });
        s.route("GET", "location/city/{id}", r -> {
            JsonObject c = st.cities.get(r.id("id"));
            if (c == null) throw new Fail(404, "city not found");
            return obj("cityID", c.get("id"), "name", c.get("name"), "provinceID", st.cityProvince.get(r.id("id")), "lat", c.get("lat"), "lon", c.get("lon"));
        });
        // A site link resolves to the app's own link: its path and query without the site's scheme and host
        // ("/listings?c=11&q=car"), which the app reads as a search.
        s.route("GET", "general/deep-link", r -> {
            String url = r.q("url") == null ? "" : r.q("url");
            int host = url.indexOf("://");
            int path = host < 0 ? 0 : url.indexOf('/', host + 3);
            return obj("deepLink", path < 0 ? "/" : url.substring(path));
        });
        s.route("GET", "userfeedbacks/listing-remove-qas", r -> {
            JsonObject d = st.seed.getAsJsonObject("deleteReasons");
            JsonArray answers = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("answers"))
                answers.add(obj("id", e.getAsJsonObject().get("id"), "value", e.getAsJsonObject().get("value"), "analyticsKey", e.getAsJsonObject().get("key")));
            return obj("question", obj("id", 1, "value", d.get("question")), "answers", answers);
        });
    }

    private static JsonObject config(Store st) {
        String chatHost = System.getProperty("stubs.chatHost", "127.0.0.1");
        String chatPort = System.getProperty("stubs.chatPort", "5222");
        return obj("loginSettings", obj("verificationCodeDelay", 10), "features", obj("newChat", true, "bi-sdk", true, "grouped-post-listing-form", !"false".equals(System.getProperty("stubs.groupedPostListingForm")),
                        "listing-share-button", true, "native-ad", false),
                "galveLio", st.seed.getAsJsonArray("galveLio"), "contact", st.seed.get("supportContact"),
                "adDetailsRateSettings", null, "support", obj("chatListings", new JsonArray()), "isDefaultConfig", false,
                "chat", obj("url", chatHost, "port", chatPort), "image", obj("width", 1280, "height", 1280, "quality", 80),
                "matomo", obj("isActive", false, "url", st.baseUrl + "matomo.php", "siteId", 1),
                "shareText", "Found this on the classifieds app: ");
    }

    private static JsonArray mapList(JsonArray items, String idName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(obj(idName, e.getAsJsonObject().get("id"), "title", e.getAsJsonObject().get("title")));
        return out;
    }

    private static double parseD(String s) {
        try { return s == null ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    // ---- listings: home, search, details, post, my listings, favourites, saved searches ----

    private static JsonObject serpResponse(Store st, Req r, boolean home) {
        List<Listing> found = st.search(r);
        int p = r.intQ("p", 1);
        List<JsonObject> rows = page(found.stream().map(st::adJson).collect(Collectors.toList()), p, PAGE_SIZE);
        JsonArray data = new JsonArray();
        if (home && p <= 1) {
            JsonArray tops = new JsonArray();
            st.categories.forEach((id, c) -> { if (st.categoryParent.get(id) == 0) tops.add(st.categoryJson(id)); });
            data.add(obj("type", "categories", "data", tops));
        }
        data.add(obj("type", "serp", "title", home ? "Newest listings" : found.size() + " listings", "data", obj("listings", arr(rows))));
        if (!home && p <= 1) topFilters18(st, r, data);
        // A first page (the home's and a search's) ends with the seeded marketing banners, their pictures served from
        // this server's images/.
        if (p <= 1 && st.seed.has("banners")) for (JsonElement b : seedArr(st, "banners")) {
            JsonObject banner = b.getAsJsonObject().deepCopy();
            banner.addProperty("banner", st.imageUrl(banner.get("banner").getAsString()));
            data.add(obj("type", "banner", "data", banner));
        }
        return obj("totalCount", found.size(), "requestDateTime", new java.util.Date().toInstant().toString(), "data", data, "serpClickAction", null);
    }

    private static void listings(ApiServer s, Store st) {
        s.route("GET", "listings", r -> serpResponse(st, r, false));
        s.route("GET", "home", r -> serpResponse(st, r, true));
        s.route("GET", "banners", r -> obj("banner", null));
        s.route("GET", "banner/native-ad", r -> obj("data", new JsonArray()));
        s.route("GET", "listings/{id}", r -> st.detailsJson(listing(st, r, "id"), false));
        s.route("GET", "listings/{id}/relateds", r -> {
            Listing l = listing(st, r, "id");
            long parent = st.categoryParent.getOrDefault(l.categoryId, 0L);
            Req q = st.queryRequest("c=" + (parent == 0 ? l.categoryId : parent));
            return arr(st.search(q).stream().filter(x -> x.id != l.id).limit(10).map(st::adJson).collect(Collectors.toList()));
        });
        s.route("GET", "listings/{id}/exclusive-realestate-relateds", r -> {
            Listing l = listing(st, r, "id");
            return arr(st.listings.values().stream().filter(x -> x.published() && x.id != l.id && l.shopId != null && l.shopId.equals(x.shopId))
                    .map(st::adJson).collect(Collectors.toList()));
        });
        s.route("GET", "listings/{id}/similar-shops", r -> {
            Listing l = listing(st, r, "id");
            JsonArray out = new JsonArray();
            for (JsonObject shop : st.shops.values())
                if (st.isUnder(l.categoryId, shop.get("category").getAsLong()) || st.isUnder(shop.get("category").getAsLong(), st.categoryPath(l.categoryId).get(0)))
                    out.add(shopJson(st, shop));
            return obj("similarItems", out);
        });
        s.route("GET", "listings/{id}/feedback-panel", r -> {
            ownListing(st, r, "id");
            return obj("total", null, "engagement_package", null, "paid_feature_url", st.baseUrl + "v7.0.7/paid-feature/" + r.id("id"), "impression_stats", new JsonArray());
        });
        s.route("GET", "listings/{id}/contact/{type}", r -> {
            Listing l = listing(st, r, "id");
            String type = r.params.get("type");
            contactLimit(st, r, l, type);
            String info = switch (type) {
                case "chat" -> st.jidOf(l.ownerId);
                case "email" -> st.users.get(l.ownerId) == null ? "" : st.users.get(l.ownerId).email;
                default -> l.telephone;
            };
            return obj("contactInfo", info, "feature", null, "sendResumeType", null, "info", null, "message", null);
        });
        s.route("GET", "listings/{id}/share", r -> {
            Listing l = listing(st, r, "id");
            return obj("text", l.title + " - " + Store.price(l.price) + " " + st.baseUrl + "listings/" + l.id);
        });
        s.route("POST", "listings/{id}/complaint", r -> {
            Listing l = listing(st, r, "id");
            long cid = st.newId();
            synchronized (st) { st.inbox.add(obj("kind", "complaint", "id", cid, "listingID", l.id, "body", r.json())); }
            return obj("message", "Thank you, your report was received.", "complaintID", cid, "listingID", l.id, "issueDate", new java.util.Date().toInstant().toString());
        });
        s.route("POST", "price-offer/buyer/{id}", r -> {
            Listing l = listing(st, r, "id");
            synchronized (st) { st.inbox.add(obj("kind", "priceOffer", "listingID", l.id, "from", r.user == null ? null : r.user.id, "body", r.jsonAny())); }
            return obj("success", true);
        });
        s.route("POST", "listings/{id}/apply/{resume}", r -> {
            Listing l = listing(st, r, "id");
            User u = r.needUser();
            synchronized (st) { st.inbox.add(obj("kind", "apply", "user", u.id, "listingID", l.id, "resumeID", r.id("resume"))); }
            return obj("success", true);
        });
        // An insurance code identifies one car: a code already on another listing, or none, is refused.
        s.route("POST", "identification/car-insurance/{id}", r -> {
            Listing l = ownListing(st, r, "id");
            Long code = Store.num(r.q("code"));
            synchronized (st) {
                if (code == null || code <= 0 || st.listings.values().stream().anyMatch(x -> x != l && code.equals(x.insuranceCode)))
                    return obj("success", false, "message", "This insurance code does not identify the car.");
                l.insuranceCode = code;
            }
            return obj("success", true, "message", "The car was identified by its insurance.");
        });
        s.route("POST", "listings/galveLio", r -> galveLio(st, r.jsonAny().getAsJsonArray()));

        s.route("POST", "listings/images", r -> {
            r.needUser();
            return obj("imageKey", storeFirstFile(st, r, "img-"));
        });
        s.route("POST", "listings", r -> {
            User u = r.needUser();
            Listing l = new Listing();
            l.id = st.newId();
            l.ownerId = u.id;
            l.createdAt = System.currentTimeMillis();
            fillListing(st, l, r.json());
            synchronized (st) { st.listings.put(l.id, l); }
            ApiServer.log("listing " + l.id + " posted by user " + u.id + ": " + l.title);
            return obj("listingID", l.id, "title", l.title, "message", "Your listing was published.", "contactSupport", null, "action", 0, "dranoLinFlag", 0, "modal", null);
        });
        s.route("PUT", "listings/{id}", r -> {
            Listing l = ownListing(st, r, "id");
            synchronized (st) { fillListing(st, l, r.json()); }
            return obj("listingID", l.id, "title", l.title, "message", "Your listing was updated.", "contactSupport", null, "action", 0, "dranoLinFlag", 0, "modal", null);
        });
        s.route("GET", "user/listings/{id}", r -> st.detailsJson(ownListing(st, r, "id"), true));
        s.route("DELETE", "user/listings/{id}", r -> {
            Listing l = ownListing(st, r, "id");
            synchronized (st) { l.deleted = true; }
            long left = st.listings.values().stream().filter(x -> !x.deleted && x.ownerId == l.ownerId).count();
            return obj("message", "Your listing was removed.", "listingID", l.id, "count", left);
        });
        s.route("GET", "user/listings", r -> {
            User u = r.needUser();
            // the active tab lists published listings (status 1), the inactive tab those of any other status; other types list all
            String type = r.q("type");
            List<JsonObject> mine;
            synchronized (st) {
                mine = st.listings.values().stream().filter(x -> !x.deleted && x.ownerId == u.id)
                        .sorted((a, b) -> Long.compare(b.createdAt, a.createdAt)).map(st::myAdJson)
                        .filter(j -> j.getAsJsonObject("moderationStatus").get("status").getAsInt() == 1 ? !"inactive".equals(type) : !"active".equals(type)).collect(Collectors.toList());
            }
            return obj("totalCount", mine.size(), "listings", arr(page(mine, r.intQ("p", 1), PAGE_SIZE)));
        });

        s.route("GET", "listings/favorites", r -> {
            User u = r.needUser();
            synchronized (st) {
                return arr(st.favorites.getOrDefault(u.id, Set.of()).stream().map(st.listings::get)
                        .filter(l -> l != null && !l.deleted).map(st::adJson).collect(Collectors.toList()));
            }
        });
        s.route("POST", "listings/favorites", r -> {
            User u = r.needUser();
            JsonObject b = r.json();
            List<Long> added = new ArrayList<>(), removed = new ArrayList<>();
            synchronized (st) {
                Set<Long> fav = st.favorites.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
                if (b.has("favoriteIds")) for (JsonElement e : b.getAsJsonArray("favoriteIds"))
                    if (st.listings.containsKey(e.getAsLong())) { fav.add(e.getAsLong()); added.add(e.getAsLong()); }
                if (b.has("unfavoriteIds")) for (JsonElement e : b.getAsJsonArray("unfavoriteIds")) { fav.remove(e.getAsLong()); removed.add(e.getAsLong()); }
            }
            return obj("favoritedIds", arr(added), "unfavoritedIds", arr(removed));
        });

        s.route("GET", "user/saved-search", r -> {
            User u = r.needUser();
            List<JsonObject> out = new ArrayList<>();
            synchronized (st) {
                for (Store.Saved sv : st.savedSearches.getOrDefault(u.id, List.of())) {
                    List<Listing> res = st.search(st.queryRequest(sv.query));
                    long fresh = res.stream().filter(l -> l.createdAt > sv.seenAt).count();
                    // The title names the search by its first filter; the chips list the others, so the row shows each once.
                    List<String> chips = savedChips(st, sv.query);
                    String title = chips.isEmpty() ? "All listings" : chips.remove(0);
                    out.add(obj("ID", sv.id, "title", title, "url", st.baseUrl + "listings?" + sv.query, "queryString", sv.query,
                            "createdAt", new java.util.Date(sv.createdAt).toInstant().toString(), "notifyStatus", sv.notify,
                            "info", res.size() + " listings", "otherFilters", Math.max(0, sv.query.split("&").length - 2), "isNotified", sv.notify != 0,
                            "chips", arr(chips), "newResult", fresh > 0));
                    sv.seenAt = System.currentTimeMillis();
                }
            }
            return arr(page(out, r.intQ("p", 1), PAGE_SIZE));
        });
        s.route("POST", "user/saved-search", r -> {
            User u = r.needUser();
            JsonObject b = r.json();
            Store.Saved sv = new Store.Saved();
            sv.id = String.valueOf(st.newId());
            sv.query = Store.str(b, "serpQuery", "");
            sv.notify = (int) Store.lng(b, "specialNotifyStatus", 0);
            sv.createdAt = sv.seenAt = System.currentTimeMillis();
            synchronized (st) { st.savedSearches.computeIfAbsent(u.id, k -> new ArrayList<>()).add(sv); }
            return obj("savedSearchId", sv.id, "message", "Search saved.");
        });
        s.route("DELETE", "user/saved-search/{id}", r -> {
            User u = r.needUser();
            boolean removed;
            synchronized (st) { removed = st.savedSearches.getOrDefault(u.id, new ArrayList<>()).removeIf(x -> x.id.equals(r.params.get("id"))); }
            if (!removed) throw new Fail(404, "saved search not found");
            return obj("message", "Saved search removed.");
        });
    }

    private static List<String> savedChips(Store st, String query) {
        Req q = st.queryRequest(query);
        List<String> chips = new ArrayList<>();
        Long c = Store.num(q.q("c", "categoryID"));
        if (c != null && c != 0) chips.add(st.categoryTitle(c));
        Long ct = Store.num(q.q("ct", "cityID"));
        if (ct != null) chips.add(st.cityName(ct));
        if (q.q("q", "searchTerm") != null) chips.add("\"" + q.q("q", "searchTerm") + "\"");
        return chips;
    }

    /** Copies a PostAd request (data.PostAd.Request or postlisting PostAdRequest: same JSON) into a listing. */
    private static void fillListing(Store st, Listing l, JsonObject b) {
        String title = Store.str(b, "title", "").trim();
        if (title.isEmpty()) throw new Fail(400, "title is required");
        long cat = Store.lng(b, "categoryID", 0);
        if (!st.categories.containsKey(cat)) throw new Fail(400, "unknown categoryID " + cat);
        long loc = Store.lng(b, "locationID", 0);
        int type = (int) Store.lng(b, "locationType", 1);
        if (type == 2 || st.districts.containsKey(loc) && !st.cities.containsKey(loc)) {
            if (!st.districtCity.containsKey(loc)) throw new Fail(400, "unknown district " + loc);
            l.districtId = loc;
            l.cityId = st.districtCity.get(loc);
        } else {
            if (!st.cities.containsKey(loc)) throw new Fail(400, "unknown city " + loc);
            l.cityId = loc;
            l.districtId = 0;
        }
        l.title = title;
        l.categoryId = cat;
        l.description = Store.str(b, "description", "");
        l.telephone = Store.str(b, "telephone", l.telephone);
        l.userType = (int) Store.lng(b, "userType", 1);
        l.lat = Store.str(b, "latitude", "");
        l.lon = Store.str(b, "longitude", "");
        l.attrs.clear();
        l.price = null;
        if (b.has("attributes")) for (JsonElement e : b.getAsJsonArray("attributes")) {
            JsonObject a = e.getAsJsonObject();
            long id = Store.lng(a, "attributeID", Store.lng(a, "id", 0));
            JsonElement v = a.has("attributeValue") ? a.get("attributeValue") : a.get("value");
            if (id == 0 || v == null || v.isJsonNull()) continue;
            String value = v.isJsonPrimitive() ? v.getAsString() : v.toString();
            l.attrs.put(id, value);
            if (id == st.priceAttributeId) l.price = Store.num(value.replaceAll("[^0-9]", ""));
        }
        l.images.clear();
        if (b.has("images")) for (JsonElement e : b.getAsJsonArray("images")) {
            JsonObject im = e.getAsJsonObject();
            String key = Store.str(im, "imageKey", Store.str(im, "key", ""));
            if (key.isEmpty()) continue;
            if (im.has("isPrimary") && im.get("isPrimary").getAsBoolean()) l.images.add(0, key); else l.images.add(key);
        }
    }

    private static String storeFirstFile(Store st, Req r, String prefix) {
        for (ApiServer.Part p : ApiServer.multipart(r)) {
            if (p.filename() == null && p.data().length < 64) continue;
            String key = prefix + Store.randomToken(8);
            synchronized (st) { st.blobs.put(key, new Store.Blob(p.contentType(), p.data())); }
            ApiServer.log("stored " + p.data().length + " bytes as " + key);
            return key;
        }
        throw new Fail(400, "no file part in the upload");
    }

    // ---- sign-in by phone ----

    private static void auth(ApiServer s, Store st) {
        s.route("POST", "auth/state-request", r -> {
            String mobile = Store.str(r.json(), "username", "").replaceAll("\\s", "");
            if (!mobile.matches("\\+?\\d{10,13}")) throw new Fail(400, "enter a valid mobile number");
            Store.Pending p = new Store.Pending();
            p.mobile = mobile;
            p.code = Store.randomCode();
            p.sentAt = System.currentTimeMillis();
            String token = Store.randomToken(16);
            boolean isNew;
            synchronized (st) {
                st.pending.put(token, p);
                isNew = st.users.values().stream().noneMatch(u -> u.mobile.equals(mobile));
            }
            ApiServer.log("one-time code for " + mobile + ": " + p.code + " (token " + token + ")");
            return obj("message", "A code was sent to " + mobile, "userState", isNew ? 2 : 1, "token", token, "mobileNumber", mobile, "isNewUser", isNew);
        });
        s.route("POST", "auth/number-verification", r -> {
            JsonObject b = r.json();
            String token = Store.str(b, "token", "");
            String pin = Store.str(b, "mobilePIN", "").trim();
            synchronized (st) {
                Store.Pending p = st.pending.get(token);
                if (p == null) throw new Fail(400, "the code has expired, ask for a new one");
                if (System.currentTimeMillis() - p.sentAt > 10 * 60_000L) { st.pending.remove(token); throw new Fail(400, "the code has expired, ask for a new one"); }
                if (!p.code.equals(pin)) {
                    if (++p.attempts >= 5) st.pending.remove(token);
                    throw new Fail(400, "wrong code");
                }
                st.pending.remove(token);
                User u = st.userByMobile(p.mobile);
                String ticket = Store.randomToken(24);
                st.tickets.put(ticket, u);
                Prosody.user(Store.chatUser(u.id), ticket);
                ApiServer.log("user " + u.id + " (" + u.mobile + ") signed in");
                return obj("x-ticket", ticket, "userID", u.id, "emailAddress", u.email, "mobileNumber", u.mobile, "notificationKey", "user-" + u.id,
                        "chat", obj("id", Store.chatUser(u.id), "nickname", u.name, "isChatEnabled", true, "chatNotifications", true));
            }
        });
        s.route("POST", "auth/resend", r -> {
            String token = Store.str(r.json(), "token", "");
            Store.Pending p;
            synchronized (st) {
                p = st.pending.get(token);
                if (p == null) throw new Fail(400, "start again with your mobile number");
                p.code = Store.randomCode();
                p.attempts = 0;
                p.sentAt = System.currentTimeMillis();
            }
            ApiServer.log("one-time code (resent) for " + p.mobile + ": " + p.code);
            return obj("message", "A new code was sent.", "userState", 1, "token", token, "mobileNumber", p.mobile,
                    "isNewUser", st.users.values().stream().noneMatch(u -> u.mobile.equals(p.mobile)));
        });
        s.route("POST", "auth/ivr-request", r -> {
            Store.Pending p;
            synchronized (st) { p = st.pending.get(Store.str(r.json(), "token", "")); }
            if (p == null) throw new Fail(400, "start again with your mobile number");
            ApiServer.log("voice call (not placed here) would read code " + p.code + " to " + p.mobile);
            return obj("success", true);
        });
        s.route("POST", "auth/logout", r -> {
            String t = r.header("x-ticket");
            synchronized (st) { if (t != null) st.tickets.remove(t); }
            return obj("success", true);
        });
    }

    // ---- profile, notifications ----

    private static JsonObject userJson(Store st, User u) {
        return obj("nickname", u.name, "mobile", u.mobile, "email", u.email, "user_image", u.image, "imageStatusId", u.imageStatus,
                "cityId", u.cityId == 0 ? null : u.cityId, "neighborhoodId", u.districtId == 0 ? null : u.districtId,
                "location", u.districtId != 0 ? obj("id", u.districtId, "type", 2) : u.cityId != 0 ? obj("id", u.cityId, "type", 1) : null,
                "updateProfileNotice", null, "infoMessage", null);
    }

    private static JsonObject profileResponse(Store st, User u) {
        List<Listing> theirs;
        synchronized (st) { theirs = st.listings.values().stream().filter(l -> l.published() && l.ownerId == u.id).collect(Collectors.toList()); }
        return obj("data", arr(List.of(
                obj("type", "profile", "data", obj("userId", u.id, "encodedUserId", "u" + u.id, "name", u.name, "registeredAt", "2020",
                        "image", u.image, "imageStatusId", u.imageStatus, "listingsCount", theirs.size(), "invoicesCount", 0, "consultantInfo", null,
                        "rate", null, "hasRateWithReview", false, "updateProfileNotice", null)),
                obj("type", "serp", "data", obj("totalCount", theirs.size(), "requestDateTime", new java.util.Date().toInstant().toString(),
                        "lastReceivedValue", null, "listings", arr(theirs.stream().map(st::adJson).collect(Collectors.toList())))))));
    }

    private static void user(ApiServer s, Store st) {
        s.route("GET", "user/profile", r -> userJson(st, r.needUser()));
        s.route("POST", "user/update", r -> {
            User u = r.needUser();
            JsonObject b = r.json();
            synchronized (st) {
                if (b.has("name") && !b.get("name").isJsonNull()) u.name = b.get("name").getAsString();
                if (b.has("email") && !b.get("email").isJsonNull()) u.email = b.get("email").getAsString();
                if (b.has("cityId") && !b.get("cityId").isJsonNull()) u.cityId = b.get("cityId").getAsLong();
                if (b.has("neighborhoodId") && !b.get("neighborhoodId").isJsonNull()) u.districtId = b.get("neighborhoodId").getAsLong();
            }
            return userJson(st, u);
        });
        s.route("POST", "user/addImage", r -> {
            User u = r.needUser();
            String key = storeFirstFile(st, r, "avatar-");
            synchronized (st) { u.image = st.imageUrl(key); u.imageStatus = 1; }
            return obj("imageKey", key);
        });
        s.route("DELETE", "user/deleteImage", r -> {
            User u = r.needUser();
            synchronized (st) { u.image = null; u.imageStatus = 0; }
            return obj("success", true);
        });
        s.route("GET", "my/profile", r -> profileResponse(st, r.needUser()));
        s.route("GET", "users/{id}", r -> {
            User u = st.users.get(r.id("id"));
            if (u == null) throw new Fail(404, "user not found");
            return profileResponse(st, u);
        });
        s.route("GET", "users/rates/{id}", r -> userRates(st, r.id("id")));
        s.route("POST", "rate/reply-review", r -> {
            User u = r.needUser();
            JsonObject p = r.json().getAsJsonObject("replyParams");
            long rateId = Store.lng(p, "rateId", 0);
            synchronized (st) {
                Store.Rate rate = st.rates.stream().filter(x -> x.id == rateId && x.sellerId == u.id).findFirst()
                        .orElseThrow(() -> new Fail(404, "rate not found"));
                rate.reply = Store.str(p, "comment", "");
            }
            return obj("success", true, "message", "Reply saved.");
        });
        s.route("POST", "general/notification", r -> {
            String token = Store.str(r.json(), "pushID", "");
            if (token.isEmpty()) throw new Fail(400, "pushID is required");
            synchronized (st) { st.pushTokens.put(r.user == null ? "anonymous" : String.valueOf(r.user.id), token); }
            ApiServer.log("push token of user " + (r.user == null ? "anonymous" : String.valueOf(r.user.id)) + ": " + token);
            return obj("success", true);
        });
        s.route("GET", "chat/unread-messages-count", r -> {
            User u = r.needUser();
            int n;
            synchronized (st) { n = st.rooms.values().stream().mapToInt(x -> x.unread.getOrDefault(u.id, 0)).sum(); }
            return obj("unread", n);
        });
    }

    // ---- chat REST ----

    private static JsonObject roomJson(Store st, Store.Room room, long me) {
        Listing l = st.listings.get(room.listingId);
        long other = me == room.sellerId ? room.buyerId : room.sellerId;
        User o = st.users.get(other);
        return obj("timestamp", room.timestamp, "room_jid", room.id, "unread", room.unread.getOrDefault(me, 0), "id", String.valueOf(room.listingId),
                "title", l == null ? "" : l.title, "image", l == null ? null : st.thumb(l), "price", l == null ? null : Store.price(l.price),
                "nickname", o == null || o.name.isEmpty() ? "User " + other : o.name, "msg", room.lastMessage, "msg_id", room.lastMessageId,
                "is_owner", me == room.sellerId, "is_expired", l == null || l.deleted, "status", room.blockedBy.contains(me) ? 4 : room.blockedBy.isEmpty() ? 0 : 6,
                "secure_purchase_details", null, "attributes", null, "active", room.blockedBy.isEmpty());
    }

    private static void members(Store st, Store.Room x) {
        Prosody.affiliate(x.id, x.blockedBy.isEmpty() ? "member" : "none", st.jidOf(x.buyerId), st.jidOf(x.sellerId));
    }

    /** The room by its JID or (as the app also asks) by the JID's local part. */
    private static Store.Room room(Store st, Req r) {
        User u = r.needUser();
        String id = r.params.get("roomId");
        Store.Room room = st.rooms.get(id.contains("@") ? id : id + "@muclight." + Store.XMPP_DOMAIN);
        if (room == null || (room.buyerId != u.id && room.sellerId != u.id)) throw new Fail(404, "room not found");
        return room;
    }

    private static void chat(ApiServer s, Store st) {
        s.route("GET", "chat/jid", r -> obj("userChatId", Store.chatUser(r.needUser().id)));
        s.route("GET", "chat/listings/{listingId}", r -> {
            Listing l = listing(st, r, "listingId");
            return obj("listingID", l.id, "title", l.title, "image", st.thumb(l), "userId", l.ownerId, "priceString", Store.price(l.price),
                    "dranoLinStatus", 0, "predefinedMessages", seedArr(st, "chatSuggestions"));
        });
        s.route("POST", "chat/create-room/{listingId}", r -> {
            User u = r.needUser();
            Listing l = listing(st, r, "listingId");
            if (l.ownerId == u.id) throw new Fail(400, "you cannot chat with yourself");
            synchronized (st) {
                for (Store.Room x : st.rooms.values()) if (x.listingId == l.id && x.buyerId == u.id) return roomJson(st, x, u.id);
                Store.Room room = new Store.Room();
                // The room's name as the app derives it from the listing: <buyer>-<listing>-<seller> on the MUC component.
                room.id = Store.chatUser(u.id) + "-" + l.id + "-" + Store.chatUser(l.ownerId) + "@muclight." + Store.XMPP_DOMAIN;
                Prosody.room(room.id, st.jidOf(u.id), st.jidOf(l.ownerId));
                room.listingId = l.id;
                room.buyerId = u.id;
                room.sellerId = l.ownerId;
                room.timestamp = System.currentTimeMillis();
                st.rooms.put(room.id, room);
                return roomJson(st, room, u.id);
            }
        });
        s.route("GET", "chat/rooms", r -> {
            User u = r.needUser();
            String type = r.q("type") == null ? "all" : r.q("type");
            String owner = r.q("isowner");
            List<JsonObject> list;
            synchronized (st) {
                list = st.rooms.values().stream()
                        .filter(x -> x.buyerId == u.id || x.sellerId == u.id)
                        .filter(x -> type.startsWith("archive") == x.archivedBy.contains(u.id))
                        .filter(x -> owner == null || Boolean.parseBoolean(owner) == (x.sellerId == u.id))
                        .sorted((a, b) -> Long.compare(b.timestamp, a.timestamp))
                        .map(x -> roomJson(st, x, u.id)).collect(Collectors.toList());
            }
            return obj("data", obj("total", list.size(), "limit", PAGE_SIZE, "list", arr(page(list, r.intQ("page", 1), PAGE_SIZE)), "supportChat", null));
        });
        s.route("GET", "chat/rooms/{roomId}", r -> {
            Store.Room x = room(st, r);
            synchronized (st) {
                JsonObject j = roomJson(st, x, r.user.id);
                x.unread.remove(r.user.id);   // opening the room reads it
                return j;
            }
        });
        // A blocked room carries no messages either way: its users stop being members on the chat server until no
        // one blocks it.
        s.route("PUT", "chat/block/{roomId}", r -> { Store.Room x = room(st, r); synchronized (st) { x.blockedBy.add(r.user.id); } members(st, x); return obj("success", true); });
        s.route("PUT", "chat/unblock/{roomId}", r -> { Store.Room x = room(st, r); synchronized (st) { x.blockedBy.remove(r.user.id); } members(st, x); return obj("success", true); });
        s.route("PUT", "chat/archive/{roomId}", r -> { Store.Room x = room(st, r); synchronized (st) { x.archivedBy.add(r.user.id); } return obj("success", true); });
        s.route("GET", "chat/block-reasons", r -> {
            JsonArray reasons = new JsonArray();
            for (JsonElement e : seedArr(st, "chatBlockReasons")) {
                JsonObject o = e.getAsJsonObject();
                reasons.add(obj("id", o.get("id"), "title", o.get("title"), "analyticsKey", o.get("key"), "hasInput", o.get("hasInput")));
            }
            return obj("title", "Why do you block this user?", "reasons", reasons);
        });
        s.route("GET", "chat/suggestion", r -> obj("suggestions", seedArr(st, "chatSuggestions")));
        s.route("POST", "chat/message", r -> {
            User u = r.needUser();
            JsonObject b = r.json();
            String text = Store.str(b, "message", Store.str(b, "text", ""));
            long listingId = Store.lng(b, "listingId", Store.lng(b, "listingID", 0));
            synchronized (st) {
                for (Store.Room x : st.rooms.values()) {
                    if (x.listingId != listingId || (x.buyerId != u.id && x.sellerId != u.id)) continue;
                    x.lastMessage = text;
                    x.lastMessageId = "m" + st.newId();
                    x.timestamp = System.currentTimeMillis();
                    long other = x.buyerId == u.id ? x.sellerId : x.buyerId;
                    x.unread.merge(other, 1, Integer::sum);
                }
            }
            return obj("success", true);
        });
        // The chat server (stubs/prosody's mod_muc_member_post) tells of each room message: a read marker reads the
        // room for its sender, any other message is the room's last one and unread for the other member.
        s.route("POST", "chat/server-message", r -> {
            JsonObject b = r.json();
            String from = Store.str(b, "from", "");
            synchronized (st) {
                Store.Room x = st.rooms.get(Store.str(b, "room", ""));
                if (x == null || (!from.equals(st.jidOf(x.buyerId)) && !from.equals(st.jidOf(x.sellerId)))) throw new Fail(404, "room not found");
                long sender = from.equals(st.jidOf(x.buyerId)) ? x.buyerId : x.sellerId;
                if (b.has("displayed") && b.get("displayed").getAsBoolean()) {
                    x.unread.remove(sender);
                } else {
                    x.lastMessage = Store.str(b, "body", "");
                    x.lastMessageId = "m" + st.newId();
                    x.timestamp = System.currentTimeMillis();
                    x.unread.merge(sender == x.buyerId ? x.sellerId : x.buyerId, 1, Integer::sum);
                }
            }
            return obj("success", true);
        });
        s.route("POST", "chat/upload/{roomJid}", r -> {
            r.needUser();
            return obj("urls", st.baseUrl + "files/" + storeFirstFile(st, r, "file-"));
        });
        s.route("POST", "discard-rate", r -> { r.needUser(); keep(st, "discardRate", r); return obj("success", true); });
    }

    // ---- shops ----

    private static JsonObject shopJson(Store st, JsonObject shop) {
        long id = shop.get("id").getAsLong();
        long count = st.listings.values().stream().filter(l -> l.published() && Long.valueOf(id).equals(l.shopId)).count();
        long city = shop.get("cityId").getAsLong();
        return obj("shopId", String.valueOf(id), "slug", shop.get("slug"), "title", shop.get("title"), "image", st.imageUrl("shop-" + id),
                "categoryName", st.categoryTitle(shop.get("category").getAsLong()), "location", st.cityName(city), "listingsCount", count,
                "tagLine", shop.get("tagLine"), "description", shop.get("description"), "primaryPhone", shop.get("phone"),
                "shopPhone", arr(List.of(shop.get("phone").getAsString())), "email", null, "workingTime", shop.get("workingTime"), "website", null,
                "address", shop.get("address"), "coverImage", st.imageUrl("shop-cover-" + id), "registered", "2019", "neighbourhoodName", null,
                "cityName", st.cityName(city), "latitude", st.cities.get(city).get("lat"), "longitude", st.cities.get(city).get("lon"),
                "features", null, "socialNetworks", new JsonArray());
    }

    private static JsonObject shop(Store st, Req r) {
        JsonObject shop = st.shops.get(r.id("id"));
        if (shop == null) throw new Fail(404, "shop not found");
        return shop;
    }

    private static void shops(ApiServer s, Store st) {
        s.route("GET", "shops", r -> {
            String q = r.q("q");
            Long c = Store.num(r.q("c", "categoryID", "category"));
            Long ct = Store.num(r.q("ct", "cityID", "city"));
            List<JsonObject> list = st.shops.values().stream()
                    .filter(x -> q == null || x.get("title").getAsString().toLowerCase().contains(q.toLowerCase()))
                    .filter(x -> c == null || st.isUnder(x.get("category").getAsLong(), c))
                    .filter(x -> ct == null || x.get("cityId").getAsLong() == ct)
                    .map(x -> shopJson(st, x)).collect(Collectors.toList());
            return obj("total_items", list.size(), "items", arr(page(list, r.intQ("p", 1), PAGE_SIZE)));
        });
        s.route("GET", "shops/general-info/{id}", r -> {
            JsonObject shop = shop(st, r);
            JsonObject j = shopJson(st, shop);
            return obj("id", j.get("shopId"), "title", shop.get("title"), "image", j.get("image"), "listingCount", j.get("listingsCount"),
                    "invoiceCount", 0, "coverImage", j.get("coverImage"), "slug", shop.get("slug"), "hasRateWithReview", false);
        });
        s.route("GET", "shops/consultants/{id}", r -> obj("shopTitle", shop(st, r).get("title"), "items", new JsonArray()));
        s.route("GET", "shops/info/{id}", r -> {
            JsonObject shop = shop(st, r);
            return obj("data", arr(List.of(obj("type", "info", "data", obj("title", shop.get("title"), "description", shop.get("description"), "video", null)))));
        });
        s.route("GET", "shops/filter/{id}", r -> {
            long id = shop(st, r).get("id").getAsLong();
            Req q = st.queryRequest("");
            q.query.putAll(r.query);
            List<JsonObject> rows = st.search(q).stream().filter(l -> Long.valueOf(id).equals(l.shopId)).map(st::adJson).collect(Collectors.toList());
            return obj("data", arr(List.of(obj("type", "ads", "data", obj("totalCount", rows.size(), "listings", arr(page(rows, r.intQ("p", 1), PAGE_SIZE)))))));
        });
        s.route("GET", "shops/rates/{id}", r -> userRates(st, shop(st, r).get("ownerId").getAsLong()));
    }

    // ---- paid features, packages, coupons, gateways, payments: never paid here ----

    private static JsonObject zaldeFen(Store st, Long listingId, User u) {
        Listing l = listingId == null ? null : st.listings.get(listingId);
        Map<Integer, Integer> uses;
        synchronized (st) { uses = new java.util.HashMap<>(st.featureUses.getOrDefault(u.mobile, Map.of())); }
        Map<Integer, JsonArray> groups = new java.util.LinkedHashMap<>();
        Map<Integer, String> titles = new java.util.HashMap<>();
        int i = 0;
        for (JsonElement e : seedArr(st, "paidFeatures")) {
            JsonObject f = e.getAsJsonObject();
            int g = f.get("groupId").getAsInt();
            titles.put(g, f.get("groupTitle").getAsString());
            groups.computeIfAbsent(g, k -> new JsonArray()).add(obj("id", f.get("id"), "title", f.get("title"), "description", f.get("description"),
                    "image", null, "moreInfo", null, "price", f.get("price"), "sortOrder", i++, "groupTitle", f.get("groupTitle"), "groupId", g,
                    "analyticsKey", f.get("key"), "info", null, "options", new JsonArray(), "optionsTitle", null, "selected", false,
                    "interactive", false, "enabled", true, "remaining", uses.get(f.get("id").getAsInt())));
        }
        JsonArray gs = new JsonArray();
        groups.forEach((g, items) -> gs.add(obj("bumps", null, "bradaVel", items, "listingLimit", null, "title", titles.get(g))));
        return obj("info", obj("zaldeFenTitle", "Promote your listing", "zaldeFenDescription", l == null ? "" : l.title, "zaldeFenHeader", "Paid features",
                        "bradaVelBack", "Back", "category", l == null ? null : l.categoryId, "subCategory", null,
                        "region", l == null ? null : st.cityProvince.get(l.cityId), "city", l == null ? null : l.cityId),
                "VATPercent", 0.1, "secureData", null, "walletBalance", 0.0, "groups", gs);
    }

    private static long featurePrice(Store st, JsonObject body) {
        long sum = 0;
        if (body.has("zaldeFenIds")) for (JsonElement id : body.getAsJsonArray("zaldeFenIds"))
            for (JsonElement e : seedArr(st, "paidFeatures"))
                if (e.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) sum += e.getAsJsonObject().get("price").getAsLong();
        // the mandatory group's pick and the bump come as their own ids
        for (String key : new String[]{"mandatoryId", "bumpItemId"})
            if (body.has(key) && !body.get(key).isJsonNull())
                for (JsonElement e : seedArr(st, "paidFeatures"))
                    if (e.getAsJsonObject().get("id").getAsLong() == body.get(key).getAsLong()) sum += e.getAsJsonObject().get("price").getAsLong();
        return sum;
    }

    /** A package is paid at its discounted price when it has one, as the app's payPrice and checkout show. */
    private static long packagePrice(Store st, String code) {
        long price = 0;
        for (JsonElement e : seedArr(st, "packages")) if (e.getAsJsonObject().get("code").getAsString().equals(code))
            price = Store.lng(e.getAsJsonObject(), "discountedPrice", 0) > 0 ? Store.lng(e.getAsJsonObject(), "discountedPrice", 0) : e.getAsJsonObject().get("price").getAsLong();
        return price;
    }

    /** Picks all covered by the user's bought uses (and nothing else to pay) are applied without an order: one use each is spent. Null when something must be paid. */
    private static JsonObject spendUses(Store st, Req r, JsonObject b) {
        User u = r.needUser();
        Listing l = st.listings.containsKey(r.id("id")) ? ownListing(st, r, "id") : null;
        if (!b.has("zaldeFenIds") || b.getAsJsonArray("zaldeFenIds").size() == 0) return null;
        for (String key : new String[]{"mandatoryId", "bumpItemId"})
            if (b.has(key) && !b.get(key).isJsonNull()) return null;
        List<String> titles = new ArrayList<>();
        synchronized (st) {
            Map<Integer, Integer> uses = st.featureUses.getOrDefault(u.mobile, new java.util.HashMap<>());
            for (JsonElement id : b.getAsJsonArray("zaldeFenIds"))
                if (uses.getOrDefault(id.getAsInt(), 0) <= 0) return null;
            for (JsonElement id : b.getAsJsonArray("zaldeFenIds")) {
                uses.merge(id.getAsInt(), -1, Integer::sum);
                for (JsonElement e : seedArr(st, "paidFeatures"))
                    if (e.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) titles.add(e.getAsJsonObject().get("title").getAsString());
            }
        }
        String message = String.join(", ", titles) + " applied" + (l == null ? "" : " to " + l.title) + " from your bought uses.";
        ApiServer.log("user " + u.id + " spent uses: " + titles);
        return obj("message", message, "url", null, "success", true, "packageId", null, "token", null,
                "type", "applied", "contact-support", null, "modal", null, "orderId", null);
    }

    /** Records an order that stays unpaid and answers the way a declined payment does. */
    private static JsonObject unpaidOrder(Store st, User u, Long listingId, String item, long amount, String gateway) {
        Store.Order o = new Store.Order();
        o.id = st.newId();
        o.userId = u.id;
        o.listingId = listingId;
        o.items.add(item);
        o.amount = amount;
        o.gateway = gateway;
        o.createdAt = System.currentTimeMillis();
        synchronized (st) { st.orders.add(o); }
        ApiServer.log("order " + o.id + " for user " + u.id + " left unpaid (" + item + ", " + amount + ")");
        boolean inApp = false;
        for (JsonElement g : seedArr(st, "gateways"))
            if (g.getAsJsonObject().get("name").getAsString().equals(gateway) && "in-app".equals(g.getAsJsonObject().get("type").getAsString())) inApp = true;
        if (inApp) {
            synchronized (st) { o.token = Store.randomToken(8); }
            return obj("message", null, "url", null, "success", false, "packageId", o.id, "token", o.token,
                    "type", "in-app", "contact-support", null, "modal", modal(o.id, listingId), "orderId", o.id);
        }
        return obj("message", "Payment is not available; the order stays unpaid.", "url", null, "success", false, "packageId", null, "token", null,
                "type", "unpaid", "contact-support", null, "modal", modal(o.id, listingId), "orderId", o.id);
    }

    private static JsonObject modal(long orderId, Long listingId) {
        return obj("type", "failed", "referenceId", String.valueOf(orderId), "listingId", listingId == null ? null : String.valueOf(listingId),
                "title", "Not paid", "description", "The payment was not completed.", "body", new JsonArray(), "downloadUrl", null, "actions", null, "success", false);
    }

    /** The discount is the amount the coupon takes off the price being paid (a percent coupon's share of it). */
    private static JsonObject coupon(Store st, String code, long price) {
        for (JsonElement e : seedArr(st, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) {
                long discount = "percent".equals(c.get("type").getAsString()) ? price * c.get("discount").getAsLong() / 100 : c.get("discount").getAsLong();
                return obj("message", "Coupon applied.", "success", true, "data", obj("type", c.get("type"), "discount", discount), "code", c.get("code"));
            }
        }
        return obj("message", "This coupon is not valid.", "success", false, "data", null, "code", code);
    }

    private static void payments(ApiServer s, Store st) {
        s.route("GET", "paid-feature/{target}", r -> zaldeFen(st, Store.num(r.params.get("target")), r.needUser()));
        s.route("GET", "paid-feature/{target}/{source}", r -> { r.needUser(); return promotion(st, Store.num(r.params.get("target"))); });
        s.route("POST", "paid-feature/{id}", r -> {
            JsonObject b = r.json();
            JsonObject applied = spendUses(st, r, b);
            if (applied != null) return applied;
            Listing l = ownListing(st, r, "id");
            ApiServer.log("paid features " + b.get("zaldeFenIds") + " ordered for listing " + l.id);
            return unpaidOrder(st, r.user, l.id, "Paid features for " + l.title, featurePrice(st, b), Store.str(b, "gatewayName", ""));
        });
        s.route("POST", "paid-feature/interaction/{id}", r -> { ownListing(st, r, "id"); return zaldeFen(st, r.id("id"), r.user); });
        s.route("POST", "paid-feature/coupon/{id}", r -> { ownListing(st, r, "id"); JsonObject b = r.json(); return coupon(st, Store.str(b, "couponCode", ""), featurePrice(st, b)); });
        s.route("POST", "paid-feature/verify/direct", r -> { r.needUser(); return obj("message", "Purchase not verified; nothing was paid."); });
        s.route("POST", "paid-feature/failed/direct", r -> {
            r.needUser();
            keep(st, "purchaseFailed", r);
            String payload = Store.str(r.json(), "developerPayload", "");
            Store.Order o;
            synchronized (st) { o = st.orders.stream().filter(x -> payload.equals(x.token)).findFirst().orElse(null); }
            if (o == null) throw new Fail(404, "order not found");
            return obj("message", "Recorded.", "success", true, "orderId", String.valueOf(o.id));
        });
        s.route("POST", "payment/gateways", r -> {
            JsonArray gws = new JsonArray();
            for (JsonElement e : seedArr(st, "gateways")) {
                JsonObject g = e.getAsJsonObject();
                gws.add(obj("logo", st.imageUrl("gateway-" + g.get("name").getAsString()), "title", g.get("title"), "type", g.get("type"),
                        "description", g.get("description"), "name", g.get("name"), "typeKey", g.get("typeKey")));
            }
            return obj("gateways", gws, "notice", null);
        });
        s.route("GET", "online-packages", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : seedArr(st, "packages")) {
                JsonObject p = e.getAsJsonObject();
                data.add(obj("code", p.get("code"), "name", p.get("name"), "description", p.get("description"), "price", p.get("price"),
                        "discounted_price", p.get("discountedPrice"), "discount_percent", p.get("discountPercent"), "items", new JsonArray()));
            }
            return obj("data", data, "meta", null);
        });
        s.route("GET", "user/online-packages", r -> { r.needUser(); return new JsonArray(); });
        s.route("GET", "user/online-packages/aggregated", r -> { r.needUser(); return obj("remainingCounts", new JsonArray(), "min_expire_days", null); });
        s.route("POST", "coupon/online-package", r -> { r.needUser(); JsonObject b = r.json(); JsonObject c = coupon(st, Store.str(b, "couponCode", ""), packagePrice(st, Store.str(b, "packageId", ""))); c.remove("code"); return c; });
        s.route("POST", "online-package", r -> {
            User u = r.needUser();
            JsonObject b = r.json();
            String code = Store.str(b, "packageId", "");
            long price = packagePrice(st, code);
            Long listingId = b.has("listingId") && !b.get("listingId").isJsonNull() ? b.get("listingId").getAsLong() : null;
            return unpaidOrder(st, u, listingId, "Package " + code, price, Store.str(b, "gatewayName", ""));
        });
        s.route("GET", "payments/{id}/modal", r -> obj("data", modal(r.id("id"), null)));
        s.route("GET", "online-packages/{code}/apply", r -> { r.needUser(); return obj("data", new JsonArray(), "meta", null); });
        // The picks go to the user's own listings of a known package; a package is never active here (none is paid), so none is applied.
        s.route("POST", "online-packages/{code}/apply", r -> {
            User u = r.needUser();
            String code = r.params.get("code");
            JsonObject p = seedArr(st, "packages").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(x -> x.get("code").getAsString().equals(code)).findFirst().orElseThrow(() -> new Fail(404, "package not found"));
            Long listingId = null;
            for (JsonElement e : r.json().getAsJsonArray("items")) {
                Listing l = st.listings.get(Store.num(Store.str(e.getAsJsonObject(), "listing", "")));
                if (l == null || l.deleted || l.ownerId != u.id) throw new Fail(403, "not your listing");
                if (listingId == null) listingId = l.id;
            }
            JsonObject m = modal(0, listingId);
            m.addProperty("description", "You have no active " + p.get("name").getAsString() + "; nothing was applied.");
            return m;
        });
        s.route("GET", "wallet/balance", r -> { r.needUser(); return obj("success", true, "message", null, "data", obj("balance", 0, "cached", false, "toggle", false, "suggestion", null)); });
        s.route("GET", "payment/charge-wallet", r -> unpaidOrder(st, r.needUser(), null, "Wallet charge", Store.num(r.q("amount")) == null ? 0 : Store.num(r.q("amount")), "wallet"));
        s.route("GET", "user/payments", r -> {
            User u = r.needUser();
            List<JsonObject> list;
            synchronized (st) {
                list = st.orders.stream().filter(o -> o.userId == u.id).sorted((a, b) -> Long.compare(b.createdAt, a.createdAt))
                        .map(o -> obj("id", o.id, "orders", arr(o.items), "price", String.format("%,d", o.amount), "date",
                                new java.sql.Date(o.createdAt).toString(), "icon_type", "iv", "has_detail", true)).collect(Collectors.toList());
            }
            return obj("items", arr(page(list, r.intQ("p", 1), PAGE_SIZE)), "icons_urls", obj("iv", st.imageUrl("icon-iv"), "sp", st.imageUrl("icon-sp")),
                    "currency", st.seed.get("currency"), "total_items", list.size());
        });
        s.route("GET", "user/payments/{id}", r -> {
            User u = r.needUser();
            Store.Order o;
            synchronized (st) { o = st.orders.stream().filter(x -> x.id == r.id("id") && x.userId == u.id).findFirst().orElseThrow(() -> new Fail(404, "payment not found")); }
            List<JsonObject> rows = new ArrayList<>();
            rows.add(obj("text", "Order " + o.id, "value", null, "bold", true, "type", "title"));
            for (String item : o.items) rows.add(obj("text", item, "value", String.format("%,d", o.amount), "bold", false, "type", "price"));
            rows.add(obj("text", "Status", "value", "Unpaid", "bold", true, "type", "text"));
            return obj("title", "Order " + o.id, "file", null, "currency", st.seed.get("currency"), "data", arr(rows));
        });
        s.route("GET", "secure-purchase/invoice/{listingId}/{roomId}", r -> obj("status", 0, "title", "No secure purchase", "success", false));
    }

    // ---- forms, support, rating, NPS, BI upload, files ----

    private static void misc(ApiServer s, Store st) {
        s.route("GET", "support/form", r -> obj("success", true, "data", obj("formData", supportFormFields(), "needLogin", false)));
        s.route("POST", "general/feedback-crm", r -> { keep(st, "feedback", r); return obj("message", "Thank you, we received your message.", "success", true); });
        s.route("POST", "general/feedback", r -> { keep(st, "feedback", r); return obj("message", "Thank you.", "success", true); });
        s.route("GET", "forms/{name}", r -> {
            JsonObject form = st.seed.getAsJsonObject("forms").getAsJsonObject(r.params.get("name"));
            if (form == null) throw new Fail(404, "form not found");
            return obj("pageTitle", form.get("pageTitle"), "buttonLabel", form.get("buttonLabel"), "postUrl", st.baseUrl + "forms/" + r.params.get("name"),
                    "components", form.get("components"));
        });
        s.route("POST", "forms/{name}", r -> { keep(st, "form:" + r.params.get("name"), r); return obj("message", "Sent."); });
        s.route("GET", "rate/info", r -> {
            JsonObject info = st.seed.getAsJsonObject("rateInfo").deepCopy();
            Listing l = Store.num(r.q("typeId")) == null ? null : st.listings.get(Store.num(r.q("typeId")));
            info.add("listingTitle", Store.tree(l == null ? null : l.title));
            return info;
        });
        s.route("GET", "rate/info/{invoice}", r -> obj("title", "Rate this purchase", "question", "How was your experience?", "minRate", 1, "maxRate", 5,
                "rates", new JsonObject(), "additionalQuestions", new JsonArray()));
        s.route("POST", "rate", r -> { r.needUser(); keep(st, "rate", r); keepRate(st, r); return obj("success", true); });
        s.route("POST", "rate/{invoice}", r -> { r.needUser(); keep(st, "rate", r); keepRate(st, r); return obj("success", true); });
        s.route("POST", "nps/create", r -> { keep(st, "nps", r); return obj("success", true); });
        s.route("POST", "user-nps/create", r -> { keep(st, "nps", r); return obj("success", true); });
        s.route("POST", "uploads/v3/sdk", r -> {
            JsonObject b = r.json();
            int n = b.has("data") && b.get("data").isJsonArray() ? b.getAsJsonArray("data").size() : 0;
            synchronized (st) { st.biBatches.add(b); }
            ApiServer.log("BI batch of " + n + " events from device " + Store.str(b, "deviceId", "?"));
            return obj("success", true, "received", n);
        });
        s.route("GET", "uploads/v3/sdk", r -> {
            synchronized (st) {
                int events = st.biBatches.stream().mapToInt(b -> b.has("data") && b.get("data").isJsonArray() ? b.getAsJsonArray("data").size() : 0).sum();
                return obj("batches", st.biBatches.size(), "events", events, "last", st.biBatches.isEmpty() ? null : st.biBatches.get(st.biBatches.size() - 1));
            }
        });
        s.route("GET", "images/{key}", r -> blob(st, r.params.get("key")));
        s.route("GET", "files/{key}", r -> blob(st, r.params.get("key")));
        // a listing's video as DASH: its manifest, initialisation segment and media segment
        s.route("GET", "videos/{key}/{file}", r -> {
            String key = r.params.get("key");
            synchronized (st) {
                if (st.listings.values().stream().noneMatch(l -> l.videos.contains(key))) throw new Fail(404, "no such video");
            }
            return switch (r.params.get("file")) {
                case "manifest.mpd" -> new Res(200, Media.manifest().getBytes(StandardCharsets.UTF_8), "application/dash+xml");
                case "init.mp4" -> new Res(200, Media.init(), "video/mp4");
                case "segment.m4s" -> new Res(200, Media.segment(), "video/iso.segment");
                default -> throw new Fail(404, "no such file");
            };
        });
        // the listing map's tiles: one plain tile for every place and zoom
        s.route("GET", "map/tile/{style}/{z}/{x}/{y}", r -> new Res(200, Media.tile(), "image/png"));
    }

    // ---- web pages the app opens in its web view (the session's ticket comes as the xTicket query) ----

    private static void webPages(ApiServer s, Store st) {
        s.route("GET", "session/myChats", r -> {
            User u = st.userByTicket(r.q("xTicket"));
            if (u == null) return html("My chats", "<p>Sign in to see your chats.</p>");
            String listing = r.q("listingId");
            StringBuilder b = new StringBuilder("<ul>");
            synchronized (st) {
                st.rooms.values().stream()
                        .filter(x -> (x.buyerId == u.id || x.sellerId == u.id) && !x.archivedBy.contains(u.id))
                        .filter(x -> listing == null || String.valueOf(x.listingId).equals(listing))
                        .sorted((a, c) -> Long.compare(c.timestamp, a.timestamp))
                        .forEach(x -> {
                            JsonObject j = roomJson(st, x, u.id);
                            // The web view opens a buyer's room from the listing named by openChat (its contact answer).
                            String name = esc(j.get("title").getAsString()) + " - " + esc(j.get("nickname").getAsString());
                            b.append("<li>").append(x.buyerId == u.id ? "<a href=\"" + st.baseUrl + "session/myChats?openChat=" + x.listingId + "\">" + name + "</a>" : name)
                                    .append(" ").append(esc(x.lastMessage));
                            // The user's unread messages in the room, as the chat list counts them.
                            int unread = j.get("unread").getAsInt();
                            if (unread > 0) b.append(" <b class=\"unread\">").append(unread).append(" unread</b>");
                            b.append("</li>");
                        });
            }
            return html("My chats", b.length() == 4 ? "<p>No chats yet.</p>" : b.append("</ul>").toString());
        });
        s.route("GET", "session/buyerOrders", r -> orders(st, r, true));
        s.route("GET", "session/sellerOrders", r -> orders(st, r, false));
        s.route("GET", "session/shopRegister", r -> {
            User u = st.userByTicket(r.q("xTicket"));
            if (u == null) return html("Register a shop", "<p>Sign in to register a shop.</p>");
            return html("Register a shop", "<p>Shop registration for " + esc(u.mobile) + " opens once a shop name and city are sent.</p>");
        });
        s.route("GET", "faq", r -> html("Questions and answers",
                "<h2>How do I post a listing?</h2><p>Tap Post in the bottom bar and fill in the form.</p>"
                        + "<h2>How do I contact a seller?</h2><p>Open the listing and tap Chat or Call.</p>"));
    }

    /** The signed-in user's orders as buyer, or the orders on the user's listings as seller. */
    private static Res orders(Store st, Req r, boolean asBuyer) {
        String title = asBuyer ? "My purchases" : "My sales";
        User u = st.userByTicket(r.q("xTicket"));
        if (u == null) return html(title, "<p>Sign in to see your orders.</p>");
        StringBuilder b = new StringBuilder();
        synchronized (st) {
            for (Store.Order o : st.orders) {
                Listing l = o.listingId == null ? null : st.listings.get(o.listingId);
                if (asBuyer ? o.userId != u.id : l == null || l.ownerId != u.id) continue;
                b.append("<li>Order ").append(o.id).append(": ").append(esc(l == null ? String.join(", ", o.items) : l.title))
                        .append(", ").append(o.amount).append("</li>");
            }
        }
        return html(title, b.length() == 0 ? "<p>No orders yet.</p>" : "<ul>" + b + "</ul>");
    }

    private static Res html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>"
                + body + "</body></html>";
        return new Res(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * A repeated contact request of one type for the same listing by the same client answers 429 with a captcha
     * (token and image, the code goes to the log) until it comes back with the token and code in
     * the X-CAPTCHA-TOKEN / X-CAPTCHA-CODE headers.
     */
    private static void contactLimit(Store st, Req r, Listing l, String type) {
        String client = r.user == null ? "guest" : String.valueOf(r.user.id);
        String key = l.id + "/" + type + "/" + client;
        String token = r.exchange.getRequestHeaders().getFirst("X-CAPTCHA-TOKEN");
        String code = r.exchange.getRequestHeaders().getFirst("X-CAPTCHA-CODE");
        synchronized (st) {
            if (token != null && !token.isEmpty() && code != null && code.equals(st.captchas.remove(token))) {
                st.contacts.put(key, 1);
                return;
            }
            int n = st.contacts.merge(key, 1, Integer::sum);
            if (n == 1) return;
            String t = java.util.UUID.randomUUID().toString();
            String c = String.valueOf(1000 + new java.util.Random().nextInt(9000));
            st.captchas.put(t, c);
            ApiServer.log("captcha code for listing " + l.id + ": " + c + " (token " + t + ")");
            throw new Limited(obj("error", obj("errorCode", 429, "errorMessage", "Too many requests: enter the code in the picture."),
                    "token", t, "image", Base64.getEncoder().encodeToString(Media.captcha(c))));
        }
    }

    /** A posted rate of a listing's seller: the rate and any text among its answers. */
    private static void keepRate(Store st, Req r) {
        JsonObject b = r.json();
        Listing l = st.listings.get(Store.num(Store.str(b, "listing_id", "")));
        if (l == null) return;
        Store.Rate rate = new Store.Rate();
        rate.id = st.newId();
        rate.listingId = l.id;
        rate.raterId = r.user.id;
        rate.sellerId = l.ownerId;
        rate.rate = (int) Store.lng(b, "rate", 0);
        rate.createdAt = System.currentTimeMillis();
        if (b.has("rateParam") && b.get("rateParam").isJsonObject())
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("rateParam").entrySet())
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) rate.comment = e.getValue().getAsString();
        synchronized (st) { st.rates.add(rate); }
    }

    /** The seller's kept rates: their mean and count, then each rate with its text and reply. */
    private static JsonObject userRates(Store st, long sellerId) {
        List<Store.Rate> rs = st.ratesOf(sellerId);
        JsonArray comments = new JsonArray();
        for (Store.Rate x : rs) {
            User rater = st.users.get(x.raterId);
            Listing l = st.listings.get(x.listingId);
            String date = new java.sql.Date(x.createdAt).toString();
            comments.add(obj("id", x.id, "userName", rater == null || rater.name.isEmpty() ? "User" : rater.name, "iconURL", null, "date", date,
                    "rate", x.rate, "comment", x.comment, "scores", new JsonArray(),
                    "reply", x.reply == null ? null : obj("userName", st.users.get(sellerId) == null ? "User" : st.users.get(sellerId).name, "text", x.reply, "date", date),
                    "listing", null));
        }
        return obj("data", arr(List.of(
                obj("type", "rateBanner", "data", obj("rate", st.meanRate(rs), "rateCount", rs.size(), "scores", new JsonArray())),
                obj("type", "comment", "data", obj("totalCount", rs.size(), "data", comments)))));
    }

    /**
     * A price suggestion for a listing being posted: the listings of the category whose price control watches the
     * asked attributes, holding the asked values, give the median price and the low, fair and high bands around it.
     */
    private static JsonObject galveLio(Store st, JsonArray asked) {
        Map<Long, String> values = new java.util.HashMap<>();
        for (JsonElement e : asked) values.put(e.getAsJsonObject().get("attributeId").getAsLong(), e.getAsJsonObject().get("attributeValue").getAsString());
        List<Long> cats = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("galveLio")) {
            JsonObject c = e.getAsJsonObject();
            Set<Long> watched = new LinkedHashSet<>();
            for (JsonElement a : c.getAsJsonArray("sendAttributeIds")) watched.add(a.getAsLong());
            if (!values.isEmpty() && watched.containsAll(values.keySet())) cats.add(c.get("onCategory").getAsLong());
        }
        List<Long> prices;
        synchronized (st) {
            prices = st.listings.values().stream()
                    .filter(l -> !l.deleted && l.price != null && cats.stream().anyMatch(c -> st.isUnder(l.categoryId, c))
                            && values.entrySet().stream().allMatch(v -> v.getValue().equals(l.attrs.get(v.getKey()))))
                    .map(l -> l.price).sorted().collect(Collectors.toList());
        }
        if (prices.isEmpty()) return obj("suggestedPrice", 0, "ranges", new JsonArray());
        long median = prices.get(prices.size() / 2);
        long low = median * 9 / 10, high = median * 11 / 10;
        return obj("suggestedPrice", (int) Math.min(median, Integer.MAX_VALUE), "ranges", arr(List.of(
                obj("color", "#F9A825", "from", Math.min(prices.get(0), low), "to", low, "icon", null, "label", "Low"),
                obj("color", "#2E7D32", "from", low, "to", high, "icon", null, "label", "Fair"),
                obj("color", "#C62828", "from", high, "to", Math.max(prices.get(prices.size() - 1), high), "icon", null, "label", "High"))));
    }

    private static void keep(Store st, String kind, Req r) {
        JsonElement body = r.body.length == 0 ? new JsonObject() : r.jsonAny();
        synchronized (st) { st.inbox.add(obj("kind", kind, "user", r.user == null ? null : r.user.id, "body", body)); }
    }

    /**
     * Uploaded bytes by key; a seeded banner's picture is a plain one of the banner's size; a seeded shop's logo
     * ("shop-" and its id) is a plain square; any other key (seed photos, covers, icons) gets a plain
     * 480x320 one.
     */
    private static Res blob(Store st, String key) {
        Store.Blob b;
        synchronized (st) { b = st.blobs.get(key); }
        if (b == null && st.seed.has("banners")) for (JsonElement e : seedArr(st, "banners")) {
            JsonObject banner = e.getAsJsonObject();
            if (key.equals(banner.get("banner").getAsString()))
                return new Res(200, Media.plain(banner.get("width").getAsInt(), banner.get("height").getAsInt()), "image/png");
        }
        if (b == null && st.shops.keySet().stream().anyMatch(id -> key.equals("shop-" + id))) return new Res(200, Media.logo(), "image/png");
        return b == null ? new Res(200, Media.plain(480, 320), "image/png") : new Res(200, b.data(), b.contentType());
    }

    // ---- the support form's one field, a message the app sends back under its queryKey ----

    private static JsonArray supportFormFields() {
        JsonArray out = new JsonArray();
        out.add(obj("attributeID", 1, "attributeTitle", "Your message", "attributeOrder", 0, "attributeIndex", 0, "isRequired", true,
                "attributeType", 1, "attributeBadge", null, "localyticsKey", "message", "analyticsKey", "message", "attributeOptions", new JsonArray(),
                "virtualAttributes", new JsonArray(), "isSeparated", false, "groupName", null, "viewPlace", "1", "queryKey", "message",
                "attributeViewComponent", 1, "isLast", true, "maxLine", 4, "idFormGroup", 0, "sortOrderInGroup", "0",
                "validations", new JsonArray(), "placeHolder", "Your message", "style", ""));
        return out;
    }

    // ---- the promotion module's paid features (GET paid-feature/{target}/{source}) ----

    /** The seed's paid features as the promotion module reads them: groups of features, each with its priced option and its options sheet's title, picture, description and action; the first group is the fixed one (the app orders one mandatory pick), the others optional. */
    private static JsonObject promotion(Store st, Long listingId) {
        Listing l = listingId == null ? null : st.listings.get(listingId);
        Map<Integer, JsonArray> subGroups = new java.util.LinkedHashMap<>();
        Map<Integer, String> titles = new java.util.HashMap<>();
        for (JsonElement e : seedArr(st, "paidFeatures")) {
            JsonObject f = e.getAsJsonObject();
            int g = f.get("groupId").getAsInt();
            titles.put(g, f.get("groupTitle").getAsString());
            JsonObject option = obj("unique_id", "pf-" + f.get("id") + "-1", "id", f.get("id"), "title", f.get("title"), "description", f.get("description"),
                    "price", f.get("price"), "subType", "", "key", f.get("key"), "analyticsKey", f.get("key"), "enabled", true, "selected", false,
                    "default", false, "activated", false, "remaining", 0);
            JsonObject info = f.getAsJsonObject("info");
            String image = st.imageUrl(info.get("image").getAsString());
            JsonArray content = arr(List.of(obj("type", "title", "text", info.get("title")), obj("type", "image", "url", obj("desktop", image, "mobile", image)),
                    obj("type", "description", "text", info.get("description"))));
            subGroups.computeIfAbsent(g, k -> new JsonArray()).add(obj("unique_id", "pf-" + f.get("id"), "id", f.get("id"), "title", f.get("title"),
                    "description", f.get("description"), "key", f.get("key"), "enabled", true, "icon", null, "info", obj("content", content, "action", info.get("action")), "items", arr(List.of(option)),
                    "default", false, "remaining", 0, "type", "paid-feature", "image", null));
        }
        JsonArray groups = new JsonArray();
        subGroups.forEach((g, items) -> groups.add(obj("id", String.valueOf(g), "title", titles.get(g), "subGroups", items,
                "headers", obj("title", titles.get(g), "image", "", "color", "#EEF2FC", "selected", groups.size() == 0 ? "fixed" : "shown"))));
        List<Long> path = l == null ? List.of() : st.categoryPath(l.categoryId);
        long root = path.isEmpty() ? 0 : path.get(0);
        long province = l == null ? 0 : st.cityProvince.getOrDefault(l.cityId, 0L);
        return obj("vatPercent", 0.1, "category", String.valueOf(root), "subCategory", l == null ? "0" : String.valueOf(l.categoryId),
                "region", String.valueOf(province), "regionName", st.provinceName(province), "city", l == null ? "0" : String.valueOf(l.cityId),
                "cityName", l == null ? "" : st.cityName(l.cityId), "categoryName", st.categoryTitle(root),
                "subCategoryName", l == null ? "" : st.categoryTitle(l.categoryId), "userListingDetailUrl", l == null ? "" : st.baseUrl + "listings/" + l.id,
                "listingInfo", l == null ? null : obj("name", l.title, "statusLabel", "Published", "color", "#2E7D32", "description", l.title,
                        "imageUri", st.thumb(l), "timePassed", Store.ago(l.createdAt)),
                "notice", null, "displayPackageButton", null, "groups", groups, "bumpMessage", null);
    }

    // ---- a first page of one category's results lists its top filters, one for each of the category's
    // attributes other than the price, each opening the results' filter dialog (type 0) on that attribute ----
    private static void topFilters18(Store st, Req r, JsonArray data) {
        String c = r.q("c", "categoryID", "category");
        JsonObject category = c == null || !c.matches("[0-9]+") ? null : st.categories.get(Long.parseLong(c));
        if (category == null || !category.has("attributes")) return;
        JsonArray filters = new JsonArray();
        for (JsonElement e : category.getAsJsonArray("attributes")) {
            long id = e.getAsLong();
            if (id == st.priceAttributeId) continue;
            JsonObject a = st.attributes.get(id);
            filters.add(obj("id", id, "title", a.get("title"), "analyticsKey", a.get("key"), "popupTitle", a.get("title"),
                    "attributes", arr(List.of(st.attributeJson(id, 0, true))), "type", 0));
        }
        if (filters.size() > 0) data.add(obj("type", "topFilters", "data", obj("filters", filters, "sticky", true)));
    }
}
