package com.chaychan.adapter;

import android.util.SparseArray;

/**
 * Small working replacement for chaychan's ProviderDelegate, written from this app's calls; not the original library.
 * The providers of one adapter, by view type.
 */
public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        providers.put(provider.viewType(), provider);
    }

    public BaseItemProvider getProvider(int viewType) {
        BaseItemProvider provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no item provider registered for view type " + viewType);
        }
        return provider;
    }
}
