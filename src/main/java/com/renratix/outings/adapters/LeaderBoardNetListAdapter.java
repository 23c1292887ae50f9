/*
 * Backs a leaderboard list ranked by net score, showing in each row a rank, team name, signed net
 * total and the hole reached. Views are recycled through a ViewHolder kept in each convertView's
 * tag. A row's rank comes from matching its formatted net total against the rows beside it, so
 * equal totals must sit next to each other. Tied rows show "T" and the position where their run
 * begins; other rows show their 1-based position. The final row's divider gets zero margins, and
 * all others get the margins captured when their holder was built.
 */
package com.renratix.outings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.NewLeaderBoardObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class LeaderBoardNetListAdapter extends BaseAdapter {

    private ArrayList<NewLeaderBoardObject> leaderBoardObjectArrayList;

    /**
     * Holds the 1-based position where the current tie run starts, and it carries across getView
     * calls. Later rows in a run work out the run's start themselves and show this value, so rows
     * may be bound in any order.
     */
    private int rank = 0;

    private OutingsResponseObject outing;

    public LeaderBoardNetListAdapter(ArrayList<NewLeaderBoardObject> leaderBoardObjectArrayList) {
        this.leaderBoardObjectArrayList = leaderBoardObjectArrayList;
        outing = Utils.getOuting(GoClub.getAppContext());
    }

    @Override
    public int getCount() {
        return leaderBoardObjectArrayList.size();
    }


    @Override
    public Object getItem(int position) {
        return leaderBoardObjectArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.leader_board_item_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.counter.setText(calculateRank(position));
        holder.teamName.setText(leaderBoardObjectArrayList.get(position).getTeamName());
        holder.grossNet.setText(netTotal(position));
        // String concatenation keeps setText from reading the hole number as a resource id.
        holder.holeNumber.setText("" + leaderBoardObjectArrayList.get(position).getThruHole());

        // Each branch sets margins explicitly, since a recycled view may carry the zeroed margins
        // of a former last row.
        if (position == getCount() - 1) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.bottomLine.getLayoutParams();
            param.setMargins(0, 0, 0, 0);
            holder.bottomLine.setLayoutParams(param);
        } else {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.bottomLine.getLayoutParams();
            param.setMargins(holder.lineMargins[0], holder.lineMargins[1], holder.lineMargins[2], holder.lineMargins[3]);
            holder.bottomLine.setLayoutParams(param);
        }
        return convertView;
    }

    private String netTotal(int position) {
        int netTotal = leaderBoardObjectArrayList.get(position).getNetTotal();
        // The sign is always written: 5 gives "+5", 0 gives "+0", -1 gives "-1".
        String result = (netTotal >= 0) ? "+" + netTotal : (0 + netTotal) + "";
        return result;
    }

    private String calculateRank(int position) {
        boolean isPreviousItemAMatch = true;
        boolean isAMatch;
        String current = getCurrentItem(position);
        String next = getnextItem(position);
        String previous = getPreviousItem(position);
        isAMatch = isAMatch(current, next);
        isPreviousItemAMatch = isAMatch(current, previous);

        // Example with totals -2, +0, +0: position 2 matches its previous, so the walk moves start
        // from 2 to 1 and stops because position 0 shows -2, and the row shows T2. Position 1 also
        // shows T2 through its match with the next row.
        if (isPreviousItemAMatch) {
            int start = position;
            while (start > 0 && isAMatch(current, getPreviousItem(start))) {
                start--;
            }
            this.rank = start + 1;
            return "T" + rank;
        }

        if (isAMatch) {
            this.rank = position + 1;
            return "T" + rank;
        } else {
            // No neighbour shares the total, so the plain 1-based position is shown.
            return (position + 1) + "";
        }
    }

    // Detect if the current match is same as matched with before or after
    private boolean isAMatch(String current, String before) {
        // Empty strings stand for a missing neighbour, so the ends of the list never count as
        // ties.
        return before.length() > 0 && current.length() > 0 && (current.equals(before));
    }

    private String getCurrentItem(int position) {
        return netTotal(position);
    }

    private String getnextItem(int position) {

        // Only indices before the last have a next row.
        if (position < leaderBoardObjectArrayList.size() - 1) {
            return netTotal(position + 1);
        } else {
            return "";
        }
    }

    private String getPreviousItem(int position) {
        if (position != 0) {
            return netTotal(position - 1);
        } else {
            return "";
        }
    }

    public void refreshList(ArrayList<NewLeaderBoardObject> leaderBoardObjectArrayList) {
        // Swaps in the new list and redraws; rank needs no reset because each row works out its
        // own.
        this.leaderBoardObjectArrayList = leaderBoardObjectArrayList;
        notifyDataSetChanged();
    }

    public static class ViewHolder {

        @BindView(R.id.counter)
        TextView counter;
        @BindView(R.id.team_name)
        TextView teamName;
        @BindView(R.id.gross_net)
        TextView grossNet;
        @BindView(R.id.hole_number)
        TextView holeNumber;
        @BindView(R.id.bottom_line)
        View bottomLine;

        /**
         * Margins of the divider as inflated, saved so rows can get them back after being shown
         * last.
         */
        int[] lineMargins;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
            lineMargins = new int[]{lineParams.leftMargin, lineParams.topMargin, lineParams.rightMargin, lineParams.bottomMargin};
        }
    }
}
