/*
 * Fetches every service center from api/ServiceCenters on a coroutine and stores them as
 * ServiceCenterModel objects in a ServiceCenterListActivity's items. It has no request type, never
 * deletes, and reads nothing from the activity. Each JSON entry is copied field by field. Some
 * optional text fields holding a JSON null are blanked, and a display address is composed from
 * province, city and street address.
 */
package app.setting.loaders;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import models.ServiceCenterModel;
import functions.Function2;
import api.ApiMode;
import http.HttpMethod;
import lambdas.SuspendLambda;
import app.remote3.DataRepository;
import app.util.AppUtils;
import results.ContextPlus;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.clearcut.a0_2;

import java.util.ArrayList;
import java.util.Arrays;

import net.fensalix.fensalix.doctor.setting.lists.ServiceCenterListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceCenterListLoader extends SuspendLambda implements Function2 {
    /**
     * Activity whose items receive the parsed list; no other field of it is touched.
     */
    public final ServiceCenterListActivity activity;

    public ServiceCenterListLoader(ServiceCenterListActivity serviceCenterListActivity, Continuation loader) {
        super(loader);
        this.activity = serviceCenterListActivity;
    }

    /**
     * Makes a loader for the given continuation through create and runs its body directly,
     * returning that result, which is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ServiceCenterListLoader) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Returns a new loader on the same activity with the given continuation; the second argument
     * is ignored.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ServiceCenterListLoader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object results) {
        ContextPlus.throwOnFailure(results);
        a0_2 implementation = AppUtils.sendRequest(HttpMethod.GET, "api/ServiceCenters", ApiMode.Api);
        ArrayList arrayList = new ArrayList();
        // Parsing runs only when b is non-null and a is 200. Otherwise the empty list still
        // replaces items below.
        if (implementation.b != null) {
            if (implementation.a == 200) {
                try {
                    JSONArray array = new JSONArray(implementation.b);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        ServiceCenterModel registerItem = new ServiceCenterModel();
                        // A missing or non-numeric ID throws JSONException and ends parsing at
                        // this entry.
                        registerItem.id = jsonObject.getInt("ID");
                        // getString turns a JSON null into the text "null". The non-null checks
                        // let that text through, and only some fields are blanked further down.
                        String string = jsonObject.getString("Name");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.name = string;
                        string = jsonObject.getString("Phone1");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.phone1 = string;
                        string = jsonObject.getString("Phone2");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.phone2 = string;
                        string = jsonObject.getString("Mobile");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.mobile = string;
                        string = jsonObject.getString("Email");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.email = string;
                        string = jsonObject.getString("Latitude");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.latitude = string;
                        string = jsonObject.getString("Longitude");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.longitude = string;
                        // CityID is read with getInt, so a missing or non-numeric value ends
                        // parsing just as a bad ID does.
                        registerItem.cityId = jsonObject.getInt("CityID");
                        string = jsonObject.getString("CityName");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.cityName = string;
                        string = jsonObject.getString("SiteAddress");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.siteAddress = string;
                        string = jsonObject.getString("Description");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.description = string;
                        string = jsonObject.getString("InstagramID");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.instagramId = string;
                        string = jsonObject.getString("TelegramID");
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        registerItem.telegramId = string;
                        // Address skips the non-null check and is never blanked, so a JSON null
                        // appears as "null" in fullAddress.
                        String address = jsonObject.getString("Address");
                        registerItem.address = address;
                        // Mobile, Phone2, Email, SiteAddress, InstagramID, TelegramID and
                        // Description change from "null" to an empty string. Name, Phone1,
                        // Latitude, Longitude, CityName and Address keep the text "null".
                        if (Intrinsics.areEqual(registerItem.mobile, "null")) {
                            registerItem.mobile = "";
                        }
                        if (Intrinsics.areEqual(registerItem.phone2, "null")) {
                            registerItem.phone2 = "";
                        }
                        if (Intrinsics.areEqual(registerItem.email, "null")) {
                            registerItem.email = "";
                        }
                        if (Intrinsics.areEqual(registerItem.siteAddress, "null")) {
                            registerItem.siteAddress = "";
                        }
                        if (Intrinsics.areEqual(registerItem.instagramId, "null")) {
                            registerItem.instagramId = "";
                        }
                        if (Intrinsics.areEqual(registerItem.telegramId, "null")) {
                            registerItem.telegramId = "";
                        }
                        if (Intrinsics.areEqual(registerItem.description, "null")) {
                            registerItem.description = "";
                        }
                        // ProvinceName "P", CityName "C" and Address "A" give "P, C, A". A missing
                        // ProvinceName throws JSONException here, after all other fields were
                        // read, and that center is not added.
                        String fullAddress = String.format("%s, %s, %s", Arrays.copyOf(new Object[]{jsonObject.getString("ProvinceName"), registerItem.cityName, address}, 3));
                        registerItem.fullAddress = fullAddress;
                        arrayList.add(registerItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Replaces items with whatever was parsed, which is an empty list after a failed request
        // or a partial list after a JSONException.
        this.activity.items = arrayList;
        return Unit.INSTANCE;
    }
}
