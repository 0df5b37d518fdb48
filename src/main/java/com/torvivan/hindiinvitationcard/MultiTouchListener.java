/*
 * Turns each touch event into points in the parent's frame. Between events the listener keeps the
 * last finger position, distance and angle, so each MOVE applies only the change since the event
 * before. view1 is static and is replaced on every event, the first DOWN included.
 */
package com.torvivan.hindiinvitationcard;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user move a piece of the card with one finger, and scale and turn it with two. The
 * piece touched last is view1, the one that the editors' style, colour, size and clear buttons
 * act on.
 */
public class MultiTouchListener implements View.OnTouchListener {
    public static View view1;
    private float lastX, lastY, lastDistance, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view1 = view;
        // The fingers in the parent's coordinates, which do not change as the view moves.
        float[] points = new float[event.getPointerCount() * 2];
        for (int i = 0; i < event.getPointerCount(); i++) {
            points[2 * i] = event.getX(i);
            points[2 * i + 1] = event.getY(i);
        }
        // Only differences between these points are used, so the fixed left/top offset that
        // getMatrix leaves out cancels. Mapping through the view's own translation, scale and
        // rotation keeps the finger steady as the view moves under it.
        view.getMatrix().mapPoints(points);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = points[0];
                lastY = points[1];
                break;
            // Distance and angle start over here, so the first two-finger MOVE applies only the
            // change since the second finger went down. Only the first two pointers are ever
            // measured.
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(points);
                lastAngle = angle(points);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = points[2 * stays];
                lastY = points[2 * stays + 1];
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    view.setTranslationX(view.getTranslationX() + points[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + points[1] - lastY);
                    lastX = points[0];
                    lastY = points[1];
                } else {
                    float distance = distance(points);
                    float angle = angle(points);
                    if (distance > 0 && lastDistance > 0) {
                        // Fingers 20 apart that move to 40 apart double the current scale: 1 * 40
                        // / 20 = 2. The zero checks keep two fingers on one point from giving a
                        // zero or infinite scale.
                        float scale = view.getScaleX() * distance / lastDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // atan2 gives degrees from -180 to 180. A finger gap of (20, 0) that becomes
                    // (0, 40) takes the angle from 0 to 90, so the view turns by 90.
                    view.setRotation(view.getRotation() + angle - lastAngle);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    private static float distance(float[] points) {
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    private static float angle(float[] points) {
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
