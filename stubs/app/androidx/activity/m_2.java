// Stand-in for an obfuscated androidx.activity class (R8 name androidx.activity.m_2; library-internal, not
// identified) whose static a(m_2) the tree's UiUpdateTask 12 posts. Nothing in the app creates one.
package androidx.activity;

/** The one step the tree posts for it. */
public interface m_2 {

    /** Runs the posted step. */
    void run();

    /** Runs the posted step of {@code target}. */
    static void a(m_2 target) {
        target.run();
    }
}
