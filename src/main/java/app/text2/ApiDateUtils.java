/*
 * Static helpers for a client that calls a JSON HTTP API and shows dates in the Persian calendar:
 * sendRequest runs one synchronous request, stores the status in a and the body in b of its
 * result, and writes the status to Global.selectedPlaceId on every return. loadExpertiseList and
 * parseServiceProviders turn JSON arrays into list items. Several date helpers use the same
 * pattern: split on a separator, drop trailing empty pieces, then parse fixed positions as
 * integers, so inputs with too few fields throw. Calendar conversion goes through DateConverter,
 * and digits can be mapped between Latin and Persian forms. The class also implements module
 * selection that prefers a remote version, empty result callbacks, a factory method and a card
 * shadow padding update.
 */
package app.text2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.I;
import androidx.lifecycle.L_2;
import androidx.lifecycle.N_2;

import com.google.android.gms.internal.clearcut.a0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fensalix.fensalix.general.Global;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.card.RoundedDrawable;
import app.card.ShadowMath;
import app.collections.ArrayOps;
import app.collections.EmptyLists;
import app.collections.IterableOps;
import app.events.ResultListener;
import app.lifecycle.ViewModelExtras;
import app.lists.ListFactory;
import app.model.AccountItem2;
import http.HttpMethod;
import items.ImageItem;
import app.remote.ModuleLoaderCallbacks;
import app.remote.ModuleSelection;
import app.remote.ModuleVersionPolicy;
import dates.DateConverter;
import calendar.listener.PersianDate;
import text.StringSearchKt;
import app.card.CardViewDelegate;

public  class ApiDateUtils implements ModuleVersionPolicy, N_2, ResultListener {
    /**
     * Blocks the calling thread for the whole exchange, so it must run off the Android main
     * thread. The body is read only on HTTP 200; for any other status b is left unset and only a
     * carries the code.
     */
    public static a0_2 sendRequest(HttpMethod requestMethod, String requestUrl, String jsonObject) {
        a0_2 result = new a0_2();
        String baseUrl = "https://api.booking-portal.example/";
        // Global.appContext must be set before the first call. A null active network returns
        // before any connection is opened, with a = -1 and b = null.
        ConnectivityManager connMgr = (ConnectivityManager) Global.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            //no access to WAN
            result.a = -1;
            result.b = null;
            // Global.selectedPlaceId mirrors the last status on every return path, and is -1 here
            // when offline.
            Global.selectedPlaceId = -1;
            return result;
        }
        // requestUrl is a path appended to the fixed base, e.g. "api/ServiceProviders/ListExp"; a
        // leading slash would give a double slash in the final URL.
        requestUrl = baseUrl + requestUrl;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(requestUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            // The header is sent only when both parts are non-null, as "hint message" joined by
            // one space.
            if (Global.sessionState.hint != null && Global.sessionState.message != null) {
                urlConnection.setRequestProperty("Authorization", Global.sessionState.hint + " " + Global.sessionState.message);
            }
            // Connect and each read are bounded at 15 seconds; a timeout throws and ends up in the
            // catch below.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(15000);
            if (requestMethod == HttpMethod.GET || requestMethod == HttpMethod.DELETE) {
                if (requestMethod == HttpMethod.GET)
                    urlConnection.setRequestMethod("GET");
                else
                    urlConnection.setRequestMethod("DELETE");

                urlConnection.setDoInput(true);
                urlConnection.connect();
                // getResponseCode sends the request, so the status is stored before any body is
                // read.
                result.a = urlConnection.getResponseCode();
                if (result.a == HttpURLConnection.HTTP_OK) {
                    String line;
                    // readLine strips line terminators, so a multi-line body comes back joined
                    // with no newlines. No charset is given, so the platform default is used.
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    br.close();
                    result.b = sb.toString();
                }
            } else if (requestMethod == HttpMethod.POST || requestMethod == HttpMethod.PUT) {
                if (requestMethod == HttpMethod.POST)
                    urlConnection.setRequestMethod("POST");
                else
                    urlConnection.setRequestMethod("PUT");

                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setUseCaches(false);
                // Both JSON headers are set before getOutputStream, because request properties
                // cannot be changed once the output stream is open.
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Accept", "application/json");

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                // A null body still sends a POST or PUT with an empty body.
                if (jsonObject != null) {
                    wr.write(jsonObject);
                }
                wr.flush();
                wr.close();
                os.close();

                // The status is read only after the writer and stream are closed, so the full body
                // has been handed to the connection.
                result.a = urlConnection.getResponseCode();

                StringBuilder sb = new StringBuilder();
                if (result.a == HttpURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    // only the first line of the response is read
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    br.close();
                    result.b = sb.toString();
                }
            }
        } catch (Exception ex) {
            Log.e("ContentValues", "Error Exception", ex);
        } finally {
            // Runs on success and on failure, so the connection is released on every path.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        Global.selectedPlaceId = result.a;
        return result;
    }

    /**
     * Returns true when date1 is on or before date2. Each string may carry one or two
     * space-separated words in front of a "/"-separated date. Example: "5/3/9" vs "w 5/4/1": the
     * first fields are equal and 3 < 4, so the result is true.
     */
    public static boolean notAfter(String date1, String date2) {
        String[] sDate, eDate;
        String s1, s2;
        s1 = date1;
        s2 = date2;

        String regex = " ";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(s1);
        List<String> subStr;
        // Splits on single spaces. A double space yields an empty middle piece that is kept, e.g.
        // "a  b" gives ["a","","b"], and only trailing empty pieces are removed.
        if (!m.find()) {
            subStr = ListFactory.listOf(s1.toString());
        }
        else{
            subStr = new ArrayList<>(10);
            int lastEnd = 0;
            do {
                subStr.add(s1.subSequence(lastEnd, m.start()).toString());
                lastEnd = m.end();
            } while (m.find());
            subStr.add(s1.subSequence(lastEnd, s1.length()).toString());
        }
        // trailing empty parts are dropped, like a regex split does
        if (subStr.isEmpty()) {
            sDate = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
        }
        else{
            // After previous(), nextIndex() is the index of the element just returned, so n1
            // becomes the last non-empty index + 1; ["x","",""] gives n1 = 1.
            ListIterator<String> it = subStr.listIterator(subStr.size());
            int n1 = 0;
            while (it.hasPrevious()) {
                if (it.previous().length() != 0) {
                    n1 = it.nextIndex() + 1;
                    break;
                }
            }
            // Empty or all-space input gives an empty array, and sDate[0] below then throws
            // ArrayIndexOutOfBoundsException.
            sDate = n1 == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr, n1).toArray(new String[0]);
        }

        // Same split and trim for the second string.
        regex = " ";
        p = Pattern.compile(regex);
        m = p.matcher(s2);
        if (!m.find()) {
            subStr = ListFactory.listOf(s2.toString());
        }
        else{
            subStr = new ArrayList<>(10);
            int lastEnd = 0;
            do {
                subStr.add(s2.subSequence(lastEnd, m.start()).toString());
                lastEnd = m.end();
            } while (m.find());
            subStr.add(s2.subSequence(lastEnd, s2.length()).toString());
        }
        if (subStr.isEmpty()) {
            eDate = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
        }
        else{
            ListIterator<String> it1 = subStr.listIterator(subStr.size());
            int n3 = 0;
            while (it1.hasPrevious()) {
                if (it1.previous().length() != 0) {
                    n3 = it1.nextIndex() + 1;
                    break;
                }
            }
            eDate = n3 == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr, n3).toArray(new String[0]);
        }

        // With two or three words the last word is the date. With one word that word is used. With
        // four or more words the first word is used.
        if (sDate.length == 2)
            sDate[0] = sDate[1];
        else if (sDate.length == 3)
            sDate[0] = sDate[2];
        if (eDate.length == 2)
            eDate[0] = eDate[1];
        else if (eDate.length == 3)
            eDate[0] = eDate[2];
        // The chosen word is split on "/" with the same trailing-empty rule, and at least three
        // numeric fields are needed.
        regex = "/";
        p = Pattern.compile(regex);
        s1 = sDate[0];
        m = p.matcher(s1);
        if (!m.find()) {
            subStr = ListFactory.listOf(s1.toString());
        }
        else{
            int n = 0;
            subStr = new ArrayList<>(10);
            do {
                subStr.add(s1.subSequence(n, m.start()).toString());
                n = m.end();
            } while (m.find());
            subStr.add(s1.subSequence(n, s1.length()).toString());
        }
        if (subStr.isEmpty()) {
            sDate = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
        }
        else{
            ListIterator<String> it2 = subStr.listIterator(subStr.size());
            int n2 = 0;
            while (it2.hasPrevious()) {
                if (it2.previous().length() != 0) {
                    n2 = it2.nextIndex() + 1;
                    break;
                }
            }
            sDate = n2 == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr, n2).toArray(new String[0]);
        }

        regex = "/";
        p = Pattern.compile(regex);
        s2 = eDate[0];
        m = p.matcher(s2);
        if (!m.find()) {
            subStr = ListFactory.listOf(s2.toString());
        }
        else{
            int n = 0;
            subStr = new ArrayList<>(10);
            do {
                subStr.add(s2.subSequence(n, m.start()).toString());
                n = m.end();
            } while (m.find());
            subStr.add(s2.subSequence(n, s2.length()).toString());
        }
        if (subStr.isEmpty()) {
            eDate = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
        }
        else{
            ListIterator<String> it3 = subStr.listIterator(subStr.size());
            int n4 = 0;
            while (it3.hasPrevious()) {
                if (it3.previous().length() != 0) {
                    n4 = it3.nextIndex() + 1;
                    break;
                }
            }
            eDate = n4 == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr, n4).toArray(new String[0]);
        }

        // The first field is the most significant. The first unequal pair decides the result, and
        // non-numeric fields throw NumberFormatException.
        for (int i = 0; i <= 2; i++) {
            if (Integer.parseInt(sDate[i]) > Integer.parseInt(eDate[i]))
                return false;
            else if (Integer.parseInt(sDate[i]) == Integer.parseInt(eDate[i]))
                continue;
            else if (Integer.parseInt(sDate[i]) < Integer.parseInt(eDate[i]))
                return true;
        }
        // All three fields equal: equal dates count as not after.
        return true;
    }

    /**
     * Compares only the first two ":"-separated fields as integers, so seconds are ignored:
     * "10:15:59" vs "10:15:00" gives true. Inputs with fewer than two fields throw.
     */
    public static boolean timeNotAfter(String time1, String time2) {
        int i2;
        String[] sTime;

        String s1, s2;
        String[] eTime;
        List<String> subStr1;
        List<String> subStr2;
        s1 = time1;
        s2 = time2;

        String regex1 = ":";
        Pattern p1 = Pattern.compile(regex1);
        Matcher m1 = p1.matcher(s1);
        if (!m1.find()) {
            subStr1 = ListFactory.listOf(s1.toString());
        }
        else{
            subStr1 = new ArrayList<>(10);
            int lastEnd = 0;
            do {
                subStr1.add(s1.subSequence(lastEnd, m1.start()).toString());
                lastEnd = m1.end();
            } while (m1.find());
            subStr1.add(s1.subSequence(lastEnd, s1.length()).toString());
        }
        if (subStr1.isEmpty()) {
            sTime = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
        }
        else{
            ListIterator<String> it = subStr1.listIterator(subStr1.size());
            int n1 = 0;
            while (it.hasPrevious()) {
                if (it.previous().length() != 0) {
                    n1 = it.nextIndex() + 1;
                    break;
                }
            }
            sTime = n1 == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr1, n1).toArray(new String[0]);
        }

        String regex2 = ":";
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(s2);
        if (!m2.find()) {
            subStr2 = ListFactory.listOf(s2.toString());
        }
        else{
            subStr2 = new ArrayList<>(10);
            int lastEnd = 0;
            do {
                subStr2.add(s2.subSequence(lastEnd, m2.start()).toString());
                lastEnd = m2.end();
            } while (m2.find());
            subStr2.add(s2.subSequence(lastEnd, s2.length()).toString());
        }
        if (subStr2.isEmpty()) {
            eTime = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
        }
        else{
            ListIterator<String> it2 = subStr2.listIterator(subStr2.size());
            int n3 = 0;
            while (it2.hasPrevious()) {
                if (it2.previous().length() != 0) {
                    n3 = it2.nextIndex() + 1;
                    break;
                }
            }
            eTime = n3 == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr2, n3).toArray(new String[0]);
        }

        // Example: "09:30" vs "9:45": 9 equals 9, then 30 < 45, so the result is true; leading
        // zeros do not matter because the fields are parsed.
        for (i2 = 0; i2 <= 1; i2++) {
            if (Integer.parseInt(sTime[i2]) > Integer.parseInt(eTime[i2]))
                return false;
            else if (Integer.parseInt(sTime[i2]) == Integer.parseInt(eTime[i2]))
                continue;
            else if (Integer.parseInt(sTime[i2]) < Integer.parseInt(eTime[i2]))
                return true;
        }
        // Equal hours and minutes give true.
        return true;
    }

    /**
     * Returns true only when the input is strictly later than the current local time; equal or
     * earlier gives false. After normalising, the input must split into at least six fields in
     * year, month, day, hour, minute, second order.
     */
    public static boolean isBeforeNow(String inDate)
    {
        // Turns a "yyyy-MM-ddTHH:mm:ss" shape into six dash-separated fields to match the format
        // used for now.
        String strInDate = inDate.replace("T", "-").replace(":", "-");
        List<String> strDate = StringSearchKt.split(strInDate, new String[]{"-"});
        // Locale.US keeps ASCII digits in the formatted current time. The default time zone
        // applies, so the input is compared as local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
        String currentDateandTime = dateFormat.format(new Date());
        List<String> currentDate = StringSearchKt.split(currentDateandTime, new String[]{"-"});
        // The comparison is lexicographic, not numeric, so each field must have the same
        // zero-padded width as the formatted now; "9" would sort after "10". A seconds field such
        // as "05.123" sorts after "05".
        for (int i = 0; i <= 5; i++) {
            if (currentDate.get(i).compareTo(strDate.get(i)) > 0)
                return false;
            else if (currentDate.get(i).equals(strDate.get(i)))
                continue;
            else if (currentDate.get(i).compareTo(strDate.get(i)) < 0)
                return true;
        }
        return false;
    }

    /**
     * Expects dash-separated input with the month at index 1 and the day at index 2, and returns
     * "(day name)". For example "x-07-03" gives "(03 " plus the month-7 name plus ")". The day
     * text is kept exactly as given.
     */
    public static String formatDayAndMonth(String input){
        String weekDayName;

        List<String> parts = StringSearchKt.split(input, new String[]{"-"});
        String day = parts.get(2);

        String month = parts.get(1);
        // parseInt accepts leading zeros, so "07" matches case 7. A month outside 1..12 leaves an
        // empty name, giving "(03 )".
        switch (Integer.parseInt(month)) {
            case 1:
                weekDayName = "فروردین";
                break;
            case 2:
                weekDayName = "اردیبهشت";
                break;
            case 3:
                weekDayName = "خرداد";
                break;
            case 4:
                weekDayName = "تیر";
                break;
            case 5:
                weekDayName = "مرداد";
                break;
            case 6:
                weekDayName = "شهریور";
                break;
            case 7:
                weekDayName = "مهر";
                break;
            case 8:
                weekDayName = "آبان";
                break;
            case 9:
                weekDayName = "آذر";
                break;
            case 10:
                weekDayName = "دی";
                break;
            case 11:
                weekDayName = "بهمن";
                break;
            case 12:
                weekDayName = "اسفند";
                break;
            default:
                weekDayName = "";
                break;
        }

        return String.format("(%s %s)", day, weekDayName);
    }

    /**
     * Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the device
     * locale, so "MONDAY" matches. Any unknown name returns an empty string.
     */
    public static String toPersianWeekday(String weekday) {
        Locale LocaleByDefault = Locale.ROOT;
        String weekdayLowerCase = weekday.toLowerCase(LocaleByDefault);
        String weekdayPersian = "";
        switch (weekdayLowerCase) {
            case "monday":
                weekdayPersian = "دوشنبه";
                break;
            case "tuesday":
                weekdayPersian = "سه شنبه";
                break;
            case "wednesday":
                weekdayPersian = "چهارشنبه";
                break;
            case "thursday":
                weekdayPersian = "پنجشنبه";
                break;
            case "friday":
                weekdayPersian = "جمعه";
                break;
            case "saturday":
                weekdayPersian = "شنبه";
                break;
            case "sunday":
                weekdayPersian = "یکشنبه";
                break;
            default:
                break;
        }
        return weekdayPersian;
    }

    /**
     * Characters 11 to 15 are taken as "HH:mm", so the input needs the "yyyy-MM-ddTHH:mm" layout
     * and at least 16 characters. The result is the time followed by the weekday and date from
     * formatJalaliDate mode 0.
     */
    public static String formatTimeAndDay(String dateTime)
    {
        String[] temp = new String[2];
        temp[0] = formatJalaliDate(dateTime, 0);
        temp[1] = dateTime.substring(11, 16);
        return String.format("%s %s", temp[1], temp[0]);
    }

    /**
     * Each ASCII digit is replaced by its Persian digit and other characters are left as they are;
     * e.g. "12:05" keeps its colon. Checking contains on the original input gives the same result
     * as checking the working copy, because replacements never add ASCII digits.
     */
    public static String toPersianDigits(String inputText) {
        String inputText1 = inputText;
        if (inputText.contains("0"))
            inputText1 = inputText1.replaceAll("0", "۰");
        if (inputText.contains("1"))
            inputText1 = inputText1.replaceAll("1", "۱");
        if (inputText.contains("2"))
            inputText1 = inputText1.replaceAll("2", "۲");
        if (inputText.contains("3"))
            inputText1 = inputText1.replaceAll("3", "۳");
        if (inputText.contains("4"))
            inputText1 = inputText1.replaceAll("4", "۴");
        if (inputText.contains("5"))
            inputText1 = inputText1.replaceAll("5", "۵");
        if (inputText.contains("6"))
            inputText1 = inputText1.replaceAll("6", "۶");
        if (inputText.contains("7"))
            inputText1 = inputText1.replaceAll("7", "۷");
        if (inputText.contains("8"))
            inputText1 = inputText1.replaceAll("8", "۸");
        if (inputText.contains("9"))
            inputText1 = inputText1.replaceAll("9", "۹");
        return inputText1;
    }

    /**
     * Inverse of toPersianDigits: each Persian digit becomes its ASCII digit, so mixed input comes
     * back all Latin.
     */
    public static String toLatinDigits(String inputText) {
        String inputText1 = inputText;
        if (inputText.contains("۰"))
            inputText1 = inputText1.replaceAll("۰", "0");
        if (inputText.contains("۱"))
            inputText1 = inputText1.replaceAll("۱", "1");
        if (inputText.contains("۲"))
            inputText1 = inputText1.replaceAll("۲", "2");
        if (inputText.contains("۳"))
            inputText1 = inputText1.replaceAll("۳", "3");
        if (inputText.contains("۴"))
            inputText1 = inputText1.replaceAll("۴", "4");
        if (inputText.contains("۵"))
            inputText1 = inputText1.replaceAll("۵", "5");
        if (inputText.contains("۶"))
            inputText1 = inputText1.replaceAll("۶", "6");
        if (inputText.contains("۷"))
            inputText1 = inputText1.replaceAll("۷", "7");
        if (inputText.contains("۸"))
            inputText1 = inputText1.replaceAll("۸", "8");
        if (inputText.contains("۹"))
            inputText1 = inputText1.replaceAll("۹", "9");
        return inputText1;
    }

    /**
     * Input of three characters or fewer is returned as is, without digit conversion or stripping,
     * so "(1)" stays "(1)". Longer input is converted to Latin digits and everything else is
     * removed, e.g. "+۹۸ ۹۱۲" becomes "98912".
     */
    public static String keepDigitsOnly(String phoneNumber) {
        if (phoneNumber.length() <= 3)
            return phoneNumber;
        char[] chars = toLatinDigits(phoneNumber).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != '0' &&
                    chars[i] != '1' &&
                    chars[i] != '2' &&
                    chars[i] != '3' &&
                    chars[i] != '4' &&
                    chars[i] != '5' &&
                    chars[i] != '6' &&
                    chars[i] != '7' &&
                    chars[i] != '8' &&
                    chars[i] != '9') {
                // 'i' is a removal marker. An 'i' already in the input is a non-digit and would be
                // removed anyway, so the marker cannot drop a digit.
                chars[i] = 'i';
            }
        }
        return new String(chars).replaceAll("i", "");
    }

    /**
     * Needs getTodayDate to return three "/"-separated integers, which are passed in that order to
     * getDayOfWeek; the result indexes DAY_NAMES. flag true prefixes the weekday name and a space.
     */
    public static String getTodayPersianDate(boolean flag)
    {
        PersianDate cvDate = new PersianDate();
        String strToday = cvDate.getTodayDate();
        List<String> todayArr = StringSearchKt.split(strToday, new String[]{"/"});
        int weekday = PersianDate.getDayOfWeek(Integer.parseInt(todayArr.get(0)), Integer.parseInt(todayArr.get(1)), Integer.parseInt(todayArr.get(2)));
        if (flag)
            return PersianDate.DAY_NAMES[weekday] + " " + strToday;
        else
            return strToday;
    }

    /**
     * Splits the input's date part on "-", builds the three-argument DateConverter from it and
     * formats the converter's jalali fields. param 0 gives "weekday y/mm/dd", param 1 gives
     * "y/mm/dd", and any other value gives null.
     */
    public static String formatJalaliDate(String shamsi, int param)
    {
        String[] dateDashed;
        String[] parts;
        String regex;
        {
            // Only the text before the first "T" is kept, so "a-b-cT10:00" becomes "a-b-c".
            String regex1 = "T";
            Pattern p = Pattern.compile(regex1);
            Matcher m = p.matcher(shamsi);
            List<String> subStr;
            if (!m.find()) {
                subStr = ListFactory.listOf(shamsi.toString());
            } else {
                subStr = new ArrayList<>(10);
                int lastEnd = 0;
                do {
                    subStr.add(shamsi.subSequence(lastEnd, m.start()).toString());
                    lastEnd = m.end();
                } while (m.find());
                subStr.add(shamsi.subSequence(lastEnd, shamsi.length()).toString());
            }
            if (subStr.isEmpty()) {
                parts = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
            } else {
                ListIterator<String> it = subStr.listIterator(subStr.size());
                int n = 0;
                while (it.hasPrevious()) {
                    if (it.previous().length() != 0) {
                        n = it.nextIndex() + 1;
                        break;
                    }
                }
                parts = n == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr, n).toArray(new String[0]);
            }
            shamsi = parts[0];
        }
        regex = "-";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(shamsi);
        List<String> subStr;
        if (!m.find()) {
            subStr = ListFactory.listOf(shamsi.toString());
        }
        else{
            subStr = new ArrayList<>(10);
            int lastEnd = 0;
            do {
                subStr.add(shamsi.subSequence(lastEnd, m.start()).toString());
                lastEnd = m.end();
            } while (m.find());
            subStr.add(shamsi.subSequence(lastEnd, shamsi.length()).toString());
        }


        if (subStr.isEmpty()) {
            dateDashed = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
        }
        else{
            ListIterator<String> it = subStr.listIterator(subStr.size());
            int n = 0;
            while (it.hasPrevious()) {
                if (it.previous().length() != 0) {
                    n = it.nextIndex() + 1;
                    break;
                }
            }
            dateDashed = n == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr, n).toArray(new String[0]);
        }
        // Fewer than three fields throws ArrayIndexOutOfBoundsException, and non-numeric fields
        // throw NumberFormatException.
        DateConverter sh = new DateConverter(Integer.parseInt(dateDashed[0]), Integer.parseInt(dateDashed[1]), Integer.parseInt(dateDashed[2]));

        int year = sh.jalaliYear;
        int month = sh.jalaliMonth;
        int day = sh.jalaliDay;

        // Day and month are padded to two digits; the year is not padded.
        String temp1 = String.valueOf(day);
        if (temp1.length() == 1) {
            temp1 = "0" + temp1;
        }
        String temp2 = String.valueOf(month);
        if (temp2.length() == 1) {
            temp2 = "0" + temp2;
        }
        int weekDayFirstOfYear = 0;
        switch (param) {
            case 0:
                /*
                روش پیدا کردن روز هفته یک روز از تقویم شمسی
                This method finds weekday
                */
                int t = 0;
                String[] days = {"شنبه", "یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
                // Each list maps a year to an offset of 0 to 6 that is added to the day index. A
                // year found in no list keeps offset 0, the same as the first list.
                Integer[] saturdays = {1324, 1335, 1341, 1352, 1358, 1363, 1369, 1375, 1380, 1386, 1397, 1403, 1414, 1420};
                if (ArrayOps.asList(saturdays).contains(year)) {
                    weekDayFirstOfYear = 0;
                } else if (ArrayOps.asList(new Integer[]{1325, 1330, 1336, 1342, 1347, 1353, 1364, 1370, 1381, 1387, 1392, 1398, 1409, 1415}).contains(year)) {
                    weekDayFirstOfYear = 1;
                } else if (ArrayOps.asList(new Integer[]{1320, 1331, 1337, 1348, 1354, 1359, 1365, 1376, 1382, 1393, 1399, 1404, 1410, 1416}).contains(year)) {
                    weekDayFirstOfYear = 2;
                } else if (ArrayOps.asList(new Integer[]{1321, 1326, 1332, 1343, 1349, 1360, 1366, 1371, 1377, 1383, 1388, 1394, 1405, 1411}).contains(year)) {
                    weekDayFirstOfYear = 3;
                } else if (ArrayOps.asList(new Integer[]{1327, 1333, 1338, 1344, 1350, 1355, 1361, 1372, 1378, 1389, 1395, 1400, 1406, 1412, 1417}).contains(year)) {
                    weekDayFirstOfYear = 4;
                } else if (ArrayOps.asList(new Integer[]{1322, 1328, 1339, 1345, 1356, 1362, 1367, 1373, 1379, 1384, 1390, 1401, 1407, 1418}).contains(year)) {
                    weekDayFirstOfYear = 5;
                } else if (ArrayOps.asList(new Integer[]{1323, 1329, 1334, 1340, 1346, 1351, 1357, 1368, 1374, 1385, 1391, 1396, 1402, 1408, 1413, 1419}).contains(year)) {
                    weekDayFirstOfYear = 6;
                }

                // Example: month 2, day 5, offset 3 gives t = 11 and (11 + 3) % 7 = 0, so days[0].
                // Month 9, day 1, offset 0 gives t = 19 and 19 % 7 = 5, so days[5].
                if (month < 8)
                    t = month * 3 + day;
                else
                    t = month * 2 + day;

                return String.format("%s %s", days[(t + weekDayFirstOfYear) % 7], year + "/" + temp2 + "/" + temp1);
            case 1:
                return year + "/" + temp2 + "/" + temp1;
            // Callers must handle null for any param other than 0 or 1.
            default:
                return null;
        }
    }

    /**
     * Builds one ImageItem per object in the JSON array: the name goes to both title and label,
     * the ids go to groupA to groupC, and the Base64 image is decoded to a bitmap.
     */
    public static ArrayList parseServiceProviders(String response) {
        String gName;
        ArrayList serviceProviders = new ArrayList();
        try {
            // Malformed JSON returns an empty list. A JSONException part way through stops the
            // loop but keeps the items already added.
            JSONArray obj = new JSONArray(response);
            for (int i = 0; i < obj.length(); i++) {
                JSONObject innerObj = obj.getJSONObject(i);
                ImageItem provider = new ImageItem();
                gName = innerObj.getString("Name");
                provider.title = provider.label = gName;
                provider.groupA = Integer.parseInt(innerObj.getString("GID"));
                String eidString = innerObj.getString("ExpID");
                String seidString = innerObj.getString("SubExpID");
                String imageString64 = innerObj.getString("ImageBase64");

                // getString returns the literal text "null" for a JSON null, and that maps to -1.
                // Any other non-numeric value throws NumberFormatException, which is not caught
                // here.
                if (eidString.equals("null"))
                    provider.groupB = -1;
                else
                    provider.groupB = Integer.parseInt(eidString);
                if (seidString.equals("null"))
                    provider.groupC = -1;
                else
                    provider.groupC = Integer.parseInt(seidString);
                // Base64.decode throws IllegalArgumentException on bad input, which is not caught.
                // decodeByteArray returns null for bytes it cannot decode, so image may be null.
                byte[] decodedString = Base64.decode(imageString64, Base64.DEFAULT);
                provider.image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                serviceProviders.add(provider);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return serviceProviders;
    }

    /**
     * Picks the date word the same way notAfter does, splits it on "/", converts the three fields
     * with the four-argument DateConverter and returns its gregorian fields as "Y-MM-DD"; the year
     * is not padded.
     */
    public static String formatDateDashed(String dateSpace)
    {
        String regex = " ";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(dateSpace);
        List<String> subStr;
        if (!m.find()) {
            subStr = ListFactory.listOf(dateSpace.toString());
        }
        else{
            subStr = new ArrayList<>(10);
            int lastEnd = 0;
            do {
                subStr.add(dateSpace.subSequence(lastEnd, m.start()).toString());
                lastEnd = m.end();
            } while (m.find());
            subStr.add(dateSpace.subSequence(lastEnd, dateSpace.length()).toString());
        }


        String[] parts;
        if (subStr.isEmpty()) {
            parts = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
        }
        else{
            ListIterator<String> it = subStr.listIterator(subStr.size());
            int n = 0;
            while (it.hasPrevious()) {
                if (it.previous().length() != 0) {
                    n = it.nextIndex() + 1;
                    break;
                }
            }
            parts = n == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr, n).toArray(new String[0]);
        }
        // Two or three space-separated words pick the last one; one word is used as is.
        if (parts.length==2)
            parts[0]=parts[1];
        else if (parts.length==3)
            parts[0]=parts[2];
        regex = "/";
        p = Pattern.compile(regex);
        m = p.matcher(parts[0]);
        if (!m.find()) {
            subStr = ListFactory.listOf(parts[0].toString());
        }
        else{
            subStr = new ArrayList<>(10);
            int lastEnd = 0;
            do {
                subStr.add(parts[0].subSequence(lastEnd, m.start()).toString());
                lastEnd = m.end();
            } while (m.find());
            subStr.add(parts[0].subSequence(lastEnd, parts[0].length()).toString());
        }
        if (subStr.isEmpty()) {
            parts = (String[]) EmptyLists.EMPTY.toArray(new String[0]);
        }
        else{
            ListIterator<String> it = subStr.listIterator(subStr.size());
            int n = 0;
            while (it.hasPrevious()) {
                if (it.previous().length() != 0) {
                    n = it.nextIndex() + 1;
                    break;
                }
            }
            parts = n == 0 ? (String[]) EmptyLists.EMPTY.toArray(new String[0]) : (String[]) IterableOps.take(subStr, n).toArray(new String[0]);
        }
        String day;
        String month;
        // At least three numeric "/" fields are required, or this line throws.
        DateConverter sh = new DateConverter(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), 0);
        day=String.valueOf(sh.gregorianDay);
        if (day.length()==1) {
            day = "0" + day;
        }
        month=String.valueOf(sh.gregorianMonth);
        if (month.length()==1) {
            month = "0" + month;
        }
        return String.format("%s-%s-%s", sh.gregorianYear, month, day);
    }

    public static ApiDateUtils instance;

    public ApiDateUtils() {
    }

    public ApiDateUtils(View view) {
    }

    public ApiDateUtils(int i) {
    }

    /**
     * Asks for the remote version first and picks 1 when it is non-zero. Otherwise it asks for the
     * local version and picks -1 when that is non-zero.
     */
    @Override
    public ModuleSelection selectModule(Context context, String moduleName, ModuleLoaderCallbacks callbacks) {

        ModuleSelection result = new ModuleSelection();

        // When the remote version is non-zero, the local version is never queried and localVersion
        // keeps its initial value.
        result.remoteVersion = callbacks.getRemoteVersion(context, moduleName, true);

        if(result.remoteVersion != 0){
            result.selection = 1;
            return result;
        }

        result.localVersion = callbacks.getLocalVersion(context, moduleName);

        // When both versions are zero, selection keeps the value ModuleSelection was built with.
        if (result.localVersion != 0) {
            result.selection = -1;
        }

        return result;
    }

    @Override
    public void onResult(int param, Serializable data) {
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Does network I/O on the calling thread through sendRequest. A null body (offline, non-200
     * status or failure) gives an empty list.
     */
    public  ArrayList loadExpertiseList(){
        a0_2 res = sendRequest(HttpMethod.GET, "api/ServiceProviders/ListExp", null);
        String response = res.b;
        ArrayList serviceExperiments = new ArrayList();
        if (response != null) {
            try {
                JSONArray obj = new JSONArray(response);
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject innerObj = obj.getJSONObject(i);
                    AccountItem2 cat = new AccountItem2();
                    // group and expertise ids are parsed but not kept
                    Integer.parseInt(innerObj.getString("GID"));
                    cat.groupName = innerObj.getString("GName");
                    Integer.parseInt(innerObj.getString("EID"));
                    cat.expertiseName = innerObj.getString("EName");
                    // SEID is the only id kept. Like GID and EID it must parse as an integer,
                    // because NumberFormatException is not caught and ends the whole call.
                    cat.subExpertiseId = Integer.parseInt(innerObj.getString("SEID"));
                    cat.subExpertiseName = innerObj.getString("SEName");
                    serviceExperiments.add(cat);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return serviceExperiments;
    }

    @Override
    public L_2 d(Class clazz) {
        return (L_2) new I(true);
    }

    /**
     * Ignores extras and delegates to d, so both methods return a new object on each call.
     */
    @Override
    public L_2 o(Class clazz, ViewModelExtras extras) {
        return d(clazz);
    }

    /**
     * Stores maxElevation and the card's padding flags in the background drawable, then sets the
     * card's shadow padding from them.
     */
    public  void setMaxElevation(CardViewDelegate admissionQuery, float maxElevation) {
        RoundedDrawable drawable = (RoundedDrawable) ((Drawable) admissionQuery.background);
        CardView cardView = (CardView) admissionQuery.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is updated only when a value differs, so repeated calls with the same state
        // skip recomputing bounds and redrawing.
        if ((maxElevation != drawable.padding) || (drawable.insetForPadding != useCompatPadding) || (drawable.insetForRadius != preventCornerOverlap)) {
            drawable.padding = maxElevation;
            drawable.insetForPadding = useCompatPadding;
            drawable.insetForRadius = preventCornerOverlap;
            drawable.updateBounds((Rect) null);
            drawable.invalidateSelf();
        }
        // Without compat padding the shadow padding is cleared to zero and no size is computed.
        if (!cardView.getUseCompatPadding()) {
            admissionQuery.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundedDrawable currentDrawable = (RoundedDrawable) ((Drawable) admissionQuery.background);

        // At this point padding equals maxElevation, because the block above has synced it.
        float elevation = currentDrawable.padding;
        float radius = currentDrawable.radius;

        // Fractional padding is rounded up to whole pixels, e.g. 4.2 becomes 5.
        int horizontalPadding = (int) Math.ceil((double) ShadowMath.calculateHorizontalPadding(elevation, radius, cardView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil((double) ShadowMath.calculateVerticalPadding(elevation, radius, cardView.getPreventCornerOverlap()));

        // The same horizontal value is used on left and right, and the same vertical value on top
        // and bottom.
        admissionQuery.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
