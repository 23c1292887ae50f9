/*
 * Shows the products of one store collection in a two-column staggered grid. GoClub loads the
 * products and reports back through the list callback. Tapping a product opens its detail screen
 * by product id. The checkout button appears only while stored checkout items exist; it asks
 * GoClub for a checkout and then opens its web URL. The categories menu item starts a picker for a
 * result; when the picker returns, the stored category id opens a screen for that category.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renratix.outings.R;
import com.renratix.outings.adapters.ProShopGridViewAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.support.RecyclerItemClickListener;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.shopify.buy.dataprovider.BuyClientError;
import com.shopify.buy.dataprovider.Callback;
import com.shopify.buy.model.Checkout;
import com.shopify.buy.model.Product;

import java.util.ArrayList;
import java.util.List;

public class ProShopActivity extends SuperActivity {
    private Menu collapsedMenu;
    /**
     * Set by the app bar offset listener, which calls invalidateOptionsMenu after every update.
     */
    private boolean appBarExpanded = true;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private RecyclerView recyclerView;
    private ProShopGridViewAdapter gridViewAdapter;
    /**
     * Shared by fetchItems, the list callback and the item click handler. Taps index into it by
     * adapter position, so it must match what the grid shows.
     */
    private List<Product> allProducts;
    private GoClubButton checkOutBtn;
    /**
     * Passed to fetchItems in onCreate; because it is not -1, the collection path is taken, not
     * the all-products path.
     */
    private long featuredCollectionId = 411927620;

    /**
     * Replaces allProducts with the returned list. The first success creates and attaches the
     * adapter; later successes only tell the existing adapter to refresh.
     */
    Callback<List<Product>> callback = new Callback<List<Product>>() {
        @Override
        public void success(List<Product> products) {
            hideProgress();
            allProducts = products;
            if (gridViewAdapter == null) {
                gridViewAdapter = new ProShopGridViewAdapter(ProShopActivity.this, allProducts);
                recyclerView.setAdapter(gridViewAdapter);
            } else {
                gridViewAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void failure(BuyClientError buyClientError) {
            hideProgress();
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the categories item does anything. The listener returns false for every item,
            // including that one.
            if (menuItem.getItemId() == R.id.categories)
                openCategories();
            return false;
        }
    };

    Callback<Checkout> getCheckOutUrlCallback = new Callback<Checkout>() {
        @Override
        public void success(Checkout checkout) {
            hideProgress();
            // Opens the checkout's web URL through Utils.gotoURL.
            String webUrl = checkout.getWebUrl();
            Utils.gotoURL(ProShopActivity.this, webUrl);
        }

        @Override
        public void failure(BuyClientError buyClientError) {
            hideProgress();
            // On failure, progress is hidden and a long toast asks the user to retry.
            Toast.makeText(ProShopActivity.this, "Checkout failed. Please try again.", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_shop);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        ViewUtils.initToolbar(this, mToolbar, R.drawable.icon_back, R.string.title_pro_shop, R.menu.menu_pro_shop, menuItemClickListener);
        // Sets the back icon and click handler directly on the toolbar, after initToolbar has run.
        mToolbar.setNavigationIcon(R.drawable.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");
        collapsingToolbar.setTitleEnabled(false);
        // The scrim color comes from the app settings. Color.parseColor throws
        // IllegalArgumentException if that string is not a parsable color.
        collapsingToolbar.setContentScrimColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));

        checkOutBtn = (GoClubButton) findViewById(R.id.checkout_button);
        checkOutBtn.setOnClickListener(checkOutClickListener);

        recyclerView = (RecyclerView) findViewById(R.id.scrollableview);
        recyclerView.setHasFixedSize(true);
        // Two vertical columns; with a staggered layout, items of different heights can pack
        // unevenly.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                ProShopActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent linkScreen = new Intent(ProShopActivity.this, ProshopDetailActivity.class);
                // Reads the product id at the tapped position from allProducts, as last set by the
                // list callback.
                linkScreen.putExtra("extra_product_id", allProducts.get(position).getProductId());
                startActivity(linkScreen);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // The load starts before the offset listener is attached; both are set up during onCreate.
        fetchItems(featuredCollectionId);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The collapsed state starts past 120 pixels of offset. Example: an offset of -150
                // gives 150, so appBarExpanded becomes false; -100 gives 100, so it stays true.
                // The menu is invalidated on every offset change, even when the flag keeps its
                // value.
                if (Math.abs(verticalOffset) > 120) {
                    appBarExpanded = false;
                    invalidateOptionsMenu();
                } else {
                    appBarExpanded = true;
                    invalidateOptionsMenu();
                }
            }
        });
    }

    private void fetchItems(long vendor_id) {
        // Progress is shown here and hidden in either branch of the list callback.
        showProgress();
        if (allProducts == null)
            allProducts = new ArrayList<Product>();
        // The list is emptied before it is handed to GoClub with page 1. An id of -1 requests all
        // products; any other id requests that collection.
        allProducts.clear();
        if (vendor_id == -1) {
            ((GoClub) getApplicationContext()).getAllProducts(1, allProducts, callback);
        } else
            ((GoClub) getApplicationContext()).getProducts(1, vendor_id, allProducts, callback);
    }

    private void openCategories() {
        Intent intent = new Intent(this, ProshopCategoriesActivity.class);
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the checkout button shows or hides based on the
        // stored items as they are now.
        ArrayList<Product> itemList = Utils.getCheckoutItems(getApplicationContext());
        if (itemList == null || itemList.size() == 0)
            checkOutBtn.setVisibility(View.GONE);
        else
            checkOutBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 1 with RESULT_OK. The chosen id is read from stored state, not
        // from the result intent.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                long categoryId = Utils.getCategoryId(getApplicationContext());
                // -1 means no category was stored, so nothing opens.
                if (categoryId != -1) {
                    Intent intent = new Intent(ProShopActivity.this, ProShopSpecificCategoryActivity.class);
                    // Puts the id as a long under "extra_outing_item", the key
                    // ProShopSpecificCategoryActivity reads as a Long.
                    intent.putExtra("extra_outing_item", Utils.getCategoryId(getApplicationContext()));
                    startActivity(intent);
                }
            }
        }
    }

    View.OnClickListener checkOutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArrayList<Product> itemList = Utils.getCheckoutItems(getApplicationContext());
            // Re-reads the stored items when clicked, and does nothing if none are left.
            if (itemList == null || itemList.size() == 0)
                return;
            showProgress("Performing checkout...");
            ((GoClub) getApplicationContext()).getCheckOutURLs(itemList, getCheckOutUrlCallback);
        }
    };
}
