/*
 * Lists or removes the service providers of one section through the API on a coroutine. It works
 * for a ServiceProviderListActivity whose adapter field, a ServiceProviderRequestType, picks the
 * action and whose loadCount names the section. List fetches
 * api/Sections/{loadCount}/InfoServiceProviders, maps each entry into a SecretaryItem with full
 * name, decoded thumbnail and an expertise line, then replaces items. Delete sends DELETE
 * api/Sections/{loadCount}/ServiceProviders/{id} for the item at pageIndex and stores the
 * response's a value in pageSize.
 */
package app.setting.loaders;

import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import core.result.InvalidStateException;
import kotlin.Unit;
import models.SecretaryItem;
import functions.Function2;
import api.ApiMode;
import http.HttpMethod;
import lambdas.SuspendLambda;
import app.remote3.DataRepository;
import app.util.AppUtils;
import results.ContextPlus;
import kotlinx.coroutines.CoroutineScope;
import app.text2.ApiDateUtils;

import com.google.android.gms.internal.clearcut.a0_2;

import java.util.ArrayList;
import java.util.Arrays;

import net.fensalix.fensalix.doctor.setting.lists.ServiceProviderListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceProviderListLoader extends SuspendLambda implements Function2 {
  /**
   * Activity that supplies adapter, lock, loadCount, pageIndex and items, and receives items or
   * pageSize.
   */
  public final ServiceProviderListActivity activity;

  public ServiceProviderListLoader(
      ServiceProviderListActivity serviceProviderListActivity, Continuation loader) {
    super(loader);
    this.activity = serviceProviderListActivity;
  }

  /**
   * Makes a loader for the given continuation through create and runs its body directly, returning
   * that result, which is always Unit.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope scope = (CoroutineScope) obj;
    return ((ServiceProviderListLoader) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
    return new ServiceProviderListLoader(this.activity, continuation);
  }

  @Override
  public final Object invokeSuspend(Object results) {
    ContextPlus.throwOnFailure(results);
    ServiceProviderListActivity appCompatActivity = this.activity;
    ServiceProviderRequestType serviceProviderRequestType = appCompatActivity.adapter;
    // An unset adapter ends the call with the Kotlin uninitialized-property exception; the throw
    // after it is never reached.
    if (serviceProviderRequestType == null) {
      Intrinsics.throwUninitializedPropertyAccessException("requestType");
      throw null;
    }
    switch (serviceProviderRequestType.ordinal()) {
      case 0:
        ApiDateUtils dateUtils = appCompatActivity.lock;
        int id = appCompatActivity.loadCount;
        // The getClass() result is unused; the call throws NullPointerException when lock is null.
        dateUtils.getClass();
        a0_2 implementation =
            AppUtils.sendRequest(
                HttpMethod.GET,
                "api/Sections/" + id + "/InfoServiceProviders",
                ApiMode.Api);
        ArrayList arrayList = new ArrayList();
        // Parsing runs only when b is non-null and a is 200; otherwise items becomes an empty
        // list.
        if (implementation.b != null && implementation.a == 200) {
          try {
            JSONArray array = new JSONArray(implementation.b);
            int length = array.length();
            for (int i = 0; i < length; i++) {
              JSONObject jsonObject = array.getJSONObject(i);
              SecretaryItem registerItem = new SecretaryItem();
              String str = jsonObject.getString("ID");
              Intrinsics.checkNotNullParameter(str, "<set-?>");
              registerItem.id = str;
              String str2 = jsonObject.getString("IdCode");
              Intrinsics.checkNotNullParameter(str2, "<set-?>");
              registerItem.idCode = str2;
              String str3 = jsonObject.getString("Mobile");
              Intrinsics.checkNotNullParameter(str3, "<set-?>");
              registerItem.mobile = str3;
              String str4 = jsonObject.getString("ImgThumb");
              Intrinsics.checkNotNullParameter(str4, "<set-?>");
              registerItem.imgThumb = str4;
              registerItem.fullName =
                  String.format(
                      "%s %s",
                      Arrays.copyOf(
                          new Object[] {
                            jsonObject.getString("FirstName"), jsonObject.getString("LastName")
                          },
                          2));
              // The thumbnail is decoded with no empty or "null" check. Base64.decode reports
              // malformed input with IllegalArgumentException, which the JSONException handler
              // does not catch.
              byte[] contents = Base64.decode(registerItem.imgThumb, 0);
              registerItem.image = BitmapFactory.decodeByteArray(contents, 0, contents.length);
              // Expertises is read as text and reparsed, so it must hold a JSON array or its
              // string form. Anything else throws JSONException and ends parsing, keeping the
              // providers parsed earlier.
              JSONArray array2 = new JSONArray(jsonObject.getString("Expertises"));
              int length2 = array2.length();
              for (int i2 = 0; i2 < length2; i2++) {
                JSONObject jsonObject2 = array2.getJSONObject(i2);
                String group = jsonObject2.getString("Group");
                String expertise = jsonObject2.getString("Expertise");
                String subExpertise = jsonObject2.getString("SubExpertise");
                // A SubExpertise of "-" becomes empty, so Group "G" and Expertise "E" give "G، E،
                // ". The separator is the Arabic comma U+060C plus a space, and the last one
                // stays.
                if (Intrinsics.areEqual(subExpertise, "-")) {
                  subExpertise = "";
                }
                // Each pass overwrites expertise, so an item ends with the text of the last entry
                // only. With an empty Expertises array it keeps SecretaryItem's initial value.
                registerItem.expertise =
                    String.format(
                        "%s\u060c %s\u060c %s",
                        Arrays.copyOf(new Object[] {group, expertise, subExpertise}, 3));
              }
              arrayList.add(registerItem);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        this.activity.items = arrayList;
        break;
      case 1:
        ApiDateUtils dateUtils2 = appCompatActivity.lock;
        int id2 = appCompatActivity.loadCount;
        // pageIndex must fall inside items or get() throws; the id is the provider's text ID read
        // on List.
        String secretaryId =
            ((SecretaryItem) appCompatActivity.items.get(appCompatActivity.pageIndex)).id;
        dateUtils2.getClass();
        Intrinsics.checkNotNullParameter(secretaryId, "serviceProviderId");
        // loadCount 4 and id "p9" give api/Sections/4/ServiceProviders/p9.
        a0_2 implementation2 =
            AppUtils.sendRequest(
                HttpMethod.DELETE,
                "api/Sections/" + id2 + "/ServiceProviders/" + secretaryId,
                ApiMode.Api);
        // Only the response's a value is kept, in pageSize; the body is not read.
        appCompatActivity.pageSize = implementation2.a;
        break;
      default:
        throw new InvalidStateException(0);
    }
    return Unit.INSTANCE;
  }
}
