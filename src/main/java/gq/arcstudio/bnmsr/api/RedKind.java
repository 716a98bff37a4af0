package gq.arcstudio.bnmsr.api;

/**
 * The forms of the items in the Flags (ModePacket) table; the ordinal is the table's column.
 */
public enum RedKind {
    /**
     * BOX makes replaceHeld set the owner and reload the saved storage.
     */
    FAN, BLADE, GLIDER, BOX, FEATHER, AMOK
}
