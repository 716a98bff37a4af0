package gq.arcstudio.bnmsr.api;

/**
 * The transformation choices sent by StateChangePacket: PROCEED transforms as set, the others first set the state.
 */
public enum ProceedKind {
    /**
     * This order is the radial menu's order; the name gives the key, e.g. option.bnmsr.power_up.
     */
    PROCEED(""),
    NORMAL("normal"),
    POWER_UP("power_up");

    private final String value;

    ProceedKind(String value) {
        this.value = value;
    }

    /** The value written into the host's transformation state variable. */
    public String getValue() {
        return value;
    }
}
