/*
 * Plain data record for one download task, mapped to and from JSON by fastjson. Each annotated
 * field is read and written under the snake_case key named in its annotation.
 */
package com.elravo.sdk.download.manager.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DlTaskInfo {
    @JSONField(name = "url")
    public String url;

    @JSONField(name = "file_name")
    public String fileName;

    @JSONField(name = "file_dir")
    public String fileDir;

    @JSONField(name = "is_dl_suc")
    public int dlSuccess;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "logo")
    public String logo;

    /**
     * With no annotation, fastjson uses the field name title as its key.
     */
    public String title;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "pkg_name")
    public String pkgName;

    @JSONField(name = "should_action")
    public boolean shouldAction;

    @JSONField(name = "create_time")
    public long createTime;

    @JSONField(name = "finish_time")
    public long finishTime;
}
