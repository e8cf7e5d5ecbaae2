/*
 * List adapter that shows AppBean entries as an icon with a name, reusing row views through a
 * tag-held ViewHolder. A click on the first two positions opens the image picker from the given
 * FragmentActivity.
 */
package com.im.zhsy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.im.zhsy.R;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.model.AppBean;

import java.util.ArrayList;

public class AppsAdapter extends android.widget.BaseAdapter{
    private FragmentActivity mContext;
    /**
     * Defaults to an empty list, so a null constructor argument gives zero rows. A non-null list
     * is kept by reference, so later changes to it show after a refresh.
     */
    private ArrayList<AppBean> mDdata = new ArrayList<AppBean>();
    private LayoutInflater inflater;
    public AppsAdapter(FragmentActivity context,ArrayList<AppBean> data){
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        if(data!=null){
            mDdata = data;
        }
    }
    @Override
    public int getCount() {
        return mDdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mDdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_app, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }else{
            // Recycled rows carry their ViewHolder in the tag, which skips the findViewById calls.
            holder = (ViewHolder) convertView.getTag();
        }

        AppBean appBean = mDdata.get(position);
        if(appBean!=null){
            holder.iv_icon.setBackgroundResource(appBean.getIcon());
            holder.tv_name.setText(appBean.getFuncName());
            // The listener is set again on every bind so it captures this row's current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions 0 and 1 both open the picker with the camera shown and multi mode
                    // given 9; a click at any other position does nothing.
                    if(position==0){
                        ImagePicker.picker().showCamera(true).enableMultiMode(9).buildPickIntent(mContext);
                    }else if(position==1){
                        ImagePicker.picker().showCamera(true).enableMultiMode(9).buildPickIntent(mContext);
                    }
                }
            });
        }
        return convertView;
    }
    /**
     * Caches the two child views of one row.
     */
    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }

}
