package com.talratra.guang.adsource.mediatomsource;

import android.view.View;
import android.widget.TextView;

import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * 提示弹窗：一段说明和一个确认按钮，确认后关闭并回调
 */
public abstract class BaseDialog extends BaseAntiDialog {
    private View.OnClickListener confirmClickListener;

    public abstract String getConfirmText();

    public abstract String getMessage();

    public void setConfirmClickListener(View.OnClickListener listener) {
        this.confirmClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_notice;
    }

    @Override
    public void initDialog(View view) {
        ((TextView) view.findViewById(R.id.tv_message)).setText(getMessage());
        TextView confirm = view.findViewById(R.id.btn_confirm);
        confirm.setText(getConfirmText());
        confirm.setOnClickListener(v -> {
            dismissDialog();
            if (confirmClickListener != null) confirmClickListener.onClick(v);
        });
    }
}
