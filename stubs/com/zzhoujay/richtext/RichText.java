package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small working replacement for RichText, written from this app's calls; not the original library.
 * Renders HTML with android.text.Html, loads its images in the background (GIFs still) and sends
 * link clicks to the urlClick listener.
 */
public class RichText {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String source;
    private OnUrlClickListener urlClick;
    private SimpleImageFixCallback fix;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText type(RichType type) {
        return this;
    }

    /** GIFs are shown still, so this has no effect. */
    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public RichText singleLoad(boolean singleLoad) {
        return this;
    }

    public RichText urlClick(OnUrlClickListener urlClick) {
        this.urlClick = urlClick;
        return this;
    }

    public RichText fix(SimpleImageFixCallback fix) {
        this.fix = fix;
        return this;
    }

    public void into(final TextView textView) {
        Spanned html = Html.fromHtml(source == null ? "" : source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                return image(textView, src);
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (urlClick == null || !urlClick.urlClicked(getURL())) {
                        super.onClick(widget);
                    }
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
            text.removeSpan(span);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** An empty drawable that takes the image once it has loaded. */
    private Drawable image(final TextView textView, final String src) {
        final ImageHolder holder = new ImageHolder(src);
        if (fix != null) {
            // Only onInit is called in this stub, while RichText's image callback also hears about
            // later stages of each image's load, such as its size, when it is ready and when it
            // fails.
            fix.onInit(holder);
        }
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.setBounds(0, 0, 0, 0);
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(src).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        int w = bitmap.getWidth(), h = bitmap.getHeight();
                        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (max > 0 && (holder.isAutoFix() || w > max)) {
                            h = h * max / w;
                            w = max;
                        }
                        drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                        drawable.setLevel(1);
                        drawable.setBounds(0, 0, w, h);
                        textView.setText(textView.getText());
                    }
                });
            }
        });
        return drawable;
    }
}
