/*
 * Callbacks for village detail, village tag list and failure results from VillagePresenter.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.VillageInfo;

import java.util.List;

public interface VillageView {
    void villagedetail(VillageInfo info, String info1);

    void villageTagList(List<VillageInfo> list, String info);

    void onError();
}
