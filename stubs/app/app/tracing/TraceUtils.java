// Stand-in for a renamed androidx.core.os.TraceCompat (imported as app.tracing.TraceUtils): beginSection hands on.
package app.tracing;

import androidx.core.os.TraceCompat;

/** Trace section start used by the font loading code. */
public final class TraceUtils {

    private TraceUtils() {
    }

    /** {@link TraceCompat#beginSection(String)}; the caller ends it with Trace.endSection(). */
    public static void beginSection(String sectionName) {
        TraceCompat.beginSection(sectionName);
    }
}
