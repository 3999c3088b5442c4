package com.talratra.guang.adsource.mediatomsource;

public interface ConfigKeys {
    String FIRST_KEY = StringHelper.fetchValue("");
    String SECOND_KEY = StringHelper.fetchValue("");
    String THIRD_KEY = StringHelper.fetchValue("");
    String FOURTH_KEY = StringHelper.fetchValue("");
}
