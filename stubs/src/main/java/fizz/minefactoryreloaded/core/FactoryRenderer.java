// Stand-in for MineFactory Reloaded's FactoryRenderer: draws conveyors; drawing is not rebuilt here.
package fizz.minefactoryreloaded.core;

public class FactoryRenderer {
}
