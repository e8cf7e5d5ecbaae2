/*
 * Carries NewsContent items over ApiBaseInfo in klist_v3; the accessors keep that name's spelling
 * and underscore.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiSearchInfo extends ApiBaseInfo {

    private List<NewsContent> klist_v3;

    public List<NewsContent> getKlist_v3() {
        return klist_v3;
    }

    public void setKlist_v3(List<NewsContent> klist_v3) {
        this.klist_v3 = klist_v3;
    }
}
