/*
 * Shows one partner club. The activity takes a club object from the launching intent, sends only
 * its id to the server, and fills the title, details, address, image strip and concierge button
 * from the fetched record. onCreate binds the views, initViews loads the settings and a horizontal
 * layout manager, and fetchClubData shows progress, which the Retrofit callback hides on success
 * or failure. populateViews replaces clubObject with the fetched copy, and the address, email and
 * image click handlers then read that copy.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PartnerClubsImagesAdapter;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.GoClubTextView;
import com.renratix.outings.customviews.PartnerClubsCustomFieldsViews;
import com.renratix.outings.interfaces.OnImageClickListener;
import com.renratix.outings.objects.PartnerClubObject;
import com.renratix.outings.objects.PartnerClubRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartnerClubsDetailActivity extends SuperActivity {
    /**
     * Starts as the object passed in the intent and is replaced by the server copy in
     * populateViews; the click handlers read whichever object is current.
     */
    PartnerClubObject clubObject;
    /**
     * Loaded in initViews; supplies the concierge button title, the address label colour and the
     * concierge email.
     */
    SettingObject settingObject;
    LinearLayoutManager layoutManager;
    /**
     * Holds the image URLs in adapter order, so a tapped position indexes the same photo; it stays
     * null when the club has no images.
     */
    private String[] imagesURLS;

    //**********************************************************************************************
    //Bind Views
    //**********************************************************************************************

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.detail_tv)
    PartnerClubsCustomFieldsViews detailTv;
    @BindView(R.id.club_title)
    TextView clubTitle;
    @BindView(R.id.btn_coincerge)
    GoClubRoundButton btnCoincerge;
    @BindView(R.id.address_value)
    TextView addressValue;
    @BindView(R.id.address_text)
    GoClubTextView addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_clubs_detail);
        // Binding must follow setContentView, because the bound ids are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // fetchClubData reads this object's id, so the launching intent must carry this extra.
        if (extras.containsKey("extra_partner_club_object")) {
            clubObject = (PartnerClubObject) extras.getSerializable("extra_partner_club_object");
        }

        initViews();
        // Runs after initViews because populateViews, reached through the callback, needs
        // settingObject and the layout manager already set.
        fetchClubData();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_club, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        settingObject = Utils.getSettings(this);

        layoutManager = new LinearLayoutManager(PartnerClubsDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The button text comes from the settings, not from the club.
        btnCoincerge.setText(settingObject.getconciergeBtnTitle());
        btnCoincerge.setTitleTextColor(Color.WHITE);
    }


    private void fetchClubData() {
        showProgress("Fetching club...");
        PartnerClubRequestObject requestObject = new PartnerClubRequestObject();
        // The request carries only the club id, and every displayed field comes from the response.
        requestObject.setId(clubObject.getId());
        ServerCom.getInstance().getPartnerClub(requestObject, clubResponseCallBack);
    }

    private void populateViews(PartnerClubObject clubObject) {

        PartnerClubsImagesAdapter mAdapter = new PartnerClubsImagesAdapter(PartnerClubsDetailActivity.this, imageClickListener);
        // The adapter and the URL array are set only when there is at least one image, so a null
        // or empty list leaves the strip without an adapter and leaves imagesURLS unset.
        if (clubObject.getPartnerImages() != null && clubObject.getPartnerImages().size() > 0) {
            mAdapter.setData(clubObject.getPartnerImages());
            recyclerView.setAdapter(mAdapter);
            populateImageURLS(clubObject);
        }

        // From here on, the click handlers use the fetched club rather than the copy from the
        // intent.
        this.clubObject = clubObject;
        clubTitle.setText(clubObject.getClubName());
        detailTv.setLabel("Details");
        detailTv.setHtmlText(PartnerClubsDetailActivity.this, clubObject.getDetail());
        // An empty detail string hides the whole detail block instead of showing an empty label.
        if (clubObject.getDetail().length() == 0) {
            detailTv.setVisibility(View.GONE);
        }
        // Color.parseColor needs a colour string such as #RRGGBB from the settings, and it throws
        // IllegalArgumentException on a value it cannot parse.
        addressText.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        addressValue.setText(clubObject.getAddress() + clubObject.getCity() + ", " + clubObject.getState() + " ");
        // The address and concierge listeners are attached only here, after a non-null response,
        // so both views ignore taps until the data arrives.
        addressValue.setOnClickListener(addressOnClick);

        btnCoincerge.setOnClickListener(btnCoincergeOnClickListener);

    }

    //**********************************************************************************************
    //API Response
    //**********************************************************************************************

    Callback<PartnerClubObject> clubResponseCallBack = new Callback<PartnerClubObject>() {
        @Override
        public void onResponse(Call<PartnerClubObject> call, Response<PartnerClubObject> response) {

            // Progress is hidden before either branch runs. Retrofit gives a null body for a
            // non-2xx status, and that case shows a toast instead of filling the views.
            hideProgress();
            PartnerClubObject clubObject = response.body();
            if (clubObject != null) {
                populateViews(clubObject);
            } else {
                Toast.makeText(PartnerClubsDetailActivity.this, "No club Data", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<PartnerClubObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(PartnerClubsDetailActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };


    //**********************************************************************************************
    // BUTTON CLICKS
    //**********************************************************************************************
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the visit_site item triggers an action, and false is returned for every item,
            // handled or not.
            if (menuItem.getItemId() == R.id.visit_site) {
                visitSite();
            }
            return false;
        }
    };


    View.OnClickListener addressOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Address, city and state are joined with single spaces into the q parameter of a maps
            // search, so the values A, B and C give q=A B C.
            String uri ="http://maps.google.co.in/maps?q="+ clubObject.getAddress() + " " + clubObject.getCity() + " " + clubObject.getState();

            Utils.gotoURL(PartnerClubsDetailActivity.this, uri);
        }
    };


    View.OnClickListener btnCoincergeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The recipient is the concierge email from the settings, not an address belonging to
            // the club.
            String email = settingObject.getEmail().toString();
            sendAnEmailToClub(email);
        }
    };

    OnImageClickListener imageClickListener = new OnImageClickListener() {
        @Override
        public void onClick(View view, int position) {
            showPicker(position);
        }
    };


    //**********************************************************************************************
    //Other Methods
    //**********************************************************************************************

    private void visitSite() {
        // Any exception while building or starting the intent, such as no activity being able to
        // handle it, becomes a toast.
        try {
            Uri uri = Uri.parse(clubObject.getCity());
            Intent intent = new Intent();
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(PartnerClubsDetailActivity.this, "No link found...", Toast.LENGTH_SHORT).show();
        }
    }


    private void sendAnEmailToClub(String to) {
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setType("message/rfc822");
        // only email apps should handle this
        i.setData(Uri.parse("mailto:" + to));
        // The subject is the club name followed by " Request", and the body starts empty.
        i.putExtra(Intent.EXTRA_SUBJECT, clubObject.getClubName() +" Request");
        i.putExtra(Intent.EXTRA_TEXT, "");
        // The chooser has no title and lets the user pick which app sends the message.
        Intent chooser = Intent.createChooser(i, null);
        startActivity(chooser);
    }


    private void showPicker(int position) {
        // Opens the viewer at the tapped position over the whole URL array, with Picasso loading
        // each URL into the viewer's image views.
        new StfalconImageViewer.Builder<>(this, imagesURLS, new ImageLoader<String>() {
            @Override
            public void loadImage(ImageView imageView, String imageURL) {
                Picasso.with(PartnerClubsDetailActivity.this).load(imageURL).into(imageView);
            }
        })
                .withStartPosition(position)
                .show();
    }

    private void populateImageURLS(PartnerClubObject clubObject) {
        // The array is sized to the image list and filled in the same order, so index i matches
        // adapter position i.
        imagesURLS = new String[clubObject.getPartnerImages().size()];
        for (int i = 0; i < clubObject.getPartnerImages().size(); i++) {
            imagesURLS[i] = clubObject.getPartnerImages().get(i).getPhoto();
        }
    }
}
