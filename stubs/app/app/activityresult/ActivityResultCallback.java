// Stand-in for androidx.activity.result.ActivityResultCallback under the package of the tree's copy of the result
// registry (renamed app.activityresult.ActivityResultCallback), untyped.
package app.activityresult;

/** Told the result of a launched activity; an alias of the real callback. */
public interface ActivityResultCallback extends androidx.activity.result.ActivityResultCallback<Object> {
}
