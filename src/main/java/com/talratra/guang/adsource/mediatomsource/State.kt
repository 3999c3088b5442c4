package com.talratra.guang.adsource.mediatomsource

/** Iterator states; the stdlib keeps its own copy of this enum private. */
internal enum class State {
    Ready,
    NotReady,
    Done,
    Failed,
}
