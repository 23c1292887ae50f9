/*
 * Shows a score card for one pairing as a table. The pairing id arrives as the "extra_pair_id"
 * intent extra, the card is requested from the server, and the JSON reply becomes a map from
 * string row keys to cell lists. Control runs through onCreate, attachUI, syncBeforeViewScoreCard,
 * the response callback, populateScoreCard and loadData in that order, with a modal progress
 * dialog covering the request. The header and cell builders all read the shared scoreCard field,
 * so it must hold the reply before the table is filled. When the format spinner has items,
 * choosing one repeats the request and rebuilds the table.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.R;
import com.renratix.outings.objects.CurrentFormatResponseObject;
import com.renratix.outings.objects.NewScoreCardObject;
import com.renratix.outings.objects.OutingIdRequestObject;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.objects.ScoreCardRequestObject;
import com.renratix.outings.objects.ScoringFormat;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.tableview.ScoreCardTableViewAdapter;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewScoreCardActivity extends AppCompatActivity {

    @BindView(R.id.spinner_lay)
    LinearLayout spinnerLayout;
    @BindView(R.id.format_spinner)
    AppCompatSpinner formatSpinner;
    @BindView(R.id.tableView)
    TableView mTableView;

    /**
     * Starts as an empty object and is replaced by each parsed reply; its data map uses key "1"
     * for the column title row and keys "2" upward for player rows.
     */
    NewScoreCardObject scoreCard = new NewScoreCardObject();
    SettingObject settingObject;
    public ProgressDialog progressDialog;
    NewScoreCardObject currentScoreCard;

    private AbstractTableAdapter mTableViewAdapter;

    private List<RowHeader> mRowHeaderList;
    private List<ColumnHeader> mColumnHeaderList;
    private List<List<Cell>> mCellList;

    /**
     * Set from the intent extra before any request and is the only value sent in the score card
     * request.
     */
    private String pairingId = "";

    /**
     * Filled by the round format reply; the spinner listener indexes its format list by position,
     * so that list must keep the order used to build the spinner labels.
     */
    CurrentFormatResponseObject currentRoundFormat;
    /**
     * Id of the format last chosen in the spinner; stays 0 until a choice is made.
     */
    int selectedFormat=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card_new);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        Bundle bundle = getIntent().getExtras();
        settingObject = Utils.getSettings(this);
        // Without the pairing id there is nothing to request, so the activity closes itself before
        // touching its views.
        if (bundle != null && bundle.containsKey("extra_pair_id")) {
            pairingId = bundle.getString("extra_pair_id");
            attachUI();
        } else {
            finish();
        }
    }

    private void attachUI() {
        // Color.parseColor throws on a colour string it cannot read.
        spinnerLayout.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        syncBeforeViewScoreCard();
    }
    private void loadData() {

        mTableView.setVisibility(View.VISIBLE);
        mTableView.setHasFixedWidth(false);

        // Initialize the item lists.
        mRowHeaderList = new ArrayList<>();
        mColumnHeaderList = new ArrayList<>();
        mCellList = new ArrayList<>();

        for (int i = 0 ; i < scoreCard.getData().keySet().size() ; i++) {
            mCellList.add(new ArrayList<Cell>());
        }

        List<RowHeader> rowHeaderList = getRowHeaderList();
        List<List<Cell>> cellList = getCellList();
        List<ColumnHeader> columnHeaderList = getColumnHeaderList();

        // Add item to lists
        mRowHeaderList.addAll(rowHeaderList);
        for (int i = 0 ; i < cellList.size() ; i ++) {
            mCellList.get(i).addAll(cellList.get(i));
        }
        mColumnHeaderList.addAll(columnHeaderList);

        // Load the data to the TableView
        mTableViewAdapter.setAllItems(mColumnHeaderList, mRowHeaderList, mCellList);

        mTableView.setHasFixedWidth(false);
        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));

        ((TextView)mTableView.getAdapter().getCornerView().findViewById(R.id.titleTv)).setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
    }

    public List<RowHeader> getRowHeaderList() {
        List<RowHeader> list = new ArrayList<>();

        // Starts at 2 because row "1" holds the column titles, and assumes the keys run without
        // gaps from "1" to the key count, so keys "1" to "4" give row headers "2", "3" and "4"
        // from entry 0 of each row; a missing key makes get return null and throws.
        for (int i = 2 ; i <= scoreCard.getData().keySet().size() ; i++) {
            ScoreCardCellObject player = scoreCard.getData().get("" + i).get(0);

            RowHeader header = new RowHeader(String.valueOf(i), player);
            list.add(header);
        }

        return list;
    }

    /**
     * Builds the cell rows of the score card from rows "2" onwards, skipping each row's first entry
     * (used as the row header).
     *
     * @return Cell list for the TableView.
     */
    private List<List<Cell>> getCellList() {
        HashMap<String,ArrayList<ScoreCardCellObject>> map = new HashMap<>();
        map = scoreCard.getData();
        List<List<Cell>> list = new ArrayList<>();

        for (int i = 2 ; i <= map.size() ; i++) {
            List<Cell> cellList = new ArrayList<>();
            // j starts at 1 because entry 0 is the row header; each cell id joins column and row,
            // so entry 3 of row "5" gets the id "3-5".
            for (int j = 1 ; j < map.get(""+i).size() ; j++) {

                ScoreCardCellObject player = map.get("" + i).get(j);

                Cell cell = new Cell(j +"-" + i, player);

                String title = player.getTitle();
                if (title != null){
                    if (title.equals("null")) {
                    }

                }
                cellList.add(cell);
            }
            list.add(cellList);
        }

        return list;
    }

    private List<ColumnHeader> getColumnHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        // Entry 0 of row "1" is skipped so the column headers line up with the cells, which also
        // start at entry 1; a row "1" of 5 entries yields headers "1" to "4".
        for (int i = 1 ; i < scoreCard.getData().get("1").size() ; i++) {
            ScoreCardCellObject title = (scoreCard.getData().get("1").get(i));
            ColumnHeader header = new ColumnHeader(String.valueOf(i), title);
            list.add(header);
        }

        return list;
    }

    /**
     * Requests the scoring formats for the stored outing; currRoundFormatCallBack handles the
     * reply and fills the spinner.
     */
    private void fetchRoundFormat() {
        showProgress(getString(R.string.progress_message_load));
        OutingIdRequestObject requestObject = new OutingIdRequestObject();
        requestObject.setOutingId(Utils.getOuting(NewScoreCardActivity.this).getId());
        ServerCom.getInstance().getCurrRoundFormat(requestObject, currRoundFormatCallBack);
    }
    Callback<CurrentFormatResponseObject> currRoundFormatCallBack = new Callback<CurrentFormatResponseObject>() {
        @Override
        public void onResponse(Call<CurrentFormatResponseObject> call, Response<CurrentFormatResponseObject> response) {
            hideProgress();
            CurrentFormatResponseObject result = response.body();
            // A null body leaves the spinner unchanged, with the dialog already closed.
            if (result != null) {
                currentRoundFormat = result;
                initFormatSpinner(currentRoundFormat.getScoringFormat());
            }
        }

        @Override
        public void onFailure(Call<CurrentFormatResponseObject> call, Throwable t) {
            hideProgress();
            t.printStackTrace();

        }
    };

    private void initFormatSpinner(ArrayList<ScoringFormat> formats) {
        ArrayList<String> spinnerItems = new ArrayList<>();
        // Labels are added in the same order as the format list, so a selected position maps
        // straight back to its format.
        for (int i = 0; i < formats.size(); i++) {
            spinnerItems.add(formats.get(i).getName());
        }
        ArrayAdapter<String> spinnerAdatper = new ArrayAdapter<String>(NewScoreCardActivity.this, R.layout.support_simple_spinner_dropdown_item, spinnerItems) {
            // Only the closed spinner view is drawn in white; the drop-down rows use the separate
            // resource set below.
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextColor(Color.WHITE);
                return v;
            }
        };
        spinnerAdatper.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        formatSpinner.setAdapter(spinnerAdatper);
        formatSpinner.setOnItemSelectedListener(formatSpinnerOnItemSelectedListener);
    }

    AdapterView.OnItemSelectedListener formatSpinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Maps the position back to a format id, keeps it, and reloads the card.
            selectedFormat = currentRoundFormat.getScoringFormat().get(position).getId();
            syncBeforeViewScoreCard();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog so it is not left attached to a window that is going away.
        hideProgress();
    }
    public final void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public void showProgress(String message) {

        progressDialog.setMessage(message);
        // Not cancelable, so the user cannot dismiss it while a request is in flight; each
        // callback path closes it instead.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {

        if (progressDialog != null)
            progressDialog.cancel();
    }


    /**
     * Shows the dialog, then asks for the card of pairingId; the result arrives in
     * getScoreCardForNextActivityNew.
     */
    private void syncBeforeViewScoreCard() {
        showProgress();

        ScoreCardRequestObject requestObject = new ScoreCardRequestObject();
        requestObject.setPairId(pairingId);

        ServerCom.getInstance().getScoreCardNew(requestObject, getScoreCardForNextActivityNew);
    }

    Callback<JsonObject> getScoreCardForNextActivityNew = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            // Closed first so every branch below ends with the dialog hidden.
            NewScoreCardActivity.this.hideProgress();

            // A reply with an error body is shown as an alert and not parsed.
            if (response.errorBody() == null) {
                try {
                    Log.v("Sync Callback", "Response:" + response.body());
                    JsonObject resultObject = response.body();
                    if (resultObject != null) {
                        NewScoreCardObject result = new NewScoreCardObject();
                        Gson gson = new Gson();
                        // The JSON object is turned back into text and parsed by Gson into a map
                        // from row key to cell list; the TypeToken keeps the generic types so each
                        // entry becomes a ScoreCardCellObject.
                        result.setData(gson.fromJson(resultObject.toString(), new TypeToken<HashMap<String, ArrayList<ScoreCardCellObject>>>() {
                        }.getType()));

                        currentScoreCard = result;
                        // Must be set before populateScoreCard because the header and cell
                        // builders read scoreCard.
                        scoreCard = currentScoreCard;
                        populateScoreCard();

                    }
                } catch(Exception ex){
                    // A parse or table-building error is logged and reported, and the dialog is
                    // closed.
                    Log.e("Sync Callback", "Score card could not be shown", ex);
                    NewScoreCardActivity.this.hideProgress();
                    Toast.makeText(NewScoreCardActivity.this, "Score card could not be loaded.", Toast.LENGTH_LONG).show();
                }
            } else {
                AlertHelper.showAlertDialog(NewScoreCardActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // A network failure only closes the dialog; the table keeps whatever it showed before.
            Log.v("Sync Callback", "Failed");
            NewScoreCardActivity.this.hideProgress();

        }
    };
    private void populateScoreCard(){
        // A new adapter is made for every reply, so a reload replaces the table instead of adding
        // to it.
        mTableViewAdapter = new ScoreCardTableViewAdapter(this);
        mTableView.setAdapter(mTableViewAdapter);
        loadData();
    }
}
