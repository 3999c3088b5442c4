/*
 * Shows each TextBean in a plain list by setting its text on the base list holder's text view.
 * Rows holding other item types are left unchanged.
 */
package com.elravo.sdk.mediation.adapter;

import com.elravo.sdk.dg.adapter.base.BaseListAdapter;
import com.elravo.sdk.dg.adapter.base.BaseListAdapter.ListViewHolder;
import com.elravo.sdk.dg.adapter.base.SupperListHolder;
import com.elravo.sdk.dg.bean.TextBean;

public class TextItemAdapter extends BaseListAdapter {

    public void bindItem(int position, Object result, ListViewHolder holder) {
        if (result instanceof TextBean) {
            TextBean textBean = (TextBean) result;
            holder.getTextView().setText(textBean.getText());
        }
    }

    @Override
    public void onBindViewHolder(int position, Object data, SupperListHolder holder) {
        // The cast holds because this adapter relies on the base class to create ListViewHolder
        // rows.
        bindItem(position, data, (ListViewHolder) holder);
    }
}
