// Stand-in for BuildCraft's EngineIron: the combustion engine, the one kind that burns liquid fuel.
package buildcraft.energy;

public class EngineIron extends Engine {
}
