/*
 * Shows one auction bid's member as a round picture and a name, using child views inflated from a
 * layout resource into this RelativeLayout. Every constructor runs init, which must finish before
 * updateViews because it binds imageView and titleTV.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renratix.outings.R;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.support.ImageTrans_CircleTransform;
import com.squareup.picasso.Picasso;

public class BidsImageView extends RelativeLayout {
	public ImageView imageView;
	public TextView titleTV;

	public BidsImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public BidsImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BidsImageView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setDrawingCacheEnabled(true);
		setLayerType(View.LAYER_TYPE_HARDWARE, null);

		// Inflating with this as root attaches the layout's children here, so the findViewById
		// calls below search them.
		inflate(getContext(), R.layout.bids_image_layout, this);
		imageView = (ImageView) findViewById(R.id.image_view);
		titleTV = (TextView) findViewById(R.id.name);
	}

	public void updateViews(AuctionBidObject bidObject) {
		String fName = bidObject.getMember().getFirstNameFirstLetter();
		String lName = bidObject.getMember().getLastNameFirstLetter();
		// The member's two initials, drawn on a gray circle, stand in while Picasso fetches the
		// picture.
		TextDrawable drawable1 = TextDrawable.builder()
				.buildRound(fName+lName, Color.GRAY);

		// The picture is resized to 40 by 40 pixels and cut to a circle before it is set on
		// imageView.
		Picasso.with(getContext())
				.load(bidObject.getMember().getPicture())
				.placeholder(drawable1)
				.resize(40,40)
				.transform(new ImageTrans_CircleTransform())
				.into(imageView);

		titleTV.setText(bidObject.getMember().getName());
	}
}
