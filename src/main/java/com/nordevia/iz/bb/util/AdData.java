/*
 * Immutable pair of a slot id and a timing flag. ReportJson copies both into a report's data
 * object, and the tests use an empty slot id to make a load fail.
 */
package com.nordevia.iz.bb.util;

// One ad slot: its id and whether the time it is shown is recorded in AdShowTimer.
public class AdData {

    private final String slotId;
    private final boolean timing;

    public AdData(String slotId, boolean timing) {
        this.slotId = slotId;
        this.timing = timing;
    }

    public String getSlotId() {
        return slotId;
    }

    public boolean needsTiming() {
        return timing;
    }
}
