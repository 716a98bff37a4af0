package gq.arcstudio.bnmsr.api;

/**
 * The forms of the items in the ItemVariants (ItemModePacket) table; the ordinal is the table's column.
 */
public enum LimeKind {
    /**
     * BOX makes replaceHeld set the owner and reload the saved storage.
     */
    BATON, PHONE, CLASSIC, EXTENDED, POLE, UMBRELLA, SPYGLASS, BOX
}
