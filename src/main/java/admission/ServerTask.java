/*
 * Runs one server request for a screen and then updates that screen, using AsyncTask's callbacks.
 * The integer mode picks the same branch in onPreExecute, doInBackground and onPostExecute, and
 * owner holds the screen or dialog that the branch casts to its own type. onPreExecute shows a
 * progress view or dialog in most branches. doInBackground builds paths and JSON bodies from owner
 * fields, mostly through ApiDateUtils.sendRequest, and stores replies in owner fields or in
 * result. onPostExecute then compares Global.selectedPlaceId against HTTP status values to refresh
 * the UI or show a toast. result is shared by all three callbacks and holds a different kind of
 * object per mode, and several branches also change static state on Global and on other
 * activities.
 */
package admission;

import app.background.tasks.MultiTypeAdapter;
import app.maps.proxy.UiHelper;
import app.settings.ErrorDialog;
import app.settings.FormData;
import app.settings.ItemList;
import app.settings.NamedList;
import app.settings.ResultInfo;
import app.settings.StatusInfo;
import app.text2.ApiDateUtils;
import app.ui.listeners.DigitsFormatter;
import ui.animation.AdmissionQuery;
import app.ui2.InfoDialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.internal.clearcut.a0_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.general.ActivityZoomImage;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.register_login.RegisterUserActivity;
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary;
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic;
import net.fensalix.fensalix.service_provider.ActivityFactor;
import net.fensalix.fensalix.setting_service_provider.ActivityGalleryServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityRecordEditVisitFee;
import net.fensalix.fensalix.setting_service_provider.ActivityUploadImageSc;
import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityDeleteMyAdm;
import net.fensalix.fensalix.user.ActivityGetAdmission;
import net.fensalix.fensalix.user.ActivityIncreaseCreditJ;
import net.fensalix.fensalix.user.ActivityLisMyFavorites;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivityProfile;
import net.fensalix.fensalix.user.ActivityReserveTemp;
import net.fensalix.fensalix.user.ActivityResultPaymentCredit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import http.HttpMethod;
import model.AdmissionInfo;
import model.AdmissionItem2;
import dates.DateConverter;
import paging.Paginator;
import com.davemorrissey.labs.subscaleview.ImageSource;
import visitfee.VisitFee;

// Runs one of several API calls for the screen given as owner; mode selects the call.
public final class ServerTask extends AsyncTask {
   /**
    * Picks the branch in all three callbacks. Values 0 to 10 have their own cases, and any other
    * value falls to the default branch, which treats owner as an ActivityZoomImage.
    */
   public final int mode;
   /**
    * Supplies the input and receives the output. It is cast to a different type in each mode, so a
    * mode paired with the wrong owner type fails with a ClassCastException at the first cast.
    */
   public final Object owner;
   /**
    * Slot whose contents depend on the mode. It holds a ProgressDialog for modes 1, 3, 9 and the
    * default, the ProgressBar for mode 2, a FormData for mode 4 and a DateConverter for mode 5. It
    * holds a reply body String for mode 0, mode 6, mode 7 action 28, mode 8 action 37 and mode 10
    * category 7.
    */
   public Object result;

   /**
    * Leaves result null, which suits every mode except 2: mode 2's onPreExecute casts result to a
    * ProgressBar before any other step could assign it, so it needs the visit fee constructor.
    */
   public ServerTask(int mode, Object owner) {
      super();
      this.mode = mode;
      this.owner = owner;
   }

   /**
    * Mode 4 for the user dashboard. When user.action is 24 the Paginator reply replaces this
    * FormData; for other actions it is never read. onPostExecute also uses this constructor to
    * chain from action 24 to action 7.
    */
   public ServerTask(ActivityDashboardUser user) {
      this(4, user);
      this.result = new FormData();
   }

   /**
    * Mode 2 for the visit fee form. The ProgressBar is looked up once here because onPreExecute
    * and onPostExecute both cast result straight to ProgressBar without looking it up again.
    */
   public ServerTask(ActivityRecordEditVisitFee fee) {
      this(2, fee);
      this.result = (ProgressBar) fee.findViewById(2131296263);
   }

   /**
    * Mode 5 for deleting an admission. doInBackground replaces this DateConverter with a fresh one
    * on every run, and fills it only when the reply parses.
    */
   public ServerTask(ActivityDeleteMyAdm adm) {
      this(5, adm);
      this.result = new DateConverter();
   }

   // Loads the lists shown by ActivityListPublicJ, chosen by Global.category.
   private final Object loadLists(Object[] params) {
      // Starts as an empty reply. The category 1/2 and 3/4 branches always assign a real response
      // before reading it, so this value is never parsed.
      a0_2 response = new a0_2();
      // Categories 3 and 4 fill activity.places with a three-level tree, and 1, 2 and 6 fill
      // activity.sections. Categories 5, 8 and 9 fill activity.options, and 7 keeps the raw body
      // in result. Any other value sends nothing and changes nothing, and onPostExecute case 10
      // reads the same Global.category to pick the display.
      int category = Global.category;
      ActivityListPublicJ activity = (ActivityListPublicJ) this.owner;
      HttpMethod get = HttpMethod.GET;
      if (category != 3 && category != 4) {
         if (category != 1 && category != 2) {
            if (category == 7) {
               a0_2 centers = ApiDateUtils.sendRequest(get, "api/ServiceCenters/Array", null);
               // Category 7 stores the body for onPostExecute to hand to the list's parseJson. It
               // stores null unless centers.a equals 200.
               this.result = centers.a == 200 ? centers.b : null;
               return null;
            }
            if (category == 5) {
               a0_2 centers = ApiDateUtils.sendRequest(get, "api/ServiceCenters/Array", null);
               ArrayList list = new ArrayList<>();
               // Categories 1 to 4 test the reply's own a field. Categories 5 and 6 instead parse
               // only when Global.selectedPlaceId is 200, and a null body skips parsing either
               // way.
               if (centers.b != null && Global.selectedPlaceId == 200) {
                  try {
                     JSONArray array = new JSONArray(centers.b);
                     // A failing entry, such as a missing "Name" or a non-numeric "ID", jumps to
                     // the catch and keeps only the entries before it. With three centers where
                     // the second lacks "Name", options gets one item.
                     for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        StatusInfo item = new StatusInfo();
                        item.code = Integer.parseInt(object.getString("ID"));
                        item.message = object.getString("Name");
                        list.add(item);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               // Assigned even when empty, so the screen always receives a list for category 5.
               activity.options = list;
            } else if (category == 6) {
               a0_2 centers = ApiDateUtils.sendRequest(get, "api/ServiceCenters/Array", null);
               ArrayList list = new ArrayList<>();
               if (centers.b != null && Global.selectedPlaceId == 200) {
                  try {
                     JSONArray array = new JSONArray(centers.b);
                     for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        NamedList center = new NamedList();
                        center.count = Integer.parseInt(object.getString("ID"));
                        center.label = object.getString("Name");
                        // This inner try keeps a center whose "Sections" text is missing or is not
                        // a JSON array. The center is added with whatever sections were read
                        // before the failure, possibly none.
                        try {
                           JSONArray sections = new JSONArray(object.getString("Sections"));
                           for (int j = 0; j < sections.length(); j++) {
                              JSONObject sectionObject = sections.getJSONObject(j);
                              StatusInfo section = new StatusInfo();
                              section.code = Integer.parseInt(sectionObject.getString("ID"));
                              section.message = sectionObject.getString("Name");
                              center.items.add(section);
                           }
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                        list.add(center);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               // Each NamedList here stores the center id in count and the center name in label,
               // with its sections as StatusInfo items.
               activity.sections = list;
            } else {
               if (category == 8) {
                  ArrayList list = new ArrayList<>();
                  a0_2 organizations = ApiDateUtils.sendRequest(get, "api/Organizations", null);
                  String body = organizations.b;
                  // A missing body, or an a other than 200, yields the empty list rather than
                  // null. Categories 8 and 9 therefore always leave a list in options.
                  activity.options = body != null && organizations.a == 200 ? UiHelper.parseItems(body) : list;
                  return null;
               }
               if (category == 9) {
                  ArrayList list = new ArrayList<>();
                  a0_2 banks = ApiDateUtils.sendRequest(get, "api/Accounts/Banks", null);
                  String body = banks.b;
                  activity.options = body != null && banks.a == 200 ? UiHelper.parseItems(body) : list;
                  return null;
               }
            }
         } else {
            if (category == 1) {
               // Categories 1 and 2 differ only in the path requested. Both replies are read with
               // the same province-and-cities shape below.
               response = ApiDateUtils.sendRequest(get, "api/Cities/All/Array", null);
            } else if (category == 2) {
               response = ApiDateUtils.sendRequest(get, "api/Cities/All/ServiceCenters/Array", null);
            }
            ArrayList list = new ArrayList<>();
            if (response.b != null && response.a == 200) {
               try {
                  JSONArray array = new JSONArray(response.b);
                  for (int i = 0; i < array.length(); i++) {
                     JSONObject object = array.getJSONObject(i);
                     NamedList province = new NamedList();
                     // Provinces use the "ProvinceID" and "Province" keys, while their cities use
                     // "ID" and "Name". The NamedList count field stores the province id, not a
                     // number of items.
                     province.count = Integer.parseInt(object.getString("ProvinceID"));
                     province.label = object.getString("Province");
                     try {
                        JSONArray cities = new JSONArray(object.getString("Cities"));
                        for (int j = 0; j < cities.length(); j++) {
                           JSONObject cityObject = cities.getJSONObject(j);
                           StatusInfo city = new StatusInfo();
                           city.code = Integer.parseInt(cityObject.getString("ID"));
                           city.message = cityObject.getString("Name");
                           province.items.add(city);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                     list.add(province);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            // Assigned even when empty or cut short by a parse error, so showSections in
            // onPostExecute always finds a list.
            activity.sections = list;
         }
      } else {
         if (category == 3) {
            // Categories 3 and 4 differ only in the path; both are read as groups containing
            // expertises containing sub-expertises.
            response = ApiDateUtils.sendRequest(get, "api/Groups/All", null);
         } else if (category == 4) {
            response = ApiDateUtils.sendRequest(get, "api/Groups/All/ServiceProviders", null);
         }
         ArrayList list = new ArrayList<>();
         if (response.b != null && response.a == 200) {
            try {
               JSONArray array = new JSONArray(response.b);
               for (int i = 0; i < array.length(); i++) {
                  JSONObject object = array.getJSONObject(i);
                  // Each level has its own try. A bad sub-expertise ends only that expertise's sub
                  // list, and a bad expertise array ends only that group's expertises. A bad group
                  // entry ends the whole list.
                  ItemList group = new ItemList();
                  group.count = Integer.parseInt(object.getString("ID"));
                  group.label = object.getString("Name");
                  try {
                     JSONArray expertises = new JSONArray(object.getString("Expertises"));
                     for (int j = 0; j < expertises.length(); j++) {
                        JSONObject expertiseObject = expertises.getJSONObject(j);
                        NamedList expertise = new NamedList();
                        expertise.count = Integer.parseInt(expertiseObject.getString("ID"));
                        expertise.label = expertiseObject.getString("Name");
                        try {
                           JSONArray subExpertises = new JSONArray(expertiseObject.getString("SubExpertises"));
                           for (int k = 0; k < subExpertises.length(); k++) {
                              JSONObject subObject = subExpertises.getJSONObject(k);
                              StatusInfo subExpertise = new StatusInfo();
                              subExpertise.code = Integer.parseInt(subObject.getString("ID"));
                              subExpertise.message = subObject.getString("Name");
                              expertise.items.add(subExpertise);
                           }
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                        group.items.add(expertise);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
                  list.add(group);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         // Stores the ItemList tree that showPlaces displays when onPostExecute sets list mode 3.
         activity.places = list;
      }
      return null;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      // Runs on the worker thread and always returns null, so onPostExecute's value parameter
      // carries nothing. Output goes through result, owner fields or Global.
      switch (this.mode) {
      case 0: {
         int admissionId = ((ActivityFactor) this.owner).admissionId;
         // With admissionId 42 this requests api/FinAccounts/SPFactors?AdmID=42. Only the body is
         // kept, and onPostExecute checks Global.selectedPlaceId before using it.
         this.result = ApiDateUtils.sendRequest(HttpMethod.GET, "api/FinAccounts/SPFactors?AdmID=" + admissionId, null).b;
         return null;
      }
      case 1: {
         ActivityGalleryServiceCenter center = (ActivityGalleryServiceCenter) this.owner;
         // pendingIndex picks the gallery action: 22 loads one image, 23 lists all images as
         // Base64 text, 15 deletes the selected image and 18 updates its description. Any other
         // value sends nothing.
         int action = center.pendingIndex;
         int index = 0;
         if (action == 22) {
            AdmissionQuery query = new AdmissionQuery(23, false);
            // With serviceCenterInfo[0] of 7 and a selected image code of 3 the path is
            // api/ServiceCenters/Image/7/3. selectedIndex must be a valid index into
            // center.images, which an earlier action 23 run fills.
            query.url = "api/ServiceCenters/Image/" + center.serviceCenterInfo[0] + "/" + ((ResultInfo) center.images.get(center.selectedIndex)).code;
            query.load();
            // Assigned even when the query yields null. onPostExecute action 22 shows it only on
            // status 200.
            center.bitmap = (Bitmap) query.result;
         } else if (action == 23) {
            int centerId = center.serviceCenterInfo[0];
            a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/ServiceCenters/Images/Base64/" + centerId, null);
            ArrayList list = new ArrayList<>();
            if (response.b != null && response.a == 200) {
               try {
                  JSONArray array = new JSONArray(response.b);
                  // index is declared outside the loop and starts at 0. A JSONException on one
                  // entry stops the loop and keeps the images parsed before it.
                  for (; index < array.length(); index++) {
                     JSONObject object = array.getJSONObject(index);
                     ResultInfo image = new ResultInfo();
                     image.code = Integer.parseInt(object.getString("FileID"));
                     // FileName is read but not stored, yet a missing key still ends parsing at
                     // that entry.
                     object.getString("FileName");
                     // message carries the Base64 image text that onPostExecute action 23 decodes.
                     // title carries the description that action 22 shows as a caption.
                     image.message = object.getString("Image");
                     image.title = object.getString("Description");
                     list.add(image);
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
            // Replaced on every action 23 run, even with an empty list. photos must be sized for
            // the new list before onPostExecute fills it.
            center.images = list;
         } else if (action == 15) {
            int centerId = center.serviceCenterInfo[0];
            int imageNo = ((ResultInfo) center.images.get(center.selectedIndex)).code;
            // The reply body is not kept. onPostExecute action 15 decides success from
            // Global.selectedPlaceId alone.
            ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/ServiceCenters/Image/" + centerId + "/" + imageNo, null);
         } else if (action == 18) {
            int centerId = center.serviceCenterInfo[0];
            int imageNo = ((ResultInfo) center.images.get(center.selectedIndex)).code;
            String description = center.title;
            JSONObject object = new JSONObject();
            String body;
            try {
               object.put("SCID", centerId);
               object.put("ImageNo", imageNo);
               object.put("Desc", description);
               body = object.toString();
            } catch (Exception e) {
               e.printStackTrace();
               // If building the JSON fails the body becomes null and the PUT is still sent. The
               // same pattern holds for the other JSON bodies in this method.
               body = null;
            }
            ApiDateUtils.sendRequest(HttpMethod.PUT, "api/ServiceCenters/ImageDescUpdate", body);
         }
         return null;
      }
      case 2: {
         // Builds a visit fee record for the provider and section currently selected in Global.
         // Title, fee and description pass through ApiDateUtils.toLatinDigits before they are
         // sent.
         VisitFee visitFee = ((ActivityRecordEditVisitFee) this.owner).visitFee;
         JSONObject object = new JSONObject();
         String body;
         try {
            object.put("Title", ApiDateUtils.toLatinDigits(visitFee.title));
            object.put("Fee", ApiDateUtils.toLatinDigits(visitFee.fee));
            object.put("ServiceProviderID", Global.selectedProviderId);
            object.put("SectionID", Global.selectedSectionId);
            String description = visitFee.description;
            // A null description leaves the "Description" key out of the body entirely, rather
            // than sending a JSON null.
            if (description != null) {
               object.put("Description", ApiDateUtils.toLatinDigits(description));
            }
            body = object.toString();
         } catch (Exception e) {
            e.printStackTrace();
            body = null;
         }
         // The reply is discarded. onPostExecute passes Global.selectedPlaceId to an ErrorDialog
         // instead of branching on it.
         ApiDateUtils.sendRequest(HttpMethod.POST, "api/VisitFees", body);
         return null;
      }
      case 3: {
         ActivityUploadImageSc upload = (ActivityUploadImageSc) this.owner;
         int centerId = upload.serviceCenter;
         // encodedImage must already hold Base64 text, because it is placed in the JSON as is.
         // imageName travels as the image's description.
         String imageBase64 = upload.encodedImage;
         String description = upload.imageName;
         JSONObject object = new JSONObject();
         String body;
         try {
            object.put("ID", centerId);
            object.put("ImageBase64", imageBase64);
            object.put("Description", description);
            body = object.toString();
         } catch (Exception e) {
            e.printStackTrace();
            body = null;
         }
         ApiDateUtils.sendRequest(HttpMethod.POST, "api/ServiceCenters/Image/Base64", body);
         return null;
      }
      case 4: {
         ActivityDashboardUser user = (ActivityDashboardUser) this.owner;
         // Action 24 loads the profile through Paginator, 7 loads the category list, and 8 loads
         // the list for user.cityId. Any other action sends nothing and leaves result as the
         // constructor's FormData.
         int action = user.action;
         if (action == 24) {
            this.result = new Paginator(1).load();
         } else {
            HttpMethod get = HttpMethod.GET;
            if (action == 7) {
               a0_2 response = ApiDateUtils.sendRequest(get, "api/ServiceProviders/CatList", null);
               ArrayList list = new ArrayList<>();
               String body = response.b;
               if (body != null && response.a == 200) {
                  // Only a non-null body with a equal to 200 is saved under "CatList" and parsed,
                  // and saving happens before parsing. Otherwise user.items becomes an empty list,
                  // which onPostExecute treats as failure.
                  Global.preferencesEditor.putString("CatList", body);
                  Global.preferencesEditor.apply();
                  list = ApiDateUtils.parseServiceProviders(response.b);
               }
               user.items = list;
            } else if (action == 8) {
               // With cityId 12 this requests api/ServiceProviders/CatList/V2/12. The body
               // overwrites the same "CatList" preference as action 7.
               a0_2 response = ApiDateUtils.sendRequest(get, "api/ServiceProviders/CatList/V2/" + user.cityId, null);
               ArrayList list = new ArrayList<>();
               String body = response.b;
               if (body != null && response.a == 200) {
                  Global.preferencesEditor.putString("CatList", body);
                  Global.preferencesEditor.apply();
                  list = ApiDateUtils.parseServiceProviders(response.b);
               }
               user.items = list;
            }
         }
         return null;
      }
      case 5: {
         ActivityDeleteMyAdm adm = (ActivityDeleteMyAdm) this.owner;
         // adminDetails[0] must hold a decimal integer. adminId holds the entered shaba.
         int admissionId = Integer.parseInt(adm.adminDetails[0]);
         String shaba = adm.adminId;
         JSONObject object = new JSONObject();
         String body;
         try {
            // AdmissionID is always sent and Shaba only when not null. A null entry with id 9
            // gives the body {"AdmissionID":9}.
            object.put("AdmissionID", admissionId);
            if (shaba != null) {
               object.put("Shaba", shaba);
            }
            body = object.toString();
         } catch (Exception e) {
            e.printStackTrace();
            body = null;
         }
         a0_2 response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/Admissions/MyAdmission/DeleteByID", body);
         // A new converter is built each run. Its priceText and fineText stay as constructed
         // unless the reply parses.
         DateConverter converter = new DateConverter();
         if (response.b != null && response.a == 200) {
            try {
               JSONObject resultObject = new JSONObject(response.b);
               // ID, AdmStatus, StatusChangeDate and the boolean reading of Fine are read only as
               // checks and then discarded. A missing key throws JSONException, which leaves
               // priceText and fineText unset.
               Integer.parseInt(resultObject.getString("ID"));
               Integer.parseInt(resultObject.getString("AdmStatus"));
               resultObject.getString("StatusChangeDate");
               Boolean.parseBoolean(resultObject.getString("Fine"));
               Locale locale = Locale.US;
               // A Price of "1500000" formats with Locale.US as "1,500,000", followed by a space
               // and a string resource. Locale.US keeps grouping commas and Latin digits whatever
               // the device locale is.
               converter.priceText = NumberFormat.getNumberInstance(locale)
                     .format(Long.parseLong(resultObject.getString("Price"))) + " "
                     + Global.appContext.getString(2131755731);
               converter.fineText = NumberFormat.getNumberInstance(locale)
                     .format(Long.parseLong(resultObject.getString("Fine"))) + " "
                     + Global.appContext.getString(2131755731);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
         // Replaces the constructor's DateConverter, so onPostExecute case 5 reads the texts built
         // here.
         this.result = converter;
         return null;
      }
      case 6: {
         String amount = ((ActivityIncreaseCreditJ) this.owner).creditAmount;
         // creditAmount must parse as a long, and a non-numeric amount throws on the worker
         // thread. Long.parseLong drops leading zeros, so "0500" requests
         // api/FinAccounts/AddCreditPay/500.
         this.result = ApiDateUtils.sendRequest(HttpMethod.GET, "api/FinAccounts/AddCreditPay/" + Long.parseLong(amount), null).b;
         return null;
      }
      case 7: {
         // One converter serves both directions in this case. It turns the filter dates into the
         // text sent and turns each reply Date into item.date.
         DateConverter converter = new DateConverter();
         ActivityListMyAdmissions admissions = (ActivityListMyAdmissions) this.owner;
         // listSize is used as an action code here: 26 loads the admission list and 28 requests a
         // temporary reservation for the selected item. Other values send nothing.
         int action = admissions.listSize;
         if (action == 26) {
            // Global.debugMode picks the filtered POST over the plain GET. Mode 3 sets this flag
            // to true after a successful upload.
            boolean filtered = Global.debugMode;
            String[] filter = admissions.actionFilter;
            a0_2 response;
            if (filtered) {
               JSONObject object = new JSONObject();
               String body;
               try {
                  object.put("ServiceProviderName", filter[0]);
                  object.put("ServiceCenterName", filter[1]);
                  // filter[2] and filter[3] become whole-day bounds: T00:00:00 is added to the
                  // start and T23:59:59 to the end. A range whose start and end are the same date
                  // therefore covers that full day.
                  object.put("StartDate", converter.toGregorian(ApiDateUtils.toLatinDigits(filter[2])) + "T00:00:00");
                  object.put("EndDate", converter.toGregorian(ApiDateUtils.toLatinDigits(filter[3])) + "T23:59:59");
                  body = object.toString();
               } catch (Exception e) {
                  e.printStackTrace();
                  body = null;
               }
               response = ApiDateUtils.sendRequest(HttpMethod.POST, "api/Admissions/MyAdmission/Filter", body);
            } else {
               response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/Admissions/MyAdmission", null);
            }
            ArrayList list = new ArrayList<>();
            if (response.b != null && response.a == 200) {
               try {
                  JSONArray array = new JSONArray(response.b);
                  for (int i = 0; i < array.length(); i++) {
                     JSONObject object = array.getJSONObject(i);
                     AdmissionItem2 item = new AdmissionItem2();
                     item.id = Integer.parseInt(object.getString("ID"));
                     item.status = Integer.parseInt(object.getString("AdmStatus"));
                     // Many keys are read and then discarded. Each key must still exist, because a
                     // missing one throws and ends parsing with only the items added so far.
                     Integer.parseInt(object.getString("SectionID"));
                     Integer.parseInt(object.getString("ServiceCenterID"));
                     object.getString("Date");
                     item.providerName = object.getString("ServiceProviderFullName");
                     object.getString("IdCode");
                     object.getString("FullName");
                     object.getString("SectionName");
                     item.centerName = object.getString("ServiceCenterName");
                     object.getString("Phone1");
                     object.getString("Phone2");
                     object.getString("ProvinceName");
                     object.getString("CityName");
                     object.getString("Address");
                     object.getString("Mobile");
                     object.getString("Description");
                     object.getString("StatusChangeDate");
                     object.getString("VisitFees");
                     object.getString("Email");
                     object.getString("SiteAddress");
                     object.getString("Latitude");
                     object.getString("Longitude");
                     item.factor = object.getString("Factor");
                     item.date = converter.toPersianDate(object.getString("Date"), 0);
                     // For a Date shaped like yyyy-MM-ddTHH:mm:ss, characters 11 to 15 are the
                     // HH:mm part. A shorter string throws and stops the loop at this item.
                     item.time = object.getString("Date").substring(11, 16);
                     list.add(item);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            // Assigned even when empty or partial. onPostExecute calls applyFilter on it only when
            // the status is 200.
            admissions.allItems = list;
         } else if (action == 28) {
            // pendingCount indexes filteredItems, not allItems, so it must refer to the list the
            // screen currently shows.
            int admissionId = ((AdmissionItem2) admissions.filteredItems.get(admissions.pendingCount)).id;
            JSONObject object = new JSONObject();
            String body;
            try {
               object.put("id", admissionId);
               body = object.toString();
            } catch (Exception e) {
               e.printStackTrace();
               body = null;
            }
            // This body is later passed to ActivityReserveTemp as the "PreFactor" extra.
            this.result = ApiDateUtils.sendRequest(HttpMethod.PUT, "api/Admissions/TempReservedMyAdmission", body).b;
         }
         return null;
      }
      case 8: {
         ActivityReserveTemp temp = (ActivityReserveTemp) this.owner;
         int action = temp.action;
         HttpMethod put = HttpMethod.PUT;
         // Action 37 creates the temporary reservation and keeps its reply body. Action 29 pays
         // through api/Admissions/PayByCredit and keeps nothing. Other actions send nothing.
         if (action == 37) {
            // reserveData holds the last VisitFee entry in count, the fee ids in items, and the
            // other person's last name, national code, first name and mobile in subtitle, date,
            // title and note.
            ListData request = temp.reserveData;
            JSONObject object = new JSONObject();
            String body;
            try {
               object.put("id", request.count);
               object.put("IdCode", request.date);
               object.put("FirstName", request.title);
               object.put("LastName", request.subtitle);
               object.put("Mobile", request.note);
               // Sent as a JSON array built from request.items.
               object.put("VisitFeeID", new JSONArray(request.items));
               body = object.toString();
            } catch (Exception e) {
               e.printStackTrace();
               body = null;
            }
            // On status 200, onPostExecute hands this body to temp.showPreFactor.
            this.result = ApiDateUtils.sendRequest(put, "api/Admissions/TempReserved", body).b;
         } else if (action == 29) {
            // timeMillis is appended to the path as is. No body is sent and the reply is ignored,
            // so only Global.selectedPlaceId matters afterwards.
            ApiDateUtils.sendRequest(put, "api/Admissions/PayByCredit/" + temp.preFactorData.timeMillis, null);
         }
         return null;
      }
      case 9: {
         InfoDialog dialog = (InfoDialog) this.owner;
         int action = dialog.pendingAction;
         AdmissionInfo info = dialog.info;
         // pendingAction 1 sends POST and 16 sends DELETE to the same Favorites path for
         // info.serviceProviderId. Any other value sends nothing, but onPostExecute still runs.
         if (action == 1) {
            String providerId = info.serviceProviderId;
            ApiDateUtils.sendRequest(HttpMethod.POST, "api/ServiceProviders/Favorites/" + providerId, null);
         } else if (action == 16) {
            String providerId = info.serviceProviderId;
            ApiDateUtils.sendRequest(HttpMethod.DELETE, "api/ServiceProviders/Favorites/" + providerId, null);
         }
         return null;
      }
      case 10:
         // Category loading is split into loadLists, which returns null like every other branch.
         return this.loadLists(params);
      default: {
         AdmissionQuery query = new AdmissionQuery(23, false);
         ActivityZoomImage zoom = (ActivityZoomImage) this.owner;
         int[] args = zoom.zoomRegion;
         // zoomRegion[0] picks the image: 0 fetches api/User/Image and 1 fetches the
         // api/Permits/Image/ path built with zoomRegion[1]. Any other kind leaves zoom.bitmap as
         // it was.
         int kind = args[0];
         if (kind == 0) {
            query.url = "api/User/Image";
            query.load();
            zoom.bitmap = (Bitmap) query.result;
         } else if (kind == 1) {
            query.url = DigitsFormatter.concat("api/Permits/Image/", args[1]);
            query.load();
            zoom.bitmap = (Bitmap) query.result;
         }
         return null;
      }
      }
   }

   @Override
   public final void onPostExecute(Object value) {
      // Runs on the main thread after doInBackground. Most branches end in the same status ladder:
      // 200 is success, and -1, 400, 401, 403, 404, 500 and 504 each map to a string resource. Any
      // other value gets the same resource as 500.
      Object owner = this.owner;
      switch (this.mode) {
      case 0: {
         ActivityFactor factor = (ActivityFactor) owner;
         // The progress view shown in onPreExecute is hidden first, so it disappears on success
         // and failure alike.
         factor.findViewById(2131296263).setVisibility(8);
         int status = Global.selectedPlaceId;
         if (status == 200) {
            String body = (String) this.result;
            if (body != null) {
               // fillFactor receives the raw body stored by doInBackground. A status of 200 with a
               // null body falls through the ladder to its final branch and shows the 500 message.
               factor.fillFactor(body);
               return;
            }
         }
         if (status == -1) {
            DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
         } else if (status == 400) {
            DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
         } else if (status == 401) {
            DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
         } else if (status == 403) {
            DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
         } else if (status == 404) {
            DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
         } else if (status == 500) {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         } else if (status == 504) {
            DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
         } else {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         }
         return;
      }
      case 1: {
         ((ProgressDialog) this.result).dismiss();
         ActivityGalleryServiceCenter center = (ActivityGalleryServiceCenter) owner;
         int action = center.pendingIndex;
         // Action 23 decodes every image on the main thread, then fills the photo views for lists
         // of one to five images. Zero images, or more than five, leave the five slots as they
         // were.
         if (action == 23) {
            if (Global.selectedPlaceId == 200) {
               // center.photos must be at least as long as the image list. An image that fails to
               // decode leaves null in its slot.
               Bitmap[] bitmaps = center.photos;
               for (int i = 0; i < center.images.size(); i++) {
                  String image = ((ResultInfo) center.images.get(i)).message;
                  Bitmap bitmap;
                  try {
                     // Base64.decode with flag 0 uses the default alphabet, and a null or
                     // malformed string throws into the catch. decodeByteArray returns null for
                     // bytes that are not an image, so a slot can end up null either way.
                     byte[] bytes = Base64.decode(image, 0);
                     bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                  } catch (Exception e) {
                     e.getMessage();
                     bitmap = null;
                  }
                  bitmaps[i] = bitmap;
               }
               center.findViewById(2131296643).setVisibility(0);
               center.findViewById(2131296609).setVisibility(0);
               // Each size sets that many leading photo views and makes the matching slot views
               // visible, hiding the remaining ones.
               if (center.images.size() == 1) {
                  center.photoView1.setImageBitmap(bitmaps[0]);
                  center.findViewById(2131296681).setVisibility(0);
                  center.findViewById(2131296682).setVisibility(8);
                  center.findViewById(2131296683).setVisibility(8);
                  center.findViewById(2131296684).setVisibility(8);
                  center.findViewById(2131296685).setVisibility(8);
               } else if (center.images.size() == 2) {
                  center.photoView1.setImageBitmap(bitmaps[0]);
                  center.photoView2.setImageBitmap(bitmaps[1]);
                  center.findViewById(2131296681).setVisibility(0);
                  center.findViewById(2131296682).setVisibility(0);
                  center.findViewById(2131296683).setVisibility(8);
                  center.findViewById(2131296684).setVisibility(8);
                  center.findViewById(2131296685).setVisibility(8);
               } else if (center.images.size() == 3) {
                  center.photoView1.setImageBitmap(bitmaps[0]);
                  center.photoView2.setImageBitmap(bitmaps[1]);
                  center.photoView3.setImageBitmap(bitmaps[2]);
                  center.findViewById(2131296681).setVisibility(0);
                  center.findViewById(2131296682).setVisibility(0);
                  center.findViewById(2131296683).setVisibility(0);
                  center.findViewById(2131296684).setVisibility(8);
                  center.findViewById(2131296685).setVisibility(8);
               } else if (center.images.size() == 4) {
                  center.photoView1.setImageBitmap(bitmaps[0]);
                  center.photoView2.setImageBitmap(bitmaps[1]);
                  center.photoView3.setImageBitmap(bitmaps[2]);
                  center.photoView4.setImageBitmap(bitmaps[3]);
                  center.findViewById(2131296681).setVisibility(0);
                  center.findViewById(2131296682).setVisibility(0);
                  center.findViewById(2131296683).setVisibility(0);
                  center.findViewById(2131296684).setVisibility(0);
                  center.findViewById(2131296685).setVisibility(8);
               } else if (center.images.size() == 5) {
                  center.photoView1.setImageBitmap(bitmaps[0]);
                  center.photoView2.setImageBitmap(bitmaps[1]);
                  center.photoView3.setImageBitmap(bitmaps[2]);
                  center.photoView4.setImageBitmap(bitmaps[3]);
                  center.photoView5.setImageBitmap(bitmaps[4]);
                  center.findViewById(2131296681).setVisibility(0);
                  center.findViewById(2131296682).setVisibility(0);
                  center.findViewById(2131296683).setVisibility(0);
                  center.findViewById(2131296684).setVisibility(0);
                  center.findViewById(2131296685).setVisibility(0);
               }
               // refresh runs first. The simulated tap on photoView1 happens only when at least
               // one image exists.
               center.refresh();
               if (center.images.size() > 0) {
                  center.photoView1.performClick();
               }
               return;
            }
            // On failure refresh still runs before the ladder. Here 404 is tested first and uses a
            // message taken from the activity's own strings.
            center.refresh();
            int status = Global.selectedPlaceId;
            if (status == 404) {
               Toast.makeText(center.getApplicationContext(), center.getString(2131755514), 1).show();
            } else if (status == -1) {
               DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
            } else if (status == 400) {
               DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
            } else if (status == 401) {
               DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
            } else if (status == 403) {
               DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
            } else if (status == 404) {
               DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
            } else if (status == 500) {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            } else if (status == 504) {
               DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
            } else {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            }
         } else if (action == 15) {
            int status = Global.selectedPlaceId;
            // Success restarts the gallery by finishing it and starting its original Intent again.
            if (status == 200) {
               Toast.makeText(center.getApplicationContext(), center.getString(2131755867), 1).show();
               Intent intent = center.getIntent();
               center.finish();
               center.startActivity(intent);
            } else if (status == -1) {
               DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
            } else if (status == 400) {
               DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
            } else if (status == 401) {
               DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
            } else if (status == 403) {
               DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
            } else if (status == 404) {
               DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
            } else if (status == 500) {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            } else if (status == 504) {
               DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
            } else {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            }
         } else if (action == 22) {
            int status = Global.selectedPlaceId;
            if (status == 200) {
               center.addPhotoView.setImageBitmap(center.bitmap);
               center.findViewById(2131296692).setVisibility(0);
               // A caption equal to the text "null" shows a fallback string. Any other caption
               // goes through ApiDateUtils.toPersianDigits before display.
               if (((ResultInfo) center.images.get(center.selectedIndex)).title.equals("null")) {
                  center.captionText.setText(center.getString(2131755513));
               } else {
                  center.captionText.setText(ApiDateUtils.toPersianDigits(((ResultInfo) center.images.get(center.selectedIndex)).title));
               }
               // serviceCenterInfo[1] == 0 hides one view in the preview.
               if (center.serviceCenterInfo[1] == 0) {
                  center.findViewById(2131297182).setVisibility(8);
               }
            } else if (status == -1) {
               DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
            } else if (status == 400) {
               DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
            } else if (status == 401) {
               DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
            } else if (status == 403) {
               DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
            } else if (status == 404) {
               DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
            } else if (status == 500) {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            } else if (status == 504) {
               DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
            } else {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            }
         } else if (action == 18) {
            int status = Global.selectedPlaceId;
            if (status == 200) {
               ((ResultInfo) center.images.get(center.selectedIndex)).title = center.title;
               // The local title changes only after status 200, so a failed update keeps the old
               // caption. A null or "null" title clears the caption text.
               if (((ResultInfo) center.images.get(center.selectedIndex)).title != null
                     && !((ResultInfo) center.images.get(center.selectedIndex)).title.equals("null")) {
                  center.captionText.setText(center.title);
               } else {
                  center.captionText.setText("");
               }
               center.findViewById(2131296609).setVisibility(0);
               center.findViewById(2131296692).setVisibility(0);
               center.findViewById(2131296693).setVisibility(8);
               Toast.makeText(center.getApplicationContext(), center.getString(2131755517), 1).show();
            } else if (status == -1) {
               DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
            } else if (status == 400) {
               DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
            } else if (status == 401) {
               DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
            } else if (status == 403) {
               DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
            } else if (status == 404) {
               DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
            } else if (status == 500) {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            } else if (status == 504) {
               DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
            } else {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            }
         }
         return;
      }
      case 2: {
         ((ProgressBar) this.result).setVisibility(8);
         ActivityRecordEditVisitFee fee = (ActivityRecordEditVisitFee) owner;
         // Re-enables the field that onPreExecute disabled. The ErrorDialog is built and shown for
         // every status, receiving Global.selectedPlaceId, fee.pendingTask and the fixed values 27
         // and 30.
         fee.dateText.setEnabled(true);
         fee.serviceInfo = new ErrorDialog(fee, fee.pendingTask, null, "", Global.selectedPlaceId, 27, 30);
         fee.serviceInfo.show();
         return;
      }
      case 3: {
         ((ProgressDialog) this.result).dismiss();
         int status = Global.selectedPlaceId;
         if (status == 200) {
            ActivityUploadImageSc upload = (ActivityUploadImageSc) owner;
            Toast.makeText(upload.getApplicationContext(), upload.getString(2131755760), 1).show();
            // This is the flag mode 7 tests when it chooses between its filtered and plain
            // requests.
            Global.debugMode = true;
            upload.finish();
         } else if (status == -1) {
            DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
         } else if (status == 400) {
            DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
         } else if (status == 401) {
            DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
         } else if (status == 403) {
            DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
         } else if (status == 404) {
            DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
         } else if (status == 500) {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         } else if (status == 504) {
            DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
         } else {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         }
         return;
      }
      case 4: {
         ActivityDashboardUser user = (ActivityDashboardUser) owner;
         // The progress view is hidden first. For action 24 with a status other than 200, nothing
         // else happens.
         user.findViewById(2131296264).setVisibility(8);
         int action = user.action;
         if (action == 24 && Global.selectedPlaceId == 200) {
            user.findViewById(2131296747).setVisibility(0);
            user.nameText.setText(((FormData) this.result).fullName);
            user.pointText.setText(((FormData) this.result).mobile);
            user.levelText.setText(((FormData) this.result).credit);
            // City id and name come from preferences, not from the profile reply, and a missing
            // CityID reads as 0.
            user.cityId = Global.preferences.getInt("CityID", 0);
            user.cityText.setText(Global.preferences.getString("CityName", ""));
            // An imageData of "null" or empty shows a default drawable instead of the decoded
            // image.
            if (!((FormData) this.result).imageData.equals("null") && !((FormData) this.result).imageData.equals("")) {
               user.profileImage.setImageBitmap(((FormData) this.result).image);
            } else {
               user.profileImage.setImageResource(2131623952);
            }
            // Profile is complete: go on to load the categories
            if (!((FormData) this.result).firstName.equals("") && !((FormData) this.result).lastName.equals("")) {
               FormData data = (FormData) this.result;
               // A profile with both names, a national code, gender other than 2 and cityId other
               // than 430 goes straight on to a category load. The action switches to 7 and a new
               // task starts for the same dashboard, whose onPreExecute shows the progress view
               // again.
               if (data.cityId != 430 && !data.nationalCode.equals("") && ((FormData) this.result).gender != 2) {
                  user.action = 7;
                  new ServerTask(user).execute(new Void[0]);
                  return;
               }
            }
            // Every other profile ends here: the global selection is reset, cacheVersion is set to
            // 26, and the user is sent to RegisterUserActivity while the dashboard finishes.
            Global.resetSelection();
            Global.cacheVersion = 26;
            // Six entries in a fixed order: user name, last name, first name, national code,
            // gender, city id. RegisterUserActivity reads them from "CompleteInfo" into its
            // header, lastNameInput, firstNameInput, idCodeInput, type buttons and cityId.
            String[] info = new String[6];
            FormData data = (FormData) this.result;
            info[0] = data.userName;
            info[1] = data.lastName;
            info[2] = data.firstName;
            info[3] = data.nationalCode;
            info[4] = String.valueOf(data.gender);
            info[5] = String.valueOf(((FormData) this.result).cityId);
            Intent intent = new Intent(user, RegisterUserActivity.class);
            intent.putExtra("CompleteInfo", info);
            user.startActivity(intent);
            user.finish();
         } else if (action == 7 || action == 8) {
            // An empty list counts as failure even with status 200: cityText gets a simulated
            // click and a toast is shown.
            if (Global.selectedPlaceId == 200 && user.items.size() > 0) {
               user.menuList.setAdapter(new MultiTypeAdapter(5, user));
               user.findViewById(2131296780).setVisibility(0);
            } else {
               user.cityText.performClick();
               Toast.makeText(user.getApplicationContext(), user.getString(2131755347), 1).show();
            }
         }
         return;
      }
      case 5: {
         ActivityDeleteMyAdm adm = (ActivityDeleteMyAdm) owner;
         // Progress is hidden and the confirm button re-enabled for every outcome, so the user can
         // try again after an error.
         adm.findViewById(2131296263).setVisibility(8);
         adm.confirmButton.setEnabled(true);
         int status = Global.selectedPlaceId;
         if (status == 200) {
            // confirmed chooses between two intros. Both messages use priceText and fineText from
            // doInBackground.
            String message = adm.confirmed
                  ? adm.getString(2131755742) + ((DateConverter) this.result).priceText + adm.getString(2131755740)
                  + ((DateConverter) this.result).fineText + adm.getString(2131755741)
                  : adm.getString(2131755743) + ((DateConverter) this.result).priceText + adm.getString(2131755740)
                  + ((DateConverter) this.result).fineText + adm.getString(2131755741);
            Toast.makeText(adm.getApplicationContext(), message, 1).show();
            // Each screen held in a static instance field is finished if set, and a null field is
            // skipped. An exception from finish is printed rather than rethrown, so the remaining
            // screens are still closed.
            Activity admissionsActivity = ActivityListMyAdmissions.instance;
            if (admissionsActivity != null) {
               try {
                  admissionsActivity.finish();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            Activity userDashboard = ActivityDashboardUser.instance;
            if (userDashboard != null) {
               try {
                  userDashboard.finish();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            Activity clinicDashboard = ActivityDashboardSpClinic.current;
            if (clinicDashboard != null) {
               try {
                  clinicDashboard.finish();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            Activity profileActivity = ActivityProfile.instance;
            if (profileActivity != null) {
               try {
                  profileActivity.finish();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            // After those screens close, a fresh dashboard starts: ActivityDashboardUser when
            // sessionState.code is 0, and ActivityDashboardSpClinic for any other value.
            Global.cacheVersion = 5;
            if (Global.sessionState.code == 0) {
               adm.startActivity(new Intent(adm, ActivityDashboardUser.class));
            } else {
               adm.startActivity(new Intent(adm, ActivityDashboardSpClinic.class));
            }
            adm.finish();
         } else if (status == -1) {
            DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
         } else if (status == 400) {
            DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
         } else if (status == 401) {
            DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
         } else if (status == 403) {
            DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
         } else if (status == 404) {
            DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
         } else if (status == 500) {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         } else if (status == 504) {
            DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
         } else {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         }
         return;
      }
      case 6: {
         int status = Global.selectedPlaceId;
         if (status == 200) {
            // PaymentData is itself a JSON string that is parsed again for ActionAddress. If
            // either parse fails, or the body is null, paymentUrl keeps its earlier value and the
            // payment screen still opens with it.
            String body = (String) this.result;
            ActivityIncreaseCreditJ current = ActivityIncreaseCreditJ.instance;
            ActivityIncreaseCreditJ credit = (ActivityIncreaseCreditJ) owner;
            if (body != null) {
               try {
                  String paymentData = new JSONObject(body).getString("PaymentData");
                  try {
                     credit.paymentUrl = new JSONObject(paymentData).getString("ActionAddress");
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
            Intent intent = new Intent(credit, ActivityResultPaymentCredit.class);
            intent.putExtra("url", credit.paymentUrl);
            credit.startActivity(intent);
         } else if (status == -1) {
            DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
         } else if (status == 400) {
            DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
         } else if (status == 401) {
            DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
         } else if (status == 403) {
            DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
         } else if (status == 404) {
            DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
         } else if (status == 500) {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         } else if (status == 504) {
            DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
         } else {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         }
         return;
      }
      case 7: {
         ActivityListMyAdmissions admissions = (ActivityListMyAdmissions) owner;
         admissions.findViewById(2131296265).setVisibility(8);
         int status = Global.selectedPlaceId;
         if (status == 200) {
            // listSize is read again here, so it must not change while the task runs or the wrong
            // branch handles the reply.
            int action = admissions.listSize;
            if (action == 26) {
               // Makes the list area visible before applyFilter fills it.
               admissions.findViewById(2131296687).setVisibility(0);
               // The filter is applied to the list that doInBackground assigned to
               // admissions.allItems.
               admissions.applyFilter();
            } else if (action == 28) {
               (admissions.launchIntent = new Intent(admissions, ActivityReserveTemp.class))
                     .putExtra("PreFactor", (String) this.result);
               // The reply body from action 28 travels as "PreFactor", and the Intent also stays
               // on admissions.launchIntent.
               admissions.startActivity(admissions.launchIntent);
            }
         } else if (status == -1) {
            DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
         } else if (status == 400) {
            DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
         } else if (status == 401) {
            DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
         } else if (status == 403) {
            DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
         } else if (status == 404) {
            DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
         } else if (status == 500) {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         } else if (status == 504) {
            DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
         } else {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         }
         return;
      }
      case 8: {
         ActivityReserveTemp temp = (ActivityReserveTemp) owner;
         temp.findViewById(2131296264).setVisibility(8);
         // Action 29 uses only the shared ladder. Action 37 first maps 402 and 409 to their own
         // messages, then falls back to the shared ladder.
         int action = temp.action;
         if (action == 29) {
            int status = Global.selectedPlaceId;
            if (status == 200) {
               // Success finishes every screen held in the static fields below, each guarded as in
               // mode 5. It then starts the dashboard for sessionState.code: 0 for the user, 2 for
               // the secretary, anything else for the clinic.
               Toast.makeText(temp.getApplicationContext(), temp.getString(2131755754), 1).show();
               Activity admissionsActivity = ActivityListMyAdmissions.instance;
               if (admissionsActivity != null) {
                  try {
                     admissionsActivity.finish();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               Activity favoritesActivity = ActivityLisMyFavorites.instance;
               if (favoritesActivity != null) {
                  try {
                     favoritesActivity.finish();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               Activity userDashboard = ActivityDashboardUser.instance;
               if (userDashboard != null) {
                  try {
                     userDashboard.finish();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               Activity clinicDashboard = ActivityDashboardSpClinic.current;
               if (clinicDashboard != null) {
                  try {
                     clinicDashboard.finish();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               Activity secretaryDashboard = ActivityDashboardSecretary.current;
               if (secretaryDashboard != null) {
                  try {
                     secretaryDashboard.finish();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               Activity providersActivity = ActivityListSp.instance;
               if (providersActivity != null) {
                  try {
                     providersActivity.finish();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               Activity providerAdmissions = ActivityListAdmSp.instance;
               if (providerAdmissions != null) {
                  try {
                     providerAdmissions.finish();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               Activity getAdmission = ActivityGetAdmission.instance;
               if (getAdmission != null) {
                  try {
                     getAdmission.finish();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               Activity profileActivity = ActivityProfile.instance;
               if (profileActivity != null) {
                  try {
                     profileActivity.finish();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               // Set to the same value 5 that mode 5 uses before it restarts a dashboard.
               Global.cacheVersion = 5;
               int role = Global.sessionState.code;
               if (role == 0) {
                  temp.startActivity(new Intent(temp, ActivityDashboardUser.class));
               } else if (role == 2) {
                  temp.startActivity(new Intent(temp, ActivityDashboardSecretary.class));
               } else {
                  temp.startActivity(new Intent(temp, ActivityDashboardSpClinic.class));
               }
               temp.finish();
            } else if (status == -1) {
               DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
            } else if (status == 400) {
               DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
            } else if (status == 401) {
               DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
            } else if (status == 403) {
               DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
            } else if (status == 404) {
               DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
            } else if (status == 500) {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            } else if (status == 504) {
               DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
            } else {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            }
         } else if (action == 37) {
            int status = Global.selectedPlaceId;
            if (status == 200) {
               // Reveals a view, then passes the reply body from doInBackground to showPreFactor.
               temp.findViewById(2131296794).setVisibility(0);
               temp.showPreFactor((String) this.result);
            } else if (status == 402) {
               Toast.makeText(temp.getApplicationContext(), temp.getString(2131755756), 1).show();
            } else if (status == 409) {
               Toast.makeText(temp.getApplicationContext(), temp.getString(2131755757), 1).show();
            } else if (status == -1) {
               DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
            } else if (status == 400) {
               DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
            } else if (status == 401) {
               DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
            } else if (status == 403) {
               DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
            } else if (status == 404) {
               DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
            } else if (status == 500) {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            } else if (status == 504) {
               DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
            } else {
               DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
            }
         }
         return;
      }
      case 9: {
         ((ProgressDialog) this.result).dismiss();
         // Only status 200 changes the icon. A success with a pendingAction other than 1 or 16
         // changes nothing visible.
         int status = Global.selectedPlaceId;
         if (status == 200) {
            InfoDialog dialog = (InfoDialog) owner;
            int action = dialog.pendingAction;
            AdmissionInfo info = dialog.info;
            if (action == 1) {
               // status (0 = not a favorite, 1 = favorite) is updated only after the server
               // answered 200, so the icon and the model stay in step.
               info.status = 1;
               dialog.statusImage.setImageDrawable(Global.appContext.getResources().getDrawable(2131623997));
            } else if (action == 16) {
               info.status = 0;
               dialog.statusImage.setImageDrawable(Global.appContext.getResources().getDrawable(2131623996));
            }
         } else if (status == -1) {
            DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
         } else if (status == 400) {
            DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
         } else if (status == 401) {
            DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
         } else if (status == 403) {
            DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
         } else if (status == 404) {
            DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
         } else if (status == 500) {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         } else if (status == 504) {
            DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
         } else {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         }
         return;
      }
      case 10: {
         // Category decides the display mode set on the list: 3 for categories 3, 4 and 7, 2 for
         // 1, 2 and 6, and 1 for 5, 8 and 9. Each display matches the field that loadLists filled,
         // and a category outside 1 to 9 only hides progress.
         ActivityListPublicJ list = (ActivityListPublicJ) owner;
         list.findViewById(2131296265).setVisibility(8);
         int status = Global.selectedPlaceId;
         if (status == 200) {
            int category = Global.category;
            if (category != 3 && category != 4) {
               if (category != 1 && category != 2) {
                  if (category == 7) {
                     list.mode = 3;
                     // Category 7 is the only case that hands result to the list, which parses the
                     // raw body itself before showing places.
                     list.parseJson((String) this.result);
                     list.showPlaces();
                  } else if (category == 5) {
                     list.mode = 1;
                     list.refreshList();
                  } else if (category == 6) {
                     list.mode = 2;
                     list.showSections();
                  } else if (category == 8 || category == 9) {
                     list.mode = 1;
                     list.refreshList();
                  }
               } else {
                  list.mode = 2;
                  list.showSections();
               }
            } else {
               list.mode = 3;
               list.showPlaces();
            }
         } else if (status == -1) {
            DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
         } else if (status == 400) {
            DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
         } else if (status == 401) {
            DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
         } else if (status == 403) {
            DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
         } else if (status == 404) {
            DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
         } else if (status == 500) {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         } else if (status == 504) {
            DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
         } else {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         }
         return;
      }
      default: {
         ((ProgressDialog) this.result).dismiss();
         int status = Global.selectedPlaceId;
         if (status == 200) {
            ActivityZoomImage zoom = (ActivityZoomImage) owner;
            SubsamplingScaleImageView view = zoom.imageView;
            Bitmap bitmap = zoom.bitmap;
            // With status 200, a null bitmap ends the callback with a NullPointerException before
            // setImage is reached. This happens, for example, when zoomRegion[0] was neither 0 nor
            // 1 and the screen held no bitmap.
            if (bitmap == null) {
               throw new NullPointerException("Bitmap must not be null");
            }
            // ImageSource.bitmap wraps the decoded bitmap for SubsamplingScaleImageView, which
            // then handles zooming and panning.
            view.setImage(ImageSource.bitmap(bitmap));
         } else if (status == -1) {
            DigitsFormatter.showToast(Global.appContext, 2131755368, Global.appContext, 1);
         } else if (status == 400) {
            DigitsFormatter.showToast(Global.appContext, 2131755023, Global.appContext, 1);
         } else if (status == 401) {
            DigitsFormatter.showToast(Global.appContext, 2131755348, Global.appContext, 1);
         } else if (status == 403) {
            DigitsFormatter.showToast(Global.appContext, 2131755351, Global.appContext, 1);
         } else if (status == 404) {
            DigitsFormatter.showToast(Global.appContext, 2131755034, Global.appContext, 1);
         } else if (status == 500) {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         } else if (status == 504) {
            DigitsFormatter.showToast(Global.appContext, 2131755050, Global.appContext, 1);
         } else {
            DigitsFormatter.showToast(Global.appContext, 2131755366, Global.appContext, 1);
         }
         return;
      }
      }
   }

   @Override
   public final void onPreExecute() {
      // Runs on the main thread before doInBackground, and every branch calls super first. Modes
      // 1, 3, 9 and the default store a ProgressDialog in result for onPostExecute to dismiss,
      // while the other modes show a view or nothing.
      switch (this.mode) {
      case 0:
         super.onPreExecute();
         ((ActivityFactor) this.owner).findViewById(2131296263).setVisibility(0);
         return;
      case 1: {
         super.onPreExecute();
         Context context = (ActivityGalleryServiceCenter) this.owner;
         // The dialog is not indeterminate and can be cancelled, so the user may close it while
         // the request keeps running.
         this.result = ProgressDialog.show(context, context.getString(2131755214), context.getString(2131755689), false, true);
         return;
      }
      case 2:
         // Shows the ProgressBar stored by the visit fee constructor and disables dateText until
         // onPostExecute enables it again.
         super.onPreExecute();
         ((ProgressBar) this.result).setVisibility(0);
         ((ActivityRecordEditVisitFee) this.owner).dateText.setEnabled(false);
         return;
      case 3: {
         super.onPreExecute();
         Context context = (ActivityUploadImageSc) this.owner;
         this.result = ProgressDialog.show(context, context.getString(2131755214), context.getString(2131755689), false, true);
         return;
      }
      case 4:
         super.onPreExecute();
         ((ActivityDashboardUser) this.owner).findViewById(2131296264).setVisibility(0);
         return;
      case 5: {
         super.onPreExecute();
         ActivityDeleteMyAdm adm = (ActivityDeleteMyAdm) this.owner;
         adm.findViewById(2131296263).setVisibility(0);
         // The confirm button stays disabled until onPostExecute, so the screen cannot send a
         // second delete while this one runs.
         adm.confirmButton.setEnabled(false);
         return;
      }
      case 6:
         // Mode 6 shows no progress indicator.
         super.onPreExecute();
         return;
      case 7:
         super.onPreExecute();
         ((ActivityListMyAdmissions) this.owner).findViewById(2131296265).setVisibility(0);
         return;
      case 8:
         super.onPreExecute();
         ((ActivityReserveTemp) this.owner).findViewById(2131296264).setVisibility(0);
         return;
      case 9:
         super.onPreExecute();
         // Mode 9 uses the dialog's activity, since InfoDialog is not itself a Context. The
         // progress dialog has an empty title and message.
         this.result = ProgressDialog.show(((InfoDialog) this.owner).activity, "", "", false, true);
         return;
      case 10:
         super.onPreExecute();
         ((ActivityListPublicJ) this.owner).findViewById(2131296265).setVisibility(0);
         return;
      default: {
         super.onPreExecute();
         Context context = (ActivityZoomImage) this.owner;
         // The default branch stores a dialog that onPostExecute's default case dismisses before
         // it checks the status.
         this.result = ProgressDialog.show(context, context.getString(2131755214), context.getString(2131755689), false, true);
         return;
      }
      }
   }
}
