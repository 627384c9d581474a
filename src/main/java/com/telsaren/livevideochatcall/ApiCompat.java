/*
 * Static wrappers that each make one platform call: inspector property mapping, notification
 * delegation, saving CoordinatorLayout attribute data, TLS session tickets and executor-based
 * service binding.
 */
package com.telsaren.livevideochatcall;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class ApiCompat {


    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Returns the id the mapper assigns to the int property "iconPadding", tied to the given
     * attribute id.
     */
    public static int mapIconPadding(PropertyMapper propertyMapper, int attributeIconPadding) {
        return propertyMapper.mapInt("iconPadding", attributeIconPadding);
    }

    /**
     * Sets the Google Play services package as the notification delegate.
     */
    public static void enableGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }


    public static void saveCoordinatorLayoutAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] attributeAdjustViewBounds, AttributeSet attrs, TypedArray attributeIconPadding) {
        // Uses R.attr.coordinatorLayoutStyle as the default style attribute and 0 as the default
        // style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, attributeAdjustViewBounds, attrs, attributeIconPadding, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Turns session tickets on for this socket.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    /**
     * Reorders the arguments for the platform overload, which takes flags and executor before the
     * connection, and returns whether the bind request was accepted.
     */
    public static boolean bindServiceCompat(Context context, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        return context.bindService(intent, flags, executor, conn);
    }

    public static void disableNotificationDelegate(NotificationManager notificationManager) {
        // Passing null clears any delegate set by enableGmsNotificationDelegate.
        notificationManager.setNotificationDelegate(null);
    }
}
