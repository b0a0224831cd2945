/*
 * A FileConsumer that does nothing with the file, for callers that must pass one but need no
 * action.
 */
package app.file;

import java.io.File;
import java.io.IOException;

public class NoOpFileConsumer implements FileConsumer {


    @Override
    public void accept(File file) throws IOException {
        // do nothing
    }
}
