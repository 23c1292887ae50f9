/*
 * Shows the net leaderboard in a table, built the same way as the gross one but from the
 * response's net rows. onCreateView inflates the layout shared with the gross fragment, binds the
 * table and empty text, and sets up the adapter and table options once. setData moves to the UI
 * thread and either fills the table via loadData or shows the empty text. loadData uses three
 * helpers that turn each net row, a map from title to value, into row headers, column headers and
 * cells, skipping the "#" title.
 */
package com.renratix.outings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.LeaderBoardDataCallBack;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.tableview.MyTableViewAdapter;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LeaderBoardNetFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LeaderBoardNetFragment extends Fragment implements LeaderBoardDataCallBack {


    private static final String ARG_POSITION = "position";
    private static final String ARG_LEADERBOARDS = "leaderboards";
    private int position;
    private List<List<Cell>> mCellList;
    private List<RowHeader> mRowHeaderList;
    private List<ColumnHeader> mColumnHeaderList;
    private AbstractTableAdapter mTableViewAdapter;

    @BindView(R.id.tableView)
    TableView mTableView;

    @BindView(R.id.emptyTextView)
    TextView emptyTextView;


    LayoutInflater layoutInflater;


    public LeaderBoardNetFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param position position stored in the fragment arguments.
     * @return A new instance of fragment LeaderBoardNetFragment.
     */
    public static LeaderBoardNetFragment newInstance(int position) {
        LeaderBoardNetFragment fragment = new LeaderBoardNetFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layoutInflater = inflater;
        // Reuses the gross leaderboard layout, which must provide both the tableView and
        // emptyTextView ids.
        View view = inflater.inflate(R.layout.leader_board_gross_fragment, container, false);
        ButterKnife.bind(this, view);
        mTableViewAdapter = new MyTableViewAdapter(getActivity());
        mTableView.setAdapter(mTableViewAdapter);
        // Table options are set once at view creation, before any data arrives; loadData sets the
        // selected color again on each load.
        mTableView.setHasFixedWidth(false);
        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));
        return view;
    }


    /**
     * Callback that publishes the leaderboard response to this fragment.
     */
    @Override
    public void setData(NewLeaderBoardResponseObject responseObject) {
        // Posts to the UI thread so the visibility and adapter changes run there whatever thread
        // calls setData. Needs the fragment attached for getActivity().
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null response or null titles means no data, so the table is hidden and the
                // empty text shown instead.
                if (responseObject != null && responseObject.getTitles() != null) {
                    loadData(responseObject);
                } else {
                    mTableView.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void loadData(NewLeaderBoardResponseObject newLeaderBoardResponseObject) {
        mTableView.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
        // New lists per load, so repeated setData calls replace the table contents.
        mRowHeaderList = new ArrayList<>();
        mColumnHeaderList = new ArrayList<>();
        mCellList = new ArrayList<>();
        // One empty inner list per net row. getCellList yields the same number of rows, so the
        // copy by index below stays in bounds.
        for (int t = 0; t < newLeaderBoardResponseObject.getNet().size(); t++)
            mCellList.add(new ArrayList<Cell>());


        List<RowHeader> headerList = getRowHeaderList(newLeaderBoardResponseObject);
        List<List<Cell>> lists = getCellList(newLeaderBoardResponseObject);
        List<ColumnHeader> columnHeaders = getColumnHeaderList(newLeaderBoardResponseObject);

        mRowHeaderList.addAll(headerList);

        for (int u = 0; u < lists.size(); u++)
            mCellList.get(u).addAll(lists.get(u));

        mColumnHeaderList.addAll(columnHeaders);
        mTableViewAdapter.setAllItems(mColumnHeaderList, mRowHeaderList, mCellList);

        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));
        isHashPresent(newLeaderBoardResponseObject);
    }


    /**
     * Row i gets the id "i" and the row's "#" value as its text, which is null when that key is
     * missing.
     */
    public static List<RowHeader> getRowHeaderList(NewLeaderBoardResponseObject newLeaderBoardResponseObject) {
        List<RowHeader> list = new ArrayList<>();
        for (int i = 0; i < newLeaderBoardResponseObject.getNet().size(); i++) {
            HashMap<String, String> hashtable = newLeaderBoardResponseObject.getNet().get(i);
            String hash = hashtable.get("#");
            RowHeader header = new RowHeader(String.valueOf(i), hash);
            list.add(header);
        }

        return list;
    }

    private List<List<Cell>> getCellList(NewLeaderBoardResponseObject newLeaderBoardResponseObject) {
        List<List<Cell>> list = new ArrayList<>();
        // running cell counter, not reset between rows
        int b = 0;

        ArrayList<HashMap<String, String>> map = newLeaderBoardResponseObject.getNet();
        list = new ArrayList<>();
        String tempStr = null;
        for (int h = 0; h < map.size(); h++) {
            List<Cell> cells = new ArrayList<>();
            for (String su : newLeaderBoardResponseObject.getTitles()) {
                if (su.equalsIgnoreCase("#"))
                    continue;
                tempStr = map.get(h).get(su);
                // Running cell number, then row index: titles "#", "Pos", "Net" over two rows give
                // "0-0", "1-0", "2-1", "3-1".
                String rowIds = String.valueOf(b) + "-" + String.valueOf(h);
                // Both a missing value and the text "null" become an empty string.
                if (tempStr == null || tempStr.equals("null"))
                    tempStr = "";
                Cell cell = new Cell(rowIds, tempStr);
                cells.add(cell);
                b++;


            }
            list.add(cells);
        }
        return list;
    }

    private List<ColumnHeader> getColumnHeaderList(NewLeaderBoardResponseObject newLeaderBoardResponseObject) {
        List<ColumnHeader> list = new ArrayList<>();
        for (int i = 0; i < newLeaderBoardResponseObject.getTitles().size(); i++) {
            String title = newLeaderBoardResponseObject.getTitles().get(i);
            if (title.equalsIgnoreCase("#"))
                continue;
            // The id is the title's index in the full list, so it skips over the "#" position;
            // titles "#", "Pos", "Net" give ids "1" and "2".
            ColumnHeader header = new ColumnHeader(String.valueOf(i), title);
            list.add(header);
        }
        return list;
    }

    /**
     * True only when there is at least one net row and the first row maps "#" to a non-null value.
     * An empty net list gives false.
     */
    private boolean isHashPresent(NewLeaderBoardResponseObject newLeaderBoardResponseObject) {
        String hashLabel = null;
        if (newLeaderBoardResponseObject.getNet().size() > 0) {
            HashMap<String, String> hashtable = newLeaderBoardResponseObject.getNet().get(0);
            hashLabel = hashtable.get("#");
        }
        return hashLabel != null ? true : false;

    }


}
