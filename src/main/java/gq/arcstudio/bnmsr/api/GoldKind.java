package gq.arcstudio.bnmsr.api;

/**
 * The forms of the items in the ItemTiers (ServerboundSentiItemPacket, ItemActionPacket) table; the ordinal is the table's column.
 */
public enum GoldKind {
    /**
     * Reordering or inserting constants moves ItemTiers columns; keep both in step.
     */
    SHIELD, BANGLE, DOME, BOX
}
