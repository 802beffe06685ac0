/*
 * Builds a menu screen whose layout depends on Global.sessionState.code. It attaches
 * MenuClickListener indices 0 to 12 to thirteen tiles and sizes twelve of them as squares based on
 * the screen width. onCreate reads the stored SpStatus preference and starts ClinicLoadTask with
 * requestCode 24. showStatus turns spStatus and updateAvailable into either a message dialog or a
 * further ClinicLoadTask with requestCode 35. showMessage builds every dialog with the shared
 * pushAdapter and whatever requestCode is in force at that moment.
 */
package net.fensalix.fensalix.service_provider;

import app.background.tasks.ActionDispatcher;

import admission.ClinicLoadTask;
import admission.MenuClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.host.ActivityHost;

import app.settings.ErrorDialog;

import net.fensalix.fensalix.general.Global;

public class ActivityDashboardSpClinic extends ActivityHost {
    /**
     * Set in onCreate; onDestroy clears it only if no newer instance has replaced it.
     */
    public static ActivityDashboardSpClinic current;
    /**
     * Created once in onCreate, before the first task starts, and handed to each ErrorDialog built
     * by showMessage.
     */
    public ActionDispatcher pushAdapter;
    /**
     * Holds the most recently shown dialog; each showMessage call replaces it.
     */
    public ErrorDialog dialog;
    public TextView titleTxt;
    public TextView subTxt;
    public TextView statusTxt;
    public ImageView logoImg;
    /**
     * 24 for the first load and 35 for the follow-up request from showStatus; showMessage passes
     * it to the dialog, so a dialog carries the code of the last request started.
     */
    public int requestCode;
    /**
     * Starts false; showStatus consults it only for statuses 4 and 5.
     */
    public boolean updateAvailable = false;
    /**
     * Stays -1 until onCreate loads the stored SpStatus, which also falls back to -1 when the key
     * is absent.
     */
    public int spStatus = -1;

    @Override
    public void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    // Closes the app and returns to the home screen
    @Override
    public final void onBackPressed() {
        finish();
        System.exit(0);
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(268435456);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getTopBar() != null) {
            getTopBar().hide();
        }
        // The session code (user type) must be 1 or 3. The views looked up below exist only after
        // one of these two layouts has been set.
        int i3 = Global.sessionState.code;
        if (i3 == 1) {
            setContentView(2131493083);
        } else if (i3 == 3) {
            setContentView(2131493081);
        }
        current = this;
        this.logoImg = (ImageView) findViewById(2131296649);
        this.titleTxt = (TextView) findViewById(2131297269);
        this.subTxt = (TextView) findViewById(2131297265);
        this.statusTxt = (TextView) findViewById(2131297382);
        LinearLayout linearLayout = (LinearLayout) findViewById(2131296778);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(2131296795);
        LinearLayout linearLayout3 = (LinearLayout) findViewById(2131296808);
        LinearLayout linearLayout4 = (LinearLayout) findViewById(2131296818);
        LinearLayout linearLayout5 = (LinearLayout) findViewById(2131296743);
        LinearLayout linearLayout6 = (LinearLayout) findViewById(2131296804);
        LinearLayout linearLayout7 = (LinearLayout) findViewById(2131296768);
        LinearLayout linearLayout8 = (LinearLayout) findViewById(2131296796);
        LinearLayout linearLayout9 = (LinearLayout) findViewById(2131296819);
        LinearLayout linearLayout10 = (LinearLayout) findViewById(2131296805);
        LinearLayout linearLayout11 = (LinearLayout) findViewById(2131296809);
        LinearLayout linearLayout12 = (LinearLayout) findViewById(2131296770);
        LinearLayout linearLayout13 = (LinearLayout) findViewById(2131296783);
        // Indices 0 to 12 are each used once so the listener can tell the tiles apart; they do not
        // follow the order of the lookups.
        linearLayout.setOnClickListener(new MenuClickListener(this, 0));
        linearLayout2.setOnClickListener(new MenuClickListener(this, 6));
        linearLayout3.setOnClickListener(new MenuClickListener(this, 7));
        linearLayout4.setOnClickListener(new MenuClickListener(this, 8));
        linearLayout5.setOnClickListener(new MenuClickListener(this, 9));
        linearLayout6.setOnClickListener(new MenuClickListener(this, 10));
        linearLayout7.setOnClickListener(new MenuClickListener(this, 11));
        linearLayout8.setOnClickListener(new MenuClickListener(this, 1));
        linearLayout9.setOnClickListener(new MenuClickListener(this, 2));
        linearLayout10.setOnClickListener(new MenuClickListener(this, 3));
        linearLayout11.setOnClickListener(new MenuClickListener(this, 4));
        // linearLayout13 gets index 5 but is not resized below, unlike the other twelve tiles.
        linearLayout13.setOnClickListener(new MenuClickListener(this, 5));
        linearLayout12.setOnClickListener(new MenuClickListener(this, 12));
        // Square menu tiles, three per row
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each side is a third of the screen width minus 60 px, using integer division: a 1080 px
        // wide screen gives 1080 / 3 - 60 = 300 px.
        int i4 = (displayMetrics.widthPixels / 3) - 60;
        linearLayout.getLayoutParams().width = i4;
        linearLayout2.getLayoutParams().width = i4;
        linearLayout3.getLayoutParams().width = i4;
        linearLayout4.getLayoutParams().width = i4;
        linearLayout5.getLayoutParams().width = i4;
        linearLayout6.getLayoutParams().width = i4;
        linearLayout7.getLayoutParams().width = i4;
        linearLayout8.getLayoutParams().width = i4;
        linearLayout9.getLayoutParams().width = i4;
        linearLayout10.getLayoutParams().width = i4;
        linearLayout11.getLayoutParams().width = i4;
        linearLayout12.getLayoutParams().width = i4;
        linearLayout.getLayoutParams().height = i4;
        linearLayout2.getLayoutParams().height = i4;
        linearLayout3.getLayoutParams().height = i4;
        linearLayout4.getLayoutParams().height = i4;
        linearLayout5.getLayoutParams().height = i4;
        linearLayout6.getLayoutParams().height = i4;
        linearLayout7.getLayoutParams().height = i4;
        linearLayout8.getLayoutParams().height = i4;
        linearLayout9.getLayoutParams().height = i4;
        linearLayout10.getLayoutParams().height = i4;
        linearLayout11.getLayoutParams().height = i4;
        linearLayout12.getLayoutParams().height = i4;
        // requestLayout makes the changed width and height take effect.
        linearLayout.requestLayout();
        linearLayout2.requestLayout();
        linearLayout3.requestLayout();
        linearLayout4.requestLayout();
        linearLayout5.requestLayout();
        linearLayout6.requestLayout();
        linearLayout7.requestLayout();
        linearLayout8.requestLayout();
        linearLayout9.requestLayout();
        linearLayout10.requestLayout();
        linearLayout11.requestLayout();
        linearLayout12.requestLayout();
        this.pushAdapter = new ActionDispatcher(this, 6);
        // The status panel stays hidden until showStatus finds a status of 5 or below.
        findViewById(2131296747).setVisibility(8);
        this.spStatus = Global.preferences.getInt("SpStatus", -1);
        this.requestCode = 24;
        new ClinicLoadTask(this).execute(new Void[0]);
    }

    /**
     * Statuses 0 to 3 always show a fixed message. Statuses 4 and 5 show a message only when
     * updateAvailable is true; otherwise they request again with code 35. A status above 5 skips
     * the panel and requests with 35 directly.
     */
    public final void showStatus() {
        int i3 = this.spStatus;
        // Negative values such as the default -1 pass this test but match no case, so the panel is
        // shown and the method returns at the i4 != 5 check with no message and no request.
        if (i3 <= 5) {
            findViewById(2131296747).setVisibility(0);
            int i4 = this.spStatus;
            if (i4 != 0) {
                if (i4 != 1) {
                    if (i4 == 2) {
                        showMessage(getString(2131755857), -102);
                        return;
                    }
                    if (i4 == 3) {
                        showMessage(getString(2131755858), -102);
                        return;
                    }
                    if (i4 == 4) {
                        if (this.updateAvailable) {
                            showMessage(getString(2131755859), -102);
                            return;
                        } else {
                            this.requestCode = 35;
                            new ClinicLoadTask(this).execute(new Void[0]);
                            return;
                        }
                    }
                    if (i4 != 5) {
                        return;
                    }
                    if (this.updateAvailable) {
                        showMessage(getString(2131755854), -102);
                        return;
                    } else {
                        this.requestCode = 35;
                        new ClinicLoadTask(this).execute(new Void[0]);
                        return;
                    }
                }
                showMessage(getString(2131755856), -102);
                return;
            }
            showMessage(getString(2131755855), -102);
            return;
        }
        this.requestCode = 35;
        new ClinicLoadTask(this).execute(new Void[0]);
    }

    /**
     * Every dialog gets the fixed value 4 and the current requestCode; i3 is passed through
     * unchanged, and showStatus always passes -102.
     */
    public final void showMessage(String str, int i3) {
        this.dialog = new ErrorDialog(this, this.pushAdapter, null, str, i3, 4, this.requestCode);
        this.dialog.show();
    }
}
