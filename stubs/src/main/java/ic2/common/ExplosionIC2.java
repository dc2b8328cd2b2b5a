// Stand-in for IC2's ExplosionIC2: IC2's own explosion, whose drops the mixin rebuilds.
package ic2.common;

public class ExplosionIC2 {
}
