// Stand-in for the obfuscated androidx.lifecycle.ViewModelProvider.Factory (R8 name androidx.lifecycle.N_2):
// implementors override the obfuscated d() = create(Class) and o() = create(Class, CreationExtras), which the real
// factory methods hand on to.
package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.lifecycle.ViewModelExtras;

/** ViewModel factory under its obfuscated method names. */
public interface N_2 extends ViewModelProvider.Factory {

    /** Creates a ViewModel of the given class (create(Class)). */
    L_2 d(Class clazz);

    /** Creates a ViewModel of the given class with extras (create(Class, CreationExtras)). */
    L_2 o(Class clazz, ViewModelExtras extras);

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    default <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) d(modelClass);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    default <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        if (extras instanceof ViewModelExtras) {
            return (T) o(modelClass, (ViewModelExtras) extras);
        }
        return (T) d(modelClass);
    }
}
