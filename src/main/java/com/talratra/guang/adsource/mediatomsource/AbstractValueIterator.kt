package com.talratra.guang.adsource.mediatomsource


internal abstract class AbstractValueIterator<T> : Iterator<T> {
    private var nextValue: T? = null
    private var state = State.NotReady

    abstract fun computeNext()

    fun done() {
        state = State.Done
    }

    fun setNext(value: T) {
        nextValue = value
        state = State.Ready
    }

    override fun hasNext(): Boolean {
        require(state != State.Failed)
        return when (state) {
            State.Done -> false
            State.Ready -> true
            else -> tryComputeNext()
        }
    }

    private fun tryComputeNext(): Boolean {
        state = State.Failed
        computeNext()
        return state == State.Ready
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        state = State.NotReady
        return nextValue as T
    }
}
