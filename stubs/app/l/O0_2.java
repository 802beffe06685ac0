// Stand-in for the obfuscated androidx.appcompat.widget.SearchView.OnQueryTextListener (R8 name l.O0_2), as
// app.admission.AdmissionController implements it: e() = onQueryTextSubmit, f() = onQueryTextChange.
package l;

import androidx.appcompat.widget.SearchView;

/** Query text listener under its obfuscated method names. */
public interface O0_2 extends SearchView.OnQueryTextListener {

    /** The query was submitted; true when handled (onQueryTextSubmit). */
    boolean e(String query);

    /** The query text changed (onQueryTextChange). */
    void f(String newText);

    @Override
    default boolean onQueryTextSubmit(String query) {
        return e(query);
    }

    /** Hands the text to {@link #f} and leaves the default suggestion handling to the SearchView. */
    @Override
    default boolean onQueryTextChange(String newText) {
        f(newText);
        return false;
    }
}
