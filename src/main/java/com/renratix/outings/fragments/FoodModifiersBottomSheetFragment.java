/*
 * Shows a menu item's modifier sets in a bottom sheet and records the user's choices on that item.
 * newInstance puts the item and callback in static fields, and onViewCreated and every listener
 * read them from there, so newInstance must run before the sheet is shown. populateModifiers
 * builds one bold header per set. It follows the header with a RadioGroup when the set's maximum
 * is 1, and with a column of checkboxes otherwise. Each selection change calls straight into the
 * shared item. Checkbox sets track how many boxes are checked in maxModifCountMap, keyed by set
 * id, to enforce their limit. The add button runs the item's validator and hands the item to the
 * callback only when no message comes back.
 */
package com.renratix.outings.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.interfaces.ModifierAddCallback;
import com.renratix.outings.objects.FoodMenuItemObject;
import com.renratix.outings.objects.ModifierObject;
import com.renratix.outings.objects.ModifierSetObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class FoodModifiersBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.menu_title)
    TextView menuTitle;
    @BindView(R.id.clearIv)
    ImageView clearIv;

    /**
     * Container that receives every header, radio group and checkbox built in populateModifiers,
     * in set order.
     */
    @BindView(R.id.linearLayout)
    LinearLayout modifiersList;
    /**
     * These four fields hold only the view most recently created in the loop and are reassigned on
     * each pass; the listeners work from their own parameters, not from these fields.
     */
    TextView modifierGroup;
    RadioGroup radioGroup;
    RadioButton radioButton;
    CheckBox checkBox;

    @BindView(R.id.addBtn)
    GoClubRoundButton addBtn;

    /**
     * Collect each radio group and checkbox as it is added in populateModifiers.
     */
    ArrayList<RadioGroup> radioGroupsList = new ArrayList<>();
    ArrayList<CheckBox> checkBoxesList = new ArrayList<>();
    /**
     * Maps a multi-choice set's id to how many of its checkboxes are checked; populateModifiers
     * seeds each such set with 0 before any of its listeners can run.
     */
    HashMap<Integer, Integer> maxModifCountMap = new HashMap<>();

    /**
     * These are static, so every instance shares them, and the latest newInstance call decides
     * what any instance shows. Nothing is kept in the arguments Bundle, so a sheet that the system
     * re-creates (a rotation, or a restart after the process was killed) closes at once: these
     * fields are empty then, or hold the callback of the screen that was destroyed.
     */
    static FoodMenuItemObject foodMenuItemObject;
    static ModifierAddCallback modifierAddCallback;

    /**
     * The arguments go into static fields rather than the fragment's arguments, so the returned
     * fragment reads whatever the latest call stored.
     */
    public static FoodModifiersBottomSheetFragment newInstance(FoodMenuItemObject argFoodMenuItemObject, ModifierAddCallback callback) {
        foodMenuItemObject = argFoodMenuItemObject;
        modifierAddCallback = callback;
        return new FoodModifiersBottomSheetFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_modifier_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning here skips all setup, so the listeners and modifier views are never built for
        // a re-created sheet.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return;
        }

        menuTitle.setText(foodMenuItemObject.getName());

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message means the current selection passes; any other text is shown as
                // a toast and the sheet stays open so the user can change the selection.
                String errorMessage = foodMenuItemObject.validator();
                if(errorMessage.equals("")) {
                    // The callback receives the same item object that the radio and checkbox
                    // listeners have been updating.
                    modifierAddCallback.onAdd(foodMenuItemObject);
                    getDialog().dismiss();
                } else {
                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });

        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        populateModifiers();
    }

    /**
     * Walks the sets in order and appends views to modifiersList, so the screen order matches the
     * list order. For example, a "Size" set with maximum 1 and three options, followed by a
     * "Toppings" set with maximum 2 and four options, gives: header, group of 3 radios, header, 4
     * checkboxes.
     */
    private void populateModifiers() {
        ArrayList<ModifierSetObject> availableModifiers = foodMenuItemObject.getModifierSets();

        for(int j = 0; j < availableModifiers.size(); j++){
            ModifierSetObject currentObjeact = availableModifiers.get(j);

            modifierGroup = new TextView(getContext());
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,   // width
                    LinearLayout.LayoutParams.WRAP_CONTENT    // height
            );
            // Header margins and padding are raw pixel values, while the option rows below pass
            // their left margin through Utils.convertPixelsToDp.
            param.setMargins(0,0,0,2);
            modifierGroup.setLayoutParams(param);
            modifierGroup.setPadding(32,8,0,6);
            modifierGroup.setId(currentObjeact.getId());
            modifierGroup.setText(currentObjeact.getName());
            modifierGroup.setTextColor(getResources().getColor(R.color.black));
            modifierGroup.setBackgroundColor(getResources().getColor(R.color.gray_extra_light));
            modifierGroup.setTypeface(modifierGroup.getTypeface(), Typeface.BOLD);
            modifiersList.addView(modifierGroup);

            // Exactly 1 gives a single-choice radio group; any other value gives checkboxes. With
            // checkboxes, 0 means no limit, because the listener only enforces a limit greater
            // than 0.
            if(currentObjeact.getMaxModifier() == 1) {
                radioGroup = new RadioGroup(getContext());
                LinearLayout.LayoutParams radioGropuUParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,  // width
                        LinearLayout.LayoutParams.WRAP_CONTENT    // height
                );
                radioGroup.setLayoutParams(radioGropuUParams);
                // The group is added right after its header and before its buttons, so it sits
                // under that header.
                modifiersList.addView(radioGroup);
                radioGroupsList.add(radioGroup);
                for (int i = 0; i < currentObjeact.getModifierObjects().size(); i++) {
                    ModifierObject modObj = currentObjeact.getModifierObjects().get(i);
                    radioButton = new RadioButton(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,   // width
                            LinearLayout.LayoutParams.WRAP_CONTENT    // height
                    );
                    params.setMargins(Utils.convertPixelsToDp(18, getContext()), 8, 0, 6);
                    radioButton.setLayoutParams(params);
                    radioButton.setPadding(0, 5, 0, 5);
                    // The item, set and modifier ids ride on the button as tags, so the group
                    // listener can rebuild the whole choice from the checked button alone.
                    radioButton.setTag(R.id.menu_item_id, foodMenuItemObject.getId());
                    radioButton.setTag(R.id.group_id, currentObjeact.getId());
                    radioButton.setTag(R.id.modifier_id, modObj.getId());
                    // The price tag is set only for positive prices, so a free option's
                    // getTag(R.id.modifier_price) returns null and null is what gets passed on.
                    if (modObj.getPrice() > 0.0) {
                        radioButton.setTag(R.id.modifier_price, modObj.getPrice());
                    }
                    // The button's view id is the modifier id; the group reports its checked
                    // button by this id, and the listener looks the button up within the group by
                    // it.
                    radioButton.setId(modObj.getId());
                    radioButton.setText(modObj.getName() + " " + modObj.getPriceFormat());
                    radioGroup.addView(radioButton);
                    // This runs once per button, and each call replaces the group's previous
                    // listener with an identical one, so the group ends up with a single listener.
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int id) {
                            // -1 means the group has no checked button, for example after a clear;
                            // nothing is recorded then.
                            if (radioGroup.getCheckedRadioButtonId() == -1) {
                                //Nothing selected
                            } else {
                                RadioButton checkedRadioBtn = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                                if (checkedRadioBtn.isChecked()) {
                                    // Only the newly checked button is passed on; the button that
                                    // lost its check gets no separate call from this listener.
                                    foodMenuItemObject.createSingleModifierHashmap(checkedRadioBtn.getTag(R.id.menu_item_id), checkedRadioBtn.getTag(R.id.modifier_id), checkedRadioBtn.getTag(R.id.group_id), checkedRadioBtn.getTag(R.id.modifier_price), checkedRadioBtn.getText().toString());
                                }
                            }
                        }
                    });
                }
            } else {
                // Seeding 0 here, before the loop attaches listeners, means the listener's
                // unboxing get never meets a missing key for this set.
                maxModifCountMap.put(currentObjeact.getId(), 0);
                for (int i = 0; i < currentObjeact.getModifierObjects().size(); i++) {
                    ModifierObject modObj = currentObjeact.getModifierObjects().get(i);
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The row is inflated with no parent, so its root has no layout params of its
                    // own; that is why params are built and set just below.
                    checkBox = (android.widget.CheckBox) inflater.inflate(R.layout.radio_like_checkbox, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,   // width
                            LinearLayout.LayoutParams.WRAP_CONTENT    // height
                    );
                    params.setMargins(Utils.convertPixelsToDp(18, getContext()), 8, 0, 6);
                    checkBox.setLayoutParams(params);
                    checkBox.setPadding(0, 5, 0, 5);
                    checkBox.setTag(R.id.menu_item_id, foodMenuItemObject.getId());
                    checkBox.setTag(R.id.group_id, currentObjeact.getId());
                    checkBox.setTag(R.id.modifier_id, modObj.getId());
                    // Each box carries its own set's limit, so one listener body serves every set.
                    checkBox.setTag(R.id.max_modifier_limit, currentObjeact.getMaxModifier());
                    if (modObj.getPrice() > 0.0) {
                        checkBox.setTag(R.id.modifier_price, modObj.getPrice());
                    }
                    checkBox.setId(modObj.getId());
                    checkBox.setText(modObj.getName() + " " + modObj.getPriceFormat());
                    // Checkboxes go straight into modifiersList, one full-width row each, not into
                    // a grouping view.
                    modifiersList.addView(checkBox);
                    checkBoxesList.add(checkBox);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            int maxModifLimit = (int) compoundButton.getTag(R.id.max_modifier_limit);
                            int currentCount = maxModifCountMap.get((int) compoundButton.getTag(R.id.group_id));
                            // Refuses only a check that would go over the limit. For example, with
                            // limit 2 and 2 boxes already checked, checking a third box unchecks
                            // it again and shows a toast.
                            if(maxModifLimit > 0 && currentCount == maxModifLimit && b) {
                                    compoundButton.setChecked(false);
                                    // The count is written back unchanged, so the set stays at its
                                    // limit and the refused box never reaches
                                    // createModifierHashmap.
                                    maxModifCountMap.put((int) compoundButton.getTag(R.id.group_id), currentCount);
                                    Toast.makeText(getContext(), "Limit reached!!!", Toast.LENGTH_SHORT).show();
                            } else {

                                // A check adds one and records the modifier; an uncheck subtracts
                                // one and removes it. For example, with limit 3 and count 1,
                                // checking a box makes the count 2.
                                if(b) {
                                    currentCount++;
                                    foodMenuItemObject.createModifierHashmap(compoundButton.getTag(R.id.menu_item_id), compoundButton.getTag(R.id.modifier_id), compoundButton.getTag(R.id.group_id), compoundButton.getTag(R.id.modifier_price), compoundButton.getText().toString());
                                    maxModifCountMap.put((int) compoundButton.getTag(R.id.group_id), currentCount);
                                } else if(!b) {
                                    currentCount--;
                                    foodMenuItemObject.removeModifierUncheckbox(compoundButton.getTag(R.id.menu_item_id), compoundButton.getTag(R.id.modifier_id), compoundButton.getTag(R.id.group_id), compoundButton.getTag(R.id.modifier_price), compoundButton.getText().toString());
                                    maxModifCountMap.put((int) compoundButton.getTag(R.id.group_id), currentCount);
                                }

                            }
                        }
                    });
                }
            }
        }
    }
}
