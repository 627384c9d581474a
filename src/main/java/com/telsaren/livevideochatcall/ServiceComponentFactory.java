/*
 * Builds a component chosen by index, passing registrar to each of the four branches and taking
 * dependencies from the controller it is given. Index 0 constructs a RemoteComponentService from
 * the Context, the app options' key, every CallHelper, a ComponentProvider provider and an
 * executor qualified by registrar. Indexes 1 and 2 delegate to the messaging and performance
 * registrars.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ServiceComponentFactory implements ComponentFactory {
    public final AnnotatedType registrar;
    public final int index;


    public ServiceComponentFactory(AnnotatedType type, int i) {
        this.index = i;
        this.registrar = type;
    }

    // index selects which component this factory builds
    @Override
    public final Object create(CallController controller) {
        switch (index) {
            case 0:
                // Each cast assumes the controller returns that exact type, and a mismatch throws
                // ClassCastException.
                return new RemoteComponentService((Context) controller.getInstance(Context.class), ((AppOptions) controller.getInstance(AppOptions.class)).getKey(), controller.getAll(AnnotatedType.ofType(CallHelper.class)), controller.getProvider(ComponentProvider.class), (Executor) controller.getQualified(registrar));
            case 1:
                return FirebaseMessagingRegistrar.OooO00o(registrar, controller);
            case 2:
                return FirebasePerfRegistrar.OooO0O0(registrar, controller);
            // Any index other than 0, 1 or 2, negative ones included, goes to the remote-config
            // registrar.
            default:
                return RemoteConfigRegistrar.OooO00o(registrar, controller);
        }
    }
}
