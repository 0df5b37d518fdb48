// Stand-in for the animation library com.podcopic.animationlib, which no reachable registry serves:
// only the members that the editors call, written for this app.
package com.podcopic.animationlib.library;

public enum AnimationType {
    Swing,
    Bounce
}
