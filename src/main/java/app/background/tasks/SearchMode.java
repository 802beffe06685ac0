/*
 * Lists the two search modes; ClickHandler sets CitiesAll before reloading clinic doctors.
 */
package app.background.tasks;

public enum SearchMode{Search,CitiesAll}
