/*
 * Displays one place's menu as tabs loaded from the server and tracks what the user selects.
 * onCreate reads the place and title from the intent extras before initViews, which styles the
 * views and fetches the menu items only when a place was passed. Selections arrive along two
 * paths. addFoodItem and removeFoodItem store items keyed by hashCode and refresh the item total,
 * which the view order button needs before it opens FoodOrderNewActivity. onFragmentInteraction
 * and rowDeleted keep per-name counts in hashMap, and the toolbar menu listener needs those before
 * it calls orderFood, whose success sets RESULT_OK and finishes.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.renratix.outings.R;
import com.renratix.outings.adapters.FoodMenuFragmentPagerAdapter;
import com.renratix.outings.adapters.SelectedFoodItemsAdapter;
import com.renratix.outings.customviews.FontAwareTabLayout;
import com.renratix.outings.fragments.FoodItemDetailFragmant;
import com.renratix.outings.interfaces.DeleteRowInterface;
import com.renratix.outings.objects.FoodMenuItemObject;
import com.renratix.outings.objects.FoodMenuListResponse;
import com.renratix.outings.objects.FoodMenuObject;
import com.renratix.outings.objects.MenuItemRequestObject;
import com.renratix.outings.objects.OrderFoodRequestObject;
import com.renratix.outings.objects.OrderFoodResponseObject;
import com.renratix.outings.objects.SelectedFoodItemObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodMenuDetailActivity extends SuperActivity implements FoodItemDetailFragmant.OnFragmentInteractionListener, DeleteRowInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    FontAwareTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.proceed_order)
    RoundKornerRelativeLayout proceedOrder;
    @BindView(R.id.items_tv)
    TextView itemsTv;
    @BindView(R.id.view_order)
    TextView viewOrderTv;

    final String TAG = "FOOD_ITEM";
    private FoodMenuFragmentPagerAdapter mSectionsPagerAdapter;
    String title;
    ArrayList<SelectedFoodItemObject> selectedFoodItems = new ArrayList<>();
    /**
     * Counts per item name in insertion order; updateListView, rowDeleted, getMenuItemIds and
     * getItemCounts all walk it in that same order.
     */
    LinkedHashMap<String, SelectedFoodItemObject> hashMap = new LinkedHashMap<>();
    SelectedFoodItemsAdapter mAdapter;
    ArrayList<FoodMenuObject> foodMenuObjects = new ArrayList<>();
    /**
     * Latest object for each item, keyed by its hashCode; the quantity each object carries is what
     * updateTotalItemUI sums.
     */
    HashMap<Integer, FoodMenuItemObject> selectedFoodItemsMap = new HashMap<>();
    /**
     * Rebuilt from selectedFoodItemsMap on every view order tap and sent as an intent extra.
     */
    HashMap<Integer, FoodMenuItemObject> finalFoodItemsMap = new HashMap<>();
    ArrayList<FoodMenuItemObject> selectedFoodMenuItemObjects = new ArrayList<>();
    private FoodMenuListResponse foodMenuListItemObject;
    /**
     * Total quantity from the last updateTotalItemUI run; the view order button goes ahead only
     * when this is above zero.
     */
    int mItemsCount = 0;

    public FoodMenuDetailActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu_detail);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // If the key is missing, foodMenuListItemObject stays null and initViews skips the menu
        // fetch.
        if (extras.containsKey("extra_food_menu")) {
            foodMenuListItemObject = (FoodMenuListResponse) extras.getSerializable("extra_food_menu");
            title = extras.getString("extra_food_menu_name");
        }
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, title, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        proceedOrder.setBackgroundColor(Utils.getPrimaryColor(this));
        // Color.parseColor throws on a malformed color string and nothing here catches it, so both
        // settings colors must be valid.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor2()));
        tabLayout.setBackgroundColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
        if (foodMenuListItemObject != null) {
            fetchMenuItemsByID();
        }
        viewOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemsCount > 0) {
                    // Cleared first so that items which have dropped to zero since the last tap
                    // are not carried over; Tea at 2 and Coffee at 0 send only Tea.
                    finalFoodItemsMap.clear();
                    // Only items with a quantity are passed on to the order screen
                    for (Integer hashCode : selectedFoodItemsMap.keySet()) {
                        if (selectedFoodItemsMap.get(hashCode).getQuantity() > 0) {
                            finalFoodItemsMap.put(selectedFoodItemsMap.get(hashCode).hashCode(), selectedFoodItemsMap.get(hashCode));
                        }
                    }
                    Intent intent = new Intent(FoodMenuDetailActivity.this, FoodOrderNewActivity.class);
                    intent.putExtra("extra_food_menu", foodMenuListItemObject);
                    // The map goes as a Serializable extra, so the item objects it holds must be
                    // serializable too.
                    intent.putExtra("extra_selected_food_hashmap", finalFoodItemsMap);
                    startActivity(intent);
                } else {
                    Toast.makeText(FoodMenuDetailActivity.this, "Please select an item first", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onFragmentInteraction(FoodMenuItemObject itemObject) {
        // Fragment reports are routed into the per-name counts in hashMap, not into
        // selectedFoodItemsMap.
        updateListView(itemObject);
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_order) {
                // Checks the per-name counts in hashMap, not mItemsCount.
                if (hashMap.size() > 0) {
                    orderFood();
                } else {
                    Toast.makeText(FoodMenuDetailActivity.this, "Please select an item first", Toast.LENGTH_SHORT).show();
                }
            }
            // Returning false reports the click as not consumed.
            return false;
        }

    };

    private void updateListView(FoodMenuItemObject itemObject) {
        // Items are merged by name, so two objects with the same name share one count; adding
        // "Tea", "Coffee", "Tea" gives Tea 2 and Coffee 1, listed in that order.
        SelectedFoodItemObject foodItemObject = hashMap.get(itemObject.getName());
        if (foodItemObject == null) {
            foodItemObject = new SelectedFoodItemObject();
            foodItemObject.setCount(1);
            foodItemObject.setItemObject(itemObject);
            hashMap.put(itemObject.getName(), foodItemObject);
        } else {
            foodItemObject.incrementCount();
        }
        hashMap.put(itemObject.getName(), foodItemObject);
        // The list is rebuilt from the map each time so that its order and counts mirror hashMap.
        selectedFoodItems.clear();
        for (String key : hashMap.keySet()) {
            SelectedFoodItemObject selectedFoodItemObject = hashMap.get(key);
            selectedFoodItems.add(selectedFoodItemObject);
        }
        mAdapter = new SelectedFoodItemsAdapter(this, selectedFoodItems, this);

        hideShowListView();
    }

    @Override
    public void rowDeleted(SelectedFoodItemObject selectedFoodItemObject) {
        // Removes the whole entry for that name, whatever its count.
        hashMap.remove(selectedFoodItemObject.getItemObject().getName());
        selectedFoodItems.clear();
        for (String key : hashMap.keySet()) {
            SelectedFoodItemObject selectedFoodItemObjectLast = hashMap.get(key);
            selectedFoodItems.add(selectedFoodItemObjectLast);
        }
        mAdapter = new SelectedFoodItemsAdapter(this, selectedFoodItems, this);

        hideShowListView();
    }


    private void orderFood() {
        showProgress(getString(R.string.order_submit_text));
        OrderFoodRequestObject orderFoodRequestObject = new OrderFoodRequestObject();
        // The request carries only the user id and the menu id.
        orderFoodRequestObject.setId(Utils.getUser(getApplicationContext()).getId());
        orderFoodRequestObject.setMenuId(foodMenuListItemObject.getId());
        ServerCom.getInstance().orderFood(orderFoodRequestObject, orderFoodCallBack);
    }

    /**
     * Joins the item ids in hashMap order with commas and no trailing comma: ids 5 and 9 give
     * "5,9", and an empty map gives an empty string.
     */
    private String getMenuItemIds() {
        int keySize = hashMap.keySet().size();
        String ids = "";
        int counter = 1;
        for (String key : hashMap.keySet()) {
            SelectedFoodItemObject selectedFoodItemObjectLast = hashMap.get(key);
            // counter starts at 1, so only the last entry, where counter equals keySize, is
            // written without a separator.
            if (counter < keySize) {
                ids += selectedFoodItemObjectLast.getItemObject().getId() + ",";
            } else {
                ids += selectedFoodItemObjectLast.getItemObject().getId();
            }
            counter++;
        }
        return ids;
    }

    /**
     * Joins the counts the same way as getMenuItemIds, so positions line up: counts 2 and 1 give
     * "2,1" for ids "5,9".
     */
    private String getItemCounts() {
        int keySize = hashMap.keySet().size();
        String counts = "";
        int counter = 1;
        for (String key : hashMap.keySet()) {
            SelectedFoodItemObject selectedFoodItemObjectLast = hashMap.get(key);
            if (counter < keySize) {
                counts += selectedFoodItemObjectLast.getCount() + ",";
            } else {
                counts += selectedFoodItemObjectLast.getCount();
            }
            counter++;
        }
        return counts;
    }

    Callback<OrderFoodResponseObject> orderFoodCallBack = new Callback<OrderFoodResponseObject>() {
        @Override
        public void onResponse(Call<OrderFoodResponseObject> call, Response<OrderFoodResponseObject> response) {
            hideProgress();
            // A non-null body counts as success; a null body, as with a non-successful HTTP
            // response, leaves the user on this screen.
            if (response.body() != null) {
                Toast.makeText(FoodMenuDetailActivity.this, getString(R.string.order_subscription_successful), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // RESULT_OK tells FoodMenuActivity, which started this screen with request code 1,
                // to finish too.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(FoodMenuDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<OrderFoodResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(FoodMenuDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    };

    private void hideShowListView() {
    }

    Callback<ArrayList<FoodMenuObject>> fetchFoodMenuCallback = new Callback<ArrayList<FoodMenuObject>>() {
        @Override
        public void onResponse(Call<ArrayList<FoodMenuObject>> call, Response<ArrayList<FoodMenuObject>> response) {
            hideProgress();
            try {
                Log.v("FoodMenu Callback", "Response:" + response.body());
                // Replaces the field with the server's list; a null body leaves foodMenuObjects
                // null and the pager without an adapter.
                foodMenuObjects = response.body();
                if(foodMenuObjects != null && foodMenuObjects.size() > 0) {
                    mSectionsPagerAdapter = new FoodMenuFragmentPagerAdapter(getSupportFragmentManager(), foodMenuObjects);
                    // A page limit equal to the number of menus keeps every page alive on both
                    // sides of the current one, so pages aren't destroyed and rebuilt while
                    // swiping.
                    viewPager.setOffscreenPageLimit(foodMenuObjects.size());
                    viewPager.setAdapter(mSectionsPagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                }
                hideProgress();
            } catch (Exception e) {
                hideProgress();
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<FoodMenuObject>> call, Throwable t) {
            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();
        }
    };

    private void fetchMenuItemsByID() {
        showProgress();
        MenuItemRequestObject menuItemRequestObject = new MenuItemRequestObject();
        menuItemRequestObject.setId(foodMenuListItemObject.getId());
        // Asks for the items of the menu with this place's id; fetchFoodMenuCallback hides the
        // progress dialog shown above.
        ServerCom.getInstance().getFoodMenuItemById(menuItemRequestObject, fetchFoodMenuCallback);
    }


    public void addFoodItem(FoodMenuItemObject foodMenuItemObject) {
        Log.i(TAG, "Add item => name: " + foodMenuItemObject.getName() + " Qty: " + foodMenuItemObject.getQuantity());
        // Keyed by hashCode, so a later call with an object of equal hashCode replaces the earlier
        // entry instead of adding another.
        selectedFoodItemsMap.put(foodMenuItemObject.hashCode(), foodMenuItemObject);
        updateTotalItemUI();
    }

    public void removeFoodItem(FoodMenuItemObject foodMenuItemObject) {
        Log.i(TAG, "Remove item => name: " + foodMenuItemObject.getName() + " Qty: " + foodMenuItemObject.getQuantity());
        // Stored the same way as in addFoodItem; the quantity the object carries drives the
        // recount, and an entry at zero stays in the map but adds nothing.
        selectedFoodItemsMap.put(foodMenuItemObject.hashCode(), foodMenuItemObject);
        updateTotalItemUI();
    }

    private void updateTotalItemUI() {
        int counter = 0;
        for (Integer hashCode : selectedFoodItemsMap.keySet()) {
            Log.i(TAG, "Hashmap item => name: " + selectedFoodItemsMap.get(hashCode).getName() + " Qty: " + selectedFoodItemsMap.get(hashCode).getQuantity());
            // Sums every stored quantity: 2 and 1 give 3, shown as "3 Items", while a total of 1
            // shows "1 Item" and 0 shows "0 Item".
            counter = counter + selectedFoodItemsMap.get(hashCode).getQuantity();
        }
        if (counter == 0) {
            itemsTv.setText("0 Item");
        } else if (counter == 1) {
            itemsTv.setText(counter + " Item");
        } else {
            itemsTv.setText(counter + " Items");
        }
        mItemsCount = counter;
        Log.i(TAG, "Total items: " + counter);

    }
}
