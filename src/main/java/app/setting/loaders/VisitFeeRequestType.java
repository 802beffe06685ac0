/*
 * Order matters: VisitFeeListCoroutine treats ordinal 0 as List and 1 as Delete.
 */
package app.setting.loaders;

public enum VisitFeeRequestType {
    List,
    Delete;

    VisitFeeRequestType() {
    }
}
