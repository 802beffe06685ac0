// Stand-in for the obfuscated androidx.appcompat.app.AppCompatActivity (R8 name f.k_2).
// It is the project's base activity app.host.ActivityHost under its old name; no members of its own.
package f;

/** Obfuscated name of the app's base activity; an alias subclass of {@link app.host.ActivityHost}. */
public class k_2 extends app.host.ActivityHost {
}
