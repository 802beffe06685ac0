package ui.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.android.gms.internal.clearcut.a0_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import admission.data.AdmissionItem;
import app.text2.ApiDateUtils;
import dates.DateConverter;
import http.HttpMethod;
import net.fensalix.fensalix.general.Global;

/**
 * Server reads of the legacy screens that the plain request helper does not cover:
 * kind 23 loads an image ({@link #url}, e.g. api/User/Image) into {@link #result} as a Bitmap;
 * kind 6 collects a provider's free admission slots in a date range ({@link #query}).
 */
public class AdmissionQuery {

    private static final String BASE_URL = "https://api.booking-portal.example/";

    public final int kind;
    /** Path of the image to load (kind 23). */
    public String url;
    /** The loaded Bitmap (kind 23), or null. */
    public Object result;
    /** HTTP status of the last read (-1 without a connection). */
    public int status;

    public AdmissionQuery(int kind) {
        this(kind, false);
    }

    public AdmissionQuery(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Loads the image at {@link #url} into {@link #result}. The server may send the image bytes or
     * the image as Base64 text; a failure leaves result null.
     */
    public void load() {
        result = null;
        // The legacy callers (ServerTask's zoom) read the status from Global.selectedPlaceId.
        Global.selectedPlaceId = status = -1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(BASE_URL + url).openConnection();
            String type = Global.sessionState.hint;
            String token = Global.sessionState.message;
            if (type != null && token != null) {
                connection.setRequestProperty("Authorization", type + " " + token);
            }
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            status = connection.getResponseCode();
            Global.selectedPlaceId = status;
            if (status != HttpURLConnection.HTTP_OK) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            }
            byte[] data = bytes.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                String text = new String(data, "UTF-8").replaceAll("[\\s\"]", "");
                byte[] decoded = Base64.decode(text, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            }
            result = bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The free admission slots of provider {@code id} (section / search {@code key}) from
     * {@code from} to {@code to} (Persian dates "yyyy/MM/dd"; empty = no bound), read week by
     * week from api/Admissions/ListforUser, as AdmissionItems.
     */
    public ArrayList query(int id, String key, String from, String to) {
        DateConverter converter = new DateConverter();
        String fromIso = bound(converter, from);
        String toIso = bound(converter, to);
        int weeks = 1;
        if (toIso != null) {
            Calendar end = Calendar.getInstance();
            String[] p = toIso.split("-");
            end.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
            long days = (end.getTimeInMillis() - System.currentTimeMillis()) / 86400000L;
            weeks = (int) Math.max(1, Math.min(53, days / 7 + 1));
        }
        ArrayList items = new ArrayList();
        for (int page = 1; page <= weeks; page++) {
            a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET,
                    "api/Admissions/ListforUser/" + id + "/" + key + "/" + page, null);
            status = response.a;
            if (response.a == 404) {
                continue; // a week without free slots
            }
            if (response.b == null || response.a != 200) {
                break;
            }
            try {
                JSONArray array = new JSONArray(response.b);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String date = object.getString("Date");
                    String day = date.length() >= 10 ? date.substring(0, 10) : date;
                    if ((fromIso != null && day.compareTo(fromIso) < 0)
                            || (toIso != null && day.compareTo(toIso) > 0)) {
                        continue;
                    }
                    AdmissionItem item = new AdmissionItem();
                    item.id = Integer.parseInt(object.getString("ID"));
                    item.dayOfWeek = Integer.parseInt(object.getString("DayOfWeek"));
                    item.date = ApiDateUtils.toPersianDigits(converter.formatDisplayDate(date, 1));
                    item.time = date.length() >= 16 ? ApiDateUtils.toPersianDigits(date.substring(11, 16)) : "";
                    items.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!items.isEmpty()) {
            // Slots were found, whatever a later week answered (the callers read the status here).
            Global.selectedPlaceId = status = 200;
        }
        return items;
    }

    private static String bound(DateConverter converter, String persianDate) {
        if (persianDate == null || persianDate.trim().isEmpty()) {
            return null;
        }
        try {
            return converter.toGregorian(persianDate);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
