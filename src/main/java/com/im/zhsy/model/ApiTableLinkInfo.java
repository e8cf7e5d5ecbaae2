/*
 * Holds TableLinkInfo items in navigat. It extends BaseInfo directly, so it has none of
 * ApiBaseInfo's members.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiTableLinkInfo extends BaseInfo{

    private List<TableLinkInfo> navigat;

    public List<TableLinkInfo> getNavigat() {
        return navigat;
    }

    public void setNavigat(List<TableLinkInfo> navigat) {
        this.navigat = navigat;
    }
}
