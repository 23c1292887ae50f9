/*
 * Lists users in a RecyclerView with their names, a circular photo over an initials placeholder
 * and a divider marking the end of each group, and filters them by free text. Two lists drive it:
 * mCompleteData holds every user as given, and mData holds what is shown. Filtering searches
 * mCompleteData and publishes a new list into mData, then refreshes the whole view. The
 * constructor stores the same list in both fields, and the first filter result replaces mData with
 * a fresh list while mCompleteData keeps the original.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.renratix.outings.R;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.support.ImageTrans_CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RegistrantsListAdapter extends RecyclerView.Adapter<RegistrantsListAdapter.ItemViewHolder> implements Filterable {

    private ArrayList<UserObject> mData;
    private Context mContext;

    /**
     * Starts as an empty list so that, when the constructor gets null, filtering finds nothing
     * instead of reading a null field.
     */
    private ArrayList<UserObject> mCompleteData= new ArrayList<>();

    /**
     * A random colour is drawn from this palette on every bind, so a row's placeholder colour can
     * change each time the row is rebound.
     */
    ColorGenerator generator = ColorGenerator.MATERIAL;

    public RegistrantsListAdapter(Context context, ArrayList<UserObject> data) {
        this.mData = data;
        this.mContext = context;
        if (data != null) {
            this.mCompleteData = data;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.firstNameTextView) TextView firstNameTextView;
        @BindView(R.id.lastNameTextView) TextView lastNameTextView;
        @BindView(R.id.circular_image_view) ImageView circularImage;
        @BindView(R.id.divider) TextView dividerView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_registrant_view, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        UserObject member = mData.get(position);
        viewHolder.firstNameTextView.setText(getItem(position).getName());
        String firstName = getItem(position).getFirstName();
        String lastName = getItem(position).getLastName();
        viewHolder.firstNameTextView.setText(firstName);
        viewHolder.lastNameTextView.setText(lastName);
        int color = generator.getRandomColor();
        String initials1 = getItem(position).getFirstNameFirstLetter();
        String initials2 = getItem(position).getLastNameFirstLetter();
        // The round placeholder shows the two initials, e.g. "J" + "D" gives "JD", while Picasso
        // loads the picture, then fits it, centres it and crops it to a circle.
        TextDrawable.IBuilder builder = TextDrawable.builder().round();
        TextDrawable drawableName = builder.build(initials1 + initials2, color);
        ImageTrans_CircleTransform circleCrop = new ImageTrans_CircleTransform();
        Picasso.with(mContext).load(getItem(position).getPicture()).placeholder(drawableName).fit().centerInside().transform(circleCrop).into(viewHolder.circularImage);

        // An item flagged as the last of its group gets a black divider, and every other row gets
        // an extra-light gray one.
        if(member.isGroupLast()) {
            viewHolder.dividerView.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        } else {
            viewHolder.dividerView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_extra_light));
        }
    }

    public UserObject getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so they depend on how UserObject defines it.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Filter.filter runs asynchronously and returns at once; results arrive later through
     * publishResults, so the true return says nothing about matches.
     */
    public boolean filter(String text) {
        mFilter.filter(text);

        return true;
    }

    private Filter mFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<UserObject> filteredList = new ArrayList();
            FilterResults results = new FilterResults();

            // The list is attached before it is filled; results.values holds the same reference,
            // so the later additions are included.
            results.values = filteredList;

            String filterString = constraint.toString().toLowerCase().trim();

            if(filterString.isEmpty()) {
                filteredList.addAll(mCompleteData);
            } else {

                // An item matches when any word is found in any field; break keeps it from being
                // added twice. Runs of whitespace count as a single separator.
                String[] words = filterString.split("\\s+");

                for(UserObject item : mCompleteData) {
                    for(String word : words) {
                        // Each field is searched as a substring, e.g. "smi" matches the name
                        // "Smith"; fieldsMatch lets the item test further fields of its own.
                        if (matchItem(item.getName(), word) ||
                                matchItem(item.getEmail(), word) ||
                                matchItem(item.getAddress(), word) ||
                                matchItem(item.getCity(), word) ||
                                matchItem(item.getState(), word) ||
                                matchItem(item.getGhin(), word) ||
                                item.fieldsMatch(word)) {
                            filteredList.add(item);
                            break;
                        }
                    }
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // performFiltering always sets values, so every run replaces mData and redraws all
            // rows.
            if(filterResults.values != null) {
                mData = (ArrayList<UserObject>) filterResults.values;
                notifyDataSetChanged();
            }
        }
    };

    /**
     * A case-insensitive substring test that expects the word to be lower-cased already; a null
     * input field throws a NullPointerException at toLowerCase.
     */
    private boolean matchItem(String input, String string) {
        String tempString = input.toLowerCase();
        tempString = tempString.toLowerCase();
        if(tempString.contains(string)) {
            return true;
        }
        return false;
    }
}
