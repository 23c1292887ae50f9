/*
 * Shows a cart built from food items chosen on an earlier screen, keeps a running total, and
 * submits the order to the server. onCreate reads the menu and the selected-item map from the
 * intent extras, and initViews copies the map's values into the list the adapter displays, so both
 * hold the same item objects. Adapter add and remove callbacks go through addFoodItem or
 * removeFoodItem, which store the item in the map and recompute the total and item count. The
 * place-order button runs orderFood only when that count is above zero. orderFood sends the user
 * id, the optional table number, the menu id, the notes and one id/quantity/modifier entry per
 * item, and orderFoodCallBack returns to MainActivity when a response body arrives.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.FoodItemAdapter2;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.customviews.MaxHeightRecyclerView;
import com.renratix.outings.interfaces.MenuItemClickCallback;
import com.renratix.outings.objects.FoodMenuItemObject;
import com.renratix.outings.objects.FoodMenuListResponse;
import com.renratix.outings.objects.OrderFoodRequestObject;
import com.renratix.outings.objects.OrderFoodResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodOrderNewActivity extends SuperActivity  {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    MaxHeightRecyclerView recyclerView;

    @BindView(R.id.btn_place_order)
    GoClubRoundButton placeOrderBtn;

    @BindView(R.id.total_amount)
    LabelTextViewV2 totalAmountTv;

    @BindView(R.id.memberNameLabelEditText)
    LabelEditTextV2 memberNameLabelEditText;

    @BindView(R.id.tableNumberLabelEditText)
    LabelEditTextV2 tableNumberLabelEditText;

    @BindView(R.id.table_view_divider)
    TextView tableViewDivider;

    @BindView(R.id.notesLabelEditText)
    LabelEditTextV2 notesLabelEditText;

    final String TAG = "ORDER";
    /**
     * Menu taken from the "extra_food_menu" extra; its table requirement and id are read in
     * initViews and orderFood.
     */
    private FoodMenuListResponse foodMenuListItemObject;
    /**
     * Selected items keyed by Integer; the map from the "extra_selected_food_hashmap" extra
     * replaces this empty default. Add and remove both key entries by the item's hashCode.
     */
    HashMap<Integer, FoodMenuItemObject> selectedFoodItemsMap = new HashMap<>();
    private FoodItemAdapter2 mAdapter;
    /**
     * Backs the adapter and is filled once in initViews from the map's values. Later changes to
     * the map do not add rows here.
     */
    ArrayList<FoodMenuItemObject> foodMenuItemObjects = new ArrayList<>();

    /**
     * Both values are written only by updateTotalAmountUI. mItemsCount decides whether the
     * place-order button submits.
     */
    private double mTAmount = 0.0;
    private int mItemsCount = 0;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_food_order_new);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras at all the screen shows a toast and closes without building any views.
        // initViews reads foodMenuListItemObject directly, so the menu extra is expected whenever
        // extras exist.
        if (bundle != null) {
            if (bundle.containsKey("extra_food_menu")) {
                foodMenuListItemObject = (FoodMenuListResponse) bundle.getSerializable("extra_food_menu");
            }

            if (bundle.containsKey("extra_selected_food_hashmap")) {
                // Unchecked cast of the serialized map. The keys are kept as the sender wrote
                // them.
                selectedFoodItemsMap = (HashMap<Integer, FoodMenuItemObject>) bundle.getSerializable("extra_selected_food_hashmap");
            }

            initViews();
        } else {
            showToast("Something went wrong!");
            this.finish();
        }
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, "Cart", -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The table number field and its divider are shown only when the menu requires a table.
        // orderFood sends the field's text only if it is non-empty.
        if(!foodMenuListItemObject.isTableReq()){
            tableViewDivider.setVisibility(View.GONE);
            tableNumberLabelEditText.setVisibility(View.GONE);
        }else{
            tableViewDivider.setVisibility(View.VISIBLE);
            tableNumberLabelEditText.setVisibility(View.VISIBLE);
        }

        // Prefills the member name from the stored user. The field is not read back when the order
        // is built.
        memberNameLabelEditText.setText(Utils.getUser(this).getName());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // HashMap iteration order is unspecified, so rows follow hash order rather than the order
        // in which items were picked.
        for(Integer i : selectedFoodItemsMap.keySet()){
            Log.i(TAG, "Hashmap item => name: " + selectedFoodItemsMap.get(i).getName() + " Qty: " + selectedFoodItemsMap.get(i).getQuantity());
            foodMenuItemObjects.add(selectedFoodItemsMap.get(i));
        }

        // Each callback ignores a null item, updates the map and totals through addFoodItem or
        // removeFoodItem, then asks the adapter to redraw only the row at indexInAdapter.
        mAdapter = new FoodItemAdapter2(this, foodMenuItemObjects, new MenuItemClickCallback() {

            @Override
            public void onAddItem(FoodMenuItemObject item, int position, int indexInAdapter) {
                if (item != null) {
                    addFoodItem(item);
                    mAdapter.updateMenuItem(indexInAdapter);
                }
            }

            @Override
            public void onRemoveItem(FoodMenuItemObject item, int position, int indexInAdapter) {
                if (item != null) {
                    removeFoodItem(item);
                    mAdapter.updateMenuItem(indexInAdapter);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        // Computes the total once before any click, so the label and button show the amount of the
        // incoming selection right away.
        updateTotalAmountUI();

        placeOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mItemsCount sums quantities of items with quantity above zero. For example,
                // quantities 2 and 0 give 2, so the order is sent; all zeros give a toast instead.
                if(mItemsCount > 0 ){
                    orderFood();
                }else{
                    showToast("Please select an item first");
                }
            }
        });
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void orderFood() {
        // The progress indicator opened here is closed in orderFoodCallBack.
        showProgress(getString(R.string.order_submit_text));
        OrderFoodRequestObject orderFoodRequestObject = new OrderFoodRequestObject();
        orderFoodRequestObject.setId(Utils.getUser(getApplicationContext()).getId());
        // An empty table number leaves the request's table field unset instead of sending an empty
        // string.
        if(tableNumberLabelEditText.getText().length() >0 ){
            orderFoodRequestObject.setTableNumber(tableNumberLabelEditText.getText().toString());
        }

        orderFoodRequestObject.setMenuId(this.foodMenuListItemObject.getId());

        orderFoodRequestObject.setNotes(notesLabelEditText.getText().toString());

        if(prepareIdsHashmap().equals("")){
            showToast("Something went wrong!, Try again");
        }else{
            // Sends one map per entry in selectedFoodItemsMap, built by prepareIdsHashmap at this
            // moment.
            orderFoodRequestObject.setMenuItemsHashmap(prepareIdsHashmap());

            ServerCom.getInstance().orderFood(orderFoodRequestObject, orderFoodCallBack);
        }
    }

    /**
     * In Retrofit, a non-2xx reply gives a null body, so it lands in the "Error" branch. A
     * non-null body starts MainActivity with NEW_TASK and CLEAR_TASK, which clears the back stack
     * so the cart cannot be reached with Back, then finishes this screen.
     */
    Callback<OrderFoodResponseObject> orderFoodCallBack = new Callback<OrderFoodResponseObject>() {
        @Override
        public void onResponse(Call<OrderFoodResponseObject> call, Response<OrderFoodResponseObject> response) {
            hideProgress();
            if (response.body() != null) {
                Toast.makeText(FoodOrderNewActivity.this, getString(R.string.order_subscription_successful), Toast.LENGTH_SHORT).show();
                FoodOrderNewActivity.this.startActivity(new Intent(FoodOrderNewActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                FoodOrderNewActivity.this.finish();
            } else {
                Toast.makeText(FoodOrderNewActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<OrderFoodResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(FoodOrderNewActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds one map per selected item with keys "id", "quantity" and "modifier_ids". Items are
     * not filtered by quantity, so an entry with quantity 0 is still included. An empty selection
     * gives an empty list.
     */
    private ArrayList<HashMap<String,Object>> prepareIdsHashmap(){
        ArrayList<HashMap<String,Object>> arrayList = new ArrayList<>();
        for(Integer i : selectedFoodItemsMap.keySet()) {
            FoodMenuItemObject foodMenuItemObject = selectedFoodItemsMap.get(i);
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("id", foodMenuItemObject.getId());
            hashMap.put("quantity", foodMenuItemObject.getQuantity());
            hashMap.put("modifier_ids", foodMenuItemObject.getAllModifiersIds());
            arrayList.add(hashMap);
        }
        return arrayList;
    }

    private String getMenuItemIds() {
        String itemsModifiersMapIds = "";
        int loopIndex = 1;
        int keySetLength = selectedFoodItemsMap.keySet().size();
        for(Integer i : selectedFoodItemsMap.keySet()){
            if ( loopIndex < keySetLength ) {
                itemsModifiersMapIds += selectedFoodItemsMap.get(i).getModifiersHashmap() + ",";
            }else{
                itemsModifiersMapIds += selectedFoodItemsMap.get(i).getModifiersHashmap();
            }
            loopIndex++;
        }

        return itemsModifiersMapIds;
    }

    private String getItemCounts() {
        String itemsModifiersMapIds = "";
        int loopIndex = 1;
        int keySetLength = selectedFoodItemsMap.keySet().size();
        for(Integer i : selectedFoodItemsMap.keySet()){
            if ( loopIndex < keySetLength ) {
                itemsModifiersMapIds += selectedFoodItemsMap.get(i).getQuantity() + ",";
            }else{
                itemsModifiersMapIds += selectedFoodItemsMap.get(i).getQuantity();
            }
            loopIndex++;
        }

        return itemsModifiersMapIds;
    }

    /**
     * put replaces any entry already stored under the same hashCode, so adding the same object
     * twice keeps one entry. The new quantity is read from the object itself when totals are
     * recomputed.
     */
    public void addFoodItem(FoodMenuItemObject foodMenuItemObject) {
        Log.i(TAG, "Add item => name: " + foodMenuItemObject.getName() + " Qty: " + foodMenuItemObject.getQuantity());
        selectedFoodItemsMap.put(foodMenuItemObject.hashCode(), foodMenuItemObject);
        updateTotalAmountUI();
    }

    /**
     * Stores the item exactly as addFoodItem does, so its entry stays in the map even at quantity
     * 0. updateTotalAmountUI then leaves it out of the total and count.
     */
    public void removeFoodItem(FoodMenuItemObject foodMenuItemObject) {
        Log.i(TAG, "Remove item => name: " + foodMenuItemObject.getName() + " Qty: " + foodMenuItemObject.getQuantity());
        selectedFoodItemsMap.put(foodMenuItemObject.hashCode(), foodMenuItemObject);
        updateTotalAmountUI();
    }

    /**
     * Adds getPriceWithModifiers once per item whose quantity is above zero, and adds quantities
     * into the count. For example, A with quantity 2 at 12.5 and B with quantity 0 give a total of
     * 12.5 and a count of 2. The label then shows "$12.50" and the button shows "Place
     * Order\n$12.50". A total of 0 clears the label.
     */
    private void updateTotalAmountUI() {
        double totalAmount = 0.0;
        int itemsCount = 0;
        for (Integer i : selectedFoodItemsMap.keySet()) {
            Log.i(TAG, "Hashmap item => name: " + selectedFoodItemsMap.get(i).getName() + " Qty: " + selectedFoodItemsMap.get(i).getQuantity());
            if (selectedFoodItemsMap.get(i).getQuantity() > 0) {
                totalAmount += selectedFoodItemsMap.get(i).getPriceWithModifiers();
                itemsCount += selectedFoodItemsMap.get(i).getQuantity();
            }
        }

        mTAmount = totalAmount;
        mItemsCount = itemsCount;

        Log.i(TAG, "Total amount: " + totalAmount);

        if (mTAmount > 0) {
            totalAmountTv.setText("$" + String.format("%.2f", totalAmount));
            placeOrderBtn.setText("Place Order\n$" + String.format("%.2f", totalAmount));
        } else {
            totalAmountTv.setText("");
            placeOrderBtn.setText("Place Order");
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
