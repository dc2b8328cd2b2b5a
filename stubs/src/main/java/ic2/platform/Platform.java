// Stand-in for IC2's Platform: tells whether this side simulates the world and whether it renders.
package ic2.platform;

public class Platform {
    private static boolean simulating = true;
    private static boolean rendering = true;

    public static boolean isSimulating() {
        return simulating;
    }

    public static boolean isRendering() {
        return rendering;
    }

    public static void setSimulating(boolean value) {
        simulating = value;
    }
}
