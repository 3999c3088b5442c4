package com.elravo.adn.extend;

/**
 * 一次传感器交互（摇一摇 / 扭转 / 滑动）的参数。
 */
public class ShakeParams {

    public enum ClickType {
        SHACK, TURN, SLIDE
    }

    public ClickType clickType;
    /** 扭转角度（度）与用时（毫秒） */
    public float turnX;
    public float turnY;
    public float turnZ;
    public long turnTime;
    /** 摇动时三个轴上的最大加速度 */
    public float shackMaxAccX;
    public float shackMaxAccY;
    public float shackMaxAccZ;
}
