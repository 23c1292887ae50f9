/*
 * Shows one promotion banner that arrives in the launching intent as a Serializable extra under
 * "extra_banner_obj": its title, its start time formatted by a Utils helper, a short and a long
 * description, and an image loaded with Picasso. onCreate binds the views first, then checks the
 * extra before calling initViews. A missing extra, or a key that maps to null, ends in a short
 * toast and finish instead of an empty screen.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.PromoBannersResponseObject;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

public class PromotionDetailActivity extends SuperActivity {
    PromoBannersResponseObject promotionObject;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.descTv)
    TextView desc;
    @BindView(R.id.mainImageView)
    ImageView mainImage;
    @BindView(R.id.descTv_bottom)
    TextView descBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Only a present "extra_banner_obj" key leads to initViews; extras that are absent or lack
        // the key close the screen.
        if (extras != null && extras.containsKey("extra_banner_obj")) {
            // The cast requires that the sender stored a PromoBannersResponseObject under this
            // key.
            promotionObject = (PromoBannersResponseObject) extras.getSerializable("extra_banner_obj");
            initViews();
        } else {
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initViews() {
        // Passing -1 and null sets up the toolbar with no menu and no menu listener.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_blank, -1, null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Catches the case where the key exists but holds null, which the check in onCreate lets
        // through.
        if (promotionObject != null) {
            titleTv.setText(promotionObject.getTitle());
            timeTv.setText(Utils.getPrettyTimeFromSecondsForBay(promotionObject.getStartDateTime()));
            desc.setText(promotionObject.getShortDescription());
            descBottom.setText(promotionObject.getDescription());
            // Picasso fetches the image asynchronously and sets it on the ImageView once it loads.
            Picasso.with(this).load(promotionObject.getImage()).into(mainImage);
        } else {
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
