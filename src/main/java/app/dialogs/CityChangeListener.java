package app.dialogs;

/**
 * Listener of the city picker: onCityChanged runs after the user picked a city (it is in
 * Global.selectedItem). As the list dialog's listener, a confirmed pick ends in onCityChanged.
 */
public interface CityChangeListener extends ListDialogListener {
    void onCityChanged();

    @Override
    default void onAction() {
        onCityChanged();
    }
}
