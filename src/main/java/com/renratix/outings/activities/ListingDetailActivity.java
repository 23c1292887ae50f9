/*
 * Shows one listing passed in the "extra_list_detail" extra: its title, subtitle, a banner image
 * loaded with Picasso, HTML details with tappable links, and a list of extra-info rows. When the
 * extra is absent, only the toolbar is set up and the content views stay empty.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ListModuleDetailAdapter;
import com.renratix.outings.objects.ListDetailObject;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

public class ListingDetailActivity extends SuperActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subTitle)
    TextView subTitle;


    @BindView(R.id.bannerImageView)
    ImageView bannerImageView;


    @BindView(R.id.detailTv)
    TextView detailTv;

    @BindView(R.id.detailList)
    ListView detailList;

    ListDetailObject listDetailObject;
    ListModuleDetailAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_detail);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        Bundle extras = getIntent().getExtras();
        // The listing is read only when the key is present; otherwise listDetailObject stays null
        // and the content is skipped.
        if (extras.containsKey("extra_list_detail")) {
            listDetailObject = (ListDetailObject) extras.getSerializable("extra_list_detail");
        }

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_list_detail, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        if (null != listDetailObject) {

            title.setText(listDetailObject.getTitle());
            subTitle.setText(listDetailObject.getSubTitle());

            // fit() waits for the banner's measured size and centerInside() scales the image to
            // fit within it without cropping.
            Picasso.with(this)
                    .load(listDetailObject.getImage())
                    .fit().centerInside()
                    .into(bannerImageView);

            // Details are rendered as HTML, and LinkMovementMethod makes the links in them respond
            // to taps.
            detailTv.setText(Html.fromHtml(listDetailObject.getDetails()));
            detailTv.setMovementMethod(LinkMovementMethod.getInstance());
            populateListView();
        }
    }
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private void populateListView() {

        // One row per extra-info object of the listing.
        mAdapter = new ListModuleDetailAdapter(this,listDetailObject.getListingExtraInfosObjects());
        detailList.setAdapter(mAdapter);
        Utils.setListViewHeightBasedOnChildren(detailList);
    }

}
