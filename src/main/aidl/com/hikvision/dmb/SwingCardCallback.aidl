package com.hikvision.dmb;

/* Declares the hand-written SwingCardCallback for the other interfaces; not generated. */
interface SwingCardCallback {
    void getInfo(String cardNum);
}
