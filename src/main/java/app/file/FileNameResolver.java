/*
 * Builds a file name from a path by joining FileNameUtils.computeName with the path's extension,
 * if the extension is short enough.
 */
package app.file;

import android.text.TextUtils;

import app.util.FileNameUtils;

public class FileNameResolver implements FileNameGenerator {

    public static final int EXTENSION_PADDING = 4;

    @Override
    public String getFileNameWithExtension(String str) {

        String extension = getExtension(str);
        String name = FileNameUtils.computeName(str);
        // 如果扩展名不为空则返回文件名加扩展名
        return !TextUtils.isEmpty(extension) ? (name + "." + extension) : name;
    }

    /**
     * 获取文件扩展名
     * @param filePath 文件路径
     * @return 文件扩展名
     */
    public final String getExtension(String filePath) {
        int lastDotIndex = filePath.lastIndexOf('.');
        // 获取最后一个斜杠的索引，用于区分文件路径和扩展名
        int lastSlashIndex = filePath.lastIndexOf('/');
        String extension = "";
        // 如果路径中不存在点号，或者点号在斜杠之前，则认为没有扩展名
        if (lastDotIndex != -1 && lastDotIndex > lastSlashIndex
                && lastDotIndex + 2 + EXTENSION_PADDING > filePath.length()) {
            // The length check keeps only extensions of at most four characters. "a/b.jpeg" gives
            // "jpeg", "a/b.thumbs" gives none, and a trailing dot gives "".
            extension = filePath.substring(lastDotIndex + 1);
        }

        return extension;
    }
}
