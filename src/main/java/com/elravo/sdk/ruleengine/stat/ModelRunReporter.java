/*
 * Reports a model compute run as a model/run_compute stat event, building and submitting the event
 * inside a task handed to TaskExecutor rather than during the call itself.
 */
package com.elravo.sdk.ruleengine.stat;

import androidx.annotation.NonNull;

import com.elravo.sdk.common.model.StatEvent;
import com.elravo.sdk.ruleengine.ModelInfo;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.util.CollectionUtil;
import com.elravo.sdk.util.TaskExecutor;

import java.util.Map;

public class ModelRunReporter {

    /**
     * Slot key, model name, version name, version id and the rule-and-data md5 form the fixed
     * fields of every event.
     */
    public static void reportRunCompute(@NonNull final String slotKey, @NonNull final ModelInfo modelInfo, @NonNull final Map<String, String> attach) {
        TaskExecutor.execute(4, new Runnable() {
            @Override
            public void run() {
                StatEvent event = new StatEvent("model", "run_compute");
                event.addParam("pub", slotKey);
                event.addParam("model_name", modelInfo.name);
                event.addParam("version_name", modelInfo.versionName);
                event.addParam("version_id", String.valueOf(modelInfo.versionId));
                event.addParam("md5", modelInfo.ruleAndDataMd5);
                // Extra attach pairs are added after the fixed fields, and only when the map is
                // non-empty.
                if (!CollectionUtil.isEmpty(attach)) {
                    event.addParams(attach);
                }
                ServiceLocator.getAdContext().getStatService().submit(event);
            }
        });
    }
}
