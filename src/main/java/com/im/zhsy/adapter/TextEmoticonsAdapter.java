/*
 * Renders one page of text emoticons as cells in a view-recycling EmoticonsAdapter. getView reuses
 * each cell's holder from its tag, fills it with the entity's text or shows it as the delete
 * button, and wires a click that reports the entity, the text click type and the delete flag.
 * updateUI then sizes the cell from the page's line count and the measured height of the parent's
 * parent.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.im.zhsy.Constancts;
import com.im.zhsy.R;
import com.im.zhsy.view.keyboard.adpater.EmoticonsAdapter;
import com.im.zhsy.view.keyboard.data.EmoticonEntity;
import com.im.zhsy.view.keyboard.data.EmoticonPageEntity;
import com.im.zhsy.view.keyboard.interfaces.EmoticonClickListener;

public class TextEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {

    public TextEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell inflates item_emoticon_text and caches its views in a holder stored as the
        // tag; reused cells get the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_emoticon_text, null);
            holder.rootView = convertView;
            holder.ly_root = (LinearLayout) convertView.findViewById(R.id.ly_root);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final boolean isDelBtn = isDelBtn(position);
        // The entity can be null for an empty slot. Its text is then cleared.
        final EmoticonEntity emoticonEntity = mData.get(position);
        // The delete button only sets the background, and tv_content is cleared so no text from
        // the previous bind remains.
        holder.tv_content.setText("");
        if (isDelBtn) {
            holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            // A null entity that is not the delete button keeps the cleared text and whatever
            // background the view had.
            if (emoticonEntity != null) {
                holder.tv_content.setText(emoticonEntity.getContent());
                holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
            }
        }

        // Set on every bind so the click carries this position's entity and flag, not those of the
        // cell's previous use.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constancts.EMOTICON_CLICK_TEXT, isDelBtn);
                }
            }
        });

        updateUI(holder, parent);
        return convertView;
    }

    protected void updateUI(ViewHolder holder, ViewGroup parent) {
        // The text view is forced to mItemHeight only when the page uses a non-default height.
        if (mDefalutItemHeight != mItemHeight) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight);
            holder.tv_content.setLayoutParams(params);
        }

        // Zero means unset, so on first use the max becomes mItemHeight times mItemHeightMaxRatio
        // and the min becomes mItemHeight.
        mItemHeightMax = (mItemHeightMax == 0 ? (int) (mItemHeight * mItemHeightMaxRatio) : mItemHeightMax);
        mItemHeightMin = (mItemHeightMin == 0 ? mItemHeight : mItemHeightMin);
        int parentH = ((View) parent.getParent()).getMeasuredHeight();
        // Example: a height of 600 over 3 lines gives 200; with mItemHeight 100 and ratio 1.6 the
        // max is 160, so the result is 160. An unmeasured parent gives 0, which is raised to the
        // min.
        int itemHeight = Math.min(parentH / (mEmoticonPageEntity.getLine()), mItemHeightMax);
        itemHeight = Math.max(itemHeight, mItemHeightMin);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
        holder.ly_root.setLayoutParams(params);
    }

    public class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public TextView tv_content;
    }
}
