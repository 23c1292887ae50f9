/*
 * Serves as the base activity for the app's screens. On create, it tints the status bar from the
 * settings colour, locks the screen to portrait and creates one ProgressDialog, which
 * showProgress, updateProgressMessage and hideProgress reuse. Subclasses show progress before a
 * server call and hide it in the callbacks. attachBaseContext wraps the context with ViewPump, so
 * view inflation passes through its interceptors.
 */
package com.renratix.outings.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renratix.outings.R;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SuperActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure in reading or parsing the colour, such as missing settings or a malformed
        // colour string, is ignored and the default status bar stays.
        try {
            int colorPrimaryDark = Color.parseColor(Utils.getSettings(this).getColors().getAColor1());
            ViewUtils.setStatusBar(this, colorPrimaryDark);
        }catch (Exception e){
            //Continue
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Created here, so showProgress or updateProgressMessage must not be called before this
        // onCreate has run.
        progressDialog = new ProgressDialog(this);
    }

    public final void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public void showToastMessage(String message){
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();;
    }
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        // Not cancelable, so the user cannot dismiss it while a request runs; only hideProgress
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    public void updateProgressMessage(String message) {
        progressDialog.setMessage(message);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
