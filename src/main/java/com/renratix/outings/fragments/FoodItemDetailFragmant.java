/*
 * Shows one menu section in a RecyclerView and passes the adapter's add and remove callbacks on to
 * the host. newInstance puts the section into the argument bundle, onCreate reads it back, and
 * onCreateView builds the list from it. The host must implement OnFragmentInteractionListener, or
 * onAttach throws. Each change also casts the host to FoodMenuDetailActivity.
 */
package com.renratix.outings.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.R;
import com.renratix.outings.activities.FoodMenuDetailActivity;
import com.renratix.outings.adapters.FoodItemAdapter;
import com.renratix.outings.interfaces.MenuItemClickCallback;
import com.renratix.outings.interfaces.ModifierAddCallback;
import com.renratix.outings.objects.FoodMenuItemObject;
import com.renratix.outings.objects.FoodMenuObject;

import java.util.ArrayList;

/**
 * One tab of the food menu screen: the items of one menu section with add/remove controls. Each
 * change is handed to FoodMenuDetailActivity (addFoodItem/removeFoodItem). The first unit of an
 * item that has modifier sets opens FoodModifiersBottomSheetFragment and counts only once the
 * sheet's Add accepts the chosen modifiers.
 */
public class FoodItemDetailFragmant extends Fragment implements MenuItemClickCallback {

    /**
     * Key under which newInstance stores the serialized section and onCreate reads it back.
     */
    private static final String ARG_FOOD_MENU = "food_menu";

    /**
     * Stays null when no arguments were given, and onCreateView then shows an empty list.
     */
    private FoodMenuObject foodMenuObject;
    /**
     * Built in onCreateView; after each add or remove, updateMenuItem(section) redraws the changed
     * row.
     */
    private FoodItemAdapter mAdapter;
    /**
     * Set in onAttach and cleared in onDetach, so itemAdded checks it for null before use.
     */
    private OnFragmentInteractionListener mListener;

    public FoodItemDetailFragmant() {
        // Required empty public constructor
    }

    /**
     * The section travels in the arguments bundle rather than a constructor, because the framework
     * rebuilds fragments through the empty constructor and restores their arguments.
     */
    public static FoodItemDetailFragmant newInstance(FoodMenuObject foodMenuObject) {
        FoodItemDetailFragmant fragment = new FoodItemDetailFragmant();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FOOD_MENU, foodMenuObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            foodMenuObject = (FoodMenuObject) getArguments().getSerializable(ARG_FOOD_MENU);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_item_detail, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.food_items_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<FoodMenuItemObject> items = new ArrayList<>();
        // Falls back to an empty list when either the section or its item list is null, so the
        // adapter never receives null.
        if (foodMenuObject != null && foodMenuObject.getMenuItems() != null) {
            items = foodMenuObject.getMenuItems();
        }
        mAdapter = new FoodItemAdapter(getActivity(), items, this);
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener is rejected here, at attach time, rather than failing later
        // on the first add.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The adapter has already raised the quantity. For the first unit of an item with modifier
     * sets the raise is undone (which also clears earlier modifier picks) until the sheet's Add.
     */
    @Override
    public void onAddItem(FoodMenuItemObject foodMenuItem, int parentItemId, final int section) {
        // Example: an item at 0 is raised by the adapter to 1; it has modifier sets, so it goes
        // back to 0 and the sheet opens. If the sheet closes without Add, the item stays at 0 and
        // the activity never hears of it. Items already at 2 or more skip the sheet.
        if (foodMenuItem.getQuantity() == 1 && foodMenuItem.getModifierSets() != null && foodMenuItem.getModifierSets().size() > 0) {
            foodMenuItem.quntityDecreamment();
            // section is final so the anonymous callback can capture it and refresh the right row
            // later.
            FoodModifiersBottomSheetFragment.newInstance(foodMenuItem, new ModifierAddCallback() {
                @Override
                public void onAdd(FoodMenuItemObject item) {
                    // Gives back the unit removed before the sheet opened, so the activity
                    // receives a quantity of 1.
                    item.quntityIncreamment();
                    itemAdded(item, section);
                }
            }).show(getChildFragmentManager(), "food_modifiers");
        } else {
            itemAdded(foodMenuItem, section);
        }
    }

    @Override
    public void onRemoveItem(FoodMenuItemObject foodMenuItem, int parentItemId, int section) {
        ((FoodMenuDetailActivity) getActivity()).removeFoodItem(foodMenuItem);
        // The activity is updated before the row is redrawn.
        mAdapter.updateMenuItem(section);
    }

    /**
     * The activity records the item first, then the listener is told, then the row is redrawn from
     * the item's new state.
     */
    private void itemAdded(FoodMenuItemObject foodMenuItem, int section) {
        ((FoodMenuDetailActivity) getActivity()).addFoodItem(foodMenuItem);
        if (mListener != null) {
            mListener.onFragmentInteraction(foodMenuItem);
        }
        mAdapter.updateMenuItem(section);
    }

    /**
     * The host implements this and is notified of every counted addition; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(FoodMenuItemObject itemObject);
    }
}
