/*
 * Shows a member's billing details passed in the intent: name, address and balance text, plus a
 * table of invoice and payment rows. onCreate reads the serialized BillingByMonthResponseObject,
 * initViews sets up the toolbar, header text and table adapter, and loadData builds the table. Row
 * headers are numbered from 1 and column headers come from the headings list. Each cell is looked
 * up in that row's map by heading text, so the column order and the cell order always match. The
 * adapter must be attached in initViews before loadData calls setAllItems on it.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.renratix.outings.R;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.support.ViewUtils;
import com.renratix.outings.tableview.MyTableViewAdapter;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuickBooksActivity extends SuperActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read from the intent; initViews checks it for null, but loadData needs it to be present.
     */
    BillingByMonthResponseObject quickBooksBillingInfo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tableView)
    TableView mTableView;

    /**
     * Backing lists are kept as fields and filled in loadData before being handed to the adapter.
     */
    private List<RowHeader> mRowHeaderList;
    private List<ColumnHeader> mColumnHeaderList;
    private List<List<Cell>> mCellList;

    private AbstractTableAdapter mTableViewAdapter;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_books);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        // The billing object is passed as a Serializable extra and cast back here.
        if (b.containsKey("extra_quick_books_billing_info")) {
            quickBooksBillingInfo = (BillingByMonthResponseObject) b.getSerializable("extra_quick_books_billing_info");
        }
        initViews();
        loadData(quickBooksBillingInfo);
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_quick_books, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        if(quickBooksBillingInfo != null){
            name.setText(quickBooksBillingInfo.getBillingInfo().getMemberInfo().getName());
            address.setText(quickBooksBillingInfo.getBillingInfo().getMemberInfo().getBillingAddress());
            balance.setText(quickBooksBillingInfo.getBillingInfo().getMemberInfo().getBalance());
        }
        // Attached before loadData runs, because loadData pushes its items into this same adapter.
        mTableViewAdapter = new MyTableViewAdapter(this);
        mTableView.setAdapter(mTableViewAdapter);
    }

    private void loadData(BillingByMonthResponseObject quickBooksBillingInfo) {
        mTableView.setVisibility(View.VISIBLE);
        // Backing lists for the table's row headers, column headers and cells
        mRowHeaderList = new ArrayList<>();
        mColumnHeaderList = new ArrayList<>();
        mCellList = new ArrayList<>();

        // One empty cell row is pre-created per invoice entry so the copy loop below can index
        // rows directly.
        for(int index = 0; index < quickBooksBillingInfo.getBillingInfo().getInvoicesPaymentInfo().size(); index ++){
            mCellList.add(new ArrayList<Cell>());
        }

        // All three builders read the same billing info, so the row count equals the invoice count
        // and the cells per row equal the heading count.
        List<RowHeader> rowHeaders = getRowHeaderList(quickBooksBillingInfo);
        List<List<Cell>> cellList = getCellList(quickBooksBillingInfo);
        List<ColumnHeader> columnHeaders = getColumnHeaderList(quickBooksBillingInfo);

        mRowHeaderList.addAll(rowHeaders);
        // Copies the built cells row by row into the pre-created lists, which have the same row
        // count.
        for (int row = 0; row < cellList.size(); row++) {
            mCellList.get(row).addAll(cellList.get(row));
        }
        mColumnHeaderList.addAll(columnHeaders);

        // Column headers, row headers and cells are handed over in one call so the table lays them
        // out together.
        mTableViewAdapter.setAllItems(mColumnHeaderList, mRowHeaderList, mCellList);
        mTableView.setHasFixedWidth(false);
        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));

    }

    /**
     * Row header id is the 0-based index and its label is 1-based, e.g. three invoices give labels
     * "1", "2", "3".
     */
    public static List<RowHeader> getRowHeaderList(BillingByMonthResponseObject quickBooksBillingInfo) {
        List<RowHeader> list = new ArrayList<>();
        for (int i = 0; i < quickBooksBillingInfo.getBillingInfo().getInvoicesPaymentInfo().size(); i++) {
            RowHeader header = new RowHeader(String.valueOf(i), String.valueOf(i+1));
            list.add(header);
        }
        return list;
    }

    private List<List<Cell>> getCellList(BillingByMonthResponseObject quickBooksBillingInfo) {
        List<List<Cell>> list = new ArrayList<>();
        // The counter runs across all rows without resetting, e.g. with two headings row 0 gets
        // ids "0-0" and "1-0" and row 1 gets "2-1" and "3-1".
        int cellCounter = 0;
        ArrayList<HashMap<String, String>> hashMapList;
        hashMapList = quickBooksBillingInfo.getBillingInfo().getInvoicesPaymentInfo();
        for (int x = 0; x < hashMapList.size(); x++) {
            List<Cell> cellList = new ArrayList<>();
            for(String heading: quickBooksBillingInfo.getBillingInfo().getHeadings()){
                // Each invoice entry is a map keyed by heading text, so a heading absent from the
                // map yields null.
                String value = hashMapList.get(x).get(heading);
                String cellId = cellCounter +"-"+ x;
                // Both a real null and the literal text "null" are shown as an empty cell.
                if(value == null || value.equals("null")){
                    value = "";
                }
                Cell cell = new Cell(cellId, value);
                cellList.add(cell);
                ++cellCounter;
            }
            list.add(cellList);
        }
        return list;
    }

    private List<ColumnHeader> getColumnHeaderList(BillingByMonthResponseObject quickBooksBillingInfo) {

        List<ColumnHeader> list = new ArrayList<>();

        // Column id is the heading index and its title is the heading text, in the same order the
        // cell loop uses.
        for (int i = 0; i < quickBooksBillingInfo.getBillingInfo().getHeadings().size(); i++) {
            String title = quickBooksBillingInfo.getBillingInfo().getHeadings().get(i);

            ColumnHeader header = new ColumnHeader(String.valueOf(i), title);
            list.add(header);
        }

        return list;
    }

}
