// Stand-in for the obfuscated play-services flag interface (R8 name com.google.android.gms.internal.clearcut.f_2;
// library-internal), implemented by app.ui2.GservicesFlagKey: c() reads the flag's current value.
package com.google.android.gms.internal.clearcut;

/** A flag whose value is read on demand. */
public interface f_2 {

    /** The flag's current value. */
    Object c();
}
