/*
 * Abstract base joining RemoteStub with ServiceCenterRowClickListener; every subclass builds its
 * RemoteStub with 0.
 */
package app.base;

import app.parcel.ServiceCenterRowClickListener;
import app.rpc.RemoteStub;

public abstract class AbstractBaseA
extends RemoteStub
implements ServiceCenterRowClickListener {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    protected AbstractBaseA() {
        super(0);
    }
}
