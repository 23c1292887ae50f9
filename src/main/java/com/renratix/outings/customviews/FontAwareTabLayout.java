/*
 * Tab layout that applies a font path, read from the view's XML attributes, to the text of each
 * tab as it is added. The constructor pulls the path once; addTab then walks the new tab's child
 * views and hands each TextView to Calligraphy with that path.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.renratix.outings.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public final class FontAwareTabLayout extends TabLayout {

    private String fontPath;

    public FontAwareTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        fontPath = pullFontPathFromView(context, attrs, new int[] {R.attr.fontPath});


    }

    static String pullFontPathFromView(Context context, AttributeSet attrs, int[] attributeId) {
        if (attributeId == null || attrs == null) {
            return null;
        }
        String attributeName;
        try {
            // Turns the attribute id into its bare resource name, so the lookup below can match
            // the XML attribute by name with no namespace.
            attributeName = context.getResources().getResourceEntryName(attributeId[0]);
        } catch (Resources.NotFoundException e) {
            return null;
        }

        int attributeResourceId = attrs.getAttributeResourceValue(null, attributeName, -1);
        // A resource reference is resolved to its string; otherwise the raw attribute value is
        // taken, which is null when the attribute is absent.
        String fontPath = attributeResourceId > 0
                ? context.getString(attributeResourceId)
                : attrs.getAttributeValue(null, attributeName);
        return fontPath;
    }


    @Override
    public void addTab(@NonNull final Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);

        // The first child holds the tab views in order, so the new tab's position indexes its
        // view; only direct TextView children of that view are styled.
        ViewGroup mainView = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) mainView.getChildAt(tab.getPosition());

        int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                CalligraphyUtils.applyFontToTextView(getContext(), (TextView) tabViewChild, fontPath);
            }
        }
    }


}
