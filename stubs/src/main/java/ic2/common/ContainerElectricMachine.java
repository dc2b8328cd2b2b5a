// Stand-in for IC2's ContainerElectricMachine: an electric machine screen's container, named by recipe transfer.
package ic2.common;

public class ContainerElectricMachine {
}
