// Stand-in for an R8-merged library class (renamed app.remote.ClassLoaderCache): statically it is play-services'
// cached dynamite loader class loader (a private static field of DynamiteModule), as the tree's copy of the
// remote-version lookup (app.remote3.DataRepository) reads it; as an instance it is emoji2's
// EmojiCompat.MetadataRepoLoaderCallback, as the tree's copy of the font metadata loader (UiUpdateTask) calls it.
package app.remote;

/** The cached dynamite loader class loader, and a callback told when emoji font metadata has loaded or failed. */
public abstract class ClassLoaderCache {

    /** The cached loader, or null. */
    public static ClassLoader cached;

    /** The cached loader, or null when none has been built. */
    public static ClassLoader get() {
        return cached;
    }

    /** The metadata was loaded (MetadataRepoLoaderCallback.onLoaded). */
    public abstract void onLoaded(Object metadata);

    /** Loading the metadata failed (MetadataRepoLoaderCallback.onFailed). */
    public abstract void onFailed(Throwable error);
}
