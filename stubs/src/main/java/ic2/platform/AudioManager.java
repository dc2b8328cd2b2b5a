// Stand-in for IC2's AudioManager: plays sounds; sound is not rebuilt here, so playing does nothing.
package ic2.platform;

import ic2.common.PositionSpec;

public class AudioManager {
    public static float defaultVolume = 1.0F;

    public static void playOnce(Object source, PositionSpec positionSpec, String soundFile, boolean priorized, float volume) {
        // no sound system in the stand-in
    }
}
