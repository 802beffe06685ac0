/*
 * Profile menu screen: shows the user's name, job, organization and photo from the FormData
 * returned by Paginator.c(), and lays out nine square menu tiles sized from the screen width.
 * Eight tiles go to ProfileClickListener with codes 0 to 7, and the contacts tile opens
 * ActivityQrCodeCamera directly. instance points to the live screen, and onDestroy clears it only
 * if it still refers to this one.
 */
package net.fensalix.fensalix.user;

import app.host.ActivityHost;

import paging.Paginator;

import app.settings.FormData;

import app.ui2.ProfileClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fensalix.fensalix.R;

public class ActivityProfile extends ActivityHost {

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static ActivityProfile instance = null;
    public Intent launchIntent;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        if (n() != null) {
            n().hide();
        }

        instance = this;

        ImageView    imPhoto = (ImageView) findViewById(R.id.live);
        TextView     txFname = (TextView)  findViewById(R.id.lp);
        TextView     txJob   = (TextView)  findViewById(R.id.la);
        TextView     txOrg   = (TextView)  findViewById(R.id.le);

        LinearLayout btnShook = (LinearLayout) findViewById(R.id.ll);
        LinearLayout btnUz = (LinearLayout) findViewById(R.id.lg);
        LinearLayout btnProfil = (LinearLayout) findViewById(R.id.lz);
        LinearLayout btnGirish = (LinearLayout) findViewById(R.id.lu);
        LinearLayout btnChiqish = (LinearLayout) findViewById(R.id.lx);
        LinearLayout btnBilet = (LinearLayout) findViewById(R.id.lc);
        LinearLayout btnSozlamalar = (LinearLayout) findViewById(R.id.lb);
        LinearLayout btnContacts = (LinearLayout) findViewById(R.id.lf);
        LinearLayout btnSearch = (LinearLayout) findViewById(R.id.mores_item);


        btnShook.setOnClickListener(new ProfileClickListener(this, 0));
        btnUz.setOnClickListener(new ProfileClickListener(this, 1));
        btnProfil.setOnClickListener(new ProfileClickListener(this, 2));
        btnGirish.setOnClickListener(new ProfileClickListener(this, 3));
        btnChiqish.setOnClickListener(new ProfileClickListener(this, 4));
        btnBilet.setOnClickListener(new ProfileClickListener(this, 5));
        btnSozlamalar.setOnClickListener(new ProfileClickListener(this, 6));
        btnSearch.setOnClickListener(new ProfileClickListener(this, 7));
        // Each tap starts a new ActivityQrCodeCamera on top of this screen without finishing it.
        btnContacts.setOnClickListener(v -> startActivity(new Intent(this, ActivityQrCodeCamera.class)));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width and height both get w, so every tile is square; for example, 1080 px gives 1080 /
        // 3 - 60 = 300 px per side.
        int w = (metrics.widthPixels / 3) - 60;

        btnShook.getLayoutParams().width = w;
        btnUz.getLayoutParams().width = w;
        btnProfil.getLayoutParams().width = w;
        btnGirish.getLayoutParams().width = w;
        btnChiqish.getLayoutParams().width = w;
        btnBilet.getLayoutParams().width = w;
        btnSozlamalar.getLayoutParams().width = w;
        btnContacts.getLayoutParams().width = w;
        btnSearch.getLayoutParams().width = w;

        btnShook.getLayoutParams().height = w;
        btnUz.getLayoutParams().height = w;
        btnProfil.getLayoutParams().height = w;
        btnGirish.getLayoutParams().height = w;
        btnChiqish.getLayoutParams().height = w;
        btnBilet.getLayoutParams().height = w;
        btnSozlamalar.getLayoutParams().height = w;
        btnContacts.getLayoutParams().height = w;
        btnSearch.getLayoutParams().height = w;

        // Changing LayoutParams fields does not by itself cause a new layout pass, so each tile
        // asks for one.
        btnShook.requestLayout();
        btnUz.requestLayout();
        btnProfil.requestLayout();
        btnGirish.requestLayout();
        btnChiqish.requestLayout();
        btnBilet.requestLayout();
        btnSozlamalar.requestLayout();
        btnContacts.requestLayout();
        btnSearch.requestLayout();



        FormData checker = Paginator.c();

        txFname.setText(checker.fullName);
        txJob.setText(checker.jobTitle);
        txOrg.setText(checker.organization);

        // photoUrl is compared with both the literal text "null" and the empty string, and either
        // one shows the no_photo placeholder. A Java null photoUrl would throw
        // NullPointerException here.
        if (checker.photoUrl.equals("null") || checker.photoUrl.equals(""))
            imPhoto.setImageResource(R.mipmap.no_photo);
        else
            imPhoto.setImageBitmap(checker.photo);
    }

    @Override
    public void onDestroy() {
        // The identity check stops an older screen, destroyed after a newer one was created, from
        // clearing the newer screen's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
