/*
 * Shows the products of the collection whose id arrives in the "extra_outing_item" extra, in the
 * same two-column grid as ProShopActivity. onCreate reads the id, sets up the toolbar, app bar and
 * grid, then starts the load through GoClub; the list callback creates or refreshes the adapter.
 * Tapping a product opens its detail screen by product id. There is no menu and no checkout button
 * here.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renratix.outings.R;
import com.renratix.outings.adapters.ProShopGridViewAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.support.RecyclerItemClickListener;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.shopify.buy.dataprovider.BuyClientError;
import com.shopify.buy.dataprovider.Callback;
import com.shopify.buy.model.Product;

import java.util.ArrayList;
import java.util.List;

public class ProShopSpecificCategoryActivity extends SuperActivity {
    private Menu collapsedMenu;
    private boolean appBarExpanded = true;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private RecyclerView recyclerView;
    private ProShopGridViewAdapter gridViewAdapter;
    private List<Product> allProducts;
    /**
     * Stays 0 when the extra is missing, so fetchItems then requests collection 0 rather than all
     * products.
     */
    private long featuredCollectionId;

    /**
     * Replaces allProducts with the returned list. The first success creates and attaches the
     * adapter; later successes only notify it.
     */
    Callback<List<Product>> callback = new Callback<List<Product>>() {
        @Override
        public void success(List<Product> products) {
            hideProgress();
            allProducts = products;
            if (gridViewAdapter == null) {
                gridViewAdapter = new ProShopGridViewAdapter(ProShopSpecificCategoryActivity.this, allProducts);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_shop_specific_categoty);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        // Passes -1 and null for the menu arguments, so this toolbar is set up without a menu
        // resource or listener.
        ViewUtils.initToolbar(this, mToolbar, R.drawable.icon_back, R.string.title_pro_shop, -1, null);

        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("extra_outing_item")) {
            // Bundle.get returns the stored object, which is unboxed here as a Long.
            // ProShopActivity stores a primitive long, which the bundle keeps as a Long.
            featuredCollectionId = (Long) extras.get("extra_outing_item");
        }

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
        // Color.parseColor throws IllegalArgumentException if the color string from settings
        // cannot be parsed.
        collapsingToolbar.setContentScrimColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        recyclerView = (RecyclerView) findViewById(R.id.scrollableview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(ProShopSpecificCategoryActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent linkScreen = new Intent(ProShopSpecificCategoryActivity.this, ProshopDetailActivity.class);
                // Tap positions index into allProducts, which the list callback replaces after
                // loading.
                linkScreen.putExtra("extra_product_id", allProducts.get(position).getProductId());
                startActivity(linkScreen);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // The id read from the extras, or 0 if it was absent, chooses the collection to load.
        fetchItems(featuredCollectionId);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Past 120 pixels of offset the bar counts as collapsed. Example: -130 sets
                // appBarExpanded to false. The menu is invalidated on every change either way.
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
        showProgress();
        if (allProducts == null)
            allProducts = new ArrayList<Product>();
        // The shared list is emptied before it is handed to GoClub with page 1; an id of -1 would
        // request all products instead of one collection.
        allProducts.clear();
        if (vendor_id == -1) {
            ((GoClub) getApplicationContext()).getAllProducts(1, allProducts, callback);
        } else
            ((GoClub) getApplicationContext()).getProducts(1, vendor_id, allProducts, callback);
    }
}
