package com.im.zhsy.view.edittext;

/**
 * A whole segment of a TEditText, such as a topic: its text and the rule mark that wraps it (e.g. "#").
 */
public class TObject {

    private String objectText;
    private String objectRule;

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }
}
