/*
 * Shows a full-screen dialog at the end of a round that lists the players of a score card, shows
 * its pairing ID spaced out, and lets the user submit the score after a confirmation prompt. The
 * caller creates it with newInstance, then sets the score card and the callback before showing it.
 * setCurrentScoreCard also stores the card in the arguments, which onCreate reads back.
 * onCreateDialog inflates the layout, binds views through ButterKnife and fills the list;
 * confirming the prompt calls submitScore and closes the dialog.
 */
package com.renratix.outings.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PlayersWinnerAdapter;
import com.renratix.outings.interfaces.SubmitScoreDialogCallBack;
import com.renratix.outings.objects.ScoreCardObject;

public class RoundCompleteDialog extends DialogFragment {

    @BindView(R.id.btn_submit_score)
    Button btnSubmitScore;
    @BindView(R.id.btn_attest_score)
    Button btnAttestScore;
    @BindView(R.id.playersListView)
    ListView playersListView;
    @BindView(R.id.pairing_id)
    Button pairingIdBtn;

    /**
     * Null until setCurrentScoreCard runs or onCreate restores it from the arguments;
     * onCreateDialog and getFormattedMatchID both dereference it.
     */
    ScoreCardObject currentScoreCard;
    /**
     * Not kept in the arguments, so a re-created instance has it null until setDialogCallBack is
     * called again; the positive button of the prompt dereferences it.
     */
    SubmitScoreDialogCallBack mDialogCallBack;

    PlayersWinnerAdapter adapter;

    /**
     * setCurrentScoreCard must be called before the dialog is shown, because onCreateDialog reads
     * the score card. It is kept in the arguments too, so a dialog that the system re-creates has it.
     */
    public static RoundCompleteDialog newInstance() {
        RoundCompleteDialog fragment = new RoundCompleteDialog();
        return fragment;
    }

    public void setCurrentScoreCard(ScoreCardObject currentScoreCard) {
        this.currentScoreCard = currentScoreCard;
        // Replaces any earlier arguments with a fresh Bundle holding only the card, under the key
        // that onCreate reads.
        Bundle arguments = new Bundle();
        arguments.putSerializable("score_card", currentScoreCard);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("AddScoreDialog", "onCreate");
        // Arguments exist only once setCurrentScoreCard has been called; taking the card from them
        // here is what lets a re-created dialog get it back.
        if (getArguments() != null) {
            currentScoreCard = (ScoreCardObject) getArguments().getSerializable("score_card");
        }
        setStyle(STYLE_NO_FRAME,
                R.style.SlideUpFullScreenDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.v("AddScoreDialog", "onCreateDialog");

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.round_completion_layout, null);
        // Fills the @BindView fields from dialogView, so it has to run before any of those views
        // are used below.
        ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        // Dims the screen behind the dialog to 90 percent.
        alertDialog.getWindow().setDimAmount(0.9f);

        pairingIdBtn.setText(getFormattedMatchID());
        btnSubmitScore.setOnClickListener(submitListener);
        // Submit is shown and enabled and attest is hidden, so the isEnabled check in
        // submitListener passes for taps on this dialog.
        btnSubmitScore.setVisibility(View.VISIBLE);
        btnAttestScore.setVisibility(View.INVISIBLE);
        btnSubmitScore.setEnabled(true);
        adapter = new PlayersWinnerAdapter(getActivity(), currentScoreCard);
        playersListView.setAdapter(adapter);


        return alertDialog;
    }

    View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens a confirmation prompt instead of submitting directly; only a positive answer
            // there calls submitScore.
            if (btnSubmitScore.isEnabled()) {
                showConfirmationDialog();
            }
        }
    };

    public void setDialogCallBack(SubmitScoreDialogCallBack mDialogCallBack) {
        this.mDialogCallBack = mDialogCallBack;
    }

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button acts: it notifies the callback and then closes this dialog;
            // the negative button lets the prompt close and leaves this dialog open.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    mDialogCallBack.submitScore();
                    dismiss();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    break;
            }
        }
    };


    public void showDialog(FragmentManager fragmentManager) {
        // Uses the class's simple name, "RoundCompleteDialog", as the fragment tag.
        super.show(fragmentManager, this.getClass().getSimpleName());
    }

    /**
     * Puts one space between the characters of the pairing ID, with none after the last: "AB12"
     * becomes "A B 1 2", and an empty ID gives an empty string.
     */
    private String getFormattedMatchID() {
        String finished = "";
        char[] chars = currentScoreCard.getPairID().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i != chars.length - 1)
                finished += chars[i] + " ";
            else
                finished += chars[i];
        }
        return finished;
    }

    public void showConfirmationDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.confirm_text))
                .setMessage(getString(R.string.submit_confirmation_text))
                .setPositiveButton(getString(R.string.btn_submit), dialogClickListener)
                .setNegativeButton(getString(R.string.btn_exit), dialogClickListener)
                .show();
    }

}
