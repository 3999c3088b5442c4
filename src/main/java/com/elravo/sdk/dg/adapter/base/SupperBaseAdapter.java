package com.elravo.sdk.dg.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试页 ListView 的通用适配器：子类给出每行布局、ViewHolder 与绑定。
 */
public abstract class SupperBaseAdapter extends BaseAdapter {

    private final List<Object> data = new ArrayList<>();

    public abstract int getContentViewId(Context context, Object item);

    public abstract SupperListHolder getViewHolder(View view);

    public abstract void onBindViewHolder(int position, Object data, SupperListHolder holder);

    public void setAdapterData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<Object> getAdapterData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        SupperListHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(getContentViewId(parent.getContext(), item), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SupperListHolder) convertView.getTag();
        }
        onBindViewHolder(position, item, holder);
        return convertView;
    }
}
