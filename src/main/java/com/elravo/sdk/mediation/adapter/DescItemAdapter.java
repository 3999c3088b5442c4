/*
 * Shows each DescBean in a plain list by putting its description into the base list holder's text
 * view. The base adapter handles layout and holder creation and calls onBindViewHolder for each
 * row.
 */
package com.elravo.sdk.mediation.adapter;

import com.elravo.sdk.dg.adapter.base.BaseListAdapter;
import com.elravo.sdk.dg.adapter.base.BaseListAdapter.ListViewHolder;
import com.elravo.sdk.dg.adapter.base.SupperListHolder;
import com.elravo.sdk.dg.bean.DescBean;

public class DescItemAdapter extends BaseListAdapter {

    public void bindItem(int position, Object result, ListViewHolder holder) {
        // Any item that is not a DescBean leaves the row's text untouched, so a reused row keeps
        // its earlier text.
        if (result instanceof DescBean) {
            DescBean descBean = (DescBean) result;
            holder.getTextView().setText(descBean.getDescription());
        }
    }

    @Override
    public void onBindViewHolder(int position, Object data, SupperListHolder holder) {
        bindItem(position, data, (ListViewHolder) holder);
    }
}
