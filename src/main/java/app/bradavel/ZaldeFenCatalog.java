/*
 * Defines a fixed catalog of paid ad features for the UI, grouped under three section headers. The
 * static initializer builds each header, each feature item and the selection modal that item
 * opens. It stores them as a header-to-items map and then derives a list of group models from that
 * map in the same order. Every value is a literal, so both fields are filled as soon as the class
 * initializes.
 */
package app.bradavel;

import app.modal.ZaldeFenGroupUiModel;
import app.modal.ZaldeFenModalViewItem;
import app.modal.ZaldeFenSelectionOptionViewItem;
import app.modal.ZaldeFenTitleViewItem;
import app.modal.ZaldeFenViewItem;

import androidx.compose.ui.graphics.ColorKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ZaldeFenCatalog {

    /**
     * Header-to-features map. Kotlin's mapOf with several pairs keeps insertion order, so
     * iteration follows the pair order given below.
     */
    public static final Map<ZaldeFenTitleViewItem, List<ZaldeFenViewItem>> featureGroups;

    /**
     * One group model per map entry, built from featureGroups in the same order: mandatory, ad
     * features, then nationwide.
     */
    public static final ArrayList<ZaldeFenGroupUiModel> featureGroupList;

    // Builds a modal offering a single, preselected option.
    public static ZaldeFenModalViewItem createSection(String str, String str2, String str3, String str4) {
        // The modal gets empty image and description strings, a fixed prompt and button label, and
        // one option with index 1 whose selected flag is set. For example, the refresh section
        // yields the single option refresh-1 priced ۱۴,۰۰۰.
        return new ZaldeFenModalViewItem(str, "", "", "گزینه مورد نظر را انتخاب کنید :", "انتخاب و ادامه", CollectionsKt.listOf(new ZaldeFenSelectionOptionViewItem(str2, 1, str3, "", str4, true)));
    }

    static {
        // Only the bump feature gets a multi-choice modal: four options with ids bump-10-26 to
        // bump-10-29 and indices 26 to 29, of which only the first is flagged selected.
        List bumpOptions = CollectionsKt.listOf(new ZaldeFenSelectionOptionViewItem("bump-10-26", 26, "۵۰,۰۰۰ نمایش", "", "۴۹۵,۰۰۰", true), new ZaldeFenSelectionOptionViewItem("bump-10-27", 27, "۱۰,۰۰۰ نمایش", "", "۴۹۵,۰۰۰", false), new ZaldeFenSelectionOptionViewItem("bump-10-28", 28, "۲۰,۰۰۰ نمایش", "", "۴۹۵,۰۰۰", false), new ZaldeFenSelectionOptionViewItem("bump-10-29", 29, "۵۰,۰۰۰ نمایش", "", "۴۹۵,۰۰۰", false));
        ZaldeFenModalViewItem bump = new ZaldeFenModalViewItem("تابلو «نمایش تضمینی آگهی»", "https://staging.bradavel.example/img/paid-features/bumps/impression/new-web-detail.png", "با «تابلو» مطمئن می‌شید که آگهی شما به تعداد انتخابی کاربران بازارچه نمایش داده می‌شود و باعث دیده‌شدن بیشتر آن می‌گردد.", "تعداد نمایش تضمینی مورد نظر را انتخاب کنید :", "انتخاب و ادامه", bumpOptions);
        // Each header takes a Compose color built from a literal ARGB long.
        long mandatoryColor = ColorKt.Color(4294895847L);
        ZaldeFenTitleViewItem mandatoryHeader = ZaldeFenTitleViewItem.of("0", "امکانات الزامی", "https://staging.bradavel.example/img/paid-features/headers/emkanat-elzami.png", mandatoryColor, false, false);
        ZaldeFenModalViewItem capacity = createSection("ظرفیت آگهی", "capacity-1", "ظرفیت آگهی", "۱۲,۰۰۰");
        long agahiColor = ColorKt.Color(4294965477L);
        ZaldeFenTitleViewItem agahiHeader = ZaldeFenTitleViewItem.of("1", "امکانات آگهی", "https://staging.bradavel.example/img/paid-features/headers/emkanat-agahi.png", agahiColor, true, false);
        ZaldeFenModalViewItem discountBadge = createSection("نشان تخفیفی", "discount-badge-1", "نشان تخفیفی", "۸,۰۰۰");
        // The second argument is the item's position within its own group, so it restarts at 0
        // under each header: 0 to 3 here, and 0 to 3 again for the nationwide items.
        ZaldeFenViewItem discountBadgeFeature = new ZaldeFenViewItem("paid-feature-2", 0, "نشان تخفیفی", "این نشان آگهی شما را با هدف ارزان‌تر بودن از دیگر آگهی‌ها متمایز می‌کند.", "۸,۰۰۰", false, true, discountBadge);
        ZaldeFenViewItem bumpFeature = new ZaldeFenViewItem("paid-feature-3", 1, "تابلو «نمایش تضمینی آگهی»", "آگهی شما به‌صورت تضمینی به تعداد مشخصی از کاربران نمایش داده می‌شود.", "۵۴,۰۰۰", false, true, bump);
        ZaldeFenModalViewItem refresh = createSection("بروزرسانی", "refresh-1", "بروزرسانی", "۱۴,۰۰۰");
        // Refresh is the only item whose seventh argument is false, and capacity is the only one
        // whose sixth is true.
        ZaldeFenViewItem refreshFeature = new ZaldeFenViewItem("paid-feature-4", 2, "بروزرسانی", "آگهی شما همین حالا دوباره در ابتدای لیست قرار می‌گیرد.", "۱۴,۰۰۰", false, false, refresh);
        ZaldeFenModalViewItem showcase = createSection("ویترین و بروزرسانی «جایگاه ویژه»", "showcase-1", "ویترین و بروزرسانی", "۳۴,۰۰۰");
        ZaldeFenViewItem showcaseFeature = new ZaldeFenViewItem("paid-feature-5", 3, "ویترین و بروزرسانی «جایگاه ویژه»", "آگهی شما در جایگاه ویژه «ویترین» نمایش داده می‌شود و هم‌زمان در ابتدای لیست قرار می‌گیرد.", "۳۴,۰۰۰", false, true, showcase);
        long nationalColor = ColorKt.Color(4293132273L);
        // The headers differ in their two trailing flags: false/false for mandatory, true/false
        // for ad features, true/true for nationwide.
        ZaldeFenTitleViewItem nationalHeader = ZaldeFenTitleViewItem.of("2", "امکانات سراسری", "https://staging.bradavel.example/img/paid-features/headers/emkanat-agahi.png", nationalColor, true, true);
        ZaldeFenModalViewItem provinceBillboard = createSection("تابلو استانی", "provincial-billboard-1", "تابلو استانی", "۲۱۴,۰۰۰");
        ZaldeFenViewItem provinceBillboardFeature = new ZaldeFenViewItem("paid-feature-6", 0, "تابلو استانی", "آگهی شما به‌صورت تضمینی به تعداد مشخصی از کاربران استان ثبت‌شده نمایش داده می‌شود.", "۲۱۴,۰۰۰", false, true, provinceBillboard);
        ZaldeFenModalViewItem provinceShowcase = createSection("ویترین استانی", "provincial-showcase-1", "ویترین استانی", "۵۰,۰۰۰");
        ZaldeFenViewItem provinceShowcaseFeature = new ZaldeFenViewItem("paid-feature-7", 1, "ویترین استانی", "آگهی شما در جایگاه ویژه «ویترین سراسری» و در استان ثبت شده، نمایش داده می‌شود.", "۵۰,۰۰۰", false, true, provinceShowcase);
        ZaldeFenModalViewItem nationalBillboard = createSection("تابلو سراسر ایران", "national-billboard-1", "تابلو سراسر ایران", "۲۵۹,۰۰۰");
        ZaldeFenViewItem nationalBillboardFeature = new ZaldeFenViewItem("paid-feature-8", 2, "تابلو سراسر ایران", "آگهی شما به‌صورت تضمینی به تعداد مشخصی از کاربران سراسر کشور نمایش داده می‌شود.", "۲۵۹,۰۰۰", false, true, nationalBillboard);
        ZaldeFenModalViewItem nationalShowcase = createSection("ویترین سراسر ایران", "national-showcase-1", "ویترین سراسر ایران", "۴۹۵,۰۰۰");
        // The capacity item and the last nationwide item are built inline here. The pair order
        // mandatory, ad, nationwide sets the order of featureGroupList.
        Map mapOf = MapsKt.mapOf(TuplesKt.to(mandatoryHeader, CollectionsKt.listOf(new ZaldeFenViewItem("paid-feature-1", 0, "ظرفیت آگهی", "با این امکان می‌توانید بیشتر از سقف ظرفیت آگهی رایگان، آگهی منتشر کنید", "۱۲,۰۰۰", true, true, capacity))), TuplesKt.to(agahiHeader, CollectionsKt.listOf(discountBadgeFeature, bumpFeature, refreshFeature, showcaseFeature)), TuplesKt.to(nationalHeader, CollectionsKt.listOf(provinceBillboardFeature, provinceShowcaseFeature, nationalBillboardFeature, new ZaldeFenViewItem("paid-feature-9", 3, "ویترین سراسر ایران", "آگهی شما در جایگاه ویژه «ویترین سراسری» و در سراسر کشور، نمایش داده می‌شود.", "۴۹۵,۰۰۰", false, true, nationalShowcase))));
        featureGroups = mapOf;
        // Presized to the entry count of three, so adding the groups never grows the backing
        // array.
        ArrayList groups = new ArrayList(mapOf.size());
        // Each entry becomes one group model holding its header and item list. The casts only
        // restore types that the raw locals dropped.
        for (Map.Entry entry : (Set<Map.Entry>) mapOf.entrySet()) {
            groups.add(new ZaldeFenGroupUiModel((ZaldeFenTitleViewItem) entry.getKey(), (List) entry.getValue()));
        }
        featureGroupList = groups;
    }

}
