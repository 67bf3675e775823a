/*
 * Declares only an empty nested Listener class, with no fields or methods.
 */
package com.sixwaves;

public class ActivityEventDispatcher {

    public static class Listener {
    }
}
