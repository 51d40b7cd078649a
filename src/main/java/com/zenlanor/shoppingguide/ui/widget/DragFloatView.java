/*
 * Both touch callbacks feed track. Interception starts only after the finger passes the touch
 * slop; children then get a cancel and later moves come to onTouchEvent. Each move is clamped to
 * the parent's bounds.
 */
package com.zenlanor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Floating ad that the user can drag anywhere inside its parent. A drag moves it; a touch that
 * does not move reaches its children as a tap.
 */
public class DragFloatView extends RelativeLayout {

    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        // Claims the whole gesture, so moves keep arriving even where no child handles the touch.
        return true;
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates, because local ones would shift as the view itself moves.
                float dx = ev.getRawX() - lastX;
                float dy = ev.getRawY() - lastY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Returns before lastX/lastY update, so small moves add up from the down
                    // point: with an 8px slop, three 3px moves reach 9px, the drag starts and all
                    // 9px apply.
                    return false;
                }
                dragging = true;
                View parent = (View) getParent();
                // Keeps x in [0, parent width − view width]; a view wider than its parent is held
                // at 0.
                setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
                break;
            default:
                break;
        }
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        return dragging;
    }
}
