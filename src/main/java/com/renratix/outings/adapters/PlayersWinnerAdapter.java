/*
 * Shows each player of a score card with a name line and a total score, separated by divider
 * lines. The list handed to ArrayAdapter and kept in items comes from getPlayersArray, while
 * totals are looked up through getPlayers, so both must list players in the same order. Rows are
 * reused through a ViewHolder kept in the row's tag.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.renratix.outings.R;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreCardObject;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class PlayersWinnerAdapter extends ArrayAdapter {

    private Activity activity;
    private ArrayList<PlayerObject> items;
    private ScoreCardObject currentScore;

    private int heighestScore;
    private int holeNumber;

    public PlayersWinnerAdapter(Activity context, ScoreCardObject scoreCardObject) {
        super(context, R.layout.players_winner_list_topcell, scoreCardObject.getPlayersArray());
        this.activity = context;
        this.currentScore = scoreCardObject;
        this.items = currentScore.getPlayersArray();

    }

    private class ViewHolder {
        public AutofitTextView playerName;
        public EditText score;

        public View lineView;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.players_winner_list_topcell, parent,
                    false);
            viewHolder = new ViewHolder();

            viewHolder.playerName = (AutofitTextView) convertView.findViewById(R.id.player_name);
            viewHolder.score = (EditText) convertView.findViewById(R.id.player_score);

            viewHolder.lineView = (View) convertView.findViewById(R.id.view3);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String title = items.get(position).getMember().getName();
        String subtitle = items.get(position).getMember().getLocal();

        String playerName;
        // A name shows only when the title is non-empty and local is neither null nor the text
        // "null"; otherwise the row shows no name. Local is only tested and never displayed, since
        // its font span is empty.
        if (title.length() > 0 && subtitle != null && !subtitle.equalsIgnoreCase("null")) {
            playerName = "<font color=#000000>" + title + "</font> <font color=#C3C3C5>" + "" + "</font>";
        } else {
            playerName = "";
        }

        viewHolder.playerName.setText(Html.fromHtml(playerName));

        // The total is taken for the player at the same position in getPlayers() and shown as
        // plain digits in an EditText.
        String scoreString = currentScore.totalScoreForPlayer(currentScore.getPlayers().get(position)) + "";
        viewHolder.score.setText(scoreString);

        // Every row but the last shows its divider; the last hides it with GONE so it takes no
        // space.
        if(position != items.size() - 1){
            viewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
