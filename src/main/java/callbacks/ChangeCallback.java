package callbacks;

/**
 * Receiver of a text field's changes (FieldTextWatcher kind 6): onChanged runs after every edit.
 */
public interface ChangeCallback {
    void onChanged();
}
