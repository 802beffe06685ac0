/*
 * Groups a flag key, an enabled flag, a time in milliseconds and a count.
 */
package app.ui2;

public final class StateHolder {
    public GservicesFlagKey entry;
    public boolean enabled;
    public long timeMillis;
    public int count;

    public StateHolder() {
    }
}
