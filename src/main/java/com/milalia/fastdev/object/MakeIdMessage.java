package com.milalia.fastdev.object;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 事件总线消息: name 事件代码, data 携带的信息
 */
@Data
@AllArgsConstructor
public class MakeIdMessage<T> {

    public String name;
    public T data;
}
