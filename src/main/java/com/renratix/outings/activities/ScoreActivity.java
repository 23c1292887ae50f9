/*
 * Runs the hole-by-hole scoring screen for a paired round. It loads the pairing from the server,
 * takes the course holes from the application cache or the server, builds the list of holes to
 * step through, and shows and posts scores one hole at a time. A stored or newly chosen pairing id
 * starts the chain pairingCallBack, then fetchCourseHoles and holesCallback, then populateData,
 * then getScoreByHole. Each step needs the fields the one before it filled: currentScoreCard,
 * holesList, navigationArray, currentHoleIndex and currentHole. Every hole change moves
 * currentHoleIndex, a position in navigationArray that wraps at both ends, and a score fetch
 * rebuilds the player and team adapters. Once the fetched scores show all holeCount holes played,
 * the full scorecard is fetched and the round-complete dialog offers final submission, after which
 * the stored pairing id is cleared and the screen closes.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.R;
import com.renratix.outings.adapters.PlayersScoreRecyclerAdapter;
import com.renratix.outings.adapters.TeamsScoreRecyclerAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.IconButton;
import com.renratix.outings.dialogs.NewRoundDialogRevised;
import com.renratix.outings.dialogs.RoundCompleteDialog;
import com.renratix.outings.interfaces.PairingCallBack;
import com.renratix.outings.interfaces.RetrySubmitCompletedRound;
import com.renratix.outings.interfaces.ScoreAddedCallBack;
import com.renratix.outings.interfaces.SubmitScoreDialogCallBack;
import com.renratix.outings.objects.CompletedRoundRequestObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.HolesRequestObject;
import com.renratix.outings.objects.NewScoreCardObject;
import com.renratix.outings.objects.PairScoreResponseObject;
import com.renratix.outings.objects.ParingRequestObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.RoundObject;
import com.renratix.outings.objects.ScoreByHoleRequestObject;
import com.renratix.outings.objects.ScoreByHoleResponseObject;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScoreCardRequestObject;
import com.renratix.outings.objects.ScoreCardResponseObject;
import com.renratix.outings.objects.ScoreObject;
import com.renratix.outings.objects.ScorecardTeamObject;
import com.renratix.outings.objects.SubmitScoreByHoleReqObject;
import com.renratix.outings.objects.SubmitScoreCardRequestObject;
import com.renratix.outings.objects.SubmitScoreCardResponseObject;
import com.renratix.outings.objects.SubmitScoreRequestObject;
import com.renratix.outings.objects.TeamTotalObject;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity itself is handed as the listener to the new-round dialog (startPairing), to each
 * player score adapter, and to the retry alert for a failed round completion (retry and cancel).
 */
public class ScoreActivity extends SuperActivity implements PairingCallBack, ScoreAddedCallBack, RetrySubmitCompletedRound {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.score_list)
    RecyclerView scoreList;

    @BindView(R.id.handicap_value)
    TextView handicapValue;

    @BindView(R.id.par_value)
    TextView parValue;

    @BindView(R.id.yards_value)
    TextView yardsValue;

    @BindView(R.id.par_tv)
    TextView parTv;

    @BindView(R.id.yards_tv)
    TextView yardsTv;

    @BindView(R.id.holeTextView)
    TextView holeTextView;

    @BindView(R.id.btn_show_score_card)
    IconButton btnShowScoreCard;

    @BindView(R.id.btn_show_leaderboard)
    IconButton btnShowLeaderboard;

    @BindView(R.id.btn_save_score)
    Button btnSaveScore;

    @BindView(R.id.previousHoleButton)
    ImageButton previousHoleButton;

    @BindView(R.id.nextHoleButton)
    ImageButton nextHoleButton;

    @BindView(R.id.team_list)
    RecyclerView teamsList;

    /**
     * Both adapters are built anew from each hole's score response and are null until the first
     * one arrives. The next-hole handlers read getScoreStatus from them, and SaveHoleData resets
     * that status after a save.
     */
    private PlayersScoreRecyclerAdapter playersScoreRecyclerAdapter;
    private TeamsScoreRecyclerAdapter teamScoreRecyclerAdapter;
    /**
     * Holds the current hole's scores. Each score response replaces the list object instead of
     * refilling it, so an adapter built earlier keeps the list it was given.
     */
    private ArrayList<ScoreObject> scoresArray = new ArrayList<>();
    /**
     * Replaced whenever a pairing response arrives. It is set to null by endRound, and by a failed
     * hole fetch when no scorecard is saved, which is why the button handlers test it for null
     * first.
     */
    ScoreCardObject currentScoreCard = new ScoreCardObject();
    List<HoleObject> holes;
    /**
     * Sorted copy of the cached course holes. navigationArray is either this same list object
     * (more than nine holes) or a nine-hole slice of it.
     */
    ArrayList<HoleObject> holesList = new ArrayList<>();
    ArrayList<HoleObject> navigationArray = new ArrayList<>();
    HoleObject currentHole;
    NewRoundDialogRevised newRoundDialog;
    RoundCompleteDialog roundCompleteDialog;
    /**
     * Written only through updateView; onStop saves the scorecard only while it is true.
     */
    boolean isRoundGoing = false;
    /**
     * currentHoleIndex is a position in navigationArray, not a hole number. In a nine-hole wrap
     * such as holes 14–18 then 1–4, position 5 is hole 1.
     */
    int currentHoleIndex = 0, nextHoleIndex = 0;
    /**
     * holeCount starts at 18 and is replaced by the round's hole count from the pairing response.
     * HoleScoreData compares it with the pair's count to detect a finished round.
     */
    Integer mCourseId, holeCount = 18;
    /**
     * Stays empty until a pairing is loaded. A non-empty id selects the server-backed branches in
     * the navigation and save handlers.
     */
    private String pairingId = "";
    private Unregistrar keyboardEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_scores,
                R.menu.menu_leaderboard_activity, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        pairingId = Utils.getPairingId(getApplicationContext());
        // A stored course id of -1 means none. mCourseId then stays null until a pairing response
        // sets it, and fetchCourseHoles alerts if it is still null.
        if (Utils.getCourseId(getApplicationContext()) != -1) {
            mCourseId = Utils.getCourseId(getApplicationContext());
        }
        btnShowScoreCard.setOnClickListener(btnScoreCardOnClickListener);
        btnShowLeaderboard.setOnClickListener(btnShowLeaderBoardOnClickListener);
        btnSaveScore.setOnClickListener(btnSaveOnClickListener);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        scoreList.setLayoutManager(llm);
        nextHoleButton.setOnClickListener(nextHoleButtonOnClickListener);
        previousHoleButton.setOnClickListener(previousHoleButtonOnClickListener);
        newRoundDialog = NewRoundDialogRevised.newInstance();
        newRoundDialog.setLetsPlayOnClickListener(this);
        // A round-complete dialog that the system re-created with this screen is taken up again.
        roundCompleteDialog = (RoundCompleteDialog) getSupportFragmentManager().findFragmentByTag(RoundCompleteDialog.class.getSimpleName());
        if (roundCompleteDialog == null) {
            roundCompleteDialog = RoundCompleteDialog.newInstance();
        }
        roundCompleteDialog.setDialogCallBack(submitScoreDialogCallBack);
        // With a stored pairing id the round resumes straight away. Without one the new-round
        // dialog is shown, and its play action comes back through startPairing.
        if (pairingId != null && pairingId.length() != 0) {
            // The stored id is parsed with Integer.valueOf, so a non-numeric value throws
            // NumberFormatException here.
            fetchParingData(Integer.valueOf(Utils.getPairingId(this)));
        } else {
            newRoundDialog.show(getSupportFragmentManager(), "");
        }
        Utils.getUser(this);
        Utils.getOuting(this);
        Utils.getPairingId(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The old registration is removed first, so repeated resumes do not stack several keyboard
        // listeners.
        if (keyboardEventListener != null) {
            keyboardEventListener.unregister();
        }
        keyboardEventListener = KeyboardVisibilityEvent.registerEventListener(this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean visible) {
                        // Keyboard changes are forwarded only while the new-round dialog is
                        // actually showing, so it can adjust its layout.
                        if (newRoundDialog != null && newRoundDialog.getDialog() != null && newRoundDialog.getDialog().isShowing()) {
                            newRoundDialog.keyboardIsOpenOrClosed(visible);
                        }
                    }
                });
    }

    private void populateData() {
        // Clearing before addAll keeps a repeated call, for example after a refresh, from doubling
        // the holes.
        holesList.clear();
        holesList.addAll(((GoClub) getApplicationContext()).getCourseHoles());
        if (holesList.size() <= 0) {
            finish();
        }
        sortHoles(holesList);
        Bundle mBundle = new Bundle();
        // The holes travel as a JSON string under "extra_holes" in a throwaway Intent, because
        // setHolesArrayWithIntent reads them from an Intent.
        String holes = new Gson().toJson(holesList);
        mBundle.putSerializable("extra_holes", holes);
        Intent mIntent = new Intent();
        mIntent.putExtras(mBundle);
        currentScoreCard.setHolesArrayWithIntent(getApplicationContext(), mIntent);
        ((GoClub) getApplicationContext()).setScoreCardObject(currentScoreCard);
        // The new-round dialog is closed once there is a round to show.
        if (newRoundDialog != null && newRoundDialog.getDialog() != null && newRoundDialog.getDialog().isShowing()) {
            newRoundDialog.dismiss();
        }
        // Must run before setCurrentHole, because for nine-hole rounds it rewrites
        // currentHoleIndex into a position within the new navigationArray.
        setupHolesNavigations();
        setCurrentHole(currentHoleIndex);
        updateUI();
        Utils.setPairingId(getApplicationContext(), pairingId);
        startRound();
        // Runs last because it reads currentHole, which setCurrentHole has just set. Its response
        // builds the score adapters.
        getScoreByHole(currentHole.getHoleId());
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_refresh:
                    // Reloads the pairing without resetting the hole position;
                    // refreshPairingCallBack keeps currentHole and currentHoleIndex.
                    refreshParingData(Integer.valueOf(Utils.getPairingId(ScoreActivity.this)));
                    break;
            }
            return false;
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the screen only. The pairing id stays stored, so reopening resumes the same
            // pairing.
            finish();
        }
    };

    View.OnClickListener previousHoleButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (currentScoreCard == null) {
                return;
            }
            // Both branches wrap the same way, for example index 0 of nine holes becomes 8. Only a
            // server-backed pairing with teams also refetches that hole's scores.
            if (currentScoreCard.getTeams() != null && pairingId != null && pairingId.length() > 0) {
                if (currentHoleIndex == 0) {
                    currentHoleIndex = navigationArray.size() - 1;
                } else {
                    --currentHoleIndex;
                }
                setCurrentHole(currentHoleIndex);
                if (pairingId != null && pairingId.length() > 0) {
                    getScoreByHole(currentHole.getHoleId());
                }
            } else {
                if (currentHoleIndex == 0) {
                    currentHoleIndex = navigationArray.size() - 1;
                } else {
                    --currentHoleIndex;
                }
                setCurrentHole(currentHoleIndex);
            }
            updateUI();
        }
    };

    View.OnClickListener btnScoreCardOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The scorecard screen opens only once a pairing is known, and it receives the pair id
            // as "extra_pair_id".
            if (pairingId != null && pairingId.length() > 0) {
                Intent intent = new Intent(ScoreActivity.this, NewScoreCardActivity.class);
                intent.putExtra("extra_pair_id", pairingId);
                startActivity(intent);
            }
        }
    };

    View.OnClickListener btnShowLeaderBoardOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent mIntent = new Intent(ScoreActivity.this, NewLeaderboardActivity.class);
            startActivity(mIntent);
        }
    };

    View.OnClickListener btnSaveOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveScoreForCurrentHole();
        }
    };

    View.OnClickListener nextHoleButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (currentScoreCard == null) {
                return;
            }
            // Team-scoring rounds check the team adapter's status and the others check the player
            // adapter's status; everything else in the two paths matches.
            if (currentScoreCard.isTeamScoringAllowed) {
                gotoNextHoleWithConditionForTeams();
            } else {
                gotoNextHoleWithConditionForPlayers();
            }
        }
    };

    private void saveScoreForCurrentHole() {
        if (currentScoreCard == null) {
            return;
        }
        // The server branch posts the hole's scores and stays on the hole. Without a pairing the
        // index just advances with wrap-around and no request is made.
        if (pairingId != null && pairingId.length() > 0 && currentScoreCard.getTeams() != null) {
            saveScore(currentHoleIndex);
        } else {
            currentHoleIndex++;
            currentHoleIndex = calculateCurrentIndex(currentHoleIndex);
            setCurrentHole(currentHoleIndex);
        }
        updateUI();
    }

    private void gotoNextHoleWithConditionForPlayers() {
            if (pairingId != null && pairingId.length() > 0 && currentScoreCard.getTeams() != null) {
                // If the first score is not marked submitted, a warning is shown and the hole does
                // not change.
                if (!isScoreEntered()) {
                    AlertHelper.showAlertDialog(ScoreActivity.this, getString(R.string.save_warning_text));
                } else {
                    // A true status from the player adapter leads to the Yes/No prompt. Otherwise
                    // the screen moves on and fetches the next hole's scores.
                    if (isScoreEntered() && playersScoreRecyclerAdapter.getScoreStatus()) {
                        showSaveOrMoveToNextHoleAlert();
                    } else {
                        goToNextHole();
                    }
                }
            } else {
                // Without a server pairing the screen moves locally and fetches no scores.
                currentHoleIndex++;
                currentHoleIndex = calculateCurrentIndex(currentHoleIndex);
                setCurrentHole(currentHoleIndex);
            }
            updateUI();
    }

    private void gotoNextHoleWithConditionForTeams() {
        if (pairingId != null && pairingId.length() > 0 && currentScoreCard.getTeams() != null) {
            if (!isScoreEntered()) {
                AlertHelper.showAlertDialog(ScoreActivity.this, getString(R.string.save_warning_text));
            } else {
                if (isScoreEntered() && teamScoreRecyclerAdapter.getScoreStatus()) {
                    showSaveOrMoveToNextHoleAlert();
                } else {
                    goToNextHole();
                }
            }
        } else {
            currentHoleIndex++;
            currentHoleIndex = calculateCurrentIndex(currentHoleIndex);
            setCurrentHole(currentHoleIndex);
        }
        updateUI();
    }

    private void goToNextHole() {
        // Wraps past the end, for example index 8 of nine holes goes to 9 and then 9 % 9 = 0.
        currentHoleIndex++;
        currentHoleIndex = calculateCurrentIndex(currentHoleIndex);
        setCurrentHole(currentHoleIndex);
        getScoreByHole(currentHole.getHoleId());
    }

    private void setCurrentHole(int holeIndex) {
        if (navigationArray != null && navigationArray.size() > 0) {
            // The hole is taken from the field currentHoleIndex rather than from the argument, so
            // callers set that field first. The card's current index is kept in step with it.
            currentHole = navigationArray.get(currentHoleIndex);
            holeTextView.setText(String.format("%s %d", getString(R.string.hole_label), currentHole.getDisplayNumber()));
            if (currentScoreCard != null) {
                currentScoreCard.setCurrentIndex(currentHoleIndex);
            }
        } else {
            // With no navigation list yet, the label shows "NA" and currentHole is left as it was.
            holeTextView.setText("NA");
        }

    }

    Callback<List<HoleObject>> holesCallback = new Callback<List<HoleObject>>() {
        @Override
        public void onResponse(Call<List<HoleObject>> call, Response<List<HoleObject>> response) {
            Log.v("Holes Callback", "Response:" + response.body());
            holes = response.body();
            if (holes != null) {
                // The list is sorted by hole number before caching, so every later reader of the
                // cache sees ascending holes.
                Collections.sort(holes, comparator);
            }
            if (holes != null && holes.size() != 0)
            {
                ((GoClub) getApplicationContext()).setCourseHoles(holes);
                populateData();
            } else {
                AlertHelper.showAlertDialog(ScoreActivity.this, getString(R.string.course_holes_error));
                // With no saved scorecard, the card is set to null so the hole buttons' null
                // checks return early.
                if (Utils.getScoreCard(getApplicationContext()) == null) {
                    currentScoreCard = null;
                }
            }
            hideProgress();
        }

        @Override
        public void onFailure(Call<List<HoleObject>> call, Throwable e) {
            Log.v("Holes Callback", "Failed");
            AlertHelper.showAlertDialog(ScoreActivity.this, getString(R.string.course_holes_error));
            if (Utils.getScoreCard(getApplicationContext()) == null) {
                currentScoreCard = null;
            }
            hideProgress();
        }
    };

    private void fetchCourseHoles() {
        if (mCourseId != null) {
            // Only the progress text changes here; fetchParingData already showed the progress
            // indicator.
            updateProgressMessage("Fetching Holes");
            HolesRequestObject request = new HolesRequestObject(mCourseId);
            ServerCom.getInstance().getCourseHoles(request, holesCallback);
        } else {
            hideProgress();
            AlertHelper.showAlertDialog(ScoreActivity.this, "No Courses found");
        }
    }

    private void sortHoles(List<HoleObject> holes) {
        if (holes != null) {
            Collections.sort(holes, new Comparator<HoleObject>() {
                @Override
                public int compare(HoleObject o1, HoleObject o2) {
                    // Orders the holes by ascending hole number, compared as longs.
                    return Long.compare(o1.getHoleNumber(), o2.getHoleNumber());
                }
            });
        }
    }

    @Override
    public void startPairing(int pairingId) {
        // Called by the new-round dialog with the chosen pairing id.
        fetchParingData(pairingId);
    }

    public void getScoreCard(String pairId) {
        // The response arrives in getScoreCardPlayCallback, which opens the round-complete dialog.
        updateProgressMessage("Fetching Scorecard...");
        ScoreCardRequestObject request = new ScoreCardRequestObject();
        request.setPairId(pairId);
        ServerCom.getInstance().getScoreCard(request, getScoreCardPlayCallback);
    }

    Callback<PairScoreResponseObject> pairingCallBack = new Callback<PairScoreResponseObject>() {
        @Override
        public void onResponse(Call<PairScoreResponseObject> call, Response<PairScoreResponseObject> response) {
            PairScoreResponseObject result = response.body();

            if (result != null) {
                // Read before the card is rebuilt; null means the course holes are not cached yet.
                ArrayList<HoleObject> courseHoles = (ArrayList<HoleObject>) ((GoClub) getApplicationContext()).getCourseHoles();
                // A fresh card replaces any earlier one, so no scores or teams from a previous
                // pairing carry over.
                currentScoreCard = new ScoreCardObject();
                // Stores one less than the response's index. A response index of 5 becomes 4,
                // which setupHolesNavigations later matches against hole number 4 + 1 = 5.
                currentScoreCard.setCurrentIndex(result.getCurrentIndex() - 1);
                currentScoreCard.setPairID(result.getPairId());
                currentScoreCard.setRoundObject(result.getRoundObject());
                currentScoreCard.setOutingObject(result.getOuting());
                currentScoreCard.teams = result.getTeamObjects();
                currentScoreCard.updatePlayersList();
                currentScoreCard.setIslocal(true);
                currentScoreCard.setStartingHole(result.getStartingHole());
                currentScoreCard.isTeamScoringAllowed = result.getRoundObject().isTeamScoringAllowed();
                currentScoreCard.isCross9 = result.getRoundObject().isCross9Enabled();
                mCourseId = result.getCourseId();

                if (newRoundDialog != null && newRoundDialog.getDialog() != null && newRoundDialog.getDialog().isShowing()) {
                    newRoundDialog.dismiss();
                }

                pairingId = result.getPairId();
                Utils.setPairingId(getApplicationContext(), pairingId);
                // A missing hole count falls back to 18.
                holeCount = result.getRoundObject().getHolesCount() != null ? result.getRoundObject().getHolesCount() : 18;

                // The field is set too, and setupHolesNavigations may later remap it for nine-hole
                // rounds.
                currentHoleIndex = result.getCurrentIndex() - 1;

                // With no cached course holes, they are fetched first, and holesCallback then runs
                // populateData. With cached holes, populateData runs at once.
                if (courseHoles == null) {
                    fetchCourseHoles();
                } else {
                    hideProgress();
                    populateData();
                }
            } else if (response.errorBody() != null) {
                // The error body is read as JSON and its "error" string is shown. A body that is
                // not JSON or cannot be read gives the generic message.
                hideProgress();
                try {
                    hideProgress();
                    String error = response.errorBody().string();
                    JSONObject jsonError = new JSONObject(error);
                    AlertHelper.showAlertDialog(ScoreActivity.this, jsonError.getString("error"));
                } catch (JSONException e) {
                    AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
                    e.printStackTrace();
                } catch (IOException e) {
                    AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
                    e.printStackTrace();
                }
            } else {
                hideProgress();
                AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
            }
        }

        @Override
        public void onFailure(Call<PairScoreResponseObject> call, Throwable e) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    Callback<PairScoreResponseObject> refreshPairingCallBack = new Callback<PairScoreResponseObject>() {
        @Override
        public void onResponse(Call<PairScoreResponseObject> call, Response<PairScoreResponseObject> response) {
            // Unlike pairingCallBack, this keeps the existing card object, its current index and
            // the hole lists, and only updates the round, outing and teams.
            hideProgress();
            PairScoreResponseObject result = response.body();

            if (result != null) {
                ArrayList<HoleObject> courseHoles = (ArrayList<HoleObject>) ((GoClub) getApplicationContext()).getCourseHoles();
                currentScoreCard.setPairID(result.getPairId());
                currentScoreCard.setRoundObject(result.getRoundObject());
                currentScoreCard.setOutingObject(result.getOuting());
                currentScoreCard.setIslocal(true);
                currentScoreCard.teams = result.getTeamObjects();
                currentScoreCard.updatePlayersList();
                currentScoreCard.setIslocal(true);
                mCourseId = result.getCourseId();

                pairingId = result.getPairId();
                Utils.setPairingId(getApplicationContext(), pairingId);

                // Rebuilds the player adapter from the refreshed players. It relies on
                // currentHole, which populateData has already set.
                playersScoreRecyclerAdapter = new PlayersScoreRecyclerAdapter(currentScoreCard.getPlayersArray(), scoresArray,
                        currentHole.getHoleNumber() + "", ScoreActivity.this, currentScoreCard.isTeamScoringAllowed, currentHole);
                scoreList.setAdapter(playersScoreRecyclerAdapter);
                if (pairingId != null && pairingId.length() > 0) {
                    getScoreByHole(currentHole.getHoleId());
                }
            } else if (response.errorBody() != null) {
                hideProgress();
                try {
                    hideProgress();
                    String error = response.errorBody().string();
                    JSONObject jsonError = new JSONObject(error);
                    AlertHelper.showAlertDialog(ScoreActivity.this, jsonError.getString("error"));
                } catch (JSONException e) {
                    AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
                    e.printStackTrace();
                } catch (IOException e) {
                    AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
                    e.printStackTrace();
                }
            } else {
                hideProgress();
                AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
            }
        }

        @Override
        public void onFailure(Call<PairScoreResponseObject> call, Throwable e) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    private void fetchParingData(int pairingId) {
        showProgress("Pairing data...");
        ParingRequestObject request = new ParingRequestObject();
        request.setPairId(pairingId);
        // The outing id comes from the stored outing, so Utils.getOuting must return one here.
        request.setOutingId(Utils.getOuting(this).getId());
        ServerCom.getInstance().getPairingScoreData(request, pairingCallBack);
    }

    private void refreshParingData(int pairingId) {
        showProgress("Pairing data...");
        ParingRequestObject request = new ParingRequestObject();
        request.setPairId(pairingId);
        request.setOutingId(Utils.getOuting(this).getId());
        // Sends the same request as fetchParingData, but the response goes to
        // refreshPairingCallBack instead.
        ServerCom.getInstance().getPairingScoreData(request, refreshPairingCallBack);
    }

    Callback<ScoreCardResponseObject> getScoreCardPlayCallback = new Callback<ScoreCardResponseObject>() {
        @Override
        public void onResponse(Call<ScoreCardResponseObject> call, Response<ScoreCardResponseObject> response) {
            try {
                Log.v("Sync Callback", "Response:" + response.body());
                ScoreCardResponseObject responseObject = response.body();
                if (responseObject != null) {
                    // The scores are copied into the card before the dialog is given the card to
                    // show.
                    currentScoreCard.setScoresArray(responseObject.getScores());
                    // If the dialog is already attached, for example because it was re-created
                    // with the screen, it is not shown a second time.
                    if (roundCompleteDialog.isAdded()) {
                        return;
                    }
                    roundCompleteDialog.setCurrentScoreCard(currentScoreCard);
                    roundCompleteDialog.showDialog(getSupportFragmentManager());
                }
                hideProgress();
            } catch (Exception e) {
                hideProgress();
                startRound();
            }
        }

        @Override
        public void onFailure(Call<ScoreCardResponseObject> call, Throwable e) {
            hideProgress();
            Log.v("Sync Callback", "Failed");
            startRound();
        }
    };

    private void startRound() {
        // Redraws the hole label and tee data. setCurrentHole reads the position from
        // currentHoleIndex.
        if (currentScoreCard.getCurrentIndex() != null) {
            setCurrentHole(currentScoreCard.getCurrentIndex());
        }
        updateUI();
    }

    private void updateView(boolean isRoundInProgress) {
        isRoundGoing = isRoundInProgress;
        if (isRoundInProgress && currentScoreCard.getIslocal() != null) {
            currentScoreCard.getIslocal().booleanValue();
        }
    }

    private void updateUI() {
        try {
            // All three values come from the first player's tee box for the current hole. Any
            // exception, such as an empty player list or no current hole, leaves the labels as
            // they were.
            if (holesList != null && holesList.size() > 0) {
                TeeBoxObject teeBoxObject = new TeeBoxObject();
                ArrayList<PlayerObject> playersList = currentScoreCard.getPlayers();
                PlayerObject playerObject = null;
                playerObject = playersList.get(0);
                teeBoxObject = playerObject.getTeeBox();
                yardsValue.setText("" + currentHole.yardsForTeeBox(teeBoxObject.getId()));
                parValue.setText("" + currentHole.parForTeeBox(teeBoxObject.getId()));
                handicapValue.setText("" + currentHole.hdcpForTeeBox(teeBoxObject.getId()));
            }
        } catch (Exception e) {

        }
    }

    private boolean saveScore(int holeIndex) {
        // A true result from either check means a zero or non-numeric score is shown. In that case
        // nothing is sent and false is returned; true means only that the request went out.
        if (currentScoreCard.isTeamScoringAllowed && checkScoresGreaterThanZeroForTeams()) {
            Toast.makeText(this, "Score cannot be zero", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!currentScoreCard.isTeamScoringAllowed && checkScoresGreaterThanZero()) {
            Toast.makeText(this, "Score cannot be zero", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            showProgress();
            SubmitScoreByHoleReqObject request = new SubmitScoreByHoleReqObject();
            // The request carries the current hole's id, the pair id and the player-to-score map
            // from getPayload.
            request.setHoleId(currentHole.getHoleId());
            request.setPairId(pairingId);
            request.setPayload(getPayload());
            ServerCom.getInstance().postScores(request, new SaveHoleData());
        }
        return true;
    }

    private HashMap<String, String> getPayload() {
        // Keys and values are strings; players 12 and 15 scoring 4 and 5 give {"12":"4","15":"5"}.
        // A repeated player id keeps the last score.
        HashMap<String, String> scoreMap = new HashMap<>();
        for (ScoreObject score : scoresArray) {
            scoreMap.put(score.getPlayerId() + "", score.getScore() + "");
        }
        return scoreMap;
    }

    private boolean checkScoresGreaterThanZeroForTeams() {
        // Reads the score text of the team rows the list has attached, in order, skipping
        // positions with no row. "0" sets the result to true and stops; text that is not a number
        // such as "" also sets it true.
        boolean valueIsInvalid = false;
        ArrayList<ScorecardTeamObject> teams = currentScoreCard.getTeamsArray();
        for (int i = 0; i < teams.size(); i++) {
            try {
                View teamTotalView = teamsList.getChildAt(i);
                if (teamTotalView == null) {
                    continue;
                }
                TextView scoreValue = teamTotalView.findViewById(R.id.score_value);
                int teamScore = Integer.parseInt(scoreValue.getText().toString());
                if (teamScore == 0) {
                    valueIsInvalid = true;
                    break;
                }
            } catch (NumberFormatException e) {
                valueIsInvalid = true;
                e.printStackTrace();
            }
        }
        return valueIsInvalid;
    }

    /**
     * Uses the same rule as the team check, read from the attached player rows: any zero or
     * non-numeric score makes the result true.
     */
    private boolean checkScoresGreaterThanZero() {
        boolean valueIsInvalid = false;
        ArrayList<PlayerObject> players = currentScoreCard.getPlayersArray();
        for (int i = 0; i < players.size(); i++) {
            try {
                View playerTotalView = scoreList.getChildAt(i);
                TextView scoreValue = playerTotalView.findViewById(R.id.score_value);
                int playerScore = Integer.parseInt(scoreValue.getText().toString());
                if (playerScore == 0) {
                    valueIsInvalid = true;
                    break;
                }
            } catch (NumberFormatException e) {
                valueIsInvalid = true;
                e.printStackTrace();
            }
        }
        return valueIsInvalid;
    }

    public void onSync(String matchId) {
        SubmitScoreCardRequestObject request = new SubmitScoreCardRequestObject();
        request.setMatchId(matchId);
        // Only the card's fields marked with Gson's @Expose annotation go into the payload.
        request.setPayload(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(currentScoreCard));
        ServerCom.getInstance().submitScoreCard(request, submitScoreCardPlayCallback);
    }

    Callback<SubmitScoreCardResponseObject> submitScoreCardPlayCallback = new Callback<SubmitScoreCardResponseObject>() {
        @Override
        public void onResponse(Call<SubmitScoreCardResponseObject> call, Response<SubmitScoreCardResponseObject> response) {
            Log.v("Submit score Callback", "Response:" + response.body());
            hideProgress();
        }

        @Override
        public void onFailure(Call<SubmitScoreCardResponseObject> call, Throwable e) {
            Log.v("Submit score Callback", "Failed");
            Toast.makeText(ScoreActivity.this, "Failed to submit", Toast.LENGTH_SHORT).show();
            hideProgress();
        }
    };

    SubmitScoreDialogCallBack submitScoreDialogCallBack = new SubmitScoreDialogCallBack() {
        @Override
        public void submitScore() {
            // Final submission sends the pair id and the team ids as a JSON array string.
            SubmitScoreRequestObject requestObject = new SubmitScoreRequestObject();
            requestObject.setPairId(pairingId);
            requestObject.setTeamsids(getTeamIds());
            ServerCom.getInstance().submitFinalScores(requestObject, new SubmitFinalScoresCallback());
        }
    };

    Callback<ArrayList<JsonObject>> roundCompletedCallback = new Callback<ArrayList<JsonObject>>() {
        @Override
        public void onResponse(Call<ArrayList<JsonObject>> call, Response<ArrayList<JsonObject>> response) {
            Log.v("Round Comple Callback", "Response:" + response.body());

            // A response with no error body counts as success and ends the round. Otherwise the
            // retry alert calls back retry or cancel on this activity.
            if (response.errorBody() == null) {
                endRound();
            } else {
                AlertHelper.retrySubmitRoundCompleted(ScoreActivity.this, ScoreActivity.this);
            }
            hideProgress();
        }

        @Override
        public void onFailure(Call<ArrayList<JsonObject>> call, Throwable e) {
            Log.v("Submit score Callback", "Failed");
            // On a network failure, progress is not hidden before the retry alert appears.
            AlertHelper.retrySubmitRoundCompleted(ScoreActivity.this, ScoreActivity.this);
        }
    };

    @Override
    public void scoreAdded() {

    }

    private void completedRoundByTeam() {
        // The completion request uses the stored outing and round ids and the pair id held on the
        // card.
        CompletedRoundRequestObject requestObject = new CompletedRoundRequestObject();
        requestObject.setOutingId(Utils.getOuting(getApplicationContext()).getId());
        requestObject.setCompleted(true);
        requestObject.setRoundId(Utils.getRound(getApplicationContext()).getId());
        requestObject.setPairId(currentScoreCard.getPairID());
        ServerCom.getInstance().postRoundCompleted(requestObject, roundCompletedCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The card is saved for later only while a round is marked as going.
        if (isRoundGoing) {
            Utils.setScoreCard(getApplicationContext(), currentScoreCard);
        }
    }

    @Override
    public void retry() {
        // Sends the completion request again when the user retries.
        completedRoundByTeam();
    }

    @Override
    public void cancel() {
        // Ends the round without retrying the completion request.
        endRound();
    }

    private void endRound() {
        // The flag is cleared first, so the onStop that follows finish() does not save this card.
        updateView(false);
        // The shared player list is emptied before the card is dropped, then the screen closes.
        currentScoreCard.getPlayersArray().clear();
        currentScoreCard = null;
        finish();
    }

    private void syncBeforeViewScoreCard() {
        showProgress();
        ScoreCardRequestObject request = new ScoreCardRequestObject();
        request.setPairId(pairingId);
        // The response goes to getScoreCardForNextActivityNew, which opens NewScoreCardActivity.
        ServerCom.getInstance().getScoreCardNew(request, getScoreCardForNextActivityNew);
    }

    Callback<ScoreCardResponseObject> getScoreCardForNextActivity = new Callback<ScoreCardResponseObject>() {
        @Override
        public void onResponse(Call<ScoreCardResponseObject> call, Response<ScoreCardResponseObject> response) {
            hideProgress();
            try {
                Log.v("Sync Callback", "Response:" + response.body());
                ScoreCardResponseObject responseObject = response.body();
                if (responseObject != null) {
                    // Fills the card with tee boxes, scores and team scores, then copies each team
                    // total onto the team with the same id. Every total scans all teams, so two
                    // totals and four teams make eight comparisons.
                    currentScoreCard.setTeeBoxesArray(responseObject.getTeeBoxes());
                    currentScoreCard.setScoresArray(responseObject.getScores());
                    currentScoreCard.setTeamsScoresArray(responseObject.getTeamScores());
                    currentScoreCard.updatePlayersList();
                    ArrayList<TeamTotalObject> teamTotalArray = responseObject.getTeamTotals();
                    for (TeamTotalObject eachTotal : teamTotalArray) {
                        for (ScorecardTeamObject eachTeam : currentScoreCard.getTeamsArray()) {
                            if (eachTotal.getTeamId() == eachTeam.getId()) {
                                eachTeam.back9GorssScore = eachTotal.getBack9GorssScore();
                                eachTeam.front9GorssScore = eachTotal.getFront9GrossScore();
                                eachTeam.totalGorssScore = eachTotal.getTotalGrossScore();
                                eachTeam.back9NetScore = eachTotal.getBack9NetScore();
                                eachTeam.front9NetScore = eachTotal.getFront9NetScore();
                                eachTeam.totalNetScore = eachTotal.getTotalNetScore();
                                eachTeam.front9Gorss = eachTotal.getFront9Gorss();
                                eachTeam.back9Gorss = eachTotal.getBack9Gorss();
                                eachTeam.totalGorss = eachTotal.getTotalGross();
                                eachTeam.front9Net = eachTotal.getFront9Net();
                                eachTeam.back9Net = eachTotal.getBack9Net();
                                eachTeam.totalNet = eachTotal.getTotalNet();
                            }
                        }
                    }
                    // The enriched card itself is handed to ScoreCardActivity as "extra_score".
                    Intent mIntent = new Intent(ScoreActivity.this, ScoreCardActivity.class);
                    mIntent.putExtra("extra_score", currentScoreCard);
                    startActivity(mIntent);
                }
            } catch (Exception e) {
                hideProgress();
            }
        }

        @Override
        public void onFailure(Call<ScoreCardResponseObject> call, Throwable e) {
            Log.v("Sync Callback", "Failed");
            hideProgress();
        }
    };

    Callback<JsonObject> getScoreCardForNextActivityNew = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            hideProgress();
            if (response.errorBody() == null) {
                try {
                    Log.v("Sync Callback", "Response:" + response.body());
                    JsonObject responseObject = response.body();
                    if (responseObject != null) {
                        NewScoreCardObject scoreCard = new NewScoreCardObject();
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // lists of ScoreCardCellObject keyed by string instead of plain maps.
                        Type scoreCardDataType = new TypeToken<HashMap<String, ArrayList<ScoreCardCellObject>>>() {
                        }.getType();
                        HashMap<String, ArrayList<ScoreCardCellObject>> mapData = new Gson().fromJson(responseObject.toString(), scoreCardDataType);
                        scoreCard.setData(mapData);
                        Intent mIntent = new Intent(ScoreActivity.this, NewScoreCardActivity.class);
                        mIntent.putExtra("extra_score", scoreCard);
                        startActivity(mIntent);
                    }
                } catch (Exception e) {
                    hideProgress();
                }
            } else {
                // With an error body, the message comes from Utils.getErrorResponse.
                AlertHelper.showAlertDialog(ScoreActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable e) {
            Log.v("Sync Callback", "Failed");
            hideProgress();
        }
    };

    //get score by hole

    private void getScoreByHole(int holeID) {
        // The progress indicator is hidden again by HoleScoreData on every path.
        showProgress();
        ScoreByHoleRequestObject request = new ScoreByHoleRequestObject();
        request.setPairId(pairingId);
        request.setHoleId(holeID);
        ServerCom.getInstance().getScoreByHole(request, new HoleScoreData());
    }

    /**
     * Uses a raw Callback, so the body is cast to ScoreByHoleResponseObject.
     */
    private class HoleScoreData implements Callback {
        @Override
        public void onResponse(Call call, Response response) {
            hideProgress();
            if (response != null && response.body() != null) {
                ScoreByHoleResponseObject scoreByHoleObject = (ScoreByHoleResponseObject) response.body();
                // When the pair's hole count equals holeCount, the full scorecard is requested and
                // the round-complete dialog follows. The adapters below are still rebuilt either
                // way.
                if (scoreByHoleObject.getPair().getHoleCount() == holeCount) {
                    getScoreCard(pairingId);
                }
                // Clearing empties the list the previous adapters hold before the field switches
                // to the response's list.
                scoresArray.clear();
                scoresArray = scoreByHoleObject.getScoreObjects();
                playersScoreRecyclerAdapter = new PlayersScoreRecyclerAdapter(currentScoreCard.getPlayersArray(), scoresArray,
                        currentHole.getHoleNumber() + "", ScoreActivity.this, currentScoreCard.isTeamScoringAllowed, currentHole);
                scoreList.setAdapter(playersScoreRecyclerAdapter);
                // In team-scoring rounds the player list is hidden and the team list is shown. The
                // team adapter gets the teams, the scores and the player adapter, which was still
                // built above.
                if (currentScoreCard.isTeamScoringAllowed) {
                    scoreList.setVisibility(View.GONE);
                    teamsList.setVisibility(View.VISIBLE);
                    LinearLayoutManager llm = new LinearLayoutManager(ScoreActivity.this);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    teamsList.setLayoutManager(llm);
                    teamScoreRecyclerAdapter = new TeamsScoreRecyclerAdapter(currentScoreCard.teams, scoresArray, playersScoreRecyclerAdapter, currentHole);
                    teamsList.setAdapter(teamScoreRecyclerAdapter);
                }
            } else {
                hideProgress();
                AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
            }
        }

        @Override
        public void onFailure(Call call, Throwable e) {
            hideProgress();
            AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
        }
    }

    private class SaveHoleData implements Callback {
        @Override
        public void onResponse(Call call, Response response) {
            hideProgress();
            if (response != null && response.body() != null) {
                ScoreByHoleResponseObject scoreByHoleObject = (ScoreByHoleResponseObject) response.body();
                // Both the card and scoresArray take the saved scores, and both adapters' status
                // is reset to false. The next-hole handlers read that status before offering the
                // save prompt.
                currentScoreCard.setScoresArray(scoreByHoleObject.getScoreObjects());
                scoresArray = scoreByHoleObject.getScoreObjects();
                if (teamScoreRecyclerAdapter != null) {
                    teamScoreRecyclerAdapter.setScoreStatus(false);
                }
                if (playersScoreRecyclerAdapter != null) {
                    playersScoreRecyclerAdapter.setScoreStatus(false);
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable e) {
            hideProgress();
            AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
        }
    }

    private boolean isScoreEntered() {
        // Returns the submitted flag of the first score only; an empty list gives false.
        for (ScoreObject scoreObject : scoresArray) {
            return scoreObject.getIsScoreSubmitted();
        }
        return false;
    }

    private String getTeamIds() {
        ArrayList<Integer> teamsIds = new ArrayList<>();
        // Teams with ids 3 and 7 give the string "[3,7]".
        for (ScorecardTeamObject eachTeam : currentScoreCard.teams) {
            teamsIds.add(eachTeam.getId());
        }
        Gson gson = new Gson();
        return gson.toJson(teamsIds).toString();
    }

    class SubmitFinalScoresCallback implements Callback {
        @Override
        public void onResponse(Call call, Response response) {
            hideProgress();
            // On success the stored pairing id is cleared, so the next visit shows the new-round
            // dialog, and the screen closes.
            if (response != null && response.isSuccessful()) {
                Toast.makeText(ScoreActivity.this, "Score submission successful.", Toast.LENGTH_SHORT).show();
                Utils.setPairingId(getApplicationContext(), null);
                finish();
            } else {
                Toast.makeText(ScoreActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call call, Throwable e) {
            hideProgress();
            Toast.makeText(ScoreActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    }

    public void showSaveOrMoveToNextHoleAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Yes moves to the next hole and fetches its scores without saving. No keeps the current
        // hole.
        builder.setTitle(getString(R.string.warning_lable)).setMessage(getString(R.string.save_or_move_next_hole_text)).setPositiveButton(getString(R.string.yes_lable), dialogClickListener)
                .setNegativeButton(getString(R.string.no_lable), dialogClickListener).show();
    }

    private void setupHolesNavigations() {
        RoundObject roundObject = currentScoreCard.getRoundObject();
        Integer startingHoleNumber = currentScoreCard.getStartingHole();
        // Hole numbers start at 1, so hole 14 has index 13 in the sorted holesList; this assumes a
        // full list with one hole per number.
        Integer startingHoleIndex = startingHoleNumber - 1;
        Integer currentHoleIndex = currentScoreCard.getCurrentIndex();
        int offset = 0;
        // Rounds of more than nine holes step through every hole, using holesList itself. Counts
        // under nine leave navigationArray unchanged.
        if (roundObject.getHolesCount() > 9) {
            navigationArray = holesList;
        } else if (roundObject.getHolesCount() == 9) {
            if (roundObject.isCross9Enabled()) {
                // Cross-nine rounds take nine holes in a row from the starting hole. Starting at
                // hole 5 takes subList(4, 13), which is holes 5–13.
                if (startingHoleIndex < 9) {
                    navigationArray = new ArrayList<HoleObject>(holesList.subList(startingHoleIndex, startingHoleIndex + 9));
                } else {
                    // wrap around from the starting hole back to the first holes
                    Integer newHoleIndex = 18 - startingHoleIndex;
                    ArrayList<HoleObject> front9List = new ArrayList<>(holesList.subList(startingHoleIndex, 18));
                    ArrayList<HoleObject> back9List = new ArrayList<>(holesList.subList(0, 9 - newHoleIndex));
                    ArrayList<HoleObject> newArray = new ArrayList<>();
                    newArray.addAll(front9List);
                    newArray.addAll(back9List);
                    navigationArray = newArray;
                }

            } else {
                // Without cross-nine, a start in holes 1–9 plays the front nine (indices 0–8) and
                // a start in holes 10–18 plays the back nine (indices 9–17).
                if (startingHoleIndex < 9) {
                    navigationArray = new ArrayList<HoleObject>(holesList.subList(0, 9));
                } else if (startingHoleIndex >= 9) {
                    navigationArray = new ArrayList<HoleObject>(holesList.subList(9, 18));
                }
            }
            // Turns the card's zero-based index into a position in navigationArray. With card
            // index 15 (hole 16) in the 14–18, 1–4 wrap, the match is at offset 2. With no match
            // the field keeps the value from the response.
            for (HoleObject holeObject : navigationArray) {
                if ((currentHoleIndex + 1) == holeObject.getHoleNumber()) {
                    // this. is needed because a local variable of the same name hides the field
                    // within this method.
                    this.currentHoleIndex = offset;
                }
                offset++;
            }
        }
    }

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // Only the Yes button acts; No just closes the prompt.
                case DialogInterface.BUTTON_POSITIVE:
                    goToNextHole();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    private int calculateCurrentIndex(int currentIndex) {
        try {
            // Wraps the index to the list length, for example 9 % 9 = 0. An empty list makes %
            // throw ArithmeticException, which is caught, and the index is returned unchanged.
            currentIndex = currentIndex % navigationArray.size();
        } catch (Exception e) {

        }
        return currentIndex;
    }

    float LowestHDCP;

    Comparator<HoleObject> comparator = new Comparator<HoleObject>() {
        @Override
        public int compare(HoleObject holeObject1, HoleObject holeObject2) {
            // Compares hole numbers after casting them to int, giving ascending order;
            // holesCallback uses it before caching.
            return Integer.valueOf((int) holeObject1.getHoleNumber()).compareTo(Integer.valueOf((int) holeObject2.getHoleNumber()));
        }
    };
}
