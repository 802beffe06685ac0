// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (renamed app.lifecycle.ViewModelExtras): alias subclass.
package app.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Extra information passed to a ViewModel factory. */
public abstract class ViewModelExtras extends CreationExtras {
}
