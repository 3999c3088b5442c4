/*
 * Lists parameter entries as editable "key:value" lines and reports each edit to one listener.
 * getViewHolder finds the row's EditText by name. bindItem shows one-entry maps as "key:value" and
 * attaches a watcher that splits the text at its first colon and calls the listener. Plain strings
 * are shown as they are, with no watcher. The listener is read when each edit happens, so it may
 * be set after rows are bound.
 */
package com.elravo.sdk.mediation.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.elravo.sdk.dg.adapter.base.SupperBaseAdapter;
import com.elravo.sdk.dg.adapter.base.SupperListHolder;
import com.elravo.sdk.util.ResourceUtil;

import java.util.HashMap;
import java.util.Set;

public class ParamAdapter extends SupperBaseAdapter {

    private final static String TAG = "ParamAdapter";

    @Override
    public int getContentViewId(Context context, Object o) {
        return ResourceUtil.getLayoutId(context, "noah_param_layout");
    }

    @Override
    public SupperListHolder getViewHolder(View view) {
        ParamHolder holder = new ParamHolder(view);
        holder.paramEdit = (EditText) view.findViewById(ResourceUtil.getId(view.getContext(), "noah_etMediation"));
        return holder;
    }

    @Override
    public void onBindViewHolder(int position, Object data, SupperListHolder holder) {
        bindItem(position, data, (ParamHolder) holder);
    }

    public static class ParamHolder extends SupperListHolder {

        public EditText paramEdit;

        public ParamHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ParamListener {
        void afterTextChanged(String key, String value);
    }

    /**
     * May be null, in which case edits are not reported.
     */
    private ParamListener listener;

    public void setListener(ParamListener listener) {
        this.listener = listener;
    }

    public void bindItem(int position, Object result, ParamHolder holder) {
        if (result == null) {
            return;
        }
        if (result instanceof HashMap) {
            HashMap<String, String> map = (HashMap) result;
            bindMap(map, holder);
        } else {
            // Items that are neither maps nor strings fail this cast with ClassCastException.
            holder.paramEdit.setText((String) result);
        }
    }

    private void bindMap(HashMap<String, String> map, ParamHolder holder) {
        Set<String> keySet = map.keySet();
        // Each key overwrites the text, so a map with several keys shows only the last one
        // iterated. Maps built by MediationAdapter hold exactly one.
        for (String key : keySet) {
            holder.paramEdit.setText(key + ":" + map.get(key));
        }
        holder.paramEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    String content = s.toString();
                    // A limit of 2 splits only at the first colon, so "time:12:30" gives key
                    // "time" and value "12:30". Text with no colon is not reported.
                    String[] split = content.split(":", 2);
                    if (split.length >= 2) {
                        listener.afterTextChanged(split[0], split[1]);
                    }
                }
            }
        });
    }
}
