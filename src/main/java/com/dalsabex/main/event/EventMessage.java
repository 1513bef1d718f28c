/*
 * Payload posted on the EventBus: a public integer code plus optional data and subData objects.
 * Both event and subEvent start as EVENT_DEFAULT, and no constructor sets subEvent.
 */
package com.dalsabex.main.event;

public class EventMessage {
    public EventMessage() {

    }
    public EventMessage(int event) {
        this.event = event;
    }

    public EventMessage(int event, Object data) {
        this.event = event;
        this.data = data;
    }

    public EventMessage(int event, Object data, Object subData) {
        this.event = event;
        this.data = data;
        this.subData = subData;
    }

    public int event = EventConstant.EVENT_DEFAULT;
    public int subEvent = EventConstant.EVENT_DEFAULT;
    public Object data;
    public Object subData;
}
