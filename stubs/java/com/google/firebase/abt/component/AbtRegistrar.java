/*
 * Stand-in for Firebase A/B Testing's component registrar (firebase-abt), a host service that is not
 * rebuilt here. The app's Fonts/FontComponentFactory calls only this synthetic factory method of it; with
 * no A/B testing service there is no component to make, so it hands back none.
 */
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public static Object $r8$lambda$3USTY8KnDrWGbMR1g4fhgVI5TdM(ComponentContainer container) {
        return null;
    }
}
