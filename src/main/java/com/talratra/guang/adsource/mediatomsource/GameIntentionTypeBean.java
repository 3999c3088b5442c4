package com.talratra.guang.adsource.mediatomsource;

/**
 * 游戏意图弹窗里用户选中的一个游戏分类
 */
public class GameIntentionTypeBean {
    private final int typeId;
    private final String typeName;

    public GameIntentionTypeBean(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
