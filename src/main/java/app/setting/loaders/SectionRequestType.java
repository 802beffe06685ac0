/*
 * Request kinds read by SectionListLoader: ordinal 0 is List, ordinal 1 is Delete.
 */
package app.setting.loaders;

public enum SectionRequestType {
    List, Delete
}
