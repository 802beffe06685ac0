/*
 * Connects to the service named by the IClientTelemetryService descriptor: r and s supply the
 * descriptor and the start action, and n turns the returned binder into an interface object. The
 * other overrides return fixed values, a feature array and an empty Bundle.
 */
package z0;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import l.q_2;

import u0.m_2;

import app.text2.j_2;

public final class c_2 extends com.google.android.gms.common.internal.a_2 {
    public final j_2 y;

    public c_2(Context context, Looper looper, q_2 q_, j_2 y, m_2 m_, m_2 m_1) {
        super(context, looper, 270, q_, m_, m_1);
        this.y = y;
    }

    @Override
    public final int m() {
        return 203400000;
    }

    @Override
    public final IInterface n(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface gives back a local implementation attached to this binder for the
        // descriptor, if there is one; an a_2 found this way is reused, and otherwise the binder
        // is wrapped in a new a_2 with the same descriptor.
        IInterface ii = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (ii instanceof a_2) {
            return (a_2) ii;
        }
        return new a_2(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final s0.c_2[] o() {
        return H0.c_2.b;
    }

    @Override
    public final Bundle p() {
        y.getClass();
        return new Bundle();
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }
}
