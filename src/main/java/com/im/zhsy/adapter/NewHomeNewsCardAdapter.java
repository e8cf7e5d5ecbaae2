/*
 * Shows ConfigItemInfo cards in two layouts chosen by displaytype. Value 2 gives LOVE and every
 * other value gives INFORMATION, and two providers built with the stored context draw them.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.ConfigItemInfo;
import com.im.zhsy.provider.HomeNewsInformationCardItemProvider;
import com.im.zhsy.provider.HomeNewsLoveCardItemProvider;

import java.util.List;

public class NewHomeNewsCardAdapter extends MultipleItemRvAdapter<ConfigItemInfo, BaseViewHolder> {
    public static final int INFORMATION = 1;
    public static final int LOVE = 2;


    Context context;


    @Override
    protected int getViewType(ConfigItemInfo item) {

        // Displaytype 1 gives 1 and 2 gives 2. Any other value, such as 0 or 5, falls through to
        // INFORMATION.
        if (item.getDisplaytype() == 1) {
            return INFORMATION;
        } else if (item.getDisplaytype() == 2) {
            return LOVE;
        }

        return INFORMATION;
    }

    public NewHomeNewsCardAdapter(List<ConfigItemInfo> data, Context context) {
        super(data);
        this.context = context;
        // Registration in finishInitialize passes context to both providers, so context is set
        // beforehand.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeNewsInformationCardItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsLoveCardItemProvider(context));


    }

}
