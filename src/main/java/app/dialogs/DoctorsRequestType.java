package app.dialogs;

import app.background.tasks.SearchScope;

/**
 * What a CustomDialog runs when its confirm button is pressed ({@link #execute()}). The doctors
 * search also names its scope through here: {@link #CitiesAll} is the search over all cities.
 */
public interface DoctorsRequestType {

    /** The doctors search over all cities. */
    SearchScope CitiesAll = SearchScope.CitiesAll;

    /** Runs the confirmed action. */
    default void execute() {
    }
}
