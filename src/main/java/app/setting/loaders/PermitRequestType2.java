/*
 * Request kinds read by SecretaryListLoader: ordinal 0 is List, ordinal 1 is Delete.
 */
package app.setting.loaders;

public enum PermitRequestType2 {
    List, Delete
}
