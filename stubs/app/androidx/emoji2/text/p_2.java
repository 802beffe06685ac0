// Stand-in for emoji2's font metadata loader (FontRequestEmojiCompatConfig.FontRequestMetadataLoader, R8 name
// androidx.emoji2.text.p_2; package-private in the library, so it cannot be aliased): the state and steps that the
// tree's copy of its createMetadata (UiUpdateTask 13) uses. Nothing in the app creates one.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

/** Loads the emoji font from a font provider and hands the metadata to its callback. */
public abstract class p_2 {

    /** The context the font is requested with. */
    public Context a;

    /** Guards {@link #h}. */
    public final Object d = new Object();

    /** Where the loaded metadata goes; null once loading was cancelled. */
    public EmojiCompat.MetadataRepoLoaderCallback h;

    /** Releases the loader's handler, executor and observers (cleanUp). */
    public abstract void b();

    /** Asks the font provider for the font (retrieveFontInfo). */
    public abstract FontsContractCompat.FontInfo d();
}
