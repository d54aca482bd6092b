package com.milalia.fastdev.base;

import com.milalia.fastdev.object.MakeIdMessage;

/**
 *事件总线
 */
public interface IEventBus {
  /**
   * eventName is the event code (MakeIdMessage.name) of the received message.
   */
  public void onMessageRecieve(String eventName, MakeIdMessage message);

  public void postEvent(MakeIdMessage message);
}
