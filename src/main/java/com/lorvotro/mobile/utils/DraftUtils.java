package com.lorvotro.mobile.utils;

import com.lorvotro.mobile.Lorvotro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The post form's unsent listing, kept as its JSON in a file of the user's own (used by
 * NewOfferFragment, which asks for the storage permission first): one draft per user id, a new one
 * replacing the last.
 */
public final class DraftUtils {

    private DraftUtils() {
    }

    static File draftFile(long userId) {
        File dir = Lorvotro.getInstance().getExternalFilesDir("drafts");
        if (dir == null) {
            dir = new File(Lorvotro.getInstance().getFilesDir(), "drafts");
        }
        return new File(dir, "draft_" + userId + ".json");
    }

    /** Writes the draft; false when it could not be written. */
    public static boolean save(String json, long userId) {
        File file = draftFile(userId);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
