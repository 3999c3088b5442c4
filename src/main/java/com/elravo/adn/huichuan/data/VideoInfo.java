package com.elravo.adn.huichuan.data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 汇川广告视频（阿里云点播）信息，由 video_aliyun 字段的 JSON 解析得到。
 */
public class VideoInfo {
    @JSONField(name = "url")
    public String url;

    @JSONField(name = "alt_url")
    public String altUrl;
}
