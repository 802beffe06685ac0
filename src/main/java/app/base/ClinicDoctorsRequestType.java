package app.base;

import android.os.IInterface;

/**
 * Binder interface of the remote stubs based on AbstractBaseE.
 */
public interface ClinicDoctorsRequestType extends IInterface {
}
