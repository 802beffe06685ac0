/*
 * Defines a client for an API named "ClientTelemetry.API"; its method b queues one call on a
 * shared handler and returns the a field of a fresh S0.b_2.
 */
package z0;

import S0.e_2;
import S0.f_2;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.h_2;

import t0.d_2;

import u0.t_2;
import u0.w_2;

import app.text2.i_2;
import app.text2.j_2;

public final class b_2 extends d_2 {
    public static final A1.d_2 k;

    static {
        h_2 h_ = new h_2(0);
        Q0.b_2 b_ = new Q0.b_2(3);
        k = new A1.d_2("ClientTelemetry.API", b_, h_);
    }

    public final f_2 b(i_2 i_) {
        k.f_2 f_ = new k.f_2(14, false);
        s0.c_2[] c_s = {H0.c_2.a};
        f_.g = new k.f_2(20, i_);
        e_2 e_ = new e_2(f_, c_s, false);
        S0.b_2 b_ = new S0.b_2();
        u0.d_2 j = this.j;
        j.getClass();
        Handler m = j.m;
        w_2 w_ = new w_2(e_, b_, this.i);
        AtomicInteger i = j.i;
        // Message 4 carries the call, the current value of j.i and this client; sendMessage only
        // enqueues it, so b returns b_.a before the handler runs.
        m.sendMessage(m.obtainMessage(4, new t_2(w_, i.get(), this)));
        return b_.a;
    }

    public b_2(Context context, A1.d_2 d_, j_2 j_, t0.c_2 c_) {
        super(context, d_, j_, c_);
    }
}
