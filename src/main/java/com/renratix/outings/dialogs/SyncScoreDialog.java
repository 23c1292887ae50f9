/*
 * Shows a full-screen, frameless dialog with a text field for a match ID and a submit button. The
 * callback comes from setDialogCallBack or, failing that, from the parent fragment or host
 * activity during onCreate. Pressing submit sends the entered text to onOkPressed and dismisses
 * the dialog.
 */
package com.renratix.outings.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.SyncScoreDialogCallback;

public class SyncScoreDialog extends DialogFragment {

    @BindView(R.id.matchIdEditText)
    EditText matchIdEditText;

    @BindView(R.id.submitButton)
    GoClubButton submitButton;


    private String syncId = "";
    private SyncScoreDialogCallback syncScoreDialogCallback;

    public static SyncScoreDialog newInstance() {
        SyncScoreDialog f = new SyncScoreDialog();
        return f;
    }

    public void setDialogCallBack(SyncScoreDialogCallback syncScoreDialogCallback) {
        this.syncScoreDialogCallback = syncScoreDialogCallback;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("AddScoreDialog", "onCreate");
        // An explicitly set callback wins. Otherwise the parent fragment is tried before the
        // activity. If neither implements SyncScoreDialogCallback, the field stays null and submit
        // only dismisses. Looking it up here also recovers a callback when the fragment is
        // recreated and the setter's value is gone.
        if (syncScoreDialogCallback == null && getParentFragment() instanceof SyncScoreDialogCallback) {
            syncScoreDialogCallback = (SyncScoreDialogCallback) getParentFragment();
        } else if (syncScoreDialogCallback == null && getActivity() instanceof SyncScoreDialogCallback) {
            syncScoreDialogCallback = (SyncScoreDialogCallback) getActivity();
        }
        // Must run before onCreateDialog builds the dialog for the theme to apply.
        setStyle(STYLE_NO_FRAME, R.style.SlideUpFullScreenDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.v("AddScoreDialog", "onCreateDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_sync_score, null);
        // Binds matchIdEditText and submitButton from the inflated view before the listener is
        // attached below.
        ButterKnife.bind(this, view);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog ad = builder.create();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ad.getWindow().setDimAmount(0.9f);
        submitButton.setOnClickListener(submitOnClickListener);
        return ad;
    }

    public void showDialog(FragmentManager manager) {
        super.show(manager, getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View container1 = super.onCreateView(inflater, container, savedInstanceState);
        // getDialog() is non-null here because onCreateDialog runs before onCreateView. The window
        // background is made transparent.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return container1;

    }

    View.OnClickListener submitOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (syncScoreDialogCallback != null) {
                // The text is passed as typed, with no trimming or check, so an empty field sends
                // an empty string.
                syncScoreDialogCallback.onOkPressed(matchIdEditText.getText().toString());
            }
            // Dismisses whether or not a callback was found.
            dismiss();
        }
    };


}
