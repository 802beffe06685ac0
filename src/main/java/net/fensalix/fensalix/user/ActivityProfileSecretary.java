/*
 * Secretary version of the profile menu: fills the header from the FormData returned by
 * Paginator.c() and lays out twelve square tiles sized from the screen width. Nine tiles go to
 * ProfileSecretaryClickListener with codes 0 to 8, the search tile goes to
 * NavigationClickListener(0), and the main and explore tiles are sized but get no listener. Unlike
 * ActivityProfile, it keeps no static instance and has no onDestroy.
 */
package net.fensalix.fensalix.user;

import app.host.ActivityHost;

import paging.Paginator;

import app.settings.FormData;

import app.ui2.NavigationClickListener;
import app.ui2.ProfileSecretaryClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fensalix.fensalix.R;

public class ActivityProfileSecretary extends ActivityHost {

    public Intent launchIntent;

    public static final int defaultOption = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_secretary);

        if (n() != null) {
            n().hide();
        }


        // These four header views use the same ids as ActivityProfile, but the tile ids are
        // shifted one place compared with that screen.
        ImageView    imPhoto = (ImageView) findViewById(R.id.live);
        TextView     txFname = (TextView)  findViewById(R.id.lp);
        TextView     txJob   = (TextView)  findViewById(R.id.la);
        TextView     txOrg   = (TextView)  findViewById(R.id.le);

        // Three tiles are looked up by numeric ids instead of R.id names. If the layout has no
        // view with such an id, findViewById returns null and the later getLayoutParams call
        // throws NullPointerException.
        LinearLayout btnShook = (LinearLayout) findViewById(2131296768);
        LinearLayout btnUz = (LinearLayout) findViewById(R.id.ll);
        LinearLayout btnProfil = (LinearLayout) findViewById(R.id.lg);
        LinearLayout btnGirish = (LinearLayout) findViewById(R.id.lz);
        LinearLayout btnChiqish = (LinearLayout) findViewById(R.id.lu);
        LinearLayout btnBilet = (LinearLayout) findViewById(R.id.lx);
        LinearLayout btnSozlamalar = (LinearLayout) findViewById(R.id.lc);
        LinearLayout btnContacts = (LinearLayout) findViewById(R.id.lb);
        LinearLayout btnSearch = (LinearLayout) findViewById(R.id.lf);
        LinearLayout btnMain = (LinearLayout) findViewById(2131296771);
        LinearLayout btnExplore = (LinearLayout) findViewById(2131296772);
        LinearLayout btnMy = (LinearLayout) findViewById(R.id.mores_item);


        btnShook.setOnClickListener(new ProfileSecretaryClickListener(this, 0));
        btnUz.setOnClickListener(new ProfileSecretaryClickListener(this, 1));
        btnProfil.setOnClickListener(new ProfileSecretaryClickListener(this, 2));
        btnGirish.setOnClickListener(new ProfileSecretaryClickListener(this, 3));
        btnChiqish.setOnClickListener(new ProfileSecretaryClickListener(this, 4));
        btnBilet.setOnClickListener(new ProfileSecretaryClickListener(this, 5));
        btnSozlamalar.setOnClickListener(new ProfileSecretaryClickListener(this, 6));
        btnContacts.setOnClickListener(new ProfileSecretaryClickListener(this, 7));
        // The search tile uses NavigationClickListener with code 0, which takes no reference to
        // this screen.
        btnSearch.setOnClickListener(new NavigationClickListener(0));
        // btnMy takes code 8, which continues the run of codes 0 to 7 given to the tiles above.
        btnMy.setOnClickListener(new ProfileSecretaryClickListener(this, 8));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The same sizing as the other profile screen: a 1080 px screen gives 300 px tiles, and a
        // screen narrower than 180 px gives a negative size.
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
        // btnMain and btnExplore get sizes here even though no listener is attached to them.
        btnMain.getLayoutParams().width = w;
        btnExplore.getLayoutParams().width = w;
        btnMy.getLayoutParams().width = w;

        btnShook.getLayoutParams().height = w;
        btnUz.getLayoutParams().height = w;
        btnProfil.getLayoutParams().height = w;
        btnGirish.getLayoutParams().height = w;
        btnChiqish.getLayoutParams().height = w;
        btnBilet.getLayoutParams().height = w;
        btnSozlamalar.getLayoutParams().height = w;
        btnContacts.getLayoutParams().height = w;
        btnSearch.getLayoutParams().height = w;
        btnMain.getLayoutParams().height = w;
        btnExplore.getLayoutParams().height = w;
        btnMy.getLayoutParams().height = w;

        // Setting LayoutParams fields alone does not cause a new layout pass, so each of the
        // twelve tiles asks for one.
        btnShook.requestLayout();
        btnUz.requestLayout();
        btnProfil.requestLayout();
        btnGirish.requestLayout();
        btnChiqish.requestLayout();
        btnBilet.requestLayout();
        btnSozlamalar.requestLayout();
        btnContacts.requestLayout();
        btnSearch.requestLayout();
        btnMain.requestLayout();
        btnExplore.requestLayout();
        btnMy.requestLayout();



        FormData checker = Paginator.c();

        txFname.setText(checker.fullName);
        txJob.setText(checker.jobTitle);
        txOrg.setText(checker.organization);

        // The literal text "null" and the empty string both show the no_photo placeholder, and any
        // other value shows the photo bitmap. A Java null photoUrl throws NullPointerException
        // here.
        if (checker.photoUrl.equals("null") || checker.photoUrl.equals(""))
            imPhoto.setImageResource(R.mipmap.no_photo);
        else
            imPhoto.setImageBitmap(checker.photo);
    }
}
