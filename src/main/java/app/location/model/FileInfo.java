package app.location.model;

public interface FileInfo {
    /**
     * Returns the same interface type, not a separate builder type.
     */
    FileInfo toBuilder();

    long getId();

    String getName();
}
