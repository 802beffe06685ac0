/*
 * Request kinds read by ServiceProviderListLoader: ordinal 0 is List, ordinal 1 is Delete.
 */
package app.setting.loaders;

public enum ServiceProviderRequestType {
  List,  Delete;
}
