/*
 * Feeds a RecyclerView of food menu rows with a quantity counter and add and remove buttons that
 * change the item's quantity in place. Each click reports the item, its index in the shown list
 * and its layout position to the MenuItemClickCallback. When an item has modifiers, the
 * description line lists the modifier names instead of the item's own description. A search
 * replaces mData with a name-filtered list taken from the untouched mCompleteData. Private helpers
 * build tooltips coloured from the settings that toggle on an anchor, and the newest one is kept
 * in toolTipView for removeToolTip.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.xizzhu.simpletooltip.ToolTip;
import com.github.xizzhu.simpletooltip.ToolTipView;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.MenuItemClickCallback;
import com.renratix.outings.objects.FoodMenuItemObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FoodItemAdapter2 extends RecyclerView.Adapter<FoodItemAdapter2.ViewHolder> implements Filterable {

    /**
     * The list currently shown; all positions index into it. It starts as the same list object as
     * mCompleteData and becomes a new list after each filter pass.
     */
    private ArrayList<FoodMenuItemObject> mData;
    /**
     * The unfiltered source every search reads from. It is never reassigned, so a blank query
     * restores every item.
     */
    private ArrayList<FoodMenuItemObject> mCompleteData;
    private Context context;
    private MenuItemClickCallback menuItemClickCallback;

    /**
     * The last tooltip built by createToolTipView, kept so removeToolTip can close it.
     */
    ToolTipView toolTipView;
    Activity activity;

    public FoodItemAdapter2(Context context, ArrayList<FoodMenuItemObject> data, MenuItemClickCallback menuItemClickCallback) {
        this.context = context;
        mData = data;
        mCompleteData = data;
        this.menuItemClickCallback = menuItemClickCallback;
        // The cast requires an Activity; any other Context throws ClassCastException here.
        activity = (Activity) context;
    }

    /**
     * Finds the row's views once per inflated row. The button listeners read the position when
     * clicked, so recycled holders act on the item bound at that moment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView itemNameTv;
        ImageView itemImageView, addItemIcon, removeItemIcon;
        TextView itemCounterTv, itemPriceTv, itemDescriptionTv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemNameTv = (TextView)itemView.findViewById(R.id.item_name);
            itemImageView = (ImageView)itemView.findViewById(R.id.item_image);
            addItemIcon = (ImageView)itemView.findViewById(R.id.item_add_ic);
            removeItemIcon = (ImageView)itemView.findViewById(R.id.item_remove_ic);
            itemCounterTv = (TextView)itemView.findViewById(R.id.item_counter);
            itemPriceTv = (TextView) itemView.findViewById(R.id.sale_item_price);
            itemDescriptionTv = (TextView) itemView.findViewById(R.id.descriptionTextView);

            // The listener fields below are initialised before this constructor body runs, so they
            // are non-null here.
            addItemIcon.setOnClickListener(onAddIconClick);
            removeItemIcon.setOnClickListener(onRemoveIconClick);
        }


        View.OnClickListener onRemoveIconClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity is lowered on the shared item object before onRemoveItem runs, so
                // the callback sees the new count.
                int position = getLayoutPosition();
                mData.get(position).quntityDecreamment();
                menuItemClickCallback.onRemoveItem(mData.get(position), mData.indexOf(mData.get(position)), position);
            }
        };

        View.OnClickListener onAddIconClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The count is raised on the item first; then the item, its mData.indexOf index
                // and the layout position go to onAddItem.
                int position = getLayoutPosition();
                mData.get(position).quntityIncreamment();
                menuItemClickCallback.onAddItem(mData.get(position), mData.indexOf(mData.get(position)), position);
            }
        };
    }

    @Override
    public FoodItemAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_item_image_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final FoodItemAdapter2.ViewHolder myViewHolder, int position) {

        FoodMenuItemObject curItem = mData.get(position);

        myViewHolder.itemNameTv.setText(curItem.getName());


        // A price of zero or less hides the price with GONE. For example, 0.0 shows nothing and
        // 4.5 shows getPriceFormatted's text.
        if(curItem.getPriceInDouble() > 0) {
            myViewHolder.itemPriceTv.setVisibility(View.VISIBLE);
            myViewHolder.itemPriceTv.setText(curItem.getPriceFormatted());
        } else {
            myViewHolder.itemPriceTv.setVisibility(View.GONE);
        }


        // Appending "" makes the int into text so setText does not treat it as a resource id.
        myViewHolder.itemCounterTv.setText(curItem.getQuantity()+"");
        myViewHolder.addItemIcon.setBackgroundTintList(ColorStateList.valueOf(Utils.getPrimaryColor(context)));
        myViewHolder.itemPriceTv.setTextColor(Utils.getPrimaryColor(context));
        Picasso.with(context).load(mData.get(position).getPicture()).into(myViewHolder.itemImageView);

        // At quantity 0 the remove button and counter turn INVISIBLE but keep their space; from 1
        // upward both show.
        if(mData.get(position).getQuantity() > 0) {
            myViewHolder.removeItemIcon.setVisibility(View.VISIBLE);
            myViewHolder.itemCounterTv.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.removeItemIcon.setVisibility(View.INVISIBLE);
            myViewHolder.itemCounterTv.setVisibility(View.INVISIBLE);
        }

        // Builds the text for the description line. With no modifiers it stays empty and the plain
        // description is shown. Otherwise it is a "Customize:" header followed by each modifier's
        // "name" value and ",\n".
        String mode = "";
        
        if(curItem.getModifiersHashmap().size() > 0){
            mode = "Customize:\n";
        }

        // Entries are read by index from 0 to size-1, and each is expected to hold a "name" key;
        // string concatenation turns a missing value into the text "null".
        for (int i = 0 ; i < curItem.getModifiersHashmap().size() ; i++){

            //Concatenate the Modifer Names
            mode = mode.concat(curItem.getModifiersHashmap().get(i).get("name")+","+"\n");
        }

        // Example: modifiers named Cheese and Bacon build "Customize:\nCheese,\nBacon,\n", which
        // is displayed as "Customize:\nCheese,\nBacon".
        if(mode.equals("") || mode.length() <= 0){
            myViewHolder.itemDescriptionTv.setText(curItem.getDescription());
        } else{
            // Drop the trailing ",\n" after the last modifier
            myViewHolder.itemDescriptionTv.setText(mode.substring(0,mode.length()-2));
        }
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Reads from the filtered list, so the position must come from the list as currently shown.
     */
    public FoodMenuItemObject getItem(int position) {
        return mData.get(position);
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * performFiltering runs on the Filter's worker thread and publishResults on the UI thread, so
     * mData changes only on the main thread.
     */
    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<FoodMenuItemObject> filteredList = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            // Example: "  Chicken Rice " becomes "chicken rice" with the words "chicken" and
            // "rice". An item named "Fried Rice" matches on "rice" and, thanks to the break, is
            // added only once.
            String filterPattern = constraint.toString().toLowerCase().trim();

            // A query that is blank after trimming copies every item from mCompleteData into the
            // result.
            if (filterPattern.isEmpty()) {
                filteredList.addAll(mCompleteData);
            } else {

                String[] searchWord = filterPattern.split("\\s+");

                for (FoodMenuItemObject item : mCompleteData) {
                    for (String word : searchWord) {
                        if (item.getName().toLowerCase().contains(word)) {
                            filteredList.add(item);
                            break;
                        }
                    }
                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result list replaces mData and all rows are redrawn.
            if (results.values != null) {

                mData = (ArrayList<FoodMenuItemObject>) results.values;
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Starts an asynchronous filter pass. It always returns true, whatever matches.
     */
    public boolean filter(String filter) {
        mFilter.filter(filter);
        return true;
    }


    /**
     * Colours come from strings in the stored settings through Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot parse. Padding is equal on every side.
     */
    private ToolTip createToolTip(CharSequence tipText) {
        SettingObject settingObject = Utils.getSettings(context);
        Resources resources = context.getResources();
        int padding = resources.getDimensionPixelSize(R.dimen.padding);
        int textSize = resources.getDimensionPixelSize(R.dimen.text_size);
        int radius = resources.getDimensionPixelSize(R.dimen.radius);
        return new ToolTip.Builder().withText(tipText).withTextColor(Color.parseColor(settingObject.getColors().getAColor3())).withTextSize(textSize).
                withBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1())).withPadding(padding, padding,
                padding, padding).withCornerRadius(radius).build();
    }

    private void showToolTipViewWithParent(ImageView anchorView, String tipText, int gravity) {
        showToolTipView(anchorView, gravity, tipText, 0);
    }

    /**
     * The anchor's tag holds its open tooltip. If one is there, this call closes it, clears the
     * tag and returns, so repeated calls toggle. A positive delay uses showDelayed; otherwise the
     * tooltip shows immediately.
     */
    private void showToolTipView(final View anchorView, int gravity, CharSequence tipText, long delayInMillis) {
        if (anchorView.getTag() != null) {
            ((ToolTipView) anchorView.getTag()).remove();
            anchorView.setTag(null);
            return;
        }

        ToolTipView toolTipView = createToolTipView(createToolTip(tipText), anchorView, gravity);
        if (delayInMillis > 0) {
            toolTipView.showDelayed(delayInMillis);
        } else {
            toolTipView.show();
        }

        anchorView.setTag(toolTipView);
        // Clicking the tooltip only clears the tag, so the next call on this anchor creates a new
        // tooltip.
        toolTipView.setOnToolTipClickedListener(new ToolTipView.OnToolTipClickedListener() {
            @Override
            public void onToolTipClicked(ToolTipView toolTipView) {
                anchorView.setTag(null);
            }
        });
    }
    /**
     * Also saves the view in the toolTipView field, which the local of the same name in
     * showToolTipView shadows.
     */
    private ToolTipView createToolTipView(ToolTip toolTip, View anchorView, int gravity) {
        toolTipView = new ToolTipView.Builder(context).withAnchor(anchorView).withToolTip(toolTip).withGravity(gravity).build();
        return toolTipView;
    }
    /**
     * Closes only the most recently built tooltip and leaves the anchor's tag unchanged.
     */
    public void removeToolTip(){
        if(toolTipView!=null){
            toolTipView.remove();
        }
    }

    /**
     * Sets the quantity on the item at currentpositionInOrderList in the shown list, then redraws
     * the row at currentPosition. The indices may differ, and the first must be valid for mData.
     */
    public void updateMenuItem(FoodMenuItemObject menuItem, int currentpositionInOrderList, int currentPosition) {
        mData.get(currentpositionInOrderList).setQuantity(menuItem.getQuantity());
        notifyItemChanged(currentPosition);

    }

    /**
     * Redraws a single row without changing data, for when the item was already updated elsewhere.
     */
    public void updateMenuItem(int position) {
        notifyItemChanged(position);
    }
}
