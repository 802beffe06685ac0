// Stand-in for the obfuscated androidx.activity.result.contract.ActivityResultContract (R8 name C0.b_2), untyped as
// the decompiled registry entry stores it.
package C0;

import androidx.activity.result.contract.ActivityResultContract;

/** Obfuscated name of ActivityResultContract; an alias subclass of it. */
public abstract class b_2 extends ActivityResultContract<Object, Object> {
}
