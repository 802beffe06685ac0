/*
 * Declaration order fixes the ordinals 0, 1 and 2 that ExpertisesCoroutine switches on.
 */
package app.setting.loaders;

public enum ExpertisesRequestType {
    List,
    Delete,
    Record;

    ExpertisesRequestType() {
    }
}
