/*
 * Lets the user pick a pro-shop collection from a list loaded through the Shopify buy SDK via the
 * application object. onCreate binds the views, sets up the toolbar and calls fetchCollections,
 * which shows progress and hands collectionsCallBack to GoClub. On success the list adapter is
 * built around the returned collections. Picking one stores its id with Utils.setCategoryId and
 * finishes with RESULT_OK and an empty intent, so the caller has to read the choice from that
 * stored value rather than from the result.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ProshopCategoriesListAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.CategoryClickListenerInterface;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.shopify.buy.dataprovider.BuyClientError;
import com.shopify.buy.dataprovider.Callback;
import com.shopify.buy.model.Collection;

import java.util.List;

public class ProshopCategoriesActivity extends SuperActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collectionsListView)
    ListView collectionsListView;

    private ProshopCategoriesListAdapter mAdapter;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * The adapter is created only here because it needs the collection list the request returns.
     */
    Callback<List<Collection>> collectionsCallBack = new com.shopify.buy.dataprovider.Callback<List<Collection>>() {
        @Override
        public void success(List<Collection> collections) {
            hideProgress();

            mAdapter = new ProshopCategoriesListAdapter(ProshopCategoriesActivity.this, collections, new CategoryClickListenerInterface() {
                @Override
                public void categorySelected(long categoryId) {
                    Utils.setCategoryId(getApplicationContext(),categoryId);
                    Toast.makeText(ProshopCategoriesActivity.this, "Collection Selected" , Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // The result intent carries no data; the selected id exists only in what
                    // Utils.setCategoryId stored.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            collectionsListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void failure(BuyClientError error) {
            // A failed request only hides progress, which leaves the list empty and shows no
            // message.
            hideProgress();
        }
    };





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proshop_categories);
        ButterKnife.bind(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_pro_shop_categories, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        fetchCollections();
    }

    private void fetchCollections() {
        // The cast requires the app's Application class to be GoClub.
        showProgress();
        ((GoClub)getApplicationContext()).getCollections(collectionsCallBack);
    }
}
