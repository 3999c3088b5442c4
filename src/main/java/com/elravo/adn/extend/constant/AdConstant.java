package com.elravo.adn.extend.constant;

/**
 * 广告常量。
 */
public final class AdConstant {

    private AdConstant() {
    }

    /**
     * 广告交互样式，value 为汇川下发的 can_shake 取值。
     */
    public enum InteractionStyle {
        DEFAULT("0"),
        SHAKE("1"),
        SHAKE_ROTATION_FALL("4"),
        SHAKE_ROTATION_TURN("5"),
        SHAKE_ROTATION_TWIST("6"),
        SLIDE_UNLOCK_VERTICAL("7"),
        SLIDE_UNLOCK_HORIZONTAL("8"),
        SLIDE_UNLOCK_VERTICAL_LP("9"),
        SLIDE_UNLOCK_VERTICAL_BUTTON("10"),
        MULTI_SLIDE_WITH_TURN("11");

        public final String value;

        InteractionStyle(String value) {
            this.value = value;
        }
    }
}
