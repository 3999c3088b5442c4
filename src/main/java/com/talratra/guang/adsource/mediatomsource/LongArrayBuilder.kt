package com.talratra.guang.adsource.mediatomsource

/** LongArray 的可增长缓冲区：从已有数组开始，append 追加，build 截出实际长度。 */
class LongArrayBuilder(bufferWithData: LongArray) : PrimitiveArrayBuilder<LongArray>() {

    private var buffer: LongArray = bufferWithData

    override var position: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    fun append(c: Long) {
        ensureCapacity()
        buffer[position++] = c
    }

    override fun build(): LongArray = buffer.copyOf(position)
}
