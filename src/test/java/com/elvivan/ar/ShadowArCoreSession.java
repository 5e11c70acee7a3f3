package com.elvivan.ar;

import android.content.Context;

import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Set;

/**
 * The host as an ARCore device: it has no ARCore-capable camera (ARCore's native library is for
 * phones only), so making a session reports what ARCore reports on such a phone.
 */
@Implements(Session.class)
public class ShadowArCoreSession {
    @Implementation
    protected void __constructor__(Context context, Set<Session.Feature> features) throws UnavailableDeviceNotCompatibleException {
        throw new UnavailableDeviceNotCompatibleException();
    }
}
