package gq.arcstudio.bnmsr.api;

/**
 * The forms of the items in the ItemTable (ContainerModePacket) table; the ordinal is the table's column.
 */
public enum AmethystKind {
    /**
     * Reordering or inserting constants moves ItemTable columns; keep both in step.
     */
    FLUTE, SPEAR, MIRAGE, BOX
}
