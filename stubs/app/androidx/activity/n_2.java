// Stand-in for the obfuscated androidx.activity.EdgeToEdge (R8 name androidx.activity.n_2).
package androidx.activity;

/** Edge-to-edge switch under its obfuscated name. */
public final class n_2 {

    private n_2() {
    }

    /** {@link EdgeToEdge#enable(ComponentActivity)} with the default system bar styles. */
    public static void a(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
