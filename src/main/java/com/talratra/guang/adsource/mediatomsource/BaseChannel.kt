package com.talratra.guang.adsource.mediatomsource

/** 数据通道的基础类型; 可取消的接收通道 [CancellableChannel] 在其上扩展. */
interface BaseChannel<E>
