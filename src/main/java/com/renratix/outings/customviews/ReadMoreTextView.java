package com.renratix.outings.customviews;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.renratix.outings.interfaces.ReadMoreClickCallback;

/**
 * TextView that shows a long text cut to its first TRIM_LENGTH characters with a "Read more" link.
 * The link shows the whole text followed by a "Show less" link, which cuts it again and tells the
 * ReadMoreClickCallback. Each new text starts cut.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int TRIM_LENGTH = 150;
    private static final String ELLIPSIS = "... ";
    private static final String READ_MORE = "Read more";
    private static final String SHOW_LESS = " Show less";

    // No field initializers here: TextView's constructor calls setText before they would run.
    private CharSequence fullText;
    private BufferType bufferType;
    private boolean expanded;
    private ReadMoreClickCallback showLessCallback;

    public ReadMoreTextView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setShowLessCallback(ReadMoreClickCallback showLessCallback) {
        this.showLessCallback = showLessCallback;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        expanded = false;
        super.setText(getDisplayedText(), type);
    }

    /**
     * Texts up to TRIM_LENGTH characters are shown whole and get no link.
     */
    private CharSequence getDisplayedText() {
        if (fullText == null || fullText.length() <= TRIM_LENGTH) {
            return fullText;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            builder.append(fullText);
            appendLink(builder, SHOW_LESS, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    expanded = false;
                    ReadMoreTextView.super.setText(getDisplayedText(), bufferType);
                    if (showLessCallback != null) {
                        showLessCallback.onShowLessClick();
                    }
                }
            });
        } else {
            builder.append(fullText.subSequence(0, TRIM_LENGTH)).append(ELLIPSIS);
            appendLink(builder, READ_MORE, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    expanded = true;
                    ReadMoreTextView.super.setText(getDisplayedText(), bufferType);
                }
            });
        }
        return builder;
    }

    private static void appendLink(SpannableStringBuilder builder, String label, ClickableSpan span) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
