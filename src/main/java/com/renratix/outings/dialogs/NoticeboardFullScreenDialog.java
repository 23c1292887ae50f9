/*
 * A blurred, full-screen notice dialog that shows one NoticeBoardObject's title, two description
 * texts and an image. newInstance stores the blur settings and the notice in the fragment
 * arguments. onAttach copies them into fields, and the blur base class reads them back through the
 * overridden protected getters. onCreateDialog then builds the window, looks up the views and
 * fills them from the stored notice, so it relies on onAttach having run first, which the fragment
 * lifecycle ensures. Because the values live in the arguments, they are read again whenever the
 * fragment is recreated.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.NoticeBoardObject;
import com.squareup.picasso.Picasso;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class NoticeboardFullScreenDialog extends SupportBlurDialogFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onAttach, which reads them back.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_BLURRED_ACTION_BAR = "bundle_key_blurred_action_bar";
    private static final String BUNDLE_KEY_USE_RENDERSCRIPT = "bundle_key_use_renderscript";

    private TextView titleTv;
    private TextView descriptionTv;
    private TextView descriptionBottomTv;
    private ImageView mainImageView;
    private ImageView backBtn;

    /**
     * Blur settings copied from the arguments; the getters below return them unchanged.
     */
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    private boolean mBlurredActionBar;
    private boolean mUseRenderScript;
    private View emptyView;
    /**
     * The notice being shown; it must be Serializable to travel in the arguments bundle.
     */
    private NoticeBoardObject noticeBoardObject;
    private static final String BUNDLE_KEY_NOTICEBOARD_OBJECT = "bundle_key_notice_board_object";

    /*
   *
   * Create new instance
   * */
    public static NoticeboardFullScreenDialog newInstance(int blurRadius, float downScaleFactor, boolean dimming,
                                                          boolean debug, boolean blurActionBar, boolean renderScript, NoticeBoardObject noticeBoardObject) {

        NoticeboardFullScreenDialog fragment = new NoticeboardFullScreenDialog();

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, blurActionBar);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, renderScript);
        args.putSerializable(BUNDLE_KEY_NOTICEBOARD_OBJECT, noticeBoardObject);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * getArguments is read without a null check, so the fragment must be created through
     * newInstance.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
        mBlurredActionBar = args.getBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR);
        mUseRenderScript = args.getBoolean(BUNDLE_KEY_USE_RENDERSCRIPT);
        noticeBoardObject = (NoticeBoardObject) args.getSerializable(BUNDLE_KEY_NOTICEBOARD_OBJECT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog is built directly with the LoginTheme style and can be cancelled with the
        // back button.
        Dialog dialog = new Dialog(getActivity(), R.style.LoginTheme);
        // Color.alpha(100) takes the top byte of 100, which is 0, so the background drawable is
        // fully transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.noticeboard_layout);

        titleTv = dialog.findViewById(R.id.titleTv);
        descriptionTv = dialog.findViewById(R.id.descTv);
        descriptionBottomTv = dialog.findViewById(R.id.descTv_bottom);
        backBtn = dialog.findViewById(R.id.closeBtn);
        mainImageView = dialog.findViewById(R.id.mainImageView);
        // Views are looked up after setContentView, because findViewById on the dialog returns
        // null before the layout is set.
        backBtn.setOnClickListener(cancelClickListener);
        titleTv.setText(noticeBoardObject.getTitle());
        descriptionTv.setText(noticeBoardObject.getFirstHalfDesc());
        descriptionBottomTv.setText(noticeBoardObject.getDescription());

        // Picasso loads the image asynchronously, scales it to fit inside the image view and
        // rounds its corners with a radius and margin of 10.
        Picasso.with(getContext())
                .load(noticeBoardObject.getImage())
                .fit()
                .centerInside()
                .transform(new RoundedCornersTransformation(10, 10))
                .into(mainImageView);

        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * These six overrides hand the stored arguments to the blur base class; for example, a
     * blurRadius of 8 passed to newInstance is what getBlurRadius returns.
     */
    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return mBlurredActionBar;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    protected boolean isRenderScriptEnable() {
        return mUseRenderScript;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }
}
