/*
 * Carries a notification count, held as text, from the code that posts the event to the code that
 * receives it.
 */
package com.renratix.outings.objects;

public class NotifEvent {

    private String notifCount;

    public NotifEvent(String notifCount) {
        this.notifCount = notifCount;
    }

    public String getNotifCount() {
        return notifCount;
    }

    public void setNotifCount(String notifCount) {
        this.notifCount = notifCount;
    }
}
