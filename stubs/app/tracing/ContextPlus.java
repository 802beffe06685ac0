// Stand-in for a renamed trace helper (androidx.core.os.TraceCompat.beginSection; imported as tracing.ContextPlus).
package tracing;

import androidx.core.os.TraceCompat;

/** Trace section start used by the font loader. */
public final class ContextPlus {

    private ContextPlus() {
    }

    /** {@link TraceCompat#beginSection(String)}; the caller ends it with Trace.endSection(). */
    public static void beginSection(String sectionName) {
        TraceCompat.beginSection(sectionName);
    }
}
