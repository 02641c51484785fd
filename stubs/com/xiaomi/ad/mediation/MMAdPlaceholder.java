// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

// What the ads share: a TextView naming the kind and slot id, on a colour of its own per kind.
public class MMAdPlaceholder {

    private final String kind;
    private final String slotId;
    private final int color;
    private TextView view;

    public MMAdPlaceholder(String kind, String slotId, int color) {
        this.kind = kind;
        this.slotId = slotId;
        this.color = color;
    }

    public static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public void place(ViewGroup parent, final Runnable onClick) {
        view = new TextView(parent.getContext());
        view.setText(kind + " ad " + slotId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onClick.run());
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
