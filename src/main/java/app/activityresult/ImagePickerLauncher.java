package app.activityresult;

import androidx.activity.j_2;
import androidx.fragment.app.C_2;

import o0.d_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ImagePickerLauncher extends d_2 {
    public final j_2 registry;
    public final String key;
    public final C_2 contract;

    public ImagePickerLauncher(j_2 registry, String key, C_2 contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    // Launches the registered contract; the input is always "image/*".
    public final void E(Object obj) {
        j_2 registry = this.registry;
        LinkedHashMap linkedHashMap = registry.b;
        String key = this.key;
        // The key must have a request code in registry.b. If it has none, the key is not
        // registered and the launch fails with IllegalStateException.
        Object requestCode = linkedHashMap.get(key);
        C_2 contract = this.contract;
        if (requestCode != null) {
            int intValue = ((Number) requestCode).intValue();
            ArrayList arrayList = registry.d;
            // The key is added to registry.d before registry.b runs and removed again if that call
            // throws, so a failed launch leaves no entry in d.
            arrayList.add(key);
            try {
                registry.b(intValue, contract, "image/*");
            } catch (Exception e) {
                arrayList.remove(key);
                throw e;
            }
        } else {
            StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
            sb.append(contract);
            sb.append(" and input image/*. You must ensure the ActivityResultLauncher is registered before calling launch().");
            throw new IllegalStateException(sb.toString());
        }
    }
}
