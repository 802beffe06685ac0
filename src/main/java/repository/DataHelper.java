package repository;

import com.google.android.gms.internal.clearcut.a0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import api.ApiMode;
import http.HttpMethod;
import app.menu.CallbackHandler;
import app.patient.items.CityItem;
import app.util.AppUtils;

/**
 * Loader the patient screens (home, doctors, clinic doctors, doctor profile) keep for their
 * background steps: the image loader and the expertise list.
 */
public final class DataHelper {
    // Which screen made it (0 profile, 1 doctors, 2 expertises / home); only kept for reference
    public final int kind;
    // Downloads the row pictures
    public final CallbackHandler loader = new CallbackHandler(0);

    public DataHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Loads the sub-expertises offered in a city, each with its picture, as CityItem rows. take
     * limits the count ("" = all); a city id of -1 or less means every city. A failed request or a
     * bad answer gives the rows read so far (an empty list at worst).
     */
    public final ArrayList fetchExpertises(String take, int cityId) {
        String city = cityId > -1 ? String.valueOf(cityId) : "";
        a0_2 response = AppUtils.sendRequest(HttpMethod.GET,
                "api/SubExpertises/ByFilter?take=" + take + "&cityId=" + city, ApiMode.Reservation);
        ArrayList items = new ArrayList();
        if (response.b != null && response.a == 200) {
            try {
                JSONArray jsonArray = new JSONArray(response.b);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObject = jsonArray.getJSONObject(i);
                    CityItem item = new CityItem(jObject.getString("name"), Integer.parseInt(jObject.getString("id")));
                    String imageUrl = jObject.optString("imageUrl", "");
                    if (imageUrl.length() > 0) {
                        item.bitmap = loader.downloadBitmap(imageUrl);
                    }
                    items.add(item);
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return items;
    }
}
