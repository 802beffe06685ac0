// Stand-in for androidx.emoji2.text.flatbuffer.MetadataList (renamed metadata.FontMetadata; the library class is final
// and its position fields are protected), as app.maps.proxy.UiHelper.readMetadata fills it in.
package metadata;

import java.nio.ByteBuffer;

/** Root table of an emoji font's metadata flatbuffer. */
public class FontMetadata {

    /** The buffer holding the table (little-endian). */
    public ByteBuffer buffer;

    /** Position of the table in {@link #buffer}. */
    public int tablePosition;

    /** Position of the table's vtable. */
    public int vtableStart;

    /** Size of the vtable in bytes. */
    public int vtableSize;

    public FontMetadata() {
    }
}
