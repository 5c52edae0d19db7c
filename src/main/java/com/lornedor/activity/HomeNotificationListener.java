/*
 * Fills the home tab's title and message views from the database: each child of the reported
 * snapshot is mapped to a NotiModel and written into both views, so with several children the last
 * one stays visible.
 */
package com.lornedor.activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class HomeNotificationListener implements ValueEventListener {
    final Main_HOME_TAB homeTab;

    HomeNotificationListener(Main_HOME_TAB homeTab) {
        this.homeTab = homeTab;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        for (DataSnapshot singleSnapshot : dataSnapshot.getChildren()){
            NotiModel notiModel = singleSnapshot.getValue(NotiModel.class);
            String notification = notiModel.getNotification();
            String title = notiModel.getNotiTitle();
            homeTab.txt_title.setText(title);
            homeTab.txt_notification.setText(notification);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // Read errors are only printed; the views keep their old text.
        System.out.println("The read failed: " + databaseError.getMessage());

    }
}
