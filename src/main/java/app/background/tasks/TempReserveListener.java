package app.background.tasks;

import app.dialogs.DialogResultListener;

/**
 * Listener of the temporary-reservation screen's message dialogs (e.g. the confirmation after
 * paying a reservation from the wallet).
 */
public interface TempReserveListener extends DialogResultListener {
}
