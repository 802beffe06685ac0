/*
 * Abstract base joining RemoteStub with ClinicDoctorsRequestType, building RemoteStub with 0 for
 * every subclass.
 */
package app.base;

import app.rpc.RemoteStub;

public abstract class AbstractBaseE
extends RemoteStub
implements ClinicDoctorsRequestType {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    protected AbstractBaseE() {
        super(0);
    }
}
