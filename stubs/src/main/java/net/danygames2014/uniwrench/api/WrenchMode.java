// Stand-in for UniWrench's WrenchMode: the modes a wrench can be switched between.
package net.danygames2014.uniwrench.api;

public enum WrenchMode {
    MODE_ROTATE,
    MODE_WRENCH
}
