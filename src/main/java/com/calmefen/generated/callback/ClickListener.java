/*
 * Lets one handler serve many views, because each view gets its own listener with a fixed id.
 */
package com.calmefen.generated.callback;

import android.view.View;

/** Forwards a view click to its handler together with the source id it was created with. */
public final class ClickListener implements View.OnClickListener {

    private final ItemClickHandler handler;
    /**
     * Fixed at creation so the handler can tell which view fired, for example ids 1 and 2 for two
     * buttons.
     */
    private final int sourceId;

    public ClickListener(ItemClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface ItemClickHandler {
        void onClick(int sourceId, View view);
    }
}
