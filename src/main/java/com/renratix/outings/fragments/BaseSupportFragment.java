/*
 * Base fragment that owns one themed progress dialog, with show and hide helpers that subclasses
 * cannot override.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renratix.outings.R;

public class BaseSupportFragment extends Fragment {

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built in onCreate, so showProgress must not be called before this runs.
        progressDialog = new ProgressDialog(getActivity(),
                R.style.ProgressDialogTheme);
    }

    public final void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public final void showProgress(final String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * cancel() both closes the dialog and fires any cancel listener, unlike the dismiss() used in
     * onDestroy.
     */
    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog before destruction stops a dialog that is still showing from
        // outliving its fragment's activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
