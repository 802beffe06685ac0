/*
 * Process-wide static state shared by the activities. category picks the branches in the list
 * screen, selectedItem carries the chosen entry back, and the selection fields record what
 * parseJson found. onCreate fills the context and preferences when the application starts, before
 * any activity reads them.
 */
package net.fensalix.fensalix.general;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.media.session.b_2;

import app.settings.DetailInfo;
import app.settings.StatusInfo;

import config.Endpoints;

public class Global extends Application {

    public static int category;
    /**
     * Final, so the object is never replaced; screens overwrite its fields instead, and
     * resetSelection clears some of them.
     */
    public static final StatusInfo selectedItem = new StatusInfo();
    /**
     * Holds 23 until onCreate stores Build.VERSION.SDK_INT.
     */
    public static int sdkVersion = 23;
    public static String selectedName;
    public static boolean debugMode;
    public static int selectionStep = 1;            //-------- provider selection step (2: single provider found, 3: section selection)
    public static int selectedPlaceId;
    public static int selectedSectionId;
    public static String selectedProviderId;
    public static final DetailInfo sessionState = new DetailInfo();
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static int cacheVersion;

    // server addresses
    public static final Endpoints endpoints;

    static {
        Endpoints defaults = new Endpoints();
        defaults.sessionToken = "";
        defaults.userId = "0";
        defaults.siteUrl = "https://www.bookinghub.example";
        defaults.apiUrl = "https://www.bookinghub.example";
        defaults.fileUrl = "https://www.bookinghub.example";
        endpoints = defaults;
    }

    /**
     * Clears code, message and selectedPlaceId only; title, selectedSectionId and
     * selectedProviderId keep their values.
     */
    public static void resetSelection() {
        selectedItem.code = 0;
        selectedItem.message = null;
        selectedPlaceId=0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext=getApplicationContext();
        preferences=appContext.getSharedPreferences("SharedPreferences", MODE_PRIVATE);
        // One editor is shared by all writers; its changes take effect only when commit or apply
        // is called on it.
        preferencesEditor=preferences.edit();

        b_2.K(appContext, "DEFAULT", "DanaFaNumRegular.ttf");
        b_2.K(appContext,"MONOSPACE", "DanaFaNumRegular.ttf");
        b_2.K(appContext,"SERIF", "DanaFaNumBold.ttf");
        b_2.K(appContext,"SANS_SERIF", "DanaFaNumLight.ttf");

        sdkVersion = Build.VERSION.SDK_INT;
    }
}
