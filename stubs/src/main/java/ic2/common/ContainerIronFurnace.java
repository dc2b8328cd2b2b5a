// Stand-in for IC2's ContainerIronFurnace: the iron furnace screen's container, named by recipe transfer.
package ic2.common;

public class ContainerIronFurnace {
}
