package app.dialogs;

/**
 * Listener of the city picker: onCityChanged runs after the user picked a city (it is in
 * Global.selectedItem).
 */
public interface CityChangeListener {
    void onCityChanged();
}
