// Stand-in for androidx.appcompat.widget.SearchView.OnQueryTextListener (renamed app.text2.TextChangeListener): alias
// interface, so implementors can be given to SearchView.setOnQueryTextListener.
package app.text2;

import androidx.appcompat.widget.SearchView;

/** Told when the search query is submitted or changed. */
public interface TextChangeListener extends SearchView.OnQueryTextListener {
}
