package com.talratra.guang.adsource.mediatomsource;

import java.util.function.LongUnaryOperator;

/**
 * 长整型无限序列迭代器
 * 每次返回当前值，并通过步进规则计算下一个值
 */
public class LongSequenceIterator extends PrimitiveIterators.LongSourceIterator {

    /** 当前长整型数值，迭代器内部状态 */
    private long current;

    /** 下一个长整型数值生成规则 */
    private final LongUnaryOperator  stepper;

    /**
     * 构造函数，初始化长整型步进序列
     * @param current 序列初始长整型值
     * @param stepper 长整型序列递推规则
     */
    public LongSequenceIterator(long current, LongUnaryOperator stepper) {
        this.stepper = stepper;
        this.current = current;
    }

    /**
     * 获取下一个序列长整型元素的原始值
     * @return 当前序列对应的长整型数值
     */
    @Override
    public long nextLong() {
        long value = current;
        current = stepper.applyAsLong(value);
        return value;
    }

    /**
     * 检查序列是否有后续元素
     * @return 始终 true，该序列为无限序列
     */
    @Override
    public boolean hasNext() {
        return true;
    }
}
