/*
 * Declares two constants, Search and CitiesAll, whose ordinals are 0 and 1.
 */
package app.background.tasks;

public enum SearchScope {
    Search,
    CitiesAll
}
