/*
 * A frameless dialog fragment that asks for a pairing id and passes it to a PairingCallBack.
 * onCreateDialog inflates the layout, binds the four views through ButterKnife and wires the
 * cancel and play buttons. The caller must register the callback with setLetsPlayOnClickListener
 * before the play button is tapped. The host can also read the raw text with getPairingId, or call
 * keyboardIsOpenOrClosed to run a slide-up animation on the centre layout.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.PairingCallBack;

public class NewRoundDialogRevised extends DialogFragment {

    @BindView(R.id.cancel_txt)
    TextView cancel;

    @BindView(R.id.paringIdEditTextView)
    EditText paringIdEditTextView;

    @BindView(R.id.center_layout)
    LinearLayout centerLayout;

    @BindView(R.id.playButton)
    GoClubButton playButton;

    /**
     * Receives the parsed pairing id; it is set only through setLetsPlayOnClickListener and is
     * called without a null check.
     */
    private PairingCallBack mLetsPlayOnClickListener;

    public NewRoundDialogRevised() {
    }

    public static NewRoundDialogRevised newInstance() {
        NewRoundDialogRevised dialogFragment = new NewRoundDialogRevised();
        return dialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, so that the
        // SlideUpFullScreenDialog style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.SlideUpFullScreenDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View view = inflater.inflate(R.layout.dialog_new_round_revised, null);
        // Binding must come before the listeners are attached, since cancel and playButton stay
        // null until ButterKnife fills them from this view.
        ButterKnife.bind(this, view);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog alert = builder.create();

        // Keeps the area behind the dialog 90% dark.
        alert.getWindow().setDimAmount(0.9f);

        cancel.setOnClickListener(cancelClickListener);
        playButton.setOnClickListener(letsPlayOnClickListener);
        // Resizes the window when the keyboard opens, so the keyboard does not cover the pairing
        // field.
        alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return alert;

    }

    public void showDialog(FragmentManager manager) {
        // Uses the class's simple name as the fragment tag, so every instance shown this way
        // shares one tag.
        super.show(manager, getClass().getSimpleName());

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Remove dialog title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // The default view is returned unchanged; only the window background is altered.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Make completely transparent dialog
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return view;
    }

    /*
       Dismiss onclick listener
    * */
    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    View.OnClickListener letsPlayOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Empty text shows a toast instead; any non-empty text goes through Integer.valueOf,
            // so "42" reaches startPairing as 42.
            if (paringIdEditTextView.getText().toString().length() > 0) {
                mLetsPlayOnClickListener.startPairing(Integer.valueOf(paringIdEditTextView.getText().toString()));
            } else {
                Toast.makeText(getContext(), "Please enter pairing id", Toast.LENGTH_SHORT).show();
            }

        }
    };

    View.OnClickListener editPlayerOnClickListener;

    public View.OnClickListener getEditPlayerOnClickListener() {
        return editPlayerOnClickListener;
    }

    public void setLetsPlayOnClickListener(PairingCallBack callBack) {
        this.mLetsPlayOnClickListener = callBack;
    }

    /**
     * Returns the text as typed, unparsed and possibly empty.
     */
    public String getPairingId() {
        return paringIdEditTextView.getText().toString();
    }

    /**
     * Only true starts the bottom_up animation on centerLayout; false does nothing.
     */
    public void slideUpDown(boolean hidden) {

        if (hidden) {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
            centerLayout.startAnimation(slideUpAnimation);
        }

    }

    /**
     * An open keyboard slides the centre layout up; a closed one leaves it as it is.
     */
    public void keyboardIsOpenOrClosed(boolean isOpen) {
        if (isOpen) {
            slideUpDown(true);
        }

    }
}
