/*
 * A framed-less, full-screen dialog fragment for entering the scores of one hole. A caller creates
 * it with newInstance, sets the callback, players, score map, pairing id and hole number, and then
 * calls showDialog. onCreateDialog reads those fields to build the adapter, title and pairing
 * button, so the setters must run before it. ButterKnife fills the annotated view fields from the
 * inflated layout. Done reports its view id and dismisses. The pairing button asks the callback to
 * sync that pairing and leaves the dialog open. End round notifies the callback and dismisses.
 */
package com.renratix.outings.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PlayersAddScoreRecyclerAdapter;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.AddScoreDialogCallback;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AddScoreDialog extends DialogFragment {

    /**
     * Each click listener calls this without a null check, so it must be set before the dialog is
     * shown.
     */
    private AddScoreDialogCallback mDialogCallBack;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;

    @BindView(R.id.playersListView)
    RecyclerView playersListView;

    @BindView(R.id.pairing_id)
    Button pairingIdBtn;

    @BindView(R.id.doneButton)
    GoClubButton doneButton;

    @BindView(R.id.playersCardView)
    CardView playersCardView;

    @BindView(R.id.endRoundButton)
    Button endRoundButton;

    private PlayersAddScoreRecyclerAdapter playersScoreRecyclerAdapter;
    /**
     * Starts as an empty list; playersScoreHash stays null unless set. Both are passed to the
     * adapter as they are.
     */
    private ArrayList<PlayerObject> playersList = new ArrayList<>();
    private HashMap<String, ScoreObject> playersScoreHash;

    /**
     * An unset pairing id makes the button read "Pairing Id: " with nothing after it.
     */
    private String pairingId = "";
    private String holeNumber;



    private DialogInterface.OnClickListener onPositiveButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mDialogCallBack.onButtonPressed(which);
        }
    };

    /**
     * Reports the clicked view's id, the done button's id, before dismissing.
     */
    View.OnClickListener closeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialogCallBack.onButtonPressed(v.getId());
            dismiss();
        }
    };

    /**
     * Does not dismiss, so the dialog stays open while the sync runs.
     */
    View.OnClickListener syncOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialogCallBack.onSync(pairingId);
        }
    };

    View.OnClickListener endRoundOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialogCallBack.onEndRound();
            dismiss();
        }
    };

    /**
     * No arguments bundle is set; all state comes from the setters below and lives only in fields.
     */
    public static AddScoreDialog newInstance()
    {
        AddScoreDialog frag = new AddScoreDialog();

        return frag;
    }

    public void setDialogCallBack(AddScoreDialogCallback callBack)
    {
        this.mDialogCallBack = callBack;
    }

    public void setPlayersList(ArrayList<PlayerObject> playersList) {
        this.playersList = playersList;
    }

    public void setPlayersScoreHash(HashMap<String, ScoreObject> playersScoreHash) {
        this.playersScoreHash = playersScoreHash;
    }

    public void setPairingId(String pairingId) {
        this.pairingId = pairingId;
    }

    public void setHoleNumber(String holeNumber) {
        this.holeNumber = holeNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Log.v("AddScoreDialog", "onCreate");

        // setStyle must run in onCreate, before the dialog is created, for the no-frame style and
        // slide-up theme to apply.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = R.style.SlideUpFullScreenDialog;

        setStyle(style, theme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Log.v("AddScoreDialog", "onCreateDialog");

        // Use the Builder class for convenient dialog construction

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated with no parent because the AlertDialog supplies the container. The bind call
        // must come before any @BindView field is used below.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_score, null);
        ButterKnife.bind(this, dialogView);

        builder.setView(dialogView);
        builder.setCancelable(true);

        // Create the AlertDialog object and return it
        AlertDialog dialog = builder.create();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // A dim amount of 0.9 nearly blacks out whatever lies behind the dialog.
        dialog.getWindow().setDimAmount(0.9f);

        playersListView.setLayoutManager(layoutManager);
        // The adapter gets the same list and map references the caller set, plus the hole number.
        playersScoreRecyclerAdapter = new PlayersAddScoreRecyclerAdapter(playersList, playersScoreHash, holeNumber);
        playersListView.setAdapter(playersScoreRecyclerAdapter);

        pairingIdBtn.setText("Pairing Id: " + pairingId);
        pairingIdBtn.setOnClickListener(syncOnClickListener);

        // Example: a hole number of "7" gives the title "Hole 7".
        titleTextView.setText(String.format("Hole %s", holeNumber));
        doneButton.setOnClickListener(closeOnClickListener);
        endRoundButton.setOnClickListener(endRoundOnClickListener);

        return dialog;
    }


    /**
     * Shows the dialog under the tag "AddScoreDialog", the class's simple name.
     */
    public void showDialog(FragmentManager fm)
    {
        super.show(fm, this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The dialog fragment creates the dialog before its view, so getDialog returns the built
        // dialog here. The transparent window background lets only the layout's own drawing show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        return view;
    }
}
