/*
 * Lists a directory's entries through Files.list and lets any failure, including a checked
 * IOException, escape unchecked. The returned stream keeps the directory open until it is closed.
 */
package app.files;

import java.util.stream.Stream;

import java.nio.file.Files;
import java.nio.file.Path;

public abstract class PathStreams {

    public static Stream list(Path path) {
        try {
            return Files.list(path);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
