/*
 * Serves as a ViewModel factory that returns a ViewModelFactory, and as the module-loader callback
 * that reports local and remote Dynamite module versions. Local versions are read by reflection
 * from a bundled descriptor class. Remote versions come either from a V2 class-loader decision
 * cached in DynamiteModuleLoader.useV2 or from binder transactions on a ModuleRemoteApi, chosen by
 * the loader version it reports. Other helpers fetch and format account JSON, parse a site's
 * details with its sections and service providers, copy the saved session into
 * Global.sessionState, build a one-segment Path, and, through one constructor, finish the activity
 * that matches a drawer page.
 */
package app.remote3;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.clearcut.a0_2;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.remote.ClassLoaderCache;
import app.remote.ClassLoaderFactory;
import app.remote.CursorHolder;
import app.remote.DynamiteModuleLoader;
import app.remote.ModuleClassLoader;
import app.remote.ModuleLoaderCallbacks;
import app.remote.ModuleRemoteApi;
import app.remote.RemoteLoadException;
import app.rpc.ParcelHelper;
import app.text2.ApiDateUtils;
import app.text2.CameraHelper;

import common.SiteDetails;
import app.wrapper.ObjectWrapper;
import model.AccountItem;
import app.state.ModuleStateListener;
import dates.DateConverter;
import app.site.SectionItem;
import app.site.ServiceProviderItem;
import app.viewmodel.ViewModelFactory;
import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.dashboard.AccountDetailsActivity;
import net.fensalix.fensalix.patient.dashboard.DashboardActivity;
import net.fensalix.fensalix.patient.dashboard.MyAdmissionsActivity;
import net.fensalix.fensalix.patient.wallet.IncreaseInCreditActivity;
import net.fensalix.fensalix.patient.wallet.TransactionsActivity;
import net.fensalix.fensalix.patient.wallet.WithdrawFromWalletActivity;
import http.HttpMethod;
import menu.DrawerMenuType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataRepository implements ViewModelProvider.Factory, ModuleLoaderCallbacks, ModuleStateListener {

    public static DataRepository instance;

    public DataRepository() {
    }

    /**
     * Ignores modelClass and returns a new ViewModelFactory on every call, so each request gets a
     * fresh instance whatever class is asked for.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new ViewModelFactory();
    }

    /**
     * Builds the descriptor class name from moduleName, so "foo" loads
     * com.google.android.gms.dynamite.descriptors.foo.ModuleDescriptor. It then reads the static
     * MODULE_ID and MODULE_VERSION fields, passing null because they are static. It returns 0 when
     * the id does not match, when the class is missing, or on any other reflection failure, so
     * callers only ever see a version or 0.
     */
    @Override
    public int getLocalModuleVersion(Context context, String moduleName) {
        try {
            ClassLoader classLoader = context.getApplicationContext().getClassLoader();
            Class<?> descriptorClass = classLoader.
                    loadClass("com.google.android.gms.dynamite.descriptors." +
                            moduleName + ".ModuleDescriptor");
            Field moduleIdField = descriptorClass.getDeclaredField("MODULE_ID");
            Field moduleVersionField = descriptorClass.getDeclaredField("MODULE_VERSION");
            // The descriptor's own id must equal the requested name; a class found under the right
            // package but declaring another id is treated as absent.
            if (!CameraHelper.equal(moduleIdField.get(null), moduleName)) {
                Log.e("DynamiteModule", "Module descriptor id '" + moduleIdField.get(null) + "' didn't match expected id '" + moduleName + "'");
                return 0;
            }
            else {
                return moduleVersionField.getInt(null);
            }
        }
        catch (ClassNotFoundException e) {
            Log.w("DynamiteModule", "Local module descriptor class for " + moduleName + " not found.");
            return 0;
        }
        catch (Exception e) {
            Log.e("DynamiteModule", "Failed to load module descriptor class: " + String.valueOf(e.getMessage()));
            return 0;
        }
    }

    /**
     * Resolves the remote version in two stages. The first decides, once per process, whether the
     * V2 loader path is usable and stores that answer in DynamiteModuleLoader.useV2. The second
     * queries the version through the chosen path. Failures while querying yield 0. Any Throwable
     * escaping the whole method is reported through addErrorToDropBox and then rethrown unchanged.
     */
    @Override
    public int getRemoteModuleVersion(Context context, String moduleName, boolean preferRemote) {
        try {
            Boolean useV2;
            // Decide once whether the V2 loader can be used
            synchronized (DynamiteModuleLoader.class) {
                useV2 = DynamiteModuleLoader.useV2;
                if (useV2 == null) {
                    try {
                        ClassLoader loaderClass = context.getApplicationContext().getClassLoader();
                        Class<?> loaderClsKey =
                                loaderClass.loadClass(DynamiteModule.DynamiteLoaderClassLoader.class.getName());
                        // The static sClassLoader field of DynamiteLoaderClassLoader records the
                        // state. The system class loader means V2 was turned off, another non-null
                        // loader means one was already installed, and null means no decision has
                        // been recorded in that field yet.
                        Field loaderField = loaderClsKey.getDeclaredField("sClassLoader");
                        synchronized (loaderField.getDeclaringClass()) {
                            ClassLoader currentLoader = (ClassLoader) loaderField.get(null);
                            if (currentLoader == ClassLoader.getSystemClassLoader()) {
                                useV2 = Boolean.FALSE;
                            }
                            else if (currentLoader != null) {
                                // A failure to install the existing loader is ignored, and V2 is
                                // still marked usable because the field already holds a non-system
                                // loader.
                                try {
                                    DynamiteModuleLoader.installLoader(currentLoader);
                                }
                                catch (RemoteLoadException ignored) {
                                }
                                useV2 = Boolean.TRUE;
                            }
                            else {
                                if (!DynamiteModuleLoader.isLoaderAvailable(context)) {
                                    // Returning here, and at the empty dexPath return below, skips
                                    // the assignment to DynamiteModuleLoader.useV2, so the
                                    // decision stays null and the next call tries again.
                                    return 0;
                                }
                                if (!DynamiteModuleLoader.v2Disabled && !Boolean.TRUE.equals(null)) {
                                    try {
                                        int version = DynamiteModuleLoader.queryRemoteVersion(context, moduleName, preferRemote, true);
                                        String dexPath = DynamiteModuleLoader.dexPath;
                                        if (dexPath == null || dexPath.isEmpty()) {
                                            return version;
                                        }
                                        // A cached loader is reused if present. Otherwise API 29
                                        // and above build one through ClassLoaderFactory, and
                                        // older releases use ModuleClassLoader; both get the
                                        // system loader as parent and dexPath as source.
                                        ClassLoader moduleLoader = ClassLoaderCache.get();
                                        if (moduleLoader == null) {
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                ClassLoaderFactory.init();
                                                String path = DynamiteModuleLoader.dexPath;
                                                CameraHelper.checkNotNull(path);
                                                moduleLoader = ClassLoaderFactory.create(ClassLoader.getSystemClassLoader(), path);
                                            }
                                            else {
                                                String path = DynamiteModuleLoader.dexPath;
                                                CameraHelper.checkNotNull(path);
                                                ClassLoader systemLoader = ClassLoader.getSystemClassLoader();
                                                moduleLoader = new ModuleClassLoader(path, systemLoader);
                                            }
                                        }
                                        DynamiteModuleLoader.installLoader(moduleLoader);
                                        // Storing the new loader in sClassLoader makes later
                                        // callers take the non-null, non-system branch above
                                        // instead of repeating this setup.
                                        loaderField.set(null, moduleLoader);
                                        // This path returns early, so it must write useV2 itself;
                                        // the shared assignment after the block is never reached.
                                        DynamiteModuleLoader.useV2 = Boolean.TRUE;
                                        return version;
                                    }
                                    catch (RemoteLoadException e) {
                                        // Writing the system loader into sClassLoader records the
                                        // failure in that field, so later decisions read V2 as
                                        // disabled.
                                        loaderField.set(null, ClassLoader.getSystemClassLoader());
                                        useV2 = Boolean.FALSE;
                                    }
                                }
                                else {
                                    loaderField.set(null, ClassLoader.getSystemClassLoader());
                                    useV2 = Boolean.FALSE;
                                }
                            }
                        }
                    }
                    catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e.toString());
                        useV2 = Boolean.FALSE;
                    }
                    // Caches the decision for every later call, including the false result from
                    // the reflection failures caught just above.
                    DynamiteModuleLoader.useV2 = useV2;
                }
            }

            // Once V2 is chosen, versions come straight from queryRemoteVersion; its failure is
            // logged and mapped to 0 rather than falling back to the binder path.
            if (useV2) {
                try {
                    return DynamiteModuleLoader.queryRemoteVersion(context, moduleName, preferRemote, false);
                }
                catch (RemoteLoadException e) {
                    Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.getMessage());
                    return 0;
                }
            }

            ModuleRemoteApi api = DynamiteModuleLoader.getRemoteApi(context);
            if (api == null) {
                return 0;
            }
            Cursor cursorToClose = null;
            try {
                // Transaction 6 returns the remote loader's version, which picks the protocol.
                // Version 2 uses transaction 5, versions below 2 use transaction 3, and version 3
                // and above use the cursor-based queryModule call.
                Parcel reply = api.transact(api.obtainData(), 6);
                int loaderVersion = reply.readInt();
                reply.recycle();
                if (loaderVersion < 3) {
                    if (loaderVersion == 2) {
                        Log.w("DynamiteModule", "IDynamite loader version = 2, no high precision latency measurement.");
                        ObjectWrapper wrapper = new ObjectWrapper(context);
                        Parcel data = api.obtainData();
                        // Both older transactions send the same payload: the wrapped context as a
                        // binder, the module name, and preferRemote as 1 or 0. The reply's first
                        // int is the version.
                        ParcelHelper.writeBinder(data, wrapper);
                        data.writeString(moduleName);
                        data.writeInt(preferRemote ? 1 : 0);
                        Parcel result = api.transact(data, 5);
                        int version = result.readInt();
                        result.recycle();
                        return version;
                    }
                    Log.w("DynamiteModule", "IDynamite loader version < 2, falling back to getModuleVersion2");
                    ObjectWrapper wrapper = new ObjectWrapper(context);
                    Parcel data = api.obtainData();
                    ParcelHelper.writeBinder(data, wrapper);
                    data.writeString(moduleName);
                    data.writeInt(preferRemote ? 1 : 0);
                    Parcel result = api.transact(data, 3);
                    int version = result.readInt();
                    result.recycle();
                    return version;
                }
                // If the holder returned by cursorHolder already holds a cursor, its first column
                // is returned without a new remote query.
                CursorHolder holder = (CursorHolder) DynamiteModuleLoader.cursorHolder.get();
                if (holder != null) {
                    Cursor held = holder.cursor;
                    if (held != null) {
                        return held.getInt(0);
                    }
                }
                // The start time read from DynamiteModuleLoader.startTime is passed along with the
                // query. The returned object is unwrapped and cast to Cursor, and column 0 of the
                // first row is taken as the version.
                Cursor cursor = (Cursor) ObjectWrapper.unwrap(api.queryModule(new ObjectWrapper(context), moduleName, preferRemote,
                        (Long) DynamiteModuleLoader.startTime.get()));
                cursorToClose = cursor;
                if (cursor != null && cursor.moveToFirst()) {
                    int version = cursor.getInt(0);
                    if (version > 0) {
                        CursorHolder current = (CursorHolder) DynamiteModuleLoader.cursorHolder.get();
                        // A positive version hands the cursor to an empty holder. Clearing
                        // cursorToClose stops the finally block from closing a cursor that the
                        // holder now owns.
                        if (current != null && current.cursor == null) {
                            // The thread's holder keeps this cursor open
                            current.cursor = cursor;
                            cursorToClose = null;
                        }
                    }
                    return version;
                }
                // A null or empty cursor counts as failure and returns 0; the finally block still
                // closes any cursor that was not handed over.
                Log.w("DynamiteModule", "Failed to retrieve remote module version.");
                return 0;
            }
            catch (RemoteException e) {
                Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.getMessage());
                return 0;
            }
            finally {
                if (cursorToClose != null) {
                    cursorToClose.close();
                }
            }
        }
        catch (Throwable t) {
            // Reporting is wrapped on its own so that a failure to record the error cannot replace
            // the original Throwable rethrown below.
            try {
                CameraHelper.addErrorToDropBox(context);
            }
            catch (Exception e) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            }
            throw t;
        }
    }

    /**
     * Callback required by the implemented interface; it does nothing here.
     */
    @Override
    public void onSizeChanged(int i, int i1, int i2, int i3) {

    }

    /**
     * Also a required callback with an empty body, so state changes have no effect on this object.
     */
    @Override
    public void onStateChanged(int i, int i1, int i2, boolean b) {

    }

    /**
     * Sends GET api/Accounts and builds an AccountItem for each element of the returned JSON
     * array. Parsing runs only when b is non-null and a equals 200; otherwise, or if the first
     * JSON error ends the loop, the list is returned empty or holding the items parsed so far.
     */
    public ArrayList loadAccounts() {
        a0_2 response = ApiDateUtils.sendRequest(HttpMethod.GET, "api/Accounts", null);
        ArrayList items = new ArrayList();
        if (response.b != null) {
            int status = response.a;
            if (status == 200) {
                try {
                    JSONArray list = new JSONArray(response.b);
                    int len = list.length();
                    for(int i = 0; i < len; ++i) {
                        JSONObject object = list.getJSONObject(i);
                        AccountItem item = new AccountItem();
                        String value = object.getString("ID");
                        // ID, Balance, FutureBalance and SCID arrive as strings and are parsed
                        // numerically. A NumberFormatException is not caught by the JSONException
                        // handler and leaves the method.
                        item.id = Integer.parseInt(value);
                        item.idCode = object.getString("IdCode");
                        item.name = object.getString("Name");
                        item.bank = object.getString("Bank");
                        item.number = object.getString("Number");
                        item.code = object.getString("Code");
                        item.key = object.getString("Key");
                        value = object.getString("Balance");
                        long balance = Long.parseLong(value);
                        value = object.getString("FutureBalance");
                        long futureBalance = Long.parseLong(value);
                        value = object.getString("SCID");
                        item.scId = Integer.parseInt(value);
                        item.scName = object.getString("SCName");
                        // Balances are grouped with Locale.US separators and suffixed with the rls
                        // string resource, so 1234567 becomes "1,234,567 " followed by that text.
                        item.balance = NumberFormat.getNumberInstance(Locale.US).format(balance) + " " + Global.appContext.getString(R.string.rls);
                        item.futureBalance = NumberFormat.getNumberInstance(Locale.US).format(futureBalance) + " " + Global.appContext.getString(R.string.rls);
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return items;
    }

    /**
     * Returns a new Path holding one straight segment from (x0, y0) to (x1, y1); nothing is shared
     * between calls.
     */
    public static Path createLinePath(float x0, float y0, float x1, float y1) {
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        return path;
    }

    /**
     * Parses a site JSON string into a SiteDetails. A JSONException in the top-level fields stops
     * parsing and returns whatever was filled in so far. Failures inside the expertise, sections
     * or provider lists are caught at their own level, so the rest of the object is still built.
     */
    public SiteDetails parseSiteDetails(String data) {
        SiteDetails item = new SiteDetails(2);
        try {
            JSONObject mainObj = new JSONObject(data);
            int id = Integer.parseInt(mainObj.getString("ID"));
            String sn = mainObj.getString("Name");
            String lat = mainObj.getString("Latitude");
            String lon = mainObj.getString("Longitude");
            String ad = mainObj.getString("SiteAddress");
            String em = mainObj.getString("Email");
            // The description is passed through toPersianDigits before use, unlike the other
            // top-level fields.
            String des = ApiDateUtils.toPersianDigits(mainObj.getString("Description"));
            String igid = mainObj.getString("InstagramID");
            String tlid = mainObj.getString("TelegramID");
            item.imageBase64 = mainObj.getString("ImageBase64");
            String tel = mainObj.getString("Phone1");
            String tel2 = mainObj.getString("Phone2");
            String mobileNo = mainObj.getString("Mobile");
            // Phones are joined with " - ", and a second phone or mobile that is "null" or empty
            // is left out. For example, "111", "222" and "null" give "111 - 222".
            if (tel2.equals("null") || tel2.equals(""))
                tel = tel;
            else
                tel = tel + " - " + tel2;
            if (mobileNo.equals("null") || mobileNo.equals(""))
                tel = tel;
            else
                tel = tel + " - " + mobileNo;
            // location
            String provinceName = mainObj.getString("ProvinceName");
            String cityName = mainObj.getString("CityName");
            String address = mainObj.getString("Address");
            // EndLocation
            ApiDateUtils.toPersianDigits(provinceName + " - " + cityName + " - " + address + "\n" + tel);
            String profileImageBase64 = (String) item.imageBase64;
            // The Base64 flag 0 is Base64.DEFAULT; the decoded bytes are then turned into a Bitmap
            // with BitmapFactory.
            byte[] t4 = Base64.decode(profileImageBase64, 0);
            Bitmap profileImage = BitmapFactory.decodeByteArray(t4, 0, t4.length);
            item.expertise = "";
            String grp = "";
            String spec = "";
            try {
                // Each sub-expertise other than "-" is appended with a "، " separator. Group and
                // Expertise come from the last entry only and are put in front. For example, one
                // entry with Group G, Expertise E and SubExpertise S1 gives "G، E، S1، ".
                JSONArray speciality = new JSONArray(mainObj.getString("Expertises"));
                for (int z = 0; z < speciality.length(); z++) {
                    JSONObject specialities2 = speciality.getJSONObject(z);
                    grp = specialities2.getString("Group");
                    spec = specialities2.getString("Expertise");
                    String sub_spec = specialities2.getString("SubExpertise");
                    int grpID = Integer.parseInt(specialities2.getString("GroupID"));
                    if (!sub_spec.equals("-"))
                        item.expertise = (String) item.expertise + sub_spec + "، ";
                }
                item.expertise = grp + "، " + spec + "، " + (String) item.expertise;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String expertise = (String) item.expertise;
            // Drops the last two characters, the trailing "، " separator, so the example above
            // becomes "G، E، S1".
            item.expertise = expertise.substring(0, expertise.length() - 2);

            try {
                JSONArray sections = new JSONArray(mainObj.getString("Sections"));
                for (int j = 0; j < sections.length(); j++) {
                    JSONObject obj = sections.getJSONObject(j);
                    int sectionId = Integer.parseInt(obj.getString("ID"));
                    String sectionName = obj.getString("Name");

                    // The section is added before its providers are read, so a section whose
                    // provider list fails still appears with the providers parsed before the
                    // failure.
                    SectionItem section = new SectionItem();
                    section.id = sectionId;
                    section.name = sectionName;

                    ((ArrayList) item.sections).add(section);

                    try {
                        // Failures here are caught as any Exception per section, so one bad
                        // provider list ends only that section's remaining providers and the outer
                        // loop moves on to the next section.
                        JSONArray sps = new JSONArray(obj.getString("ServiceProviders"));
                        for (int k = 0; k < sps.length(); k++) {
                            JSONObject obj2 = sps.getJSONObject(k);
                            ServiceProviderItem item2 = new ServiceProviderItem();
                            item2.id = obj2.getString("ID");
                            item2.fullName = obj2.getString("FullName");
                            item2.expertise = "";
                            try {

                                JSONArray specialities = new JSONArray(obj2.getString("Expertises"));
                                String group = "";
                                String speciality = "";
                                for (int i = 0; i < specialities.length(); i++) {
                                    JSONObject specialities2 = specialities.getJSONObject(i);
                                    group = specialities2.getString("Group");
                                    speciality = specialities2.getString("Expertise");
                                    String sub_spec = specialities2.getString("SubExpertise");
                                    if (!sub_spec.equals("-"))
                                        item2.expertise += sub_spec + "، ";
                                }
                                // Uses the same rule as the site-level expertise: the last entry's
                                // group and speciality go first, then the collected
                                // sub-expertises, and the trailing separator is cut on the next
                                // step.
                                item2.expertise = group + "، " + speciality + "، " + item2.expertise;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            item2.expertise = item2.expertise.substring(0, item2.expertise.length() - 2);
                            // Providers are kept in one flat list, and sectionId is their only
                            // link back to their section.
                            item2.sectionId = sectionId;
                            ((ArrayList) item.serviceProviders).add(item2);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Copies the stored access token, token type and user type into Global.sessionState, using ""
     * and 0 when a key is missing. The title gets the current converted date with digits passed
     * through toPersianDigits.
     */
    public void loadUserSession() {
        Global.sessionState.message = Global.preferences.getString("access_token", "");
        Global.sessionState.hint = Global.preferences.getString("token_type", "");
        Global.sessionState.code = Global.preferences.getInt("UserType", 0);
        Global.sessionState.title = ApiDateUtils.toPersianDigits(new DateConverter().convert(true));
    }


    /**
     * The two-argument form ignores extras and delegates, so both entry points return the same
     * kind of object.
     */
    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }

    // Finishes the open activity that belongs to the given page
    public DataRepository(DrawerMenuType page) {
        // Enum values are compared by identity, so at most one branch runs and pages not listed
        // here finish nothing. When a page has no stored instance, the resulting exception is
        // caught and printed, and the constructor carries on.
        DrawerMenuType currentPage = page;
        if (currentPage == DrawerMenuType.Dashboard) {
            try {
                Activity currentIns = DashboardActivity.currentInstance;
                currentIns.finish();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (currentPage == DrawerMenuType.MyAdmission) {
            try {
                Activity currentIns = MyAdmissionsActivity.currentInstance;
                currentIns.finish();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (currentPage == DrawerMenuType.AccountDetails) {
            try {
                Activity currentIns = AccountDetailsActivity.currentInstance;
                currentIns.finish();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (currentPage == DrawerMenuType.IncreaseCredit) {
            try {
                Activity currentIns = IncreaseInCreditActivity.instance;
                currentIns.finish();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (currentPage == DrawerMenuType.Transactions) {
            try {
                Activity currentIns = TransactionsActivity.instance;
                currentIns.finish();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (currentPage == DrawerMenuType.WithdrawFromWallet) {
            try {
                Activity currentIns = WithdrawFromWalletActivity.instance;
                currentIns.finish();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes an int that is not used; the object is created with no state.
     */
    public DataRepository(int i) {
    }

}
