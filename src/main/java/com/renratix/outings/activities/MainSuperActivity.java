/*
 * Base activity that gives a screen a shared window setup and one progress dialog. onCreate draws
 * content behind a transparent status bar, locks the orientation to portrait and creates the
 * dialog. Because of that, showProgress, showProgress and updateProgressMessage work only after
 * super.onCreate has run.
 */
package com.renratix.outings.activities;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renratix.outings.R;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

public class MainSuperActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and setToolBarPadding
        // pushes a toolbar down by the bar height to keep it clear of it.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progressDialog = new ProgressDialog(this);
    }

    public void setTranslucentToolbar() {
        ViewUtils.setStatusBar(this, R.color.black_translucent);
    }

    public void setToolBarPadding(Toolbar toolbar) {
        int spaceHeight = Utils.getStatusBarHeight(this);
        toolbar.setPadding(0, spaceHeight, 0, 0);
    }

    public final void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public void showProgress(String message) {
        progressDialog.setMessage(message);
        // Non-cancelable, so the back key cannot close the dialog; hideProgress is the way to
        // dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    public void updateProgressMessage(String msg){
        progressDialog.setMessage(msg);
    }
}
