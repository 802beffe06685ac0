// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (renamed
// app.profile.ProfileInstallerCallback): extends the real callback; results go to onInstallResult, the
// "profile is compressed" diagnostic to onDiagnosticCompressed.
package app.profile;

import java.io.Serializable;

import androidx.profileinstaller.ProfileInstaller;

/** Receives profile installer results and diagnostics. */
public interface ProfileInstallerCallback extends ProfileInstaller.DiagnosticsCallback {

    /** A ProfileInstaller.RESULT_* code, with the exception or extra data when there is one. */
    void onInstallResult(int code, Serializable cause);

    /** The reference profile is compressed (ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED). */
    void onDiagnosticCompressed();

    @Override
    default void onResultReceived(int code, Object data) {
        onInstallResult(code, data instanceof Serializable ? (Serializable) data : null);
    }

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            onDiagnosticCompressed();
        }
    }
}
