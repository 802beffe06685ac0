/*
 * Picks one RandomSource for the whole process when the class loads and exposes it as instance, so
 * every caller shares the same choice.
 */
package app.random;

import platform.VersionHolder;

import compat.LegacyRandomSource;

public abstract class RandomHolder {
    public static final RandomSource instance;

    // Below SDK 34 a per-thread Random is used.
    static {
        Integer num = VersionHolder.sdkInt;
        // A null SDK value is treated like a newer platform and gets the legacy source.
        instance = num != null && num.intValue() < 34 ? new ThreadRandomSource() : new LegacyRandomSource();
    }

    public RandomHolder() {
    }

    public RandomHolder(int i) {
    }
}
