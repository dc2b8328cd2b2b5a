// Stand-in for BuildCraft's Orientations: the six faces of a block plus Unknown, in side-number order.
package buildcraft.api;

/**
 * Ordinals follow the game's side numbers (0 = -Y ... 5 = +X); iron pipes store their output face
 * as this ordinal in the block metadata.
 */
public enum Orientations {
    YNeg,
    YPos,
    ZNeg,
    ZPos,
    XNeg,
    XPos,
    Unknown;

    /**
     * The opposite face; Unknown stays Unknown.
     */
    public Orientations reverse() {
        return switch (this) {
            case YNeg -> YPos;
            case YPos -> YNeg;
            case ZNeg -> ZPos;
            case ZPos -> ZNeg;
            case XNeg -> XPos;
            case XPos -> XNeg;
            case Unknown -> Unknown;
        };
    }
}
