/*
 * Plain holder for one notification's title and text.
 */
package com.lornedor.activity;

public class NotiModel {
    public String notification, notiTitle;

    /**
     * The no-argument constructor and public getter and setter pairs let a reflective mapper, such
     * as the Firebase database's getValue, build and fill the object.
     */
    public NotiModel() {
    }

    public String getNotiTitle() {
        return notiTitle;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotiTitle(String notiTitle) {
        this.notiTitle = notiTitle;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    /**
     * Takes the title first and the text second, the reverse of the field declaration order.
     */
    public NotiModel(String notiTitle, String notification) {
        this.notiTitle = notiTitle;
        this.notification = notification;
    }
}
