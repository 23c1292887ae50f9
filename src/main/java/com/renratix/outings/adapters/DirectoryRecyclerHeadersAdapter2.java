package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.R;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * The member list of SelectMembersActivity: the members in the order given (the caller sorts them
 * by last name) under sticky A–Z headers, one per first letter of the last name. A tap on a row
 * selects the member or, when already selected, deselects it. filter narrows the rows to the
 * members whose name contains the text; the selection is kept across searches and
 * getSelectedMembers returns it in list order.
 */
public class DirectoryRecyclerHeadersAdapter2 extends RecyclerView.Adapter<DirectoryRecyclerHeadersAdapter2.MemberViewHolder>
        implements StickyRecyclerHeadersAdapter<DirectoryRecyclerHeadersAdapter2.HeaderViewHolder> {

    private final Context context;
    private final ArrayList<TeeTimesMemberObject> members = new ArrayList<>();
    private final ArrayList<TeeTimesMemberObject> shownMembers = new ArrayList<>();
    private final ArrayList<TeeTimesMemberObject> selectedMembers = new ArrayList<>();

    public DirectoryRecyclerHeadersAdapter2(Context context) {
        this.context = context;
    }

    public void addAll(Collection<TeeTimesMemberObject> items) {
        if (items != null) {
            members.addAll(items);
            shownMembers.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Shows only the members whose "First Last" name contains the text, ignoring case; an empty
     * text shows them all again.
     */
    public void filter(String text) {
        String query = text == null ? "" : text.toLowerCase(Locale.getDefault());
        shownMembers.clear();
        for (TeeTimesMemberObject member : members) {
            if (query.isEmpty() || member.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                shownMembers.add(member);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The selected members in list order.
     */
    public ArrayList<TeeTimesMemberObject> getSelectedMembers() {
        ArrayList<TeeTimesMemberObject> selected = new ArrayList<>();
        for (TeeTimesMemberObject member : members) {
            if (selectedMembers.contains(member)) {
                selected.add(member);
            }
        }
        return selected;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_member, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        final TeeTimesMemberObject member = shownMembers.get(position);
        holder.name.setText(member.getName());
        holder.selected.setChecked(selectedMembers.contains(member));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedMembers.contains(member)) {
                    selectedMembers.remove(member);
                } else {
                    selectedMembers.add(member);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownMembers.size();
    }

    /**
     * The first letter of the last name, upper case; '#' when there is none.
     */
    @Override
    public long getHeaderId(int position) {
        return headerLetter(shownMembers.get(position));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.header_select_member, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.letter.setText(String.valueOf(headerLetter(shownMembers.get(position))));
    }

    private static char headerLetter(TeeTimesMemberObject member) {
        String lastName = member.getLastName();
        if (lastName == null || lastName.trim().isEmpty()) {
            return '#';
        }
        return Character.toUpperCase(lastName.trim().charAt(0));
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox selected;

        MemberViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.memberName);
            selected = (CheckBox) view.findViewById(R.id.memberSelected);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView letter;

        HeaderViewHolder(View view) {
            super(view);
            letter = (TextView) view.findViewById(R.id.headerLetter);
        }
    }
}
