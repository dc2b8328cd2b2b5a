// Stand-in for BuildCraft's ContainerAutoWorkbench: the auto workbench screen's container, named by recipe transfer.
package buildcraft.factory;

public class ContainerAutoWorkbench {
}
