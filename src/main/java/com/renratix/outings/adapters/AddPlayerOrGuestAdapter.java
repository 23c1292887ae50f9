/*
 * Shows a list of strings as rows of the add_player_or_guest_view layout, one text view per row.
 * The constructor reads the first accent colour from the app settings once, and getView applies it
 * to every row along with the text. Row views are recycled through a ViewHolder stored as the
 * view's tag, so each bind must reset everything it sets.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.support.Utils;

import java.util.List;

public class AddPlayerOrGuestAdapter extends ArrayAdapter {
    private Context context;

    /**
     * Parsed once in the constructor. Color.parseColor throws IllegalArgumentException if the
     * settings string is not a valid colour, so a bad setting makes construction fail.
     */
    int color;

    public AddPlayerOrGuestAdapter(Context context, List list) {
        super(context, R.layout.add_player_or_guest_view, list);

        this.context = context;


        String color1 = Utils.getSettings(context).getColors().getAColor1();
        this.color = Color.parseColor(color1);

    }

    private class ViewHolder {
        TextView answerTextLbl;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.add_player_or_guest_view, parent, false);
            holder = new ViewHolder();

            holder.answerTextLbl = (TextView) convertView.findViewById(R.id.answer_text_view);

            // Bold is used only for position 2; the style is applied again on every bind below.
            if(position == 2){
                holder.answerTextLbl.setTypeface(null, Typeface.BOLD);

            }

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Each item is cast to String, so the list given to the constructor must hold only
        // strings.
        String answer = (String) getItem(position);
        holder.answerTextLbl.setText(answer);
        holder.answerTextLbl.setTextColor(color);
        // The NORMAL branch matters because a view first inflated for position 2 can be recycled
        // for another row, and it would otherwise stay bold.
        holder.answerTextLbl.setTypeface(null, position == 2 ? Typeface.BOLD : Typeface.NORMAL);


        return convertView;
    }



}
