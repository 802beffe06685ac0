// Stand-in for the obfuscated androidx.lifecycle.ViewModel (R8 name androidx.lifecycle.L_2), the result type of the
// obfuscated factory methods of androidx.lifecycle.N_2.
package androidx.lifecycle;

/** Obfuscated name of ViewModel; an alias subclass of {@link ViewModel}. */
public abstract class L_2 extends ViewModel {
}
