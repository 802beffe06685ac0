package admissions.listeners;

/**
 * Which question the confirm dialog asked. It is stored in questionDialogEnum and read by
 * TimeSelectionListener.
 */
public enum ConfirmMode {
   Count,
   TimeInterval;
}
