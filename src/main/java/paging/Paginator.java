package paging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.android.gms.internal.clearcut.a0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.settings.FormData;
import app.text2.ApiDateUtils;
import http.HttpMethod;
import lists.ListItem;
import lists.ListSection;
import net.fensalix.fensalix.general.Global;
import types.ListType;

/**
 * Loader of the signed-in user's profile and of the pick-list data: {@link #load()} fetches the
 * profile (api/User/Info) and keeps it in the preferences, {@link #c()} reads it back,
 * {@link #loadList(ListType)} fetches provinces with their cities and {@link #parseItems(String)}
 * turns an [{ID, Name}] answer into pick-list rows. The last answer is kept in
 * {@link #response} / {@link #lastResponse}.
 */
public class Paginator {

    /** What the loader is used for (1 profile, 2 pick lists); kept for the callers. */
    public final int mode;
    public a0_2 response;
    public a0_2 lastResponse;

    public Paginator(int mode) {
        this.mode = mode;
    }

    /**
     * Fetches the user's profile from the server and stores it in the preferences. On failure the
     * profile stored earlier is returned.
     */
    public FormData load() {
        a0_2 answer = ApiDateUtils.sendRequest(HttpMethod.GET, "api/User/Info", null);
        response = answer;
        lastResponse = answer;
        if (answer.b != null && answer.a == 200) {
            try {
                JSONObject object = new JSONObject(answer.b);
                android.content.SharedPreferences.Editor editor = Global.preferencesEditor;
                editor.putString("FirstName", text(object, "FirstName"));
                editor.putString("LastName", text(object, "LastName"));
                editor.putString("FullName", text(object, "FullName"));
                editor.putString("UserName", text(object, "UserName"));
                editor.putString("Mobile", text(object, "Mobile"));
                editor.putString("IdCode", text(object, "IdCode"));
                editor.putString("CityName", text(object, "CityName"));
                editor.putString("Credit", text(object, "Credit"));
                editor.putString("Image", text(object, "Image"));
                editor.putString("ImageBase64", text(object, "ImageBase64"));
                editor.putInt("Gender", object.optInt("Gender", 2));
                editor.putInt("CityID", object.optInt("CityID", 0));
                editor.apply();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return c();
    }

    private static String text(JSONObject object, String key) {
        return object.isNull(key) ? "null" : object.optString(key, "");
    }

    /** The stored profile of the signed-in user. */
    public static FormData c() {
        android.content.SharedPreferences p = Global.preferences;
        FormData data = new FormData();
        data.firstName = p.getString("FirstName", "");
        data.lastName = p.getString("LastName", "");
        data.fullName = p.getString("FullName", "");
        data.name = data.fullName;
        data.userName = p.getString("UserName", "");
        data.mobile = p.getString("Mobile", "");
        data.subtitle = data.mobile;
        data.phone = p.getString("Phone", "");
        data.address = p.getString("Address", "");
        data.idCode = p.getString("IdCode", "");
        data.nationalCode = data.idCode;
        data.credit = p.getString("Credit", "");
        data.cityId = p.getInt("CityID", 0);
        data.status = p.getString("CityName", "");
        data.gender = p.getInt("Gender", 2);
        data.userType = p.getInt("UserType", 0);
        data.type = data.gender;
        data.jobTitle = p.getString("JobTitle", "");
        data.organization = p.getString("Organization", "");
        data.birthday = p.getString("CityName", "");
        data.photoUrl = p.getString("Image", "");
        data.imageUrl = data.photoUrl;
        data.imageData = p.getString("ImageBase64", "null");
        Bitmap bitmap = null;
        if (!data.imageData.equals("null") && !data.imageData.isEmpty()) {
            try {
                byte[] bytes = Base64.decode(data.imageData, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        data.image = bitmap;
        data.photo = bitmap;
        data.photoBitmap = bitmap;
        return data;
    }

    /** Same as {@link #c()}. */
    public static FormData getMemberInfo() {
        return c();
    }

    /**
     * Provinces with their cities (ListSections of ListItems): all of them for ProvinceCitiesAll,
     * only those with service centres for CitiesAllWithDr.
     */
    public ArrayList loadList(ListType type) {
        String path = type == ListType.CitiesAllWithDr
                ? "api/Cities/All/ServiceCenters/Array" : "api/Cities/All/Array";
        a0_2 answer = ApiDateUtils.sendRequest(HttpMethod.GET, path, null);
        response = answer;
        lastResponse = answer;
        ArrayList sections = new ArrayList();
        if (answer.b == null || answer.a != 200) {
            return sections;
        }
        try {
            JSONArray array = new JSONArray(answer.b);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ListSection province = new ListSection();
                province.id = Integer.parseInt(object.getString("ProvinceID"));
                province.name = object.getString("Province");
                JSONArray cities = new JSONArray(object.getString("Cities"));
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    ListItem item = new ListItem();
                    item.id = Integer.parseInt(city.getString("ID"));
                    item.setName(city.getString("Name"));
                    province.items.add(item);
                }
                sections.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sections;
    }

    /** Pick-list rows of an [{"ID": .., "Name": ..}] answer (banks, organizations). */
    public static ArrayList parseItems(String body) {
        ArrayList items = new ArrayList();
        try {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ListItem item = new ListItem();
                item.id = Integer.parseInt(object.getString("ID"));
                item.setName(object.getString("Name"));
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }
}
