// Stand-in for the obfuscated loader callback of emoji2's background default loader (R8 name androidx.emoji2.text.k_2;
// the anonymous MetadataRepoLoaderCallback of EmojiCompatInitializer.BackgroundDefaultLoader, which has no public
// counterpart): it hands the result on and then shuts the loading executor down.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes the loaded metadata (or the failure) to the wrapped callback, then shuts the executor down. */
public final class k_2 extends EmojiCompat.MetadataRepoLoaderCallback {

    private final EmojiCompat.MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public k_2(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
