// Stand-in for com.github.barteksc.pdfviewer (a native PDF renderer, not usable here): a view that
// takes a PDF from fromStream(stream).load(), called on the main thread, reads all of its bytes on
// a background thread, as the library decodes, and then shows, on the main thread, a plain page
// placeholder: a white page saying "PDF document" with the number of pages it names, or its size
// when none are found, or that it could not be read. No page is rendered.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final TextView mPage;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPage = new TextView(context);
        mPage.setBackgroundColor(Color.WHITE);
        mPage.setTextColor(Color.DKGRAY);
        mPage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mPage.setGravity(Gravity.CENTER);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);
        addView(mPage, params);
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    private void show(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mPage.setText(text);
            }
        });
    }

    public class Configurator {
        private final InputStream mStream;

        private Configurator(InputStream stream) {
            mStream = stream;
        }

        public void load() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    read();
                }
            }).start();
        }

        private void read() {
            byte[] bytes;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = mStream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                bytes = out.toByteArray();
            } catch (IOException e) {
                show("PDF document could not be read");
                return;
            } finally {
                try {
                    mStream.close();
                } catch (IOException ignored) {
                }
            }
            int pages = 0;
            Matcher matcher = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
            while (matcher.find()) {
                pages++;
            }
            if (pages > 0) {
                show("PDF document\n" + pages + (pages == 1 ? " page" : " pages"));
            } else {
                show("PDF document\n" + Math.max(1, bytes.length / 1024) + " KB");
            }
        }
    }
}
