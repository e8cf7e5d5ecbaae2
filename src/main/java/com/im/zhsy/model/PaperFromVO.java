/*
 * Wraps a nested PaperFrom type that has a title and a type string; the outer class itself adds
 * nothing to BaseInfo.
 */
package com.im.zhsy.model;

public class PaperFromVO extends BaseInfo {


    public static class PaperFrom extends BaseInfo {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /** NormalPopWindow lists the papers by this text. */
        @Override
        public String toString() {
            // Returns the title unchanged, so an entry whose title was never set yields null
            // rather than a string.
            return title;
        }
    }
}
