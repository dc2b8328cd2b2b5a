// Stand-in for MineFactory Reloaded's Utils: its inventory helpers, which UtilsMixin replaces whole.
package fizz.minefactoryreloaded.core;

public class Utils {
}
