// Stand-in for the obfuscated androidx.activity.result.ActivityResultLauncher (R8 name o0.d_2); the R8 merge also
// put material's MaterialAttributes.resolveBoolean here as the static w().
package o0;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Launcher under its obfuscated names: subclasses override E(input) = launch and E() = unregister, which the real
 * methods hand on to.
 */
public abstract class d_2 extends ActivityResultLauncher<Object> {

    /** Boolean theme attribute {@code attr}, or {@code defaultValue} (MaterialAttributes.resolveBoolean). */
    public static boolean w(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }

    /** Starts the activity for a result with {@code input} (launch); subclasses that can launch override it. */
    public void E(Object input) {
        throw new UnsupportedOperationException("This launcher cannot launch");
    }

    /** Drops the registration (unregister); subclasses that hold one override it. */
    public void E() {
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        E(input);
    }

    @Override
    public void unregister() {
        E();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        throw new UnsupportedOperationException("The contract is held by the subclass");
    }
}
