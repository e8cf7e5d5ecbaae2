/*
 * Weather result over ApiBaseInfo. Its data is an inner holder of a forecast list and a current
 * entry.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiWetherListInfo extends ApiBaseInfo {

    private WetherListInfo data;

    public WetherListInfo getData() {
        return data;
    }

    public void setData(WetherListInfo data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing ApiWetherListInfo;
     * outside code must create it with outer.new WetherListInfo().
     */
    public class WetherListInfo extends BaseInfo{
        private List<WetherInfo> forecasts;
        private WetherInfo now;

        public List<WetherInfo> getForecasts() {
            return forecasts;
        }

        public void setForecasts(List<WetherInfo> forecasts) {
            this.forecasts = forecasts;
        }

        public WetherInfo getNow() {
            return now;
        }

        public void setNow(WetherInfo now) {
            this.now = now;
        }
    }
}
