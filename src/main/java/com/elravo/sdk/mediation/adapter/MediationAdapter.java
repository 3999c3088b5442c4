/*
 * Renders collapsible JSON editor rows for three kinds of items: slot configs, the global config
 * and the mediation request body. A row starts as a "[+]" title. The first click inflates an
 * EditText from the holder's ViewStub and binds it to the item's bean through bindEditor, and
 * later clicks toggle its visibility. Each text change is passed back to the bean through
 * updateJson. For the global config row, the modify button opens a dialog of key/value pairs
 * stored in LocalConfigStore under "key_global_local_mock". Accepting it writes them into the
 * global JSON and stores the result.
 */
package com.elravo.sdk.mediation.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.dg.LocalConfigStore;
import com.elravo.sdk.dg.adapter.base.SupperBaseAdapter;
import com.elravo.sdk.dg.adapter.base.SupperListHolder;
import com.elravo.sdk.dg.bean.EditorConfigBean;
import com.elravo.sdk.dg.bean.GlobalConfigBean;
import com.elravo.sdk.dg.bean.RequestBean;
import com.elravo.sdk.dg.bean.SlotBean;
import com.elravo.sdk.dg.util.KeyboardUtil;
import com.elravo.sdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationAdapter extends SupperBaseAdapter {

    private static final String TAG = "MediationAdapter";
    /**
     * Y of the last ACTION_DOWN on any editor. It is one field shared by every row, so only the
     * gesture in progress uses it. The MOVE handling compares against it to tell drag direction.
     */
    public float mDownY;

    /**
     * Dispatches on the bean type. Any other type leaves the row as it was.
     */
    public void bindItem(int position, Object o, MediationHolder holder) {
        if (o instanceof SlotBean) {
            SlotBean slotBean = (SlotBean) o;
            bindSlotConfig(slotBean, holder);
        } else if (o instanceof GlobalConfigBean) {
            GlobalConfigBean globalConfigBean = (GlobalConfigBean) o;
            bindGlobalConfig(globalConfigBean, holder);
        } else if (o instanceof RequestBean) {
            RequestBean requestBean = (RequestBean) o;
            bindRequestBody(requestBean, holder);
        }

    }

    @Override
    public int getContentViewId(Context context, Object o) {
        return ResourceUtil.getLayoutId(context, "noah_adapter_mediation");
    }

    @Override
    public SupperListHolder getViewHolder(View view) {
        // The editor is not looked up here because it sits behind the ViewStub until ensureEditor
        // inflates it.
        MediationHolder holder = new MediationHolder(view);
        holder.editorStub = (ViewStub) view.findViewById(ResourceUtil.getId(view.getContext(), "noah_vsLayout"));
        holder.titleView = (TextView) view.findViewById(ResourceUtil.getId(view.getContext(), "noah_tvMediationTitle"));
        holder.modifyView = (TextView) view.findViewById(ResourceUtil.getId(view.getContext(), "noah_tvMediationModify"));
        return holder;
    }

    @Override
    public void onBindViewHolder(int position, Object data, SupperListHolder holder) {
        bindItem(position, data, (MediationHolder) holder);
    }

    private void bindGlobalConfig(GlobalConfigBean globalConfigBean, MediationHolder holder) {
        // A null editText means this holder's stub is not inflated yet. In that case only the
        // collapsed title and a click handler capturing this bean are set, and the editor is
        // created on demand.
        if (holder.editText == null) {
            //title
            holder.titleView.setText("[+] Global Config");
            // After the first click has created the editor, each click flips it between GONE and
            // VISIBLE and swaps the title prefix to match.
            holder.titleView.setOnClickListener(view -> {
                if (holder.editText != null) {
                    if (holder.editText.getVisibility() == View.VISIBLE) {
                        holder.editText.setVisibility(View.GONE);
                        holder.titleView.setText("[+] Global Config");
                    } else {
                        holder.titleView.setText("[-] Global Config");
                        holder.editText.setVisibility(View.VISIBLE);
                    }
                } else {
                    bindEditor(holder, globalConfigBean);
                    // The dialog handler is attached only once the editor exists, because
                    // saveParams writes its result into holder.editText.
                    holder.modifyView.setOnClickListener(view12 -> {
                        RunLog.d(TAG, "modify");
                        showParamDialog(view12.getContext(), globalConfigBean.getJsonObject(), holder.editText);
                    });
                }
            });
        } else {
            // A holder that already has an inflated editor is shown expanded. editorBean must be
            // switched to this bean before setText, because setText fires the shared TextWatcher.
            // Done the other way round, the previous row's bean would receive this row's JSON.
            holder.titleView.setText("[-] Global Config");
            holder.editorBean = globalConfigBean;
            // content
            try {
                // toString(4) pretty-prints with a four-space indent. On a JSONException the
                // editor keeps its previous text.
                String json = globalConfigBean.getJsonObject().toString(4);
                holder.editText.setText(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false so the touch still goes on to the title's click handling after focus is
     * cleared and the keyboard is hidden.
     */
    private boolean hideKeyboardOnTouch(MediationHolder holder, View view, MotionEvent motionEvent) {
        if (holder.editText != null) {
            holder.editText.clearFocus();
            KeyboardUtil.hideKeyboard(view.getContext(), holder.editText.getWindowToken());
        }
        return false;
    }

    private void bindSlotConfig(SlotBean slotBean, MediationHolder holder) {
        JSONObject jsonObject = slotBean.getJsonObject();
        if (holder.editText == null) {
            //title
            holder.titleView.setText("[+] " + jsonObject.optString("slot_key"));
            // Touching a slot title drops focus from this row's editor and hides the keyboard
            // before the click toggles the row.
            holder.titleView.setOnTouchListener((view, motionEvent) -> hideKeyboardOnTouch(holder, view, motionEvent));
            holder.titleView.setOnClickListener(view -> {
                if (holder.editText != null) {
                    if (holder.editText.getVisibility() == View.VISIBLE) {
                        holder.editText.setVisibility(View.GONE);
                        holder.titleView.setText("[+] " + jsonObject.optString("slot_key"));
                    } else {
                        holder.titleView.setText("[-] " + jsonObject.optString("slot_key"));
                        holder.editText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On the first click the title is switched to the expanded form before the
                    // editor is inflated and filled.
                    holder.titleView.setText("[-] " + jsonObject.optString("slot_key"));
                    bindEditor(holder, slotBean);
                }
            });
        } else {
            holder.titleView.setText("[-] " + jsonObject.optString("slot_key"));
            holder.editorBean = slotBean;
            // content
            try {
                String json = jsonObject.toString(4);
                holder.editText.setText(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This listener replaces whatever a previous binding attached to the same holder's
            // modify view, including the global dialog handler.
            holder.modifyView.setOnClickListener(view -> RunLog.d("onBindViewHolder SlotBean", "modify"));
        }
    }

    /**
     * The list is filled from the stored mock entries, not from jsonObject. Each edit in the list
     * is put straight into jsonObject through putMockEntry while typing, before OK or Cancel is
     * pressed.
     */
    private void showParamDialog(Context context, JSONObject jsonObject, EditText etMediation) {

        View layout = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutIdByName("noah_activity_mediation"),
                null);
        ListView listView = (ListView) layout.findViewById(ResourceUtil.getIdByName("noah_listMediation"));
        // Hides the title bar of the inflated layout so only the list shows in the dialog.
        layout.findViewById(ResourceUtil.getIdByName("noah_flTitleLayout")).setVisibility(View.GONE);
        ParamAdapter paramAdapter = new ParamAdapter();
        List<HashMap> data = getLocalMockItems();
        paramAdapter.setAdapterData(data);
        listView.setAdapter(paramAdapter);
        paramAdapter.setListener((key, value) -> {
            putMockEntry(jsonObject, key, value);
        });
        AlertDialog.Builder customDialog = new AlertDialog.Builder(context)
            .setTitle("参数列表")
            .setView(layout)
            .setPositiveButton("OK", (dialogInterface, i) -> {
                // After saving, notifyDataSetChanged rebinds every row so expanded editors show
                // the updated JSON.
                saveParams(jsonObject, etMediation, paramAdapter);
                dialogInterface.dismiss();
                MediationAdapter.this.notifyDataSetChanged();
            })
            .setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
            });
        AlertDialog dialog = customDialog.create();
        dialog.show();
        // 让对话框中的输入框可以弹出软键盘
        Objects.requireNonNull(dialog.getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Every key of every item map is trimmed and put into jsonObject, overwriting keys that exist.
     * The formatted JSON then goes into the editor and the compact form is persisted. A
     * JSONException while formatting is rethrown unchecked, whereas a failed put is only printed.
     */
    private static void saveParams(JSONObject jsonObject, EditText etMediation, ParamAdapter paramAdapter) {
        try {
            List<Object> list = paramAdapter.getAdapterData();
            for (int i = 0; i < list.size(); i++) {
                HashMap<String, String> entry = (HashMap<String, String>) list.get(i);
                Set<String> keySet = entry.keySet();
                for (String key : keySet) {
                    try {
                        // A null map value makes requireNonNull throw NullPointerException, which
                        // the JSONException catch does not stop.
                        jsonObject.put(key.trim(), Objects.requireNonNull(entry.get(key)).trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            etMediation.setText(jsonObject.toString(4));
            RunLog.d(TAG, "Save jsonObject = " + jsonObject.toString(4));

            // The whole global JSON is stored, not just the mock entries. The next dialog
            // therefore lists every top-level field of it, for example {"a":"1"} gives one row
            // "a:1".
            LocalConfigStore.getInstance().set("key_global_local_mock", jsonObject.toString());
            // apply() commits the set made just above; without it the value would not be
            // persisted.
            LocalConfigStore.getInstance().apply();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Called on each keystroke in a param row with the text split at its first colon. Key and
     * value are trimmed, and a repeated key overwrites the earlier value.
     */
    private static void putMockEntry(JSONObject jsonObject, String key, String value) {
        RunLog.d(TAG, "afterTextChanged key = " + key + " value=" + value);
        try {
            jsonObject.put(key.trim(), value.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or empty stored value leaves jsonObject null. Malformed JSON also leaves it null
     * after logging. Both cases yield an empty list.
     */
    private List<HashMap> getLocalMockItems() {
        // 从 LocalConfigStore 中获取本地配置的参数列表
        String jsonString = LocalConfigStore.getInstance().get("key_global_local_mock", "");
        JSONObject jsonObject = null;
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                jsonObject = new JSONObject(jsonString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parseMockItems(jsonObject);
    }

    /**
     * Each top-level key becomes its own one-entry map, in keys() order, matching what
     * ParamAdapter expects. If getString throws, the entries collected so far are returned.
     */
    private static List<HashMap> parseMockItems(@Nullable JSONObject jsonObject) {
        List<HashMap> mapList = new ArrayList<>();
        if (jsonObject == null) {
            return mapList;
        }
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                Log.i(TAG, "getListItems " + key + ": " + value);
                HashMap map = new HashMap();
                map.put(key, value);
                mapList.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mapList;
    }

    private void bindRequestBody(RequestBean requestBean, MediationHolder holder) {
        // Same lazy-inflate pattern as the global row: the editor is created on the first title
        // click, and later clicks toggle it.
        if (holder.editText == null) {
            //title
            holder.titleView.setText("[+] Mediation Request Body");
            holder.titleView.setOnClickListener(view -> {
                if (holder.editText != null) {
                    if (holder.editText.getVisibility() == View.VISIBLE) {
                        holder.editText.setVisibility(View.GONE);
                        holder.titleView.setText("[+] Mediation Request Body");
                    } else {
                        holder.titleView.setText("[-] Mediation Request Body");
                        holder.editText.setVisibility(View.VISIBLE);
                    }
                } else {
                    bindEditor(holder, requestBean);
                }
            });
        } else {
            holder.titleView.setText("[-] Mediation Request Config");
            holder.editorBean = requestBean;
            // content
            try {
                String json = requestBean.getJsonObject().toString(4);
                holder.editText.setText(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ties the holder to the bean and installs touch and text listeners before filling the editor.
     * The setText at the end fires the watcher, so the bean receives its own formatted JSON once.
     */
    private void bindEditor(MediationHolder holder, EditorConfigBean editorBean) {
        EditText editorText = ensureEditor(holder);
        holder.editorBean = editorBean;
        editorText.setOnTouchListener((v, event) -> {
            // Only touches on the editor's own id are handled. Anything else returns false
            // untouched.
            if (v.getId() == ResourceUtil.getId(v.getContext(), "noah_etMediation")) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownY = event.getY();
                    // On press the editor claims the gesture so the surrounding list does not
                    // scroll while the text is being scrolled.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (event.getY() - mDownY == 0) {
                        return false;
                    } else if (event.getY() - mDownY > 0) {
                        if (!canScrollUp(holder.editText)) { //都交给父类拦截处理
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        if (!canScrollDown(holder.editText)) {  //都交给父类拦截处理
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    // Release or cancel gives interception back to the parent.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false lets the EditText still handle the event itself, for cursor
            // placement and scrolling.
            return false;

        });
        editorText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // holder.editorBean is read when the event fires, not when the watcher is created,
                // so rebinding the holder redirects later edits to the new bean.
                holder.editorBean.updateJson(content);
            }
        });

        try {
            String json = editorBean.getJsonObject().toString(4);
            editorText.setText(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A ViewStub can be inflated only once, since it removes itself from its parent. The null
     * check stops a second inflate, and later calls reuse the stored EditText.
     */
    private EditText ensureEditor(MediationHolder holder) {
        if (holder.editText == null) {
            ViewGroup viewGroup = (ViewGroup) holder.editorStub.inflate();
            holder.editText = (EditText) viewGroup.findViewById(ResourceUtil.getId(holder.getContext(), "noah_etMediation"));
        }
        return holder.editText;
    }

    private boolean canScrollUp(EditText editText) {
        // Any positive scroll offset means there is text above the visible area.
        return editText.getScrollY() > 0;
    }

    private boolean canScrollDown(EditText editText) {
        int scrollY = editText.getScrollY();
        int viewHeight = editText.getHeight();
        //通过 scrollY 判断是否滚动到布局的最底部
        Layout layout = editText.getLayout();
        int lineHeight = layout.getHeight();
        // Largest scroll offset, from text height minus view height minus both paddings. Example:
        // 900 text, 400 view, 10 and 10 padding gives 480. With scrollY 300 it returns true, and
        // at 480 it returns false.
        int textContentPosition = lineHeight - viewHeight - editText.getPaddingBottom() - editText.getPaddingTop();
        if (textContentPosition == 0) {
            return false;
        }
        //假如在大小大于Edittext显示区域，那么继续滚动
        if (textContentPosition > scrollY) {
            return true;
        }
        return false;
    }

    /**
     * editText and editorBean stay null until the row is first expanded. editorBean is the bean
     * that receives the editor's text changes.
     */
    public static class MediationHolder extends SupperListHolder {

        public ViewStub editorStub = null;
        public TextView titleView = null;
        public TextView modifyView = null;
        public EditText editText = null;
        public EditorConfigBean editorBean = null;

        public MediationHolder(View itemView) {
            super(itemView);
        }
    }
}
