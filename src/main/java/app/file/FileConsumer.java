/*
 * Callback that receives a File to act on and may throw IOException.
 */
package app.file;

import java.io.File;
import java.io.IOException;

/**
 * Callback接口，用于对接文件操作
 */
public interface FileConsumer {

    void accept(File file) throws IOException;
}
