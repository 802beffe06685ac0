/*
 * Record or Update mode for the account form; the save coroutine branches on ordinal, so order
 * matters.
 */
package app.recordupdate;

public enum RequestType {
    Record,
    Update
}
