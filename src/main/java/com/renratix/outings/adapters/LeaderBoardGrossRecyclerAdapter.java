/*
 * Backs a ListView-style leaderboard ranked by gross score: each row shows a rank, team name,
 * signed gross total and the hole the team is through. Rows are recycled by storing a ViewHolder
 * in the convertView tag. Ranks come from comparing each row's formatted total with its
 * neighbours, so the list must already be in order with equal totals next to each other. A run of
 * equal totals shows "T" plus the position where the run starts. The last row's divider loses its
 * margins, and every other row gets back the margins its layout started with.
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

public class LeaderBoardGrossRecyclerAdapter extends BaseAdapter {

    private ArrayList<NewLeaderBoardObject> leaderBoardObjectArrayList;

    /**
     * Holds the 1-based position where the current tie run starts, and it carries across getView
     * calls. Later rows in a run work this value out again, so rows may be bound in any order.
     */
    private int rank = 0;

    private OutingsResponseObject outing;

    public LeaderBoardGrossRecyclerAdapter(ArrayList<NewLeaderBoardObject> leaderBoardObjectArrayList) {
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
        // A fresh view is inflated and tagged with its holder only when no recycled view is
        // offered; a recycled view brings back the holder stored earlier.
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
        holder.grossNet.setText(grossTotal(position));
        // Concatenating with "" turns the hole number into text, since TextView.setText(int) would
        // treat an int as a string resource id.
        holder.holeNumber.setText("" + leaderBoardObjectArrayList.get(position).getThruHole());

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.bottomLine.getLayoutParams();
        // Both branches set the margins because a recycled view may last have served as the final
        // row with its margins zeroed.
        if (position == getCount() - 1) {
            param.setMargins(0, 0, 0, 0);
        } else {
            param.setMargins(holder.bottomLineMargins[0], holder.bottomLineMargins[1],
                    holder.bottomLineMargins[2], holder.bottomLineMargins[3]);
        }
        holder.bottomLine.setLayoutParams(param);
        return convertView;
    }

    private String grossTotal(int position) {
        int grossTotal = leaderBoardObjectArrayList.get(position).getGrossTotal();
        // Zero and positive totals get a plus sign and negatives keep their minus: 0 gives "+0", 3
        // gives "+3", -2 gives "-2".
        String result = (grossTotal >= 0) ? "+" + grossTotal : (0 + grossTotal) + "";
        return result;
    }


    private String getGrossOrPar(int position) {
        return "";
    }


    private String getGrossOrParTotal(int position) {
        Utils.getOuting(GoClub.getAppContext());
        return "";
    }

    /**
     * Trace with totals +1, +1, +1, +4: position 0 has no previous but matches its next, giving
     * T1. Position 2 matches its previous and the walk back stops at 0, giving T1. Position 3
     * matches neither side and gives a plain 4.
     */
    private String calculateRank(int position) {
        boolean isPreviousItemAMatch = true;
        boolean isAMatch;
        String current = getCurrentItem(position);
        String next = getnextItem(position);
        String previous = getPreviousItem(position);
        isAMatch = isAMatch(current, next);
        isPreviousItemAMatch = isAMatch(current, previous);

        if (isPreviousItemAMatch) {
            int start = position;
            // Steps back while the row before still has the same total, ending at the run's first
            // index.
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
            return (position + 1) + "";
        }
    }

    // Detect if the current match is same as matched with before or after
    private boolean isAMatch(String current, String before) {
        // An empty string stands for a missing neighbour, so the first and last rows never match
        // past the ends of the list.
        return before.length() > 0 && current.length() > 0 && (current.equals(before));
    }

    private String getCurrentItem(int position) {
        return grossTotal(position);
    }

    private String getnextItem(int position) {

        if (position < leaderBoardObjectArrayList.size() - 1) {
            return grossTotal(position + 1);
        } else {
            return "";
        }
    }

    private String getPreviousItem(int position) {
        if (position != 0) {
            return grossTotal(position - 1);
        } else {
            return "";
        }
    }

    public void refreshList(ArrayList<NewLeaderBoardObject> leaderBoardObjectArrayList) {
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

        int[] bottomLineMargins;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
            bottomLineMargins = new int[]{p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin};
        }
    }
}
