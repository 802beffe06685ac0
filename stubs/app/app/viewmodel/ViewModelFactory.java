// Stand-in for the library ViewModel that DataRepository's ViewModelProvider.Factory creates (renamed
// app.viewmodel.ViewModelFactory; create(Class) returns it as a ViewModel): a plain ViewModel subclass.
package app.viewmodel;

import androidx.lifecycle.ViewModel;

/** The ViewModel returned by DataRepository.create. */
public class ViewModelFactory extends ViewModel {

    public ViewModelFactory() {
    }
}
