// Stand-in for IC2's ContainerBaseGenerator: the generator screen's container, named by recipe transfer.
package ic2.common;

public class ContainerBaseGenerator {
}
