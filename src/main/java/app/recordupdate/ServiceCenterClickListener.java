/*
 * Dispatches clicks on the service-center screen by the action code given at construction. Code 0
 * reloads the city list, 1 opens the current-location screen, and any other value validates and
 * submits the registration form. The form branch copies trimmed field text into the activity's
 * geoLocation model and shows an error label for each empty field. Only when every check passes
 * does it fetch with requestType ServiceCenterRegistration. Global.selectedItem is shared state,
 * and this listener resets it before the city reload and before the location screen opens.
 */
package app.recordupdate;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.settings.StatusInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import models.ServiceCenterModel;
import net.fensalix.fensalix.doctor.setting.record_update.ServiceCenterActivity;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.setting_service_provider.ActivityCurrentLocation;

public final class ServiceCenterClickListener implements View.OnClickListener {
   public final int action;
   public final ServiceCenterActivity activity;

   public ServiceCenterClickListener(ServiceCenterActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ServiceCenterActivity activity = this.activity;
      switch (this.action) {
         case 0:
            int citiesDefault = ServiceCenterActivity.DEFAULT_VALUE;
            InputMethodManager inputManager = (InputMethodManager)activity.getSystemService("input_method");
            if (activity.getCurrentFocus() != null && inputManager != null) {
               // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The keyboard is hidden only when
               // some view has focus and the service was found.
               inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
            }

            Global.selectedItem.code = -1;
            // Assigned before fetchServiceCenters runs; the submit branch follows the same order
            // with ServiceCenterRegistration.
            activity.requestType = ServiceCenterScreen.CitiesAll;
            activity.fetchServiceCenters();
            return;
         case 1:
            int locationDefault = ServiceCenterActivity.DEFAULT_VALUE;
            // The shared selection and Global.category are set before startActivity, so they are
            // already in place when ActivityCurrentLocation starts. The launched intent is also
            // kept as the activity's own intent through setIntent.
            StatusInfo selectedItem = Global.selectedItem;
            selectedItem.message = null;
            selectedItem.code = 2;
            Global.category = 19;
            activity.setIntent(new Intent(activity, ActivityCurrentLocation.class));
            activity.startActivity(activity.getIntent());
            return;
         default:
            // Each field is trimmed and written into geoLocation before its check, so the model
            // keeps the trimmed text even when validation fails. For example, "  Clinic " is
            // stored as "Clinic".
            ServiceCenterModel center = activity.geoLocation;
            EditText nameField = activity.edtServiceCenterName;
            if (nameField == null) {
               Intrinsics.throwUninitializedPropertyAccessException("edtServiceCenterName");
               throw null;
            }

            center.getClass();
            String name = StringsKt.trim(nameField.getText().toString()).toString();
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            center.name = name;
            // valid is set by the name check and only lowered afterwards. All four checks
            // therefore run, and every missing field shows its label at once instead of the check
            // stopping at the first.
            boolean valid;
            if (activity.geoLocation.name.length() == 0) {
               View nameError = activity.txtLabelName;
               if (nameError == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorServiceCenterName");
                  throw null;
               }

               // Visibility 0 is View.VISIBLE. This listener only shows labels and never hides
               // them again, so a label stays visible after the field is corrected.
               nameError.setVisibility(0);
               valid = false;
            } else {
               valid = true;
            }

            ServiceCenterModel addressCenter = activity.geoLocation;
            EditText addressField = activity.edtAddress;
            if (addressField == null) {
               Intrinsics.throwUninitializedPropertyAccessException("edtAddress");
               throw null;
            }

            addressCenter.getClass();
            String address = StringsKt.trim(addressField.getText().toString()).toString();
            Intrinsics.checkNotNullParameter(address, "<set-?>");
            addressCenter.address = address;
            if (activity.geoLocation.address.length() == 0) {
               View addressError = activity.txtLabelAddress;
               if (addressError == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorAddress");
                  throw null;
               }

               addressError.setVisibility(0);
               valid = false;
            }

            ServiceCenterModel phoneCenter = activity.geoLocation;
            EditText phoneField = activity.edtPhone1;
            if (phoneField == null) {
               Intrinsics.throwUninitializedPropertyAccessException("edtPhone1");
               throw null;
            }

            phoneCenter.getClass();
            String phone = StringsKt.trim(phoneField.getText().toString()).toString();
            Intrinsics.checkNotNullParameter(phone, "<set-?>");
            phoneCenter.phone1 = phone;
            if (activity.geoLocation.phone1.length() == 0) {
               View phoneError = activity.txtLabelPhone;
               if (phoneError == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorPhone1");
                  throw null;
               }

               phoneError.setVisibility(0);
               valid = false;
            }

            // A cityId of 0 counts as no city chosen. This value is not read from any text field,
            // so typing cannot satisfy this check.
            if (activity.geoLocation.cityId == 0) {
               View cityError = activity.txtCity;
               if (cityError == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtErrorCity");
                  throw null;
               }

               cityError.setVisibility(0);
               valid = false;
            }

            // Only a fully valid form switches requestType to registration and starts the fetch;
            // otherwise nothing is sent and only the labels change.
            if (valid) {
               activity.requestType = ServiceCenterScreen.ServiceCenterRegistration;
               activity.fetchServiceCenters();
            }
      }
   }
}
