// Stand-in for the Alibaba cloudcode ad SDK, written from this app's calls; not the original library.
package com.alibaba.sdk.android.cloudcode;

public class AdSlot {
    public static class Builder {
        public Builder slotId(String slotId) {
            return this;
        }

        public Builder slotType(AdSlotType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
