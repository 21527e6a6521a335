/*
 * Maps a source string to a ZaldeFenSource constant by exact, case-sensitive match against six
 * known names, falling back to PostListing for anything else.
 */
package app.promotion;

import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenSource;

public final class ZaldeFenSourceParser {

    public static ZaldeFenSource parse(String source) {

        // Null is checked first because switching on a null String throws NullPointerException.
        if (source != null) {
            switch (source) {
                case "EditListing":
                    return ZaldeFenSource.EditListing;
                case "PostListing":
                    return ZaldeFenSource.PostListing;
                case "OnlinePackages":
                    return ZaldeFenSource.OnlinePackages;
                case "IncreaseViewManageListing":
                    return ZaldeFenSource.IncreaseViewManageListing;
                case "IncreaseViewMyListing":
                    return ZaldeFenSource.IncreaseViewMyListing;
                case "ExtendListing":
                    return ZaldeFenSource.ExtendListing;
            }
        }

        // Null, unknown or differently cased input, such as "postlisting", lands here and yields
        // PostListing.
        return ZaldeFenSource.PostListing;
    }
}
