/*
 * Three request kinds stored in ServiceCenterActivity.requestType before fetching.
 */
package app.recordupdate;

public enum ServiceCenterScreen {
   GetServiceCenterFromPodium,
   ServiceCenterRegistration,
   CitiesAll;
}
