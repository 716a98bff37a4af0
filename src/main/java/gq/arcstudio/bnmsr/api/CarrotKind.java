package gq.arcstudio.bnmsr.api;

/**
 * The forms of the items in the BnmsrItems (AltContainerModePacket) table; the ordinal is the table's column.
 */
public enum CarrotKind {
    /**
     * Reordering or inserting constants moves BnmsrItems columns; keep both in step.
     */
    YOYO, SHIELD, BOX
}
