package com.elravo.sdk.dg.adapter.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elravo.sdk.util.ResourceUtil;

/**
 * 只有一行文字的列表适配器（布局 noah_list_item_text，文字 id noah_tvItem）。
 */
public abstract class BaseListAdapter extends SupperBaseAdapter {

    public static class ListViewHolder extends SupperListHolder {
        private final TextView textView;

        public ListViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(ResourceUtil.getId(itemView.getContext(), "noah_tvItem"));
        }

        public TextView getTextView() {
            return textView;
        }
    }

    @Override
    public int getContentViewId(Context context, Object item) {
        return ResourceUtil.getLayoutId(context, "noah_list_item_text");
    }

    @Override
    public SupperListHolder getViewHolder(View view) {
        return new ListViewHolder(view);
    }
}
