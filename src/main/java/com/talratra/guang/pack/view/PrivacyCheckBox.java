package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

/**
 * 隐私勾选框：默认不勾选；「用户协议」「隐私政策」点击交给 ItemClickListener
 */
public class PrivacyCheckBox extends LinearLayout {
    private final CheckBox checkBox;
    private BaseMinWidthDialog.ItemClickListener itemClickListener;

    public PrivacyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        checkBox = new CheckBox(context);
        checkBox.setText(R.string.module_anti_addiction_privacy_prefix);
        addView(checkBox);
        addView(item(context, R.string.module_anti_addiction_user_agreement, 0));
        addView(item(context, R.string.module_anti_addiction_privacy_policy, 1));
    }

    private TextView item(Context context, int text, int position) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(position);
        });
        return view;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setItemClickListener(BaseMinWidthDialog.ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
