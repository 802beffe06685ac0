// Stand-in for the obfuscated EmojiCompat.MetadataRepoLoader (R8 name androidx.emoji2.text.i_2), as reached through a
// config's loader (EmojiCompat.Config.getMetadataRepoLoader(), which is protected, hence this class in the library's
// package).
package androidx.emoji2.text;

/** Starts loading the emoji metadata of a config. */
public final class i_2 {

    private i_2() {
    }

    /** {@code config.getMetadataRepoLoader().load(callback)}. */
    public static void a(EmojiCompat.Config config, EmojiCompat.MetadataRepoLoaderCallback callback) {
        config.getMetadataRepoLoader().load(callback);
    }
}
