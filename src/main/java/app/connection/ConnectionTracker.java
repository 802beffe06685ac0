/*
 * Binds to and unbinds from Android services, refusing to bind into a package flagged as stopped.
 * bind checks the target package's application flags, then binds through an executor on API 29 and
 * above when one is given, or through Context.bindService otherwise. unbind swallows the errors
 * that unbinding can raise.
 */
package app.connection;

import common.DialogButtonListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import binding.ServiceBinding;

import compat.BindCompat;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

/** @noinspection ALL*/
public final class ConnectionTracker {

  public static volatile ConnectionTracker instance;

  public static final Object lock = new Object();

  /**
   * Catching these means a connection that was never bound, or is unbound twice, does not throw
   * here.
   */
  public final void unbind(Context context, ServiceBinding connection) {
    try {
      context.unbindService(connection);
    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
    }
  }

  public final boolean bind(
      Context context,
      String containerName,
      Intent serviceIntent,
      ServiceBinding connection,
      Executor executor) {
    ComponentName intentComponent = serviceIntent.getComponent();
    if (intentComponent != null) {
      String package_ = intentComponent.getPackageName();
      "com.google.android.gms".equals(package_);
      try {
        int flags = DialogButtonListener.from(context).appContext.getPackageManager().getApplicationInfo(package_, 0).flags;
        // The log names this bit STOPPED; when it is set, nothing is bound and false is returned.
        if ((flags & 0x200000) != 0) {
          Log.w(
              "ConnectionTracker",
              "Attempted to bind to a service in a STOPPED package.");
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Unknown package: go on and try to bind anyway.
      }
    }

    Executor executorOrNull = executor == null ? null : executor;

    // Without API 29 or an executor, the plain bindService call with fixed flags is used; either
    // way its boolean result is returned.
    if (Build.VERSION.SDK_INT >= 29 && executorOrNull != null) {
      return BindCompat.bindWithExecutor(context, serviceIntent, executorOrNull, connection);
    } else {
      return context.bindService(
          serviceIntent,
          connection,
          4225);
    }
  }
}
