/*
 * Copies a bundled asset into the app's files directory and returns the path of the copy. The
 * write is skipped when a file of matching size is already there, and any I/O error gives null.
 */
package app.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从Assets中复制文件到文件存储
 */
public class AssetCopier {
    /**
     * 拷贝Assets下的文件到手机指定路径（耗时操作，需要在子线程中调用)
     *
     * @param ctx  上下文对象
     * @param name 文件名称
     * @return 目标文件的路径，失败时返回 null
     */
    public static String copyAssetToFiles(Context ctx, String name) {
        File outFile = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            outFile = new File(ctx.getFilesDir().getAbsolutePath() + File.separator + name);
            is = ctx.getAssets().open(name);
            byte[] buffer = null;
            // The asset's available() count serves as its size. If an existing file reports the
            // same length, e.g. 1000 bytes against 1000, no bytes are copied and the existing path
            // is returned.
            if (!outFile.exists() || outFile.length() != is.available()) {
                File parent = outFile.getParentFile();
                // name may contain subfolders, so the folders below the files directory are
                // created before the file is opened.
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                fos = new FileOutputStream(outFile);
                buffer = new byte[8192];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            }

            // The path is built from the absolute files directory, so it is absolute even though
            // getPath is used.
            String outFileAbsPath = outFile.getPath();
            return outFileAbsPath;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }
        return null;
    }
}
