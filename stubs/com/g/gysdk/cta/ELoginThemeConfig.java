// Stand-in for the Getui one-key login SDK's auth page theme, written from this app's calls; not
// the original library. No auth page is shown, so the builder keeps nothing.
package com.g.gysdk.cta;

import android.graphics.Typeface;

/**
 * Every builder setter ignores its arguments and returns the same builder, and build returns a new
 * config with no fields. Chained calls run without error, but nothing set here reaches any screen,
 * whereas the Getui builder stores each value for its login page.
 */
public class ELoginThemeConfig {
    public static class Builder {
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setStatusBar(int color, int navColor, boolean lightColor) { return this; }
        public Builder setAuthNavLayout(int color, int height, boolean transparent, boolean hidden) { return this; }
        public Builder setAuthNavTextView(String text, int color, int size, boolean hidden, String webTitle, int webColor, int webSize) { return this; }
        public Builder setAuthNavTextViewTypeface(Typeface text, Typeface webTitle) { return this; }
        public Builder setAuthNavReturnImgView(String img, int width, int height, boolean hidden, int offsetX) { return this; }
        public Builder setLogoImgView(String img, int width, int height, boolean hidden, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setNumberView(int color, int size, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setNumberViewTypeface(Typeface typeface) { return this; }
        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setSwitchViewTypeface(Typeface typeface) { return this; }
        public Builder setLogBtnLayout(String img, int width, int height, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setLogBtnTextView(String text, int color, int size) { return this; }
        public Builder setSloganView(int color, int size, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setSloganViewTypeface(Typeface typeface) { return this; }
        public Builder setPrivacyLayout(int width, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setPrivacyCheckBox(String unchecked, String checked, boolean isChecked, int width, int height) { return this; }
        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) { return this; }
        public Builder setPrivacyTextView(String prefix, String and1, String and2, String suffix) { return this; }
        public Builder setPrivacyClauseViewTypeface(Typeface base, Typeface clause) { return this; }
        public Builder setPrivacyClauseText(String name1, String url1, String name2, String url2, String name3, String url3) { return this; }
        public Builder setPrivacyUnCheckedToastText(String text) { return this; }

        public ELoginThemeConfig build() {
            return new ELoginThemeConfig();
        }
    }
}
