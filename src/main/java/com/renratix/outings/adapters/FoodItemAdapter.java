/*
 * Feeds a RecyclerView of food menu rows, each showing a name, an optional price, a description, a
 * picture and a quantity counter with add and remove buttons. The row buttons change the item's
 * quantity in place. They then report the item, its index in the shown list and its layout
 * position to the MenuItemClickCallback, which can later push a quantity back through
 * updateMenuItem. Searching swaps mData for a name-filtered list built from mCompleteData, so the
 * full list is kept. Private helpers build tooltips coloured from the settings that toggle on an
 * anchor view, and the newest one is kept in toolTipView for removeToolTip.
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

public class FoodItemAdapter extends RecyclerView.Adapter<FoodItemAdapter.ViewHolder> implements Filterable {

    /**
     * The list currently shown, and every RecyclerView position indexes into it. It starts as the
     * same list object as mCompleteData and is replaced by a new list after each filter pass.
     */
    private ArrayList<FoodMenuItemObject> mData;
    /**
     * The unfiltered source that every search reads from. It is never reassigned, so an empty
     * query brings back all items.
     */
    private ArrayList<FoodMenuItemObject> mCompleteData;
    private Context context;
    private MenuItemClickCallback menuItemClickCallback;

    /**
     * Holds the last tooltip built by createToolTipView so removeToolTip can close it. Each new
     * tooltip overwrites it.
     */
    ToolTipView toolTipView;
    Activity activity;

    public FoodItemAdapter(Context context, ArrayList<FoodMenuItemObject> data, MenuItemClickCallback menuItemClickCallback) {
        this.context = context;
        mData = data;
        mCompleteData = data;
        this.menuItemClickCallback = menuItemClickCallback;
        // The context passed in must be an Activity; any other Context fails here with a
        // ClassCastException.
        activity = (Activity) context;
    }

    /**
     * Looks up the row's views once per inflated row and wires both buttons. The listeners read
     * the position at click time, so a recycled holder acts on whatever item is bound to it now.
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

            // The listener fields declared below are initialised before this constructor body
            // runs, so they are already non-null here.
            addItemIcon.setOnClickListener(onAddIconClick);
            removeItemIcon.setOnClickListener(onRemoveIconClick);
        }


        View.OnClickListener onRemoveIconClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition gives the row's index in mData as laid out now. The quantity
                // is lowered on the shared item object before the callback runs, so the callback
                // receives the already changed count.
                int position = getLayoutPosition();
                mData.get(position).quntityDecreamment();
                menuItemClickCallback.onRemoveItem(mData.get(position), mData.indexOf(mData.get(position)), position);
            }
        };

        View.OnClickListener onAddIconClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int position = getLayoutPosition();
                // Same path as remove: the count is raised on the item first, then the item, its
                // index from mData.indexOf and the layout position go to onAddItem.
                mData.get(position).quntityIncreamment();
                menuItemClickCallback.onAddItem(mData.get(position), mData.indexOf(mData.get(position)), position);
            }
        };
    }

    @Override
    public FoodItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_item_image_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final FoodItemAdapter.ViewHolder myViewHolder, int position) {

        FoodMenuItemObject curItem = mData.get(position);

        myViewHolder.itemNameTv.setText(curItem.getName());


        // A price of zero or less hides the price view with GONE so it takes no space. For
        // example, 0.0 shows no price and 4.5 shows the text from getPriceFormatted.
        if(curItem.getPriceInDouble() > 0) {
            myViewHolder.itemPriceTv.setVisibility(View.VISIBLE);
            myViewHolder.itemPriceTv.setText(curItem.getPriceFormatted());
        } else {
            myViewHolder.itemPriceTv.setVisibility(View.GONE);
        }


        myViewHolder.itemDescriptionTv.setText(curItem.getDescription());
        // Appending "" turns the int quantity into text; setText with a bare int would be read as
        // a string resource id.
        myViewHolder.itemCounterTv.setText(curItem.getQuantity()+"");
        myViewHolder.addItemIcon.setBackgroundTintList(ColorStateList.valueOf(Utils.getPrimaryColor(context)));
        myViewHolder.itemPriceTv.setTextColor(Utils.getPrimaryColor(context));
        // Picasso loads the picture into the recycled ImageView asynchronously.
        Picasso.with(context).load(mData.get(position).getPicture()).into(myViewHolder.itemImageView);

        // INVISIBLE keeps the remove button and counter's space in the row. At quantity 0 both are
        // hidden, and both appear once the count is 1 or more.
        if(mData.get(position).getQuantity() > 0) {
            myViewHolder.removeItemIcon.setVisibility(View.VISIBLE);
            myViewHolder.itemCounterTv.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.removeItemIcon.setVisibility(View.INVISIBLE);
            myViewHolder.itemCounterTv.setVisibility(View.INVISIBLE);
        }
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Reads from the filtered list, so the position must be one from the list as currently shown.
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
     * mData is only swapped on the main thread.
     */
    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<FoodMenuItemObject> filteredList = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            // Example: the query "  Chicken Rice " becomes "chicken rice" and splits into
            // "chicken" and "rice". An item named "Fried Rice" is kept because its lowercased name
            // contains "rice", and the break stops it being added more than once.
            String filterPattern = constraint.toString().toLowerCase().trim();

            // A query that is blank after trimming copies every item from mCompleteData into the
            // new list.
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
            // results.values holds the list built in performFiltering; it replaces mData and every
            // row is redrawn.
            if (results.values != null) {

                mData = (ArrayList<FoodMenuItemObject>) results.values;
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Starts an asynchronous filter pass. The return value is always true and does not report
     * whether anything matched.
     */
    public boolean filter(String filter) {
        mFilter.filter(filter);
        return true;
    }


    /**
     * The text and background colours are colour strings from the stored settings, read through
     * Color.parseColor, which throws IllegalArgumentException on a string it cannot parse. Padding
     * is the same on all four sides.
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
     * The anchor's tag records its open tooltip. If one is present, this call closes it and
     * returns without making a new one, so two calls toggle the tooltip. A positive delay uses
     * showDelayed; zero or less shows it at once.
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
        // Clicking the tooltip only clears the tag, so the next call on this anchor builds a new
        // tooltip instead of removing one.
        toolTipView.setOnToolTipClickedListener(new ToolTipView.OnToolTipClickedListener() {
            @Override
            public void onToolTipClicked(ToolTipView toolTipView) {
                anchorView.setTag(null);
            }
        });
    }
    /**
     * Also stores the result in the toolTipView field. Inside showToolTipView, a local variable of
     * the same name shadows that field.
     */
    private ToolTipView createToolTipView(ToolTip toolTip, View anchorView, int gravity) {
        toolTipView = new ToolTipView.Builder(context).withAnchor(anchorView).withToolTip(toolTip).withGravity(gravity).build();
        return toolTipView;
    }
    /**
     * Closes only the most recently built tooltip and leaves the anchor's tag as it is.
     */
    public void removeToolTip(){
        if(toolTipView!=null){
            toolTipView.remove();
        }
    }

    /**
     * Copies the quantity onto the item at currentpositionInOrderList in the shown list, then
     * redraws the row at currentPosition. The two indices can differ, and the first must be valid
     * for mData.
     */
    public void updateMenuItem(FoodMenuItemObject menuItem, int currentpositionInOrderList, int currentPosition) {
        mData.get(currentpositionInOrderList).setQuantity(menuItem.getQuantity());
        notifyItemChanged(currentPosition);

    }

    /**
     * Redraws one row without touching data, for when the item object has already been changed
     * elsewhere.
     */
    public void updateMenuItem(int position) {
        notifyItemChanged(position);
    }
}
