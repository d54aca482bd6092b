package com.milalia.fastdev.base;

import com.milalia.fastdev.object.MakeIdMessage;

/**
 *事件总线
 */
public interface IEventBus {
  /**
   * from names the sender of the received MakeIdMessage.
   */
  public void onMessageRecieve(String from, MakeIdMessage object);

  public void postEvent(MakeIdMessage object);
}
