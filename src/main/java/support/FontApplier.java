package support;

import android.graphics.Typeface;

/**
 * Receiver of a loaded font: ActionRunnable step 6 hands it the Typeface on the main thread.
 */
public interface FontApplier {
    void applyTypeface(Typeface typeface);
}
