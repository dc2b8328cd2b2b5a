// Stand-in for IC2's PositionSpec: where on an entity a sound is played from.
package ic2.common;

public enum PositionSpec {
    Hand
}
