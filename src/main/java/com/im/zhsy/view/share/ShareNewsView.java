/*
 * Builds a white vertical card in code: a 16:9 picture, the title, and a row holding a hint text
 * and a QR image. setData fills all three.
 */
package com.im.zhsy.view.share;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.util.CreateQRImageUtil;

/**
 * Share card of a news item: its picture, its title and a QR code of its link, to be captured as an image.
 */
public class ShareNewsView extends LinearLayout {

    private final SimpleDraweeView mImage;
    private final TextView mTitle;
    private final ImageView mQrCode;

    public ShareNewsView(Context context) {
        this(context, null);
    }

    public ShareNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12 dp in pixels, used as the card padding; the QR image is pad * 6 = 72 dp square.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mImage = new SimpleDraweeView(context);
        // Full width with a 16:9 ratio, so the picture's height follows its width instead of the
        // image loaded.
        mImage.setAspectRatio(16f / 9f);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(17);
        mTitle.setPadding(0, pad, 0, pad);
        addView(mTitle);
        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        TextView hint = new TextView(context);
        hint.setText("长按识别二维码 查看全文");
        hint.setTextColor(Color.parseColor("#999999"));
        // Zero width with weight 1 gives the hint all the room left of the QR image.
        bottom.addView(hint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mQrCode = new ImageView(context);
        bottom.addView(mQrCode, new LayoutParams(pad * 6, pad * 6));
        addView(bottom);
    }

    public void setData(String title, String image, String url) {
        mTitle.setText(title);
        // A null or empty image hides the picture, so the card shrinks to the title and the QR
        // row.
        if (image != null && image.length() > 0) {
            mImage.setImageURI(Uri.parse(image));
        } else {
            mImage.setVisibility(GONE);
        }
        // The QR bitmap is made from the url by CreateQRImageUtil and set in the same call as the
        // title and picture.
        mQrCode.setImageBitmap(CreateQRImageUtil.createQRImage(url));
    }
}
