// Stand-in for androidx.core.graphics.TypefaceCompatUtil.mmap (renamed app.support.FileLoader).
package app.support;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.MappedByteBuffer;

/** Maps font files into memory. */
public final class FileLoader {

    private FileLoader() {
    }

    /** The file at {@code uri} mapped read-only, or null when it cannot be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }
}
