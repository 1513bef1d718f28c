/*
 * Integer event codes carried in EventMessage.event; EVENT_DEFAULT is the code a message holds
 * when none is given.
 */
package com.dalsabex.main.event;

public interface EventConstant {
    int EVENT_DEFAULT = 10000;
    int EVENT_CARD_ID = 10001;
    int EVENT_IP_REFRESH = 10002;
    int EVENT_DELETE_APP = 10003;
}
