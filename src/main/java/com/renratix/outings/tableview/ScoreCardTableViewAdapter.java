/*
 * Supplies views for a score card table. Every cell is bound through ViewHolder_Generic and every
 * column header through ViewHolder_HoleNumber, both tinted with one colour read from the app
 * settings. The holder class for each row header comes from the type string of its
 * ScoreCardCellObject, which getRowHeaderItemViewType turns into an int code.
 * onCreateRowHeaderViewHolder and onBindRowHeaderViewHolder both rely on that same code, so the
 * holder built for a row is the one the bind step casts to. The corner view closes the hosting
 * NewScoreCardActivity.
 */
package com.renratix.outings.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.activities.NewScoreCardActivity;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder_Cl;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder_DKGR;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder_LTGR;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder_PLYR;
import com.renratix.outings.tableview.holder.ViewHolder_Generic;
import com.renratix.outings.tableview.holder.ViewHolder_HoleNumber;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

public class ScoreCardTableViewAdapter extends AbstractTableAdapter<ColumnHeader,
        RowHeader, Cell> {

    /**
     * Field initializers run after super(p_jContext) returns, so this reads mContext as the
     * superclass left it. Settings are loaded once per adapter instance.
     */
    SettingObject settingObject = Utils.getSettings(mContext);

    /**
     * getRowHeaderItemViewType turns the dark_gray, player and light_gray strings into DARK_GRAY,
     * PLAYER and LIGHT_GRAY, and any other string into CLOSE.
     */
    private static final int CLOSE = 0;
    private static final String CLOSE_S = "close";

    private static final int HOLE_NUMBER = 1;
    private static final String HOLE_NUMBER_S = "hole_number";

    private static final int TOTAL = 2;
    private static final String TOTAL_S = "total";

    private static final int LIGHT_GRAY = 3;
    private static final String LIGHT_GRAY_S = "light_gray";

    private static final int DARK_GRAY = 4;
    private static final String DARK_GRAY_S = "dark_gray";

    private static final int PLAYER = 5;
    private static final String PLAYER_S = "player";

    private static final int PLAYER_SCORE = 6;
    private static final String PLAYER_SCORE_S = "player_score";

    private static final String LOG_TAG = "ScoreCardTableViewAdapter";

    public ScoreCardTableViewAdapter(Context p_jContext) {
        super(p_jContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup viewGroup, int
            viewType) {

        // Get cell xml layout
        View layout = null;

        // viewType is ignored because getCellItemViewType always returns 0, so every cell gets the
        // same generic layout and holder.
        layout = LayoutInflater.from(mContext).inflate(R.layout.viewholder_scorecard_generic, viewGroup,
                false);
        // create a new view holder to hold cell item
        return new ViewHolder_Generic(layout);

    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder viewHolder, Object p_jValue, int xPosition, int
            yPosition) {

        // Each cell item must be a Cell. Any other object throws ClassCastException here.
        Cell cell = (Cell) p_jValue;

        // Get the holder to update cell item text
        ViewHolder_Generic viewHolder_generic = (ViewHolder_Generic) viewHolder;
        // The colour is the same getAColor1() value that is passed to the column headers, so cells
        // and hole number headers share one tint.
        viewHolder_generic.setData(mContext, cell.getData(), settingObject.getColors().getAColor1());

    }

    @Override
    public RecyclerView.ViewHolder onCreateColumnHeaderViewHolder
            (ViewGroup viewGroup, int viewType) {
        // Get Column Header xml Layout
        View layout = null;

        // inflate hole number header xml
        layout = LayoutInflater.from(mContext).inflate(R.layout.viewholder_scorecard_hole_number, viewGroup,
                false);
        // create a new view holder to hold hole number header item
        return new ViewHolder_HoleNumber(layout);

    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder viewHolder, Object
            p_jValue, int xPosition) {

        ColumnHeader columnHeader = (ColumnHeader) p_jValue;

        // The cast holds because onCreateColumnHeaderViewHolder only ever builds
        // ViewHolder_HoleNumber.
        ViewHolder_HoleNumber vh1 = (ViewHolder_HoleNumber) viewHolder;
        vh1.setColumnHeaderData(columnHeader, settingObject.getColors().getAColor1());
    }

    @Override
    public RecyclerView.ViewHolder onCreateRowHeaderViewHolder
            (ViewGroup viewGroup, int viewType) {
        // Get Row Header xml Layout

        View layout = null;

        // Create a ViewHolder for a Row Header item.
        // Each row header type has its own xml layout and ViewHolder

        switch (viewType) {
            // Each known code has its own layout and holder class, and the bind switch below casts
            // to the matching class.
            case LIGHT_GRAY:
                layout = LayoutInflater.from(mContext).inflate(R.layout.view_score_row_header_lt_gray,
                viewGroup, false);
                return new RowHeaderViewHolder_LTGR(layout);
            case DARK_GRAY:
                layout = LayoutInflater.from(mContext).inflate(R.layout.view_score_row_header_dark_gray,
                        viewGroup, false);
                return new RowHeaderViewHolder_DKGR(layout);
            case PLAYER:
                layout = LayoutInflater.from(mContext).inflate(R.layout.view_score_card_player_row,
                        viewGroup, false);
                return new RowHeaderViewHolder_PLYR(layout);
            case CLOSE:
                layout = LayoutInflater.from(mContext).inflate(R.layout.view_score_row_header_close,
                        viewGroup, false);
                return new RowHeaderViewHolder_Cl(layout);
            // This branch uses a different layout but the same RowHeaderViewHolder_Cl class as
            // CLOSE, so the bind step's default branch can cast it the same way.
            default:
                layout = LayoutInflater.from(mContext).inflate(R.layout.table_view_row_header_layout,
                        viewGroup, false);
                // create a new view holder to hold row header item
                return new RowHeaderViewHolder_Cl(layout);
        }
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder viewHolder, Object p_jValue, int
            yPosition) {

        RowHeader rowHeader = (RowHeader) p_jValue;
        // Row header data must be a ScoreCardCellObject, as it is in getRowHeaderItemViewType.
        ScoreCardCellObject scObj = (ScoreCardCellObject)rowHeader.getData();
        // Get the holder to update row header item text

        int viewType = getRowHeaderItemViewType(yPosition);

        switch (viewType) {
            case LIGHT_GRAY:
                RowHeaderViewHolder_LTGR viewHolderMeta = (RowHeaderViewHolder_LTGR)viewHolder;
                viewHolderMeta.title.setText(scObj.getTitle());
                viewHolderMeta.subTitle.setText(scObj.getSubTitle());
                // LIGHT_GRAY, DARK_GRAY and PLAYER holders get updateUI with the context after
                // their text is set. CLOSE and default only set the title.
                viewHolderMeta.updateUI(mContext);
                break;
            // Dark gray rows show only a title, and any subtitle in the data is not displayed.
            case DARK_GRAY:
                RowHeaderViewHolder_DKGR viewHolderDK = (RowHeaderViewHolder_DKGR)viewHolder;
                viewHolderDK.title.setText(scObj.getTitle());
                viewHolderDK.updateUI(mContext);
                break;
            case PLAYER:
                RowHeaderViewHolder_PLYR player = (RowHeaderViewHolder_PLYR)viewHolder;
                player.title.setText(scObj.getTitle());
                player.subTitle.setText(scObj.getSubTitle());
                player.updateUI(mContext);
                break;
            case CLOSE:
                RowHeaderViewHolder_Cl viewHolder_cl = (RowHeaderViewHolder_Cl)viewHolder;
                viewHolder_cl.title.setText(scObj.getTitle());
                break;
            default:
                RowHeaderViewHolder_Cl viewHolder_cl2 = (RowHeaderViewHolder_Cl)viewHolder;
                viewHolder_cl2.title.setText(scObj.getTitle());
        }
    }

    @Override
    public View onCreateCornerView() {

        // The corner reuses the close row header layout and is inflated with no parent view.
        View corner = LayoutInflater.from(mContext).inflate(R.layout.view_score_row_header_close,null);
        // The click handler casts mContext to NewScoreCardActivity, so the adapter must be built
        // with that activity as its context. Any other Context throws ClassCastException on click.
        corner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewScoreCardActivity)mContext).finish();
            }
        });
        return corner;
    }

    @Override
    public int getRowHeaderItemViewType(int row) {
        // The unique ID for this type of row header item

        RowHeader rowHeader = getRowHeaderItem(row);

        // For example, type "player" returns PLAYER (5), which selects view_score_card_player_row
        // and RowHeaderViewHolder_PLYR. A null type makes the String switch throw
        // NullPointerException.
        ScoreCardCellObject scObj = (ScoreCardCellObject) rowHeader.getData();

        String type = scObj.getType();

        switch (type) {
            case DARK_GRAY_S:
                return DARK_GRAY;
            case PLAYER_S:
                return PLAYER;
            case LIGHT_GRAY_S:
                return LIGHT_GRAY;
            // "close" and every unknown type map to CLOSE.
            default:
                return CLOSE;
        }
    }

    /**
     * A single cell view type matches onCreateCellViewHolder, which builds the generic holder
     * whatever code it receives.
     */
    @Override
    public int getCellItemViewType(int column) {
        // The unique ID for this type of cell
        return 0;
    }

    /**
     * Always 0, so every column header uses the one hole number holder.
     */
    @Override
    public int getColumnHeaderItemViewType(int position) {
        // The unique ID for this type of column header item
        // If you have different items for Cell View by X (Column) position,
        // then you should fill this method to be able create different
        // type of CellViewHolder on "onCreateCellViewHolder"
        return 0;
    }
}
