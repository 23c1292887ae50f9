/*
 * Pages a list of item photos in a ViewPager, inflating one image layout per page and having
 * Picasso load the value from getPhoto into it. Each page view is itself the key object returned
 * by instantiateItem, so isViewFromObject compares by equality and destroyItem removes that view
 * from the container. No page state is saved or restored.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.renratix.outings.R;
import com.renratix.outings.objects.ItemImages;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {


    private ArrayList<ItemImages> IMAGES;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter(Context context, ArrayList<ItemImages> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {

        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

        Picasso.with(context)
                .load(IMAGES.get(position).getPhoto())
                .into(imageView);

        // The page is attached to the container here before it is returned, because the pager
        // expects instantiateItem to add the view itself.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }



}
