// Stand-in for the game's tessellator (class_67): holds the state of the quad being built; nothing is drawn.
package net.minecraft;

public class class_67 {
    /** The shared tessellator. */
    public static final class_67 field_2054 = new class_67();
    /** Set while a world render pass draws (readable name; Forge's field, as TessellatorAccessor writes it). */
    public static boolean renderingWorldRenderer;

    private boolean drawing;
    private int vertexCount;
    private float normalX;
    private float normalY;
    private float normalZ;

    public class_67() {
    }

    /** Starts a batch of quads. */
    public void method_1695() {
        if (drawing) {
            throw new IllegalStateException("Already tesselating!");
        }
        drawing = true;
        vertexCount = 0;
    }

    /** Sets the normal of the next vertices. */
    public void method_1697(float x, float y, float z) {
        normalX = x;
        normalY = y;
        normalZ = z;
    }

    /** Adds a vertex with texture coordinates. */
    public void method_1688(double x, double y, double z, double u, double v) {
        // Coordinates are dropped; the game buffers them and draws every full buffer.
        vertexCount++;
    }

    /** Ends the batch. */
    public void method_1685() {
        if (!drawing) {
            throw new IllegalStateException("Not tesselating!");
        }
        drawing = false;
    }
}
