package com.talratra.guang.adsource.mediatomsource;

/** 由 url 生成缓存文件名。 */
public interface FileNameGenerator {
    String generate(String url);
}
