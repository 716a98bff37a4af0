package gq.arcstudio.bnmsr.api;

/**
 * The forms of the items in the ItemLookup (ItemConvertPacket) table; the ordinal is the table's column.
 */
public enum ItemKind {
    /**
     * Reordering or inserting constants moves ItemLookup columns; keep both in step.
     */
    TOP, DART, SWARM_ORB, BOX
}
