// Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber is called on.
// MAIN delivers on the main looper.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN
}
