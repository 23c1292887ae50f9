/*
 * Slide-up full-screen dialog for starting a new round. It shows the current players, a match
 * switch, a card id field and a play button. The host supplies the click and switch listeners
 * through setters before the dialog is created, because onCreateDialog attaches them once while
 * binding the views. setCurrentPlayers replaces the player list and calls updateView, which sets
 * the controls according to whether any players exist and rebuilds the list adapter. getCardId
 * returns the typed card id.
 */
package com.renratix.outings.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PlayersListAdapter;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class NewRoundDialog extends DialogFragment{

    /**
     * Starts empty, so the first updateView in onCreateDialog has a list to use and shows the
     * no-players state.
     */
    private ArrayList<PlayerObject> currentPlayers   = new ArrayList<>();
    private PlayersListAdapter playersListAdapter;

    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.matchLabelTextView)
    TextView matchLabelTextView;
    @BindView(R.id.playersCardView)
    CardView playersCardView;
    @BindView(R.id.playersHeadingTextView)
    TextView playersHeadingTextView;
    @BindView(R.id.matchSwitch)
    Switch matchSwitch;
    @BindView(R.id.addPlayerButton)
    Button addPlayerButton;
    @BindView(R.id.playButton)
    Button playButton;

    @BindView(R.id.matchDetailsCardView)
    CardView matchDetailsCardView;

    @BindView(R.id.cardIdLabelTextView)
    TextView cardIdLabelTextView;

    @BindView(R.id.cardIdEditTextView)
    EditText cardIdEditTextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.playersListView)
    ListView playersListView;

    /**
     * These three are attached only in onCreateDialog; setting them after the dialog exists stores
     * them without attaching them.
     */
    View.OnClickListener addPlayerOnClickListener;
    CompoundButton.OnCheckedChangeListener matchSwitchOnCheckedChangeListener;
    View.OnClickListener                   playOnClickListener;

    /**
     * Unlike the others, this one is passed to each new PlayersListAdapter, so a change takes
     * effect on the next updateView.
     */
    View.OnClickListener editPlayerOnClickListener;

    public static NewRoundDialog newInstance(){
        NewRoundDialog dialogFragment   = new NewRoundDialog();
        return dialogFragment;
    }

    //region Lifecycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_FRAME drops the default dialog frame, and the theme supplies the full-screen
        // slide-up look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SlideUpFullScreenDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view                   = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_round, null);
        // Binds the fields before the listeners and updateView below use them.
        ButterKnife.bind(this, view);

        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog          = builder.create();
        // A dim amount of 0.9 darkens the content behind the dialog almost fully.
        dialog.getWindow().setDimAmount(0.9f);

        addPlayerButton.setOnClickListener(addPlayerOnClickListener);
        matchSwitch.setOnCheckedChangeListener(matchSwitchOnCheckedChangeListener);
        playButton.setOnClickListener(playOnClickListener);

        cardIdEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action hides the keyboard and consumes the event; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        updateView();
        return dialog;
    }

    public void showDialog(FragmentManager fragmentManager){
        // The tag is the runtime class's simple name, for example "NewRoundDialog".
        super.show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // getDialog is already available here because DialogFragment builds the dialog before
        // onCreateView. The transparent background lets the layout's cards define the visible
        // shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }
    //endregion

    //region Getters & Setters
    public View.OnClickListener getEditPlayerOnClickListener() {
        return editPlayerOnClickListener;
    }

    public void setEditPlayerOnClickListener(View.OnClickListener editPlayerOnClickListener) {
        this.editPlayerOnClickListener = editPlayerOnClickListener;
    }

    public void setAddPlayerOnClickListener(View.OnClickListener addPlayerOnClickListener) {
        this.addPlayerOnClickListener = addPlayerOnClickListener;
    }

    public void setPlayOnClickListener(View.OnClickListener playOnClickListener) {
        this.playOnClickListener = playOnClickListener;
    }

    public void setMatchSwitchOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener matchSwitchOnCheckedChangeListener) {
        this.matchSwitchOnCheckedChangeListener = matchSwitchOnCheckedChangeListener;
    }

    public void setCurrentPlayers(ArrayList<PlayerObject> players) {
        // players must not be null, because updateView calls size on it. The views must already be
        // bound, so call this only after the dialog has been created.
        currentPlayers  = players;
        updateView();
    }
    //endregion

    public void updateView(){
        // With at least one player, play and the match switch are enabled and the list is shown.
        // With none, both are disabled, the list is hidden and the button text asks for players.
        if(currentPlayers.size()>0){
            playButton.setEnabled(true);
            playButton.setText(getString(R.string.btn_lets_play));
            playersListView.setVisibility(View.VISIBLE);
            matchSwitch.setEnabled(true);
        }else{
            matchSwitch.setEnabled(false);
            playButton.setEnabled(false);
            playButton.setText(getString(R.string.btn_add_players));
            playersListView.setVisibility(View.GONE);
        }

        // A new adapter is built on every call, picking up the current list and edit listener.
        playersListAdapter   =   new PlayersListAdapter(getContext(), currentPlayers, editPlayerOnClickListener);
        playersListView.setAdapter(playersListAdapter);
        // Called after the adapter is set, so the height is computed from the new rows.
        Utils.setListViewHeightBasedOnChildren(playersListView);
    }

    public String getCardId(){
       // Returns the raw text, so an empty field gives an empty string.
       return cardIdEditTextView.getText().toString();
    }

}
