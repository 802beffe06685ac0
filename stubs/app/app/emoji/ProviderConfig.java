// Stand-in for emoji2's internal background loader of the default EmojiCompat config
// (EmojiCompatInitializer.BackgroundDefaultLoader, renamed app.emoji.ProviderConfig): it only carries the context the
// config is created from.
package app.emoji;

import android.content.Context;

/** Holds the context from which the default EmojiCompat config is built. */
public final class ProviderConfig {

    public final Context context;

    public ProviderConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
