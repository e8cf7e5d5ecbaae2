/*
 * Wraps one inner GdyDataInfo under jsonmessage. The inner object carries five String fields:
 * apiName, params, msgType, callbackId and shaKey.
 */
package com.im.zhsy.model;

public class GdyInfo extends BaseInfo {
    private GdyDataInfo jsonmessage;

    public GdyDataInfo getJsonmessage() {
        return jsonmessage;
    }

    public void setJsonmessage(GdyDataInfo jsonmessage) {
        this.jsonmessage = jsonmessage;
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing GdyInfo instance;
     * outside code writes outer.new GdyDataInfo().
     */
    public class GdyDataInfo  extends BaseInfo{
        private String apiName;
        /**
         * params is one String, not a map; nothing here splits or parses it.
         */
        private String params;
        private String msgType;

        public String getApiName() {
            return apiName;
        }

        public void setApiName(String apiName) {
            this.apiName = apiName;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getCallbackId() {
            return callbackId;
        }

        public void setCallbackId(String callbackId) {
            this.callbackId = callbackId;
        }

        public String getShaKey() {
            return shaKey;
        }

        public void setShaKey(String shaKey) {
            this.shaKey = shaKey;
        }

        /**
         * These are declared after their accessors; nothing here computes, checks or uses
         * callbackId or shaKey beyond storing them.
         */
        private String callbackId;
        private String shaKey;
    }

}
