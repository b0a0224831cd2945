package app.file;

/**
 * Names the local file kept for a remote address.
 */
public interface FileNameGenerator {

    String getFileNameWithExtension(String str);
}
