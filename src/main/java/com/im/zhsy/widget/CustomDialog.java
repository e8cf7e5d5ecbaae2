/*
 * Builds an AlertDialog step by step: the Builder creates the dialog at once and each setter
 * changes it directly. create() only returns that instance.
 */
package com.im.zhsy.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirmation dialog with a title, a message and up to two buttons, made by its Builder.
 */
public class CustomDialog extends AlertDialog {

    /**
     * Private, so instances come only from the Builder.
     */
    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Made in the constructor, so title, message and buttons set before create() are already
         * on the dialog it returns.
         */
        private final CustomDialog mDialog;

        public Builder(Context context) {
            mDialog = new CustomDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            mDialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mDialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mDialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public CustomDialog create() {
            return mDialog;
        }
    }
}
