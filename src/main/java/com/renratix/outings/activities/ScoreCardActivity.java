/*
 * Shows the score card for one pairing, whose id must arrive in the launch intent or the screen
 * closes. On start it asks the server for the outing's current round scoring formats and lists
 * their names in a spinner. Each selection requests the pairing's score card for that format id,
 * parses the JSON reply and rebuilds the screen. Each rebuild removes the header views added by
 * the previous one, adds Par and HDCP rows per tee box followed by player or team headers, and
 * gives a horizontal list a team or player adapter. One progress dialog is shown before each
 * request and cancelled in every callback path.
 */
package com.renratix.outings.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.R;
import com.renratix.outings.adapters.ScoreCardRecyclerAdapter;
import com.renratix.outings.adapters.ScoreCardTeamsRecyclerAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.ScoreCardHdcParTextView;
import com.renratix.outings.customviews.ScoreCardPlayerHeaderTextView;
import com.renratix.outings.objects.CurrentFormatResponseObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.NewScoreCardObject;
import com.renratix.outings.objects.OutingIdRequestObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScoreCardRequestObject;
import com.renratix.outings.objects.ScorecardTeamObject;
import com.renratix.outings.objects.ScoringFormat;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreCardActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    /**
     * Replaced by a new object on each successful score card response.
     */
    NewScoreCardObject currentScoreCard;
    /**
     * Set when the formats arrive; spinner positions index into its scoring format list in the
     * same order the names were added.
     */
    CurrentFormatResponseObject currentRoundFormat;
    ArrayList<HoleObject> holesList = new ArrayList<>();
    /**
     * Header building and both adapters read this object, and its isTeamScoringAllowed flag
     * chooses between the team and player layouts.
     */
    ScoreCardObject scoreCard = new ScoreCardObject();
    ScoreCardTeamsRecyclerAdapter scoreCardTeamsRecyclerAdapter;
    ScoreCardRecyclerAdapter scoreCardRecyclerAdapter;
    /**
     * Holds the format id, not the spinner position; it stays 0 until the first selection and is
     * sent with every score card request.
     */
    int selectedFormat = 0;
    private String pairingId = "";
    /**
     * Tracks every view added through addHeaderView so a rebuild can remove exactly those and
     * leave the layout's own children in place.
     */
    private final ArrayList<View> headerViews = new ArrayList<>();
    Callback<CurrentFormatResponseObject> currRoundFormatCallBack = new Callback<CurrentFormatResponseObject>() {
        @Override
        public void onResponse(Call<CurrentFormatResponseObject> call, Response<CurrentFormatResponseObject> response) {
            // The dialog closes before the body is checked; with a null body the spinner stays
            // empty and no score card request is ever sent.
            hideProgress();
            CurrentFormatResponseObject formatResponse = response.body();
            if (formatResponse != null) {
                currentRoundFormat = formatResponse;
                initFormatSpinner(currentRoundFormat.getScoringFormat());
            }
        }

        @Override
        public void onFailure(Call<CurrentFormatResponseObject> call, Throwable t) {
            hideProgress();
            t.printStackTrace();
        }
    };
    View.OnClickListener backBtnOnClickeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    @BindView(R.id.scoreRecyclerView)
    RecyclerView scoreRecyclerView;
    @BindView(R.id.backBtn)
    TextView backBtn;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.holeTextView)
    TextView holeTextView;
    @BindView(R.id.format_spinner)
    AppCompatSpinner formatSpinner;
    AdapterView.OnItemSelectedListener formatSpinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Maps position to id, so with formats [A id 7, B id 3], picking position 1 sends id
            // 3. The spinner also reports its initial position once it has items, which loads the
            // first format's card without a tap.
            selectedFormat = currentRoundFormat.getScoringFormat().get(i).getId();
            syncBeforeViewScoreCard();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    Callback<JsonObject> getScoreCardForNextActivityNew = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            hideProgress();
            // A null error body means a successful HTTP status; otherwise the server's error text
            // from Utils.getErrorResponse is shown.
            if (response.errorBody() == null) {
                try {
                    Log.v("Sync Callback", "Response:" + response.body());
                    JsonObject jsonObject = response.body();
                    if (jsonObject != null) {
                        NewScoreCardObject newScoreCardObject = new NewScoreCardObject();
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // ScoreCardCellObject lists instead of plain maps.
                        Type type = new TypeToken<HashMap<String, ArrayList<ScoreCardCellObject>>>() {
                        }.getType();
                        HashMap<String, ArrayList<ScoreCardCellObject>> holesResultsWithSlots = gson.fromJson(jsonObject.toString(), type);
                        newScoreCardObject.setData(holesResultsWithSlots);
                        currentScoreCard = newScoreCardObject;
                        populateScoreCard();
                    }
                } catch (Exception e) {
                    // Any parse or layout failure closes the dialog and shows the error to the
                    // user.
                    hideProgress();
                    Log.e("Sync Callback", "Score card display failed", e);
                    AlertHelper.showAlertDialog(ScoreCardActivity.this, e.toString());
                }
            } else {
                AlertHelper.showAlertDialog(ScoreCardActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // The dialog closes, but no alert is shown and whatever card was already on screen
            // stays.
            Log.v("Sync Callback", "Failed");
            hideProgress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);
        // Fills the @BindView fields, so it must follow setContentView and precede initViews,
        // which uses them.
        ButterKnife.bind(this);
        // Created before initViews because fetchRoundFormat shows it straight away.
        progressDialog = new ProgressDialog(ScoreCardActivity.this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("extra_pair_id")) {
            pairingId = bundle.getString("extra_pair_id");
            initViews();
        } else {
            finish();
        }
    }

    private void initViews() {
        backBtn.setTextColor(ViewUtils.getGoClubTextViewTextColor(getApplicationContext(), 1));
        // Color.parseColor throws IllegalArgumentException if the settings string is not a
        // recognized color.
        formatSpinner.setBackgroundColor(Color.parseColor(Utils.getSettings(ScoreCardActivity.this).getColors().getAColor1()));
        backBtn.setOnClickListener(backBtnOnClickeListener);
        fetchRoundFormat();
    }

    private void populateScoreCard() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Holes run sideways, one column per hole, next to the fixed headers in mainLayout.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        scoreRecyclerView.setLayoutManager(layoutManager);
        // Cleared before the copy so repeated loads don't append the course holes twice.
        holesList.clear();
        holesList.addAll(((GoClub) getApplicationContext()).getCourseHoles());
        // Without this, every format change would stack another full set of headers under the old
        // ones.
        clearHeaderViews();
        updateHdcpPar();
        if (scoreCard.isTeamScoringAllowed) {
            setTeamssNames();
            scoreCardTeamsRecyclerAdapter = new ScoreCardTeamsRecyclerAdapter(this, scoreCard, holesList);
            scoreRecyclerView.setAdapter(scoreCardTeamsRecyclerAdapter);

        } else {
            setPlayersNames();
            scoreCardRecyclerAdapter = new ScoreCardRecyclerAdapter(this, scoreCard, holesList);
            scoreRecyclerView.setAdapter(scoreCardRecyclerAdapter);
        }

    }

    /**
     * Two passes give all Par rows before all HDCP rows, so tee boxes Blue and White yield Par
     * Blue, Par White, HDCP Blue, HDCP White.
     */
    private void updateHdcpPar() {
        ArrayList<TeeBoxObject> teeBoxesArray = this.scoreCard.getTeeBoxesArray();
        for (int i = 0; i < teeBoxesArray.size(); i++) {
            populateHDCPPar(teeBoxesArray.get(i), "Par");
        }
        for (int i = 0; i < teeBoxesArray.size(); i++) {
            populateHDCPPar(teeBoxesArray.get(i), "HDCP");
        }
    }

    private void populateHDCPPar(TeeBoxObject teeBox, String textToShow) {
        ScoreCardHdcParTextView hdcParTextView = new ScoreCardHdcParTextView(getApplicationContext());
        hdcParTextView.setName(textToShow);
        // The tee box name, not a color value, is what gets passed here.
        hdcParTextView.setColor(teeBox.getName());
        addHeaderView(hdcParTextView);
    }

    /**
     * One header per player, team by team; j marks the last player of each team, so with teams of
     * 3 and 2 the third and fifth headers get the gross or net view.
     */
    private void setPlayersNames() {
        ArrayList<ScorecardTeamObject> teamObjectArrayList = this.scoreCard.teams;
        for (int i = 0; i < teamObjectArrayList.size(); i++) {
            ArrayList<PlayerObject> playerObject = this.scoreCard.teams.get(i).getPlayers();
            for (int j = 0; j < playerObject.size(); j++) {
                populatePlayerName(playerObject.get(j), j == playerObject.size() - 1) ;
            }
        }
    }

    /**
     * One header per team, and each is passed true, so every team header gets the gross or net
     * view.
     */
    private void setTeamssNames() {
        ArrayList<ScorecardTeamObject> teamObjectArrayList = this.scoreCard.teams;
        for (int i = 0; i < teamObjectArrayList.size(); i++) {
            populateTeamName(this.scoreCard.teams.get(i), true);
        }
    }

    private void populatePlayerName(PlayerObject playerObject, boolean islastItem) {
        // Any exception while building a header (for example a null member or tee box) adds a
        // blank header in its place so the columns stay aligned.
        try {
            ScoreCardPlayerHeaderTextView playerHeaderTextView = new ScoreCardPlayerHeaderTextView(getApplicationContext());
            playerHeaderTextView.setVisibility(View.VISIBLE);
            playerHeaderTextView.setName(playerObject.getMember().getLastName());
            playerHeaderTextView.setNameTextViewColor(playerObject.getTeeBox().getColor());
            playerHeaderTextView.setyValue(playerObject.getHandicapString());
            if (islastItem) {
                playerHeaderTextView.upDateGrossOrNetView(scoreCard);
            }
            addHeaderView(playerHeaderTextView);
        } catch (Exception e){
            Log.e("ScoreCardActivity", "Player header incomplete", e);
            addPlaceholderHeader();
        }
    }

    private void populateTeamName(ScorecardTeamObject team, boolean islastItem) {
        try {
            ScoreCardPlayerHeaderTextView playerHeaderTextView = new ScoreCardPlayerHeaderTextView(getApplicationContext());
            playerHeaderTextView.setVisibility(View.VISIBLE);
            playerHeaderTextView.setName(team.getName());
            // Color and handicap come from the team's first player. A team with no players, or a
            // first player without a tee box, throws here and gets a blank header.
            playerHeaderTextView.setNameTextViewColor(team.getPlayers().get(0).getTeeBox().getColor());
            playerHeaderTextView.setyValue(team.getPlayers().get(0).getHandicapString());
            if (islastItem) {
                playerHeaderTextView.upDateGrossOrNetView(scoreCard);
            }
            addHeaderView(playerHeaderTextView);
        } catch (Exception e){
            // Unlike the player case, the failure is not logged before the blank header is added.
            addPlaceholderHeader();
        }
    }

    /**
     * The outing id comes from the stored outing, and the reply goes to currRoundFormatCallBack,
     * which fills the spinner.
     */
    private void fetchRoundFormat() {
        showProgress(getString(R.string.progress_message_load));
        final OutingIdRequestObject req = new OutingIdRequestObject();
        req.setOutingId(Utils.getOuting(ScoreCardActivity.this).getId());
        ServerCom.getInstance().getCurrRoundFormat(req, currRoundFormatCallBack);
    }

    /**
     * The parameter hides the field of the same name; names are added in list order so spinner
     * position i matches entry i.
     */
    private void initFormatSpinner(final ArrayList<ScoringFormat> currentRoundFormat) {
        final ArrayList<String> formatNamesArray = new ArrayList<>();
        for (int i = 0; i < currentRoundFormat.size(); i++) {
            formatNamesArray.add(currentRoundFormat.get(i).getName());
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(ScoreCardActivity.this, R.layout.support_simple_spinner_dropdown_item, formatNamesArray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.WHITE);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        formatSpinner.setAdapter(adapter);
        formatSpinner.setOnItemSelectedListener(formatSpinnerOnItemSelectedListener);
    }


    /**
     * Shows the default loading message.
     */
    public final void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public void showProgress(final String message) {
        progressDialog.setMessage(message);
        // Not cancelable, so the user can't dismiss it mid-request; only the callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        // The null check covers calls before onCreate has created the dialog.
        if (progressDialog != null)
            progressDialog.cancel();
    }

    /**
     * Every header must go through here, or clearHeaderViews won't remove it on the next rebuild.
     */
    private void addHeaderView(View view) {
        this.mainLayout.addView(view);
        headerViews.add(view);
    }

    /** A blank header keeps the columns aligned when a real one can't be built. */
    private void addPlaceholderHeader() {
        ScoreCardPlayerHeaderTextView placeholderView = new ScoreCardPlayerHeaderTextView(getApplicationContext());
        placeholderView.setVisibility(View.VISIBLE);
        addHeaderView(placeholderView);
    }

    /**
     * Removes only the tracked views, then forgets them, so the next rebuild starts from the
     * layout's own children.
     */
    private void clearHeaderViews() {
        for (View view : headerViews) {
            this.mainLayout.removeView(view);
        }
        headerViews.clear();
    }

    private void syncBeforeViewScoreCard() {
        // The dialog is shown before the request so it covers the whole round trip until
        // getScoreCardForNextActivityNew closes it.
        showProgress();
        ScoreCardRequestObject scoreCardReqObj = new ScoreCardRequestObject();
        scoreCardReqObj.setPairId(pairingId);
        scoreCardReqObj.setScoringFormatId(selectedFormat);
        // The request carries the pairing id and the selected format. Each selection sends a new
        // request.
        ServerCom.getInstance().getScoreCardNew(scoreCardReqObj, getScoreCardForNextActivityNew);
    }
}
