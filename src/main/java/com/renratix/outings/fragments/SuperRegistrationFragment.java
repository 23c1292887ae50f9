/*
 * Base class for the registration step fragments. It gives each one a progress dialog that cannot
 * be cancelled, plus a short toast helper; subclasses may call or replace these helpers.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class SuperRegistrationFragment extends Fragment {
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dialog is created before super.onCreate, using the activity the fragment is already
        // attached to at this point.
        progressDialog = new ProgressDialog(getActivity());
        super.onCreate(savedInstanceState);
    }

    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    public void showToast(String message) {
        // requireContext throws if the fragment is not attached, so this should only be called
        // while it is attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
