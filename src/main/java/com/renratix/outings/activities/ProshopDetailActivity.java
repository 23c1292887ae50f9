/*
 * Shows one shop product fetched by id through the application's Shopify buy client and lets the
 * user add it to a locally stored cart or start a web checkout. onCreate reads the product id
 * extra, wires the toolbar, page indicator and button in initViews, then fetchProduct asks GoClub
 * for the product. getProductCallback stores the product and populateData fills the title, price,
 * description and image pager from it. The add button saves the product to the cart through Utils
 * and closes the screen. The checkout menu item sends every stored cart product to
 * GoClub.getCheckOutURLs and opens the returned checkout web address.
 */
package com.renratix.outings.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renratix.outings.R;
import com.renratix.outings.adapters.SlidingImage_Adapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.ItemImages;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.CirclePageIndicator;
import com.renratix.outings.support.Utils;
import com.shopify.buy.dataprovider.BuyClientError;
import com.shopify.buy.dataprovider.Callback;
import com.shopify.buy.model.Checkout;
import com.shopify.buy.model.Image;
import com.shopify.buy.model.Product;

import java.util.ArrayList;

public class ProshopDetailActivity extends SuperActivity {

    @BindView(R.id.priceTextView)
    public TextView priceTextView;
    @BindView(R.id.descriptionTextView)
    public TextView descriptionTextView;
    @BindView(R.id.titleTextView)
    public TextView titleTextView;
    @BindView(R.id.checkout_button)
    public Button addToCart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private SettingObject settingObject;
    /**
     * Shopify product id from the intent extra; it stays 0 when the extra is absent, and
     * fetchProduct still requests it.
     */
    private long productId;
    private String checkOutUrl;
    private Product productItem;
    /**
     * Image URLs for the pager, appended in populateData in the same order as the product's
     * images.
     */
    private ArrayList<ItemImages> IMAGES = new ArrayList<>();
    @BindView(R.id.pager)
    ViewPager mPager;
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Back arrow simply closes this screen.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Checkout covers the whole stored cart, not just the product shown here.
            if (item.getItemId() == R.id.action_checkout) {
                ArrayList<Product> checkoutProducts = Utils.getCheckoutItems(getApplicationContext());
                // A missing or empty cart shows an alert and makes no network call.
                if (checkoutProducts == null || checkoutProducts.size() == 0) {
                    AlertHelper.showAlertDialog(ProshopDetailActivity.this, "Please add items to cart first");
                } else {
                    // The progress indicator stays up until getCheckOutUrlCallback hides it on
                    // success or failure.
                    showProgress("Performing checkout...");
                    GoClub goClub = (GoClub) getApplicationContext();
                    goClub.getCheckOutURLs(checkoutProducts, getCheckOutUrlCallback);
                }
            }
            // Returning false reports the menu click as not consumed.
            return false;
        }
    };
    View.OnClickListener addToCartOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cart is saved and then re-read so the toast reports the cart's size after this
            // add, e.g. a third item gives "3 Items added to cart".
            Utils.addCheckOutItem(getApplicationContext(), productItem);
            ArrayList<Product> checkoutProducts = Utils.getCheckoutItems(ProshopDetailActivity.this);
            String msg = null;
            if (checkoutProducts.size() == 1) {
                msg = "1 Item added to cart";
            } else
                msg = checkoutProducts.size() + " Items added to cart";
            Toast.makeText(ProshopDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            // Closes right after adding, so the user returns to the previous screen.
            finish();
        }
    };
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Records the page being scrolled, whatever the offset.
            currentPage = position;
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Result of fetchProduct: success keeps the product and fills the views, and failure only
     * hides progress, leaving the views empty.
     */
    Callback<Product> getProductCallback = new Callback<Product>() {
        @Override
        public void success(Product product) {
            hideProgress();
            productItem = product;
            populateData();
        }

        @Override
        public void failure(BuyClientError error) {
            hideProgress();
        }
    };
    /**
     * On success opens the checkout's web URL through Utils.gotoURL, and on failure only hides
     * progress.
     */
    Callback<Checkout> getCheckOutUrlCallback = new Callback<Checkout>() {
        @Override
        public void success(Checkout checkout) {
            hideProgress();
            checkOutUrl = checkout.getWebUrl();
            Utils.gotoURL(ProshopDetailActivity.this, checkOutUrl);
        }

        @Override
        public void failure(BuyClientError error) {
            hideProgress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proshop_detail);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        settingObject = Utils.getSettings(getApplicationContext());
        // The id travels as a Serializable Long, and the cast unboxes it into the primitive field.
        if (b.containsKey("extra_product_id")) {
            productId = (Long) b.getSerializable("extra_product_id");
        }
        // Views are wired before the fetch starts so the callback has listeners and targets in
        // place.
        initViews();
        fetchProduct();

    }

    private void initViews() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(navIconClick);
        toolbar.inflateMenu(R.menu.menu_pro_shop_detial);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        // The indicator radius is given in dp and converted to pixels, e.g. 3 dp at density 2.0
        // gives 6 px.
        final float density = getResources().getDisplayMetrics().density;
        circlePageIndicator.setRadius(3 * density);
        circlePageIndicator.setOnPageChangeListener(pageChangeListener);
        addToCart.setOnClickListener(addToCartOnClick);
        // The scrim colour comes from the settings colour string, so Color.parseColor must accept
        // its format.
        collapsingToolbarLayout.setContentScrimColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
    }

    private void populateData() {
        titleTextView.setText(productItem.getTitle());
        // Price comes from the first variant and assumes at least one exists, e.g. "12.5" becomes
        // "12.50" and is shown as "$ 12.50".
        String formattedPrice = String.format("%.2f", Double.valueOf(productItem.getVariants().get(0).getPrice()));
        priceTextView.setText("$ " + formattedPrice);
        priceTextView.setTextColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
        // The product body is HTML, so it is rendered as styled text rather than shown raw.
        descriptionTextView.setText(Html.fromHtml(productItem.getBodyHtml()));
        for (Image img : productItem.getImages()) {
            ItemImages item = new ItemImages(img.getSrc());
            IMAGES.add(item);
        }

        // The adapter is created only after IMAGES is filled, so it sees every image.
        mPager.setAdapter(new SlidingImage_Adapter(ProshopDetailActivity.this, IMAGES));

        // The indicator is bound after the adapter is set so it can read the page count.
        circlePageIndicator.setViewPager(mPager);
        NUM_PAGES = productItem.getImages().size();
    }

    private void fetchProduct() {
        // getProductCallback dismisses this progress indicator.
        showProgress();
        GoClub goClub = (GoClub) getApplicationContext();
        goClub.getProduct(productId, getProductCallback);
    }

    private void launchBrowser(String checkOutUrl) {
    }
}
