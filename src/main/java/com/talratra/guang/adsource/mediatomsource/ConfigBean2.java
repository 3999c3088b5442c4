package com.talratra.guang.adsource.mediatomsource;

import java.util.List;

public class ConfigBean2 {

    public ConfigBean2() {
    }

    public String title;
    public boolean isVisible;

    public boolean isEnabled;
    public boolean isSelected;

    public List<ConfigItem> itemList;

}
