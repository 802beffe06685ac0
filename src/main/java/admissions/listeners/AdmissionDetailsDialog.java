/*
 * Dialog that shows one admission's details. onCreate inflates the dialog_adm_details layout,
 * keeps references to the seven labels, the details layout and the progress bar, and wires the
 * close icon. It then queues an ActionRunnable that receives the dialog itself and a main-looper
 * handler. The caller must set the public context and value fields before show(), because onCreate
 * reads context to inflate the layout and look up the title string.
 */
package admissions.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.background.tasks.ActionRunnable;
import app.background.tasks.ClickHandler;
import net.fensalix.fensalix.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdmissionDetailsDialog extends Dialog {
    public Context context;
    public int value;
    public TextView textLabel1;
    public TextView textLabel2;
    public TextView textLabel3;
    public TextView textLabel4;
    public TextView textLabel5;
    public TextView textLabel6;
    public TextView textLabel7;
    public androidx.appcompat.widget.LinearLayoutCompat detailsLayout;
    public ProgressBar progressBar;

    public AdmissionDetailsDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A null saved state is replaced with an empty Bundle, so the superclass always receives a
        // non-null one.
        super.onCreate(bundle == null ? new Bundle() : bundle);
        Context context2 = this.context;
        // Inflates with a null parent. context must already be assigned at this point, which
        // ReserveClickListener does before calling show().
        setContentView(LayoutInflater.from(context2).inflate(R.layout.dialog_adm_details, null));
        // Together with setCancelable(true), both a tap outside the dialog and the back key
        // dismiss it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        TextView textView = (TextView) findViewById(R.id.textTitle);
        ImageView imageView = (ImageView) findViewById(R.id.imageClose);
        this.textLabel1 = (TextView) findViewById(R.id.textLabel1);
        this.textLabel2 = (TextView) findViewById(R.id.textLabel2);
        this.textLabel3 = (TextView) findViewById(R.id.textLabel3);
        this.textLabel4 = (TextView) findViewById(R.id.textLabel4);
        this.textLabel5 = (TextView) findViewById(R.id.textLabel5);
        this.textLabel6 = (TextView) findViewById(R.id.textLabel6);
        this.textLabel7 = (TextView) findViewById(R.id.textLabel7);
        this.detailsLayout = (androidx.appcompat.widget.LinearLayoutCompat) findViewById(R.id.detailsLayout);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        textView.setText(context2.getString(R.string.appointmentDetails));
        imageView.setOnClickListener(new ClickHandler(26, this));
        // details are loaded on a background thread and posted back through the main-thread handler
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The progress bar is made visible (0 is View.VISIBLE) before the task is queued, so it is
        // showing before the background work starts.
        this.progressBar.setVisibility(0);
        newSingleThreadExecutor.execute(new ActionRunnable(this, handler, 23));
        // shutdown() only refuses new submissions. The runnable already queued still runs, and the
        // single worker thread ends after it.
        newSingleThreadExecutor.shutdown();
    }
}
