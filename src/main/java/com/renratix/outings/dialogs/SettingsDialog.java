/*
 * Shows a full-screen, frameless settings dialog. It lists the round's players, has a button that
 * shows the pairing ID and starts a sync, a close button and an end-round button. Callers create
 * it with newInstance, pass in the callback, player list and pairing ID through the setters, then
 * call showDialog. onCreateDialog reads those fields once to inflate the layout, bind the views,
 * fill the player list and wire the buttons. Presses go out through SettingsDialogCallback: close
 * and end round also dismiss the dialog, while sync leaves it open.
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
import com.renratix.outings.adapters.PlayersSettingsRecyclerAdapter;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.SettingsDialogCallback;
import com.renratix.outings.objects.PlayerObject;

import java.util.ArrayList;

public class SettingsDialog extends DialogFragment {

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.playersListView)
    RecyclerView playersListView;

    @BindView(R.id.closeButton)
    GoClubButton closeButton;

    @BindView(R.id.playersCardView)
    CardView playersCardView;

    @BindView(R.id.endRoundButton)
    Button endRoundButton;

    @BindView(R.id.syncButton)
    Button syncButton;

    /**
     * Created in onCreateDialog from playersList as it is at that moment, so a list set after the
     * dialog is built is not shown.
     */
    private PlayersSettingsRecyclerAdapter playersSettingsRecyclerAdapter;
    private SettingsDialogCallback mDialogCallBack;
    private ArrayList<PlayerObject> playersList = new ArrayList<>();
    /**
     * Shown on the sync button as "Pairing ID: " followed by this value. With the default empty
     * string the button reads just "Pairing ID: ".
     */
    private String pairingId = "";
    private boolean isLocal = true;

    /**
     * No arguments bundle is set, so the callback, players and pairing ID live only in fields and
     * must be set on this instance before it is shown.
     */
    public static SettingsDialog newInstance() {
        SettingsDialog f = new SettingsDialog();
        return f;
    }

    public void setDialogCallBack(SettingsDialogCallback callback) {
        mDialogCallBack = callback;
    }

    public void setPlayersList(ArrayList<PlayerObject> playersList) {
        this.playersList = playersList;
    }

    public void setPairingId(String pairingId) {
        this.pairingId = pairingId;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("AddScoreDialog", "onCreate");
        // setStyle has to run here, before onCreateDialog builds the dialog, for the frameless
        // slide-up theme to take effect.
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
        View view = inflater.inflate(R.layout.dialog_settings, null);
        // Binding happens on the dialog's inflated view here, not in onCreateView, so the bound
        // fields are ready for the setup below.
        ButterKnife.bind(this, view);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog ad = builder.create();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // 0.9 dims the screen behind the dialog to 90 percent.
        ad.getWindow().setDimAmount(0.9f);
        playersListView.setLayoutManager(linearLayoutManager);
        playersSettingsRecyclerAdapter = new PlayersSettingsRecyclerAdapter(playersList);
        playersListView.setAdapter(playersSettingsRecyclerAdapter);
        String pairingIdString = String.format("Pairing ID: %s", pairingId);
        syncButton.setText(pairingIdString);
        syncButton.setOnClickListener(syncOnClickListener);
        closeButton.setOnClickListener(closeOnClickListener);
        endRoundButton.setOnClickListener(endRoundOnClickListener);
        return ad;
    }

    public void showDialog(FragmentManager manager) {
        // The tag is the class simple name, "SettingsDialog".
        super.show(manager, getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateDialog has already run at this point, so getDialog() returns the AlertDialog
        // built there. Its window's default background is swapped for a transparent one, so only
        // the inflated layout's own drawing shows.
        View container1 = super.onCreateView(inflater, container, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return container1;

    }

    View.OnClickListener closeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialogCallBack.onClose();
            dismiss();
        }
    };

    View.OnClickListener endRoundOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialogCallBack.onEndRound();
            dismiss();
        }
    };

    View.OnClickListener syncOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike close and end round, sync does not call dismiss(), so the dialog stays open
            // after onSync.
            mDialogCallBack.onSync();
        }
    };
}
