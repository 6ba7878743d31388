/*
 * Describes dialogs as data and the services that build them. A DialogInfo holds a key, title,
 * content, cancelable flag and a list of buttons. Each button carries text, a type, a scheme type,
 * a url and flags. A createDialog implementation turns a DialogInfo into a Dialog and reports
 * clicks to a ButtonClickListener with the button's type, its scheme type and the dialog's key.
 * DialogCallback carries results tagged by a dialog order id and a key.
 */
package com.didi.sdk.business.api;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗服务：由 DialogInfo 描述的弹窗，按钮点击回传 ButtonClickListener
 */
public interface DialogServiceProvider {

    Dialog createDialog(Context context, DialogInfo dialogInfo);

    Dialog createDialog(Context context, DialogInfo dialogInfo, @Nullable ButtonClickListener listener);

    interface ButtonClickListener {
        /**
         * buttonType and schemeType are the clicked button's type and scheme_type; key is the
         * DialogInfo key, so one listener can tell dialogs apart.
         */
        void onButtonClick(int buttonType, int schemeType, String key);
    }

    interface DialogCallback<T> {
        void onSuccess(String dialogOrderId, T response, String key);

        void onFailure(String dialogOrderId, T response, String key);
    }

    /**
     * Both methods do nothing, so a subclass overrides only the outcome it handles.
     */
    abstract class DialogCallbackAdapter<T> implements DialogCallback<T> {
        @Override
        public void onSuccess(String dialogOrderId, T response, String key) {
        }

        @Override
        public void onFailure(String dialogOrderId, T response, String key) {
        }
    }

    /**
     * A dialog that shows and hides itself, such as a loading dialog.
     */
    interface DialogProvider {
        void dismiss();

        Dialog show(long timeout);

        Dialog show(String msg);

        Dialog show();

        Dialog getInstance();

        boolean isShowing();
    }

    /**
     * Field names are those of the JSON it is parsed from.
     */
    class DialogInfo implements Serializable {
        /**
         * Passed back with each button click so the listener knows which dialog the click came
         * from.
         */
        public String key;
        public String title;
        public String content;
        /**
         * True unless set otherwise, so by default the dialog can be closed with the back key.
         */
        public boolean cancelable = true;
        /**
         * Null until a button is added; order matters, since AlertDialogService makes the first
         * three positive, negative and neutral.
         */
        public List<DialogButtonInfo> button;

        public static class Builder {
            /**
             * The builder fills one object and returns it, so each build call gives that same
             * instance, and later builder calls still change it.
             */
            private final DialogInfo info = new DialogInfo();

            public Builder title(String title) {
                info.title = title;
                return this;
            }

            public Builder content(String content) {
                info.content = content;
                return this;
            }

            public Builder cancelable(boolean cancelable) {
                info.cancelable = cancelable;
                return this;
            }

            /** Adds one button after those already added. */
            public Builder button(DialogButtonInfo buttonInfo) {
                if (info.button == null) {
                    // Created on the first button, so a DialogInfo built without buttons keeps a
                    // null list.
                    info.button = new ArrayList<>();
                }
                info.button.add(buttonInfo);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }

        public static class DialogButtonInfo implements Serializable {
            public String text;
            public boolean is_highlight;
            public int type;
            public int scheme_type;
            public String url;
            public String clickEvent;
            /**
             * True by default; the builder can turn it off.
             */
            public boolean dismissOnClick = true;

            public static class Builder {
                /**
                 * Works the same single-object way as DialogInfo.Builder. Only text,
                 * dismissOnClick and type can be set; is_highlight stays false, scheme_type 0, and
                 * url and clickEvent null.
                 */
                private final DialogButtonInfo info = new DialogButtonInfo();

                public Builder text(String text) {
                    info.text = text;
                    return this;
                }

                public Builder dismissOnClick(boolean dismissOnClick) {
                    info.dismissOnClick = dismissOnClick;
                    return this;
                }

                public Builder type(int type) {
                    info.type = type;
                    return this;
                }

                public DialogButtonInfo build() {
                    return info;
                }
            }
        }
    }
}
