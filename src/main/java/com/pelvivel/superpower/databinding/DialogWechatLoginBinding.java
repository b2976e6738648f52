/*
 * Typed handles to the views of the WeChat login dialog: a login button, a close icon, a privacy
 * toggle image and the privacy text. inflate builds the view tree and bind wraps it.
 */
package com.pelvivel.superpower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import wind.step.walk.steptw.R;

/** The binding of layout/dialog_wechat_login.xml, as the Android build would generate it. */
public final class DialogWechatLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnWechatLogin;
    public final ImageView ivClose;
    /**
     * An ImageView rather than a Button, even though its id begins with btn.
     */
    public final ImageView btnPrivacySelect;
    public final TextView textWechatLonginPrivacy;

    private DialogWechatLoginBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnWechatLogin = rootView.findViewById(R.id.btn_wechat_login);
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.btnPrivacySelect = rootView.findViewById(R.id.btn_privacy_select);
        // The field name mirrors the id text_wechat_longin_privacy exactly; renaming that id in
        // the XML would leave this field null.
        this.textWechatLonginPrivacy = rootView.findViewById(R.id.text_wechat_longin_privacy);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogWechatLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wechat_login, parent, false);
        // With attachToParent true, the root goes in as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWechatLoginBinding bind(View rootView) {
        // Casts the root to LinearLayout; a root of any other type throws ClassCastException.
        return new DialogWechatLoginBinding((LinearLayout) rootView);
    }
}
